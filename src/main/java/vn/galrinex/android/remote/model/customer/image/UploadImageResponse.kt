package vn.galrinex.android.remote.model.customer.image

import com.google.gson.annotations.SerializedName

import vn.galrinex.android.remote.model.base.BaseResponseService

class UploadImageResponse : BaseResponseService {

    @SerializedName("file")
    var fileUpload: FileUpload? = null

    /**
     * Getter-only properties have no backing field, so Gson never reads server values under these
     * keys.
     */
    override val message: String
        get() = ""

    override val status: Int
        get() = 1
}
