/*
 * Realm-persisted product option that Gson also parses from JSON, with id defaulting to 0 and
 * every other property null. The companion clone builds a fresh instance, which Realm treats as
 * unmanaged, from another one's values.
 */
package vn.galrinex.android.remote.model.order

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ProductOptions : RealmObject() {

    @SerializedName("id")
    var id: Int = 0
    @SerializedName("merchant_id")
    var merchantId: String? = null

    @SerializedName("option_name")
    var optionName: String? = null

    @SerializedName("option_price")
    var optionPrice: String? = null

    @SerializedName("option_type")
    var optionType: String? = null

    @SerializedName("product_id")
    var productId: String? = null

    companion object {
        @JvmStatic
        fun clone(data: ProductOptions): ProductOptions {
            val clone = ProductOptions()
            clone.merchantId = data.merchantId
            clone.optionName = data.optionName
            clone.optionPrice = data.optionPrice
            clone.optionType = data.optionType
            clone.productId = data.productId
            clone.id = data.id
            return clone
        }
    }
}
