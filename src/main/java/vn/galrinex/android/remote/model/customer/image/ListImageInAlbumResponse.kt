/*
 * Realm-storable, Gson-mapped response listing an album's images, plus the message and status
 * fields the base response interface requires.
 */
package vn.galrinex.android.remote.model.customer.image

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import kotlin.jvm.JvmStatic

import vn.galrinex.android.remote.model.base.BaseResponseService

@RealmClass
open class ListImageInAlbumResponse : RealmObject(), BaseResponseService {

    /**
     * Primary key that stays 0 unless assigned; Realm keeps one stored row per distinct value.
     */
    @PrimaryKey
    var id: Int = 0

    @SerializedName("data")
    var dataImage: RealmList<DataImage> = RealmList()

    @SerializedName("message")
    override val message: String = ""

    /**
     * Status defaults to 1 when the server omits it.
     */
    @SerializedName("status")
    override val status: Int = 1

    companion object {
        // Returns a new default instance; nothing is copied from the source.
        @JvmStatic
        fun clone(data: ListImageInAlbumResponse): ListImageInAlbumResponse {
            val copy = ListImageInAlbumResponse()
            return copy
        }
    }
}
