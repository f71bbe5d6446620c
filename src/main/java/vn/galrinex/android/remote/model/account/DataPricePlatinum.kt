/*
 * Holds one Platinum price plan, its name, price and five limits, read by Gson from snake_case
 * JSON keys and stored by Realm in a table keyed by id. The clone function copies every field into
 * a fresh instance that no Realm manages, so the copy can be edited without writing to the
 * database.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import kotlin.jvm.JvmStatic

@RealmClass
open class DataPricePlatinum : RealmObject() {
    /**
     * Gson fills this from the JSON key id, since no other name is given.
     */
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
        fun clone(data: DataPricePlatinum)
                :DataPricePlatinum {
            val pricePlatinum = DataPricePlatinum()
            pricePlatinum.id = data.id
            pricePlatinum.name = data.name
            pricePlatinum.price = data.price
            pricePlatinum.limitLocation = data.limitLocation
            pricePlatinum.limitOperator = data.limitOperator
            pricePlatinum.limitUser = data.limitUser
            pricePlatinum.limitProduct = data.limitProduct
            pricePlatinum.limitOrder = data.limitOrder

            return pricePlatinum
        }
    }
}
