package vn.galrinex.android.remote.model.customer.image

import com.google.gson.annotations.SerializedName

import vn.galrinex.android.remote.model.base.BaseResponseService

class UploadImageResponse : BaseResponseService {

    @SerializedName("file")
    var fileUpload: FileUpload? = null

    /**
     * Backing fields let Gson read server values under these
     * keys.
     */
    override var message: String = ""

    override var status: Int = 1
}
