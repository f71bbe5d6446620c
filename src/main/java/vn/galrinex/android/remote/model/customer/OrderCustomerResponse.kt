/*
 * Keeps an order reply in Realm, pairing the status and message of BaseResponseService with a
 * RealmList of order entries parsed from data.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import kotlin.jvm.JvmStatic
import vn.galrinex.android.remote.model.base.BaseResponseService

@RealmClass
open class OrderCustomerResponse : RealmObject(), BaseResponseService {

    @PrimaryKey
    var id: Int = 0

    @SerializedName("message")
    override var message: String = ""

    /**
     * Unlike the other responses here, status defaults to 1 when the key is absent.
     */
    @SerializedName("status")
    override var status: Int = 1

    @SerializedName("data")
    var dataOrderCustomer: RealmList<DataOrderCustomer> = RealmList()

    companion object {
        @JvmStatic
        fun clone(data: OrderCustomerResponse): OrderCustomerResponse {
            return OrderCustomerResponse()
        }
    }
}
