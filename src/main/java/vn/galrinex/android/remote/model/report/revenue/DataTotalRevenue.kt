/*
 * Gson maps a revenue total with customer counts; revenue stays a nullable string while the counts
 * default to zero.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName

class DataTotalRevenue {

    @SerializedName("revenue")
    var revenue: String? = null
    @SerializedName("total_customer")
    var totalCustomer: Int = 0
    @SerializedName("total_new_customer")
    var totalNewCustomer: Int = 0
    @SerializedName("total_old_customer")
    var totalOldCustomer: Int = 0
}
