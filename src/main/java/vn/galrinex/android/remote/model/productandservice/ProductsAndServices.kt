/*
 * Maps a product or service item from JSON into a Realm object keyed by id. The object also
 * carries an isSelect flag that Realm does not persist, and the static and instance copy methods
 * treat that flag differently.
 */
package vn.galrinex.android.remote.model.productandservice

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ProductsAndServices: RealmObject(), Cloneable {
    companion object {
        /**
         * ID, TYPE, LOCATION_ID and CARD_ID hold the property names of the fields id, type,
         * locationId and cardId.
         */
        val ID = "id"

        val TYPE = "type"
        val LOCATION_ID = "locationId"

        val CARD_ID = "cardId"

        @JvmStatic
        fun clone(data: ProductsAndServices): ProductsAndServices {
            // Copies every persisted field into a new instance but leaves isSelect at false, so a
            // copy made this way always starts unselected.
            return ProductsAndServices().apply {
                id = data.id
                sku = data.sku
                name = data.name
                description = data.description
                defaultPrice = data.defaultPrice
                thumbnailUrl = data.thumbnailUrl
                serviceDuration = data.serviceDuration
                cardId = data.cardId
                locationId = data.locationId
                type = data.type
            }
        }
    }
    @Ignore
    var isSelect: Boolean = false

    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("sku")
    var sku: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    var description: String? = null

    /**
     * defaultPrice and thumbnailUrl are nullable but default to 0.0 and an empty string. A missing
     * JSON key keeps the default, while an explicit null stores null.
     */
    @SerializedName("default_price")
    var defaultPrice: Double? = 0.0

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = ""

    @SerializedName("service_duration")
    var serviceDuration: Int = 0

    @SerializedName("card_id")
    var cardId: Int? = 0 //mã thẻ thành viên đã được áp dụng cho item này chưa

    @SerializedName("location_id")
    var locationId: Int = 0

    @SerializedName("type")
    var type: String = ""

    /**
     * Delegates to Object.clone, which makes a shallow copy of the instance's fields, isSelect
     * included, unlike the static clone.
     */
    public override fun clone(): Any {
        return super.clone()
    }
}
