/*
 * Realm-storable, Gson-mapped image record keyed by id, with its timestamps kept as raw strings
 * and isDeleted as an Int, unlike DataImage.
 */
package vn.galrinex.android.remote.model.customer.image

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DataAddImage : RealmObject() {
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
    var createdAt = ""

    @SerializedName("is_deleted")
    var isDeleted: Int = 0

    @SerializedName("note")
    var note = ""

    @SerializedName("url")
    var url = ""

    /**
     * Reassigns the string fields to empty after their initializers, so each new instance starts
     * with empty text before any deserialization overwrites it.
     */
    init {
        thumbnail = ""
        updatedAt = ""
        createdAt = ""
        url = ""
        note = ""
    }
}
