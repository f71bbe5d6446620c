/*
 * Gson maps a location report: data is nullable, while status and message default to 1 and empty
 * when the JSON omits them.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class ReportByLocationResponse : BaseResponseService {
    @SerializedName("data")
    var dataOfLocation: DataOfLocation? = null
    @SerializedName("status")
    override val status: Int = 1
    @SerializedName("message")
    override val message: String = ""
}
