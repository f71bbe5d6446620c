/*
 * Customer tag record that Gson fills from JSON and Realm stores under the primary key id.
 * Serializable lets instances travel where Java serialization is required. The clone helper copies
 * a tag field by field into a new object created outside Realm, and it fills in any missing
 * timestamps with the current time.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.Date

@RealmClass
open class Tags : RealmObject(), Serializable {

    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("merchant_id")
    var merchantId: Int = 0

    @SerializedName("tag_name")
    var tagName: String = ""

    @SerializedName("color_code")
    var colorCode: String = ""

    @SerializedName("is_deleted")
    var isDeleted: String = ""

    @SerializedName("created_at")
    var createdAt: Date? = null

    @SerializedName("updated_at")
    var updatedAt: Date? = null

    @SerializedName("customer_id")
    var customerId: Int = 0

    companion object {

        /**
         * The copy is a separate object, so changing it does not touch the source tag.
         */
        @JvmStatic
        fun clone(data: Tags): Tags {
            val tags = Tags()
            tags.id = data.id
            tags.merchantId = data.merchantId
            tags.tagName = data.tagName
            tags.colorCode = data.colorCode
            tags.isDeleted = data.isDeleted
            tags.customerId = data.customerId
            // A null timestamp becomes the current time, so the copy always has both dates set.
            if (data.createdAt != null) {
                tags.createdAt = data.createdAt
            } else {
                tags.createdAt = Date()
            }
            if (data.updatedAt != null) {
                tags.updatedAt = data.updatedAt
            } else {
                tags.updatedAt = Date()
            }
            return tags
        }
    }
}
