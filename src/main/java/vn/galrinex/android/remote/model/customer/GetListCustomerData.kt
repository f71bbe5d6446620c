/*
 * Holds the customers array of a list reply, with an empty list when that key is absent.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import vn.galrinex.android.ui.main.home.customer.listcustomer.CustomerResponse

class GetListCustomerData {
    @SerializedName("customers")
    var customer: List<CustomerResponse> = ArrayList()
}
