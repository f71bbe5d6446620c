/*
 * Holds a Realm-storable session value that Gson reads from the JSON key "sails.sid"; clone builds
 * a new unmanaged copy.
 */
package vn.galrinex.android.remote.model.login

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class Sid : RealmObject() {

    @SerializedName("sails.sid")
    var sailsSid: String = ""

    companion object {
        @JvmStatic
        fun clone(data: Sid): Sid {
            val sid = Sid()
            sid.sailsSid = data.sailsSid
            return sid
        }
    }
}
