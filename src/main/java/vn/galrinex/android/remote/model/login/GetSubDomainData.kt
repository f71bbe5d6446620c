/*
 * Realm-stored subdomain record from JSON, with a nullable logo, an int active flag and an
 * optional expiry date. clone copies every field, including the id, onto a new standalone
 * instance.
 */
package vn.galrinex.android.remote.model.login

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class GetSubDomainData : RealmObject() {
    @SerializedName("is_active")
    var isActive = 0

    @SerializedName("logo_img")
    var logoImg: String? = null

    @SerializedName("name")
    var name = ""

    @SerializedName("subdomain")
    var subdomain = ""

    @SerializedName("type")
    var type = ""

    @SerializedName("id")
    @PrimaryKey
    var id = 0

    /**
     * The JSON key usageExpireDate is read into expiryDate, and it stays null when that key is
     * absent.
     */
    @SerializedName("usageExpireDate")
    var expiryDate: Date? = null

    companion object {
        @JvmStatic
        fun clone(data: GetSubDomainData): GetSubDomainData {
            val data_ = GetSubDomainData()

            data_.id = data.id
            data_.name = data.name
            data_.subdomain = data.subdomain
            data_.logoImg = data.logoImg
            data_.isActive = data.isActive
            data_.type = data.type
            // This copies the Date reference, so the clone and the source share one mutable Date.
            data_.expiryDate = data.expiryDate

            return data_
        }
    }
}
