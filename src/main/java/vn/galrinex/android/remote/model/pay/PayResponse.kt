/*
 * Minimal service reply that carries only the status code and the message, read from the JSON keys
 * of those names.
 */
package vn.galrinex.android.remote.model.pay

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class PayResponse : BaseResponseService {

    @SerializedName("status")
    override var status: Int = 0

    @SerializedName("message")
    override var message: String = ""


}
