/*
 * Gson model for an upgrade-account reply; data stays null when its key is absent, otherwise it
 * lists DataUpgradeAccount records beside status and message.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName

import vn.galrinex.android.remote.model.base.BaseResponseService

class UpgradeAccountResponse : BaseResponseService{
    @SerializedName("data")
    var dataUpgradeAccount: List<DataUpgradeAccount>? = null

    @SerializedName("status")
    override val status: Int = 0

    @SerializedName("message")
    override val message: String = ""

}
