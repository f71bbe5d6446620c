/*
 * Gson model holding the per-location rows of a revenue report; the list is null when the JSON
 * omits them.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName

class DataOfLocation {
    @SerializedName("dataReport") var dataReport: List<DataReportByLocation>? = null
}
