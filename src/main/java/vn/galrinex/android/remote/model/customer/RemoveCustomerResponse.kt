/*
 * Parses a customer removal reply, keeping only the status and message that BaseResponseService
 * requires.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class RemoveCustomerResponse : BaseResponseService {
    @SerializedName("status")
    override val status: Int = 0
    @SerializedName("message")
    override val message: String = ""

}
