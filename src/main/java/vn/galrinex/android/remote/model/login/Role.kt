/*
 * Realm-stored user role from JSON, linking user, merchant and location ids, with string role and
 * confirmation fields and an int active flag. clone copies the scalar fields and deep-copies the
 * nested location through Location.clone.
 */
package vn.galrinex.android.remote.model.login

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Role : RealmObject() {
    @SerializedName("id")
    @PrimaryKey
    var id = 0

    @SerializedName("user_id")
    var userId = 0

    @SerializedName("merchant_id")
    var merchantId = 0

    @SerializedName("role_id")
    var roleId = ""

    @SerializedName("location_id")
    var locationId = 0

    @SerializedName("is_active")
    var isActive = 0

    @SerializedName("is_confirm")
    var isConfirm = ""

    @SerializedName("location")
    var location: Location? = null

    companion object {
        @JvmStatic
        fun clone(data: Role): Role {
            val role = Role()

            role.id = data.id
            role.userId = data.userId
            role.merchantId = data.merchantId
            role.roleId = data.roleId
            role.locationId = data.locationId
            role.isActive = data.isActive
            role.isConfirm = data.isConfirm

            // Location.clone fills null timestamps with the current time, so a copied nested
            // location may differ from the source there.
            if(data.location != null) {
                role.location = Location.clone(data.location!!)
            }

            return role
        }
    }
}
