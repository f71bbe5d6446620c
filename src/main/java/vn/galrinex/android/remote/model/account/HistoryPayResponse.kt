/*
 * Gson model for a payment history reply: status and message meet the shared BaseResponseService
 * contract, and the data array fills dataHistoryPay.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import vn.galrinex.android.remote.model.base.BaseResponseService

class HistoryPayResponse : BaseResponseService {
    @SerializedName("status")
    override val status: Int = 0

    @SerializedName("message")
    override val message: String = ""

    @SerializedName("data")
    var dataHistoryPay: List<DataHistoryPay> = ArrayList()
}
