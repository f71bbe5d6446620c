/*
 * Wraps an optional customer update in a Realm object and can build a copy of it.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import kotlin.jvm.JvmStatic

@RealmClass
open class DataUpdateCustomer : RealmObject() {
    @SerializedName("customer")
    var customer: UpdateCustomer? = null

    companion object {
        @JvmStatic
        fun clone(data: DataUpdateCustomer): DataUpdateCustomer {
            val customer = DataUpdateCustomer()
            if (data.customer != null) {
                customer.customer = UpdateCustomer.clone(data.customer!!)
            }
            return customer
        }
    }
}
