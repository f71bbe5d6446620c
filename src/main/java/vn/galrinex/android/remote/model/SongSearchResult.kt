package vn.galrinex.android.remote.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * A music search kept locally: the search text, when it was made and the songs it found.
 */
@RealmClass
open class SongSearchResult : RealmObject() {

    @PrimaryKey
    var id: String = ""

    var dateCreate: Date? = null

    var nameSearch: String? = null

    var itemSongs: RealmList<ItemSong> = RealmList()
}
