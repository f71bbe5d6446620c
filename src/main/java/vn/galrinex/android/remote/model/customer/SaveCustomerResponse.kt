/*
 * Gson-mapped reply to saving a customer, carrying the shared status and message plus an optional
 * data payload.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class SaveCustomerResponse : BaseResponseService {
    /**
     * Stays null when the reply has no "data" field.
     */
    @SerializedName("data")
    var dataSaveCustomer: DataSaveCustomerResponse? = null

    @SerializedName("status")
    override var status: Int = 0
        private set
    @SerializedName("message")
    override var message: String = ""
        private set
}
