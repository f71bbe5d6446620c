/*
 * Realm-storable, Gson-mapped image record keyed by id, where createdAt is a Date and isDeleted is
 * a String; the companion clone yields a new instance with the same values.
 */
package vn.galrinex.android.remote.model.customer.image

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DataImage : RealmObject() {
    @SerializedName("thumbnail")
    var thumbnail = ""

    @SerializedName("updatedAt")
    var updatedAt = ""

    @SerializedName("created_by")
    var createdBy = 0

    @SerializedName("customer_id")
    var customerId = 0

    @SerializedName("merchant_id")
    var merchantId = 0

    @PrimaryKey
    @SerializedName("id")
    var id = 0

    @SerializedName("createdAt")
    var createdAt: Date? = null

    @SerializedName("is_deleted")
    var isDeleted: String = ""

    @SerializedName("note")
    var note = ""

    @SerializedName("url")
    var url = ""

    /**
     * Resets the string fields to empty on construction, leaving createdAt null.
     */
    init {
        thumbnail = ""
        updatedAt = ""
        isDeleted = ""
        note = ""
        url = ""
    }

    companion object {
        @JvmStatic
        fun clone(data: DataImage): DataImage {
            val dataImage = DataImage()
            dataImage.id = data.id
            dataImage.merchantId = data.merchantId
            dataImage.customerId = data.customerId
            dataImage.createdBy = data.createdBy
            dataImage.thumbnail = data.thumbnail
            dataImage.createdAt = data.createdAt
            dataImage.updatedAt = data.updatedAt
            dataImage.isDeleted = data.isDeleted
            dataImage.note = data.note
            dataImage.url = data.url
            return dataImage
        }
    }
}
