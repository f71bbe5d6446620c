/*
 * Parses the list-customers reply: status and message fulfil BaseResponseService, and the data
 * object fills dataListCustomer, which stays null when absent.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class GetListCustomerResponse : BaseResponseService {
    @SerializedName("status")
    override val status: Int = 0
    @SerializedName("message")
    override val message: String = ""
    @SerializedName("data")
    var dataListCustomer: DataListCustomer? = null
}
