/*
 * Gson model for one operator row of a revenue report, with revenue held as text.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName

class DataReportByOperator {

    @SerializedName("operator_id") var operatorId: Int = 0
    @SerializedName("quantity") var quantity: Int = 0
    @SerializedName("revenue") var revenue: String = ""

}
