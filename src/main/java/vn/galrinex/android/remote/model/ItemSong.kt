/*
 * Realm entity for one song, filled from JSON by Gson under the keys given in the SerializedName
 * annotations. SongSearchResult keeps these in its itemSongs list.
 */
package vn.galrinex.android.remote.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * One song of a music search result.
 */
@RealmClass
open class ItemSong : RealmObject() {

    /**
     * This is the primary key, so Realm holds at most one ItemSong for a given id.
     */
    @SerializedName("id")
    @PrimaryKey
    var id: String = ""

    @SerializedName("siteId")
    var siteId: String? = null

    @SerializedName("urlSource")
    var urlSource: String? = null

    @SerializedName("urlJunDownload")
    var urlJunDownload: String? = null

    @SerializedName("artist")
    var artist: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("lyricsUrl")
    var lyricsUrl: String? = null
}
