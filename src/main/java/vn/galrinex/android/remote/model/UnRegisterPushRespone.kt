package vn.galrinex.android.remote.model

import com.google.gson.annotations.SerializedName

import vn.galrinex.android.remote.model.base.BaseResponseService

/**
 * Answer to removing this device's push token; only status is read.
 */
class UnRegisterPushRespone : BaseResponseService {
    @SerializedName("status")
    override val status = 0

    @SerializedName("message")
    override val message: String = ""
}
