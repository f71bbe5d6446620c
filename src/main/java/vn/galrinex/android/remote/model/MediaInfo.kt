package vn.galrinex.android.remote.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * Local record of a downloaded image: the file it was saved to, its source link and size, and
 * whether writing the file finished. id is "<folder>@<link>", so one link has one record per
 * folder.
 */
@RealmClass
open class MediaInfo : RealmObject() {

    @PrimaryKey
    private var id: String = ""

    private var isSaveFinish: Boolean = false

    private var mediaType: String? = null

    private var folderName: String? = null

    private var pathLocal: String? = null

    private var linkImage: String? = null

    /**
     * When the image was saved; its time in milliseconds names the file.
     */
    var lastModifierMedia: Date? = null
        private set

    private var width: Int = 0

    private var height: Int = 0

    fun setId(id: String) {
        this.id = id
    }

    fun setSaveFinish(saveFinish: Boolean) {
        isSaveFinish = saveFinish
    }

    fun setMediaType(mediaType: String?) {
        this.mediaType = mediaType
    }

    fun setFolderName(folderName: String?) {
        this.folderName = folderName
    }

    fun getPathLocal(): String? {
        return pathLocal
    }

    fun setPathLocal(pathLocal: String?) {
        this.pathLocal = pathLocal
    }

    fun setLinkImage(linkImage: String?) {
        this.linkImage = linkImage
    }

    fun setLastModifierMedia(lastModifierMedia: Date?) {
        this.lastModifierMedia = lastModifierMedia
    }

    fun setWidth(width: Int) {
        this.width = width
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    companion object {
        /**
         * mediaType of a picture.
         */
        val IMAGE = "IMAGE"
    }
}
