/*
 * Gson-mapped reply to saving a customer note, holding only the status code and message that
 * BaseResponseService requires.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class SaveCustomerNoteResponse : BaseResponseService {
    @SerializedName("status")
    override var status: Int = 0
        private set
    @SerializedName("message")
    override var message: String = ""
        private set
}
