/*
 * Payment-history reply implementing BaseResponseService, with the entries under the JSON key
 * data.
 */
package vn.galrinex.android.remote.model.order

import com.google.gson.annotations.SerializedName

import vn.galrinex.android.remote.model.base.BaseResponseService

class HistoryPayOrderResponse : BaseResponseService {

    @SerializedName("data")
    var dataHistoryPay: List<DataHistoryPayOrder>? = null

    @SerializedName("status")
    override val status: Int = 0

    @SerializedName("message")
    override val message: String = ""
}
