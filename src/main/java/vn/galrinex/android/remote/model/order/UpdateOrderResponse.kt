/*
 * Order update reply implementing BaseResponseService; Gson fills status and message, and an
 * absent status key leaves 1.
 */
package vn.galrinex.android.remote.model.order

import com.google.gson.annotations.SerializedName

import vn.galrinex.android.remote.model.base.BaseResponseService

class UpdateOrderResponse : BaseResponseService {

    @SerializedName("status")
    override val status: Int = 1

    @SerializedName("message")
    override val message: String = ""
}
