/*
 * Gson model for a delete-image reply with only status and message, status defaulting to 0.
 */
package vn.galrinex.android.remote.model.customer.image

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class DeleteImageResponse : BaseResponseService {
    @SerializedName("status")
    override val status: Int = 0

    @SerializedName("message")
    override val message: String = ""
}
