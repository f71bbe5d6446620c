/*
 * Realm object that wraps the single customer found under the JSON customer key. Its clone builds
 * a new wrapper and copies the customer only when one is present, so a null customer stays null.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class DataCustomer : RealmObject() {

    companion object {
        @JvmStatic
        fun clone(data: DataCustomer): DataCustomer {
            val customer = DataCustomer()
            data.customer?.let {
                customer.customer = Customer.clone(it)
            }
            return customer
        }
    }

    @SerializedName("customer")
    var customer: Customer? = null
}
