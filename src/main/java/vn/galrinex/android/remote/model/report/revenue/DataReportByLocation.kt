/*
 * Gson model for one location row of a revenue report.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName

class DataReportByLocation {

    @SerializedName("location_id") var locationId: Int = 0
    @SerializedName("quantity") var quantity: Int = 0
    /**
     * The three money fields are strings as sent, so sums or comparisons need parsing first.
     */
    @SerializedName("revenue") var revenue: String = ""
    @SerializedName("total_debt") var totalDebt: String = ""
    @SerializedName("amount_received") var amountReceived: String = ""

}
