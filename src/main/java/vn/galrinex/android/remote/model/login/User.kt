/*
 * Describes a user record that Realm stores, keyed by id, and that Gson fills from the JSON key
 * named on each field. The clone function builds a new object with the constructor and copies
 * every scalar field across. It passes the nested roles, salon data, working location and session
 * through their own clone functions, so the copy is assembled from fresh top-level objects rather
 * than references to the source.
 */
package vn.galrinex.android.remote.model.login

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class User : RealmObject() {

    /**
     * Realm primary key; it stays 0 until Gson or a caller sets it, so users left at the default
     * would share one key.
     */
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("sid")
    var sid: Sid? = null

    @SerializedName("auth")
    var auth: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("avatar_url")
    var avatarUrl: String? = null

    @SerializedName("email_contact")
    var emailContact: String = ""

    @SerializedName("email_login")
    var emailLogin: String = ""

    @SerializedName("is_active")
    var isActive: Int = 0

    @SerializedName("is_deleted")
    var isDeleted: Int = 0

    @SerializedName("is_confirm")
    var isConfirm: Int = 0

    @SerializedName("merchant_id")
    var merchantId: Int = 0

    @SerializedName("last_seen_message")
    var lastSeenMessage: Int = 0

    @SerializedName("last_pull_message")
    var lastPullMessage: Int = 0

    @SerializedName("ref_code")
    var refCode: String? = null

    @SerializedName("discount_code")
    var discountCode: String? = null

    @SerializedName("email")
    var email: String = ""

    @SerializedName("is_admin")
    var isAdmin: Boolean = false

    @SerializedName("is_blogger")
    var isBlogger: Boolean = false

    /**
     * Starts as an empty list rather than null, so the loop in clone can iterate it straight away.
     */
    @SerializedName("roles")
    var roles: RealmList<Role> = RealmList<Role>()

    @SerializedName("salonData")
    var salonData: SalonData? = null

    @SerializedName("workingLocation")
    var workingLocation: Location? = null

    companion object {
        @JvmStatic
        fun clone(data: User): User {
            val user = User()
            user.auth = data.auth
            user.id = data.id
            user.name = data.name
            user.description = data.description
            user.phone = data.phone
            user.avatarUrl = data.avatarUrl
            user.emailContact = data.emailContact
            user.emailLogin = data.emailLogin
            user.isActive = data.isActive
            user.isDeleted = data.isDeleted
            user.isConfirm = data.isConfirm
            user.merchantId = data.merchantId
            user.lastSeenMessage = data.lastSeenMessage
            user.lastPullMessage = data.lastPullMessage
            user.refCode = data.refCode
            user.discountCode = data.discountCode
            user.email = data.email
            user.isAdmin = data.isAdmin
            user.isBlogger = data.isBlogger
            // Each role is cloned and added to the copy's own list; an empty source list leaves
            // the copy with an empty list.
            for (role in data.roles) {
                user.roles.add(Role.clone(role))
            }
            // Each nullable nested object is cloned only when present; otherwise the copy keeps
            // its default of null.
            if (data.salonData != null) {
                user.salonData = SalonData.clone(data.salonData!!)
            }
            if (data.workingLocation != null) {
                user.workingLocation = Location.clone(data.workingLocation!!)
            }
            if (data.sid != null) {
                user.sid = Sid.clone(data.sid!!)
            }
            return user
        }
    }
}
