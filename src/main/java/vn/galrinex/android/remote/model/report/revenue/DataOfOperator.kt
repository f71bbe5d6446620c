/*
 * Gson model pairing the per-operator rows of a revenue report with their total; either stays null
 * when its key is missing from the JSON.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName

class DataOfOperator {
    @SerializedName("dataReport") var dataReport: List<DataReportByOperator>? = null
    @SerializedName("totalRevenue") var totalRevenue: TotalRevenueOperator? = null
}
