/*
 * Response envelope with a status, a message and an optional customer payload under "data", stored
 * in Realm like the records it carries. Its clone copies the envelope fields and passes the
 * payload through DataCustomer.clone.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import vn.galrinex.android.remote.model.base.BaseResponseService

@RealmClass
open class CustomerResponses : RealmObject(), BaseResponseService {

    /**
     * BaseResponseService's status; stays 1 when the key is absent.
     */
    @SerializedName("status")
    override var status: Int = 1
    
    @SerializedName("message")
    override var message: String = ""
    
    @SerializedName("data")
    var dataCustomer: DataCustomer? = null

    @PrimaryKey
    var id = 0



    companion object {
        @JvmStatic
        fun clone(data: CustomerResponses): CustomerResponses {
            val responses = CustomerResponses()
            responses.status = data.status
            responses.message = data.message
            // A null payload is left null in the copy; only a present one is passed to
            // DataCustomer.clone.
            if (data.dataCustomer != null) {
                responses.dataCustomer = DataCustomer.clone(data.dataCustomer!!)
            }
            return responses
        }
    }
}
