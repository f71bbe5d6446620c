/*
 * Gson target for the list under the customers key; it starts empty, not null.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName

class DataListCustomer {
    @SerializedName("customers")
    var customers: MutableList<Customers> = ArrayList()
}
