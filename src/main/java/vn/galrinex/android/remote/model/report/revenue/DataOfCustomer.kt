/*
 * Gson model wrapping one customer revenue report's total, which stays null when the key is
 * absent.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName

class DataOfCustomer {
    @SerializedName("totalRevenue") var totalRevenue: DataTotalRevenue? = null
}
