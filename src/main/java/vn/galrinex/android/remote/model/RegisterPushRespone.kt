package vn.galrinex.android.remote.model

import com.google.gson.annotations.SerializedName

import vn.galrinex.android.remote.model.base.BaseResponseService

/**
 * Answer to registering this device's push token; only status is read.
 */
class RegisterPushRespone : BaseResponseService {
    @SerializedName("status")
    override val status = 0

    @SerializedName("message")
    override val message: String = ""
}
