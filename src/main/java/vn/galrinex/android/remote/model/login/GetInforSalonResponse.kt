/*
 * Realm-stored login response holding a status, message, token, expiry date and optional user,
 * with Gson mapping JSON keys through SerializedName. clone builds a new standalone instance field
 * by field and deep-copies the user through User.clone.
 */
package vn.galrinex.android.remote.model.login

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date
import vn.galrinex.android.remote.model.base.BaseResponseService

@RealmClass
open class GetInforSalonResponse : RealmObject(), BaseResponseService {
    @SerializedName("status")
    override var status: Int = 1

    @SerializedName("message")
    override var message = ""

    @SerializedName("token")
    var token = ""

    @SerializedName("expires")
    var expires = Date()

    @SerializedName("user")
    var user: User? = null

    @PrimaryKey
    var id = 0

    companion object {
        @JvmStatic
        fun clone(data: GetInforSalonResponse): GetInforSalonResponse {
            val response = GetInforSalonResponse()
            response.status = data.status
            response.message = data.message
            response.token = data.token
            response.expires = data.expires

            // When the source has no user, the copy's user stays null and the !! below is never
            // reached.
            if(data.user != null) {
                response.user = User.clone(data.user!!)
            }
                return response
        }
    }
}
