/*
 * Wraps the update-customer reply, with status and message fulfilling BaseResponseService and the
 * data key parsed into a nullable DataUpdateCustomer.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class UpdateCustomerResponse : BaseResponseService {
    @SerializedName("status")
    override val status: Int = 0

    @SerializedName("data")
    var updateCustomer: DataUpdateCustomer? = null

    @SerializedName("message")
    override val message: String = ""

}
