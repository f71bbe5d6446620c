/*
 * Holds the gold tier's price plus its order, location, product, user and operator limits, filled
 * by Gson and stored by Realm; clone copies one entry into a new instance.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import kotlin.jvm.JvmStatic

@RealmClass
open class DataPriceGold : RealmObject() {

    /**
     * Without SerializedName, Gson matches the key id by field name; every Int field here defaults
     * to 0 when its key is missing.
     */
    @PrimaryKey
    var id: Int = 0

    @SerializedName("limit_order")
    var limitOrder: Int = 0

    @SerializedName("limit_location")
    var limitLocation: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("limit_product")
    var limitProduct: Int = 0

    @SerializedName("limit_user")
    var limitUser: Int = 0

    @SerializedName("price")
    var price: Int = 0

    @SerializedName("limit_operator")
    var limitOperator: Int = 0


    companion object {
        @JvmStatic
        fun clone(data: DataPriceGold): DataPriceGold {
            // Copies each of the eight fields into a fresh constructor-built instance, which Realm
            // does not manage until it is inserted.
            val item = DataPriceGold()
            item.id = data.id
            item.name = data.name
            item.price = data.price

            item.limitLocation = data.limitLocation
            item.limitOperator = data.limitOperator
            item.limitUser = data.limitUser

            item.limitProduct = data.limitProduct
            item.limitOrder = data.limitOrder
            return item
        }
    }
}
