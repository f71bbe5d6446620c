/*
 * Gson-mapped response envelope that pairs a nullable Data payload with status and message, which
 * default to 1 and empty text.
 */
package vn.galrinex.android.remote.model.base

import com.google.gson.annotations.SerializedName

open class BaseResponse<Data> : BaseResponseService {

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("status")
    override var status: Int = 1

    @SerializedName("message")
    override var message: String = ""

}
