/*
 * Holds the Trial price plan, read by Gson and kept by Realm in a table whose primary key is id. A
 * second object with the same id is refused on insert unless the write replaces the existing row.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import kotlin.jvm.JvmStatic

@RealmClass
open class DataPriceTrial : RealmObject() {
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
        @JvmStatic
        fun clone(data: DataPriceTrial)
                :DataPriceTrial {
            // Each field is copied one at a time into a plain new instance. The name string is
            // shared with the source, which cannot cause trouble because strings are immutable.
            val priceTrial = DataPriceTrial()
            priceTrial.id = data.id
            priceTrial.name = data.name
            priceTrial.price = data.price
            priceTrial.limitLocation = data.limitLocation
            priceTrial.limitOperator = data.limitOperator
            priceTrial.limitUser = data.limitUser
            priceTrial.limitProduct = data.limitProduct
            priceTrial.limitOrder = data.limitOrder

            return priceTrial
        }
    }
}
