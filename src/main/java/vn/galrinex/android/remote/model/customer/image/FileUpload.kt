/*
 * Holds the URL strings of one uploaded file, mapped from JSON by Gson and storable in Realm; each
 * URL defaults to empty when absent.
 */
package vn.galrinex.android.remote.model.customer.image

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class FileUpload : RealmObject() {
    @SerializedName("url")
    var url: String = ""

    @SerializedName("large")
    var large: String = ""

    @SerializedName("medium")
    var medium: String = ""

    @SerializedName("thumbnail")
    var thumbnail: String = ""
}
