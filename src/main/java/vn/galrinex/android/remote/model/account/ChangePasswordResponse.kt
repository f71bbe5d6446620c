/*
 * Gson fills the JSON status and message keys into the two BaseResponseService members, which
 * default to 0 and empty.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName

import vn.galrinex.android.remote.model.base.BaseResponseService

class ChangePasswordResponse : BaseResponseService {
    @SerializedName("status")
    override val status = 0

    @SerializedName("message")
    override val message: String = ""
}
