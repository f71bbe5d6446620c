/*
 * Holds one Silver price plan, stored by Realm in its own table with the same fields and JSON keys
 * as the other plans. Gson sets each field from its key, and a missing key leaves the constructor
 * default of 0 or an empty name.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import kotlin.jvm.JvmStatic

@RealmClass
open class DataPriceSilver : RealmObject() {
    @PrimaryKey
    var id: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("price")
    var price: Int = 0

    @SerializedName("limit_location")
    var limitLocation: Int = 0

    @SerializedName("limit_operator")
    var limitOperator: Int = 0

    @SerializedName("limit_user")
    var limitUser: Int = 0

    @SerializedName("limit_product")
    var limitProduct: Int = 0

    @SerializedName("limit_order")
    var limitOrder: Int = 0

    companion object {
        /**
         * Callable from Java as DataPriceSilver.clone. The result is a new unmanaged object, so
         * changes to it reach Realm only if it is saved.
         */
        @JvmStatic
        fun clone(data: DataPriceSilver)
                :DataPriceSilver {
            val priceSilver = DataPriceSilver()
            priceSilver.id = data.id
            priceSilver.name = data.name
            priceSilver.price = data.price
            priceSilver.limitLocation = data.limitLocation
            priceSilver.limitOperator = data.limitOperator
            priceSilver.limitUser = data.limitUser
            priceSilver.limitProduct = data.limitProduct
            priceSilver.limitOrder = data.limitOrder

            return priceSilver
        }
    }
}
