/*
 * Gson model for a reply carrying a DataAddImage under "data", plus status and message.
 */
package vn.galrinex.android.remote.model.customer.image

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class AddImageIntoAlbumResponse : BaseResponseService {
    @SerializedName("data")
    var dataAddImage: DataAddImage? = null

    /**
     * Defaults to 1 when the JSON omits status.
     */
    @SerializedName("status")
    override val status = 1

    @SerializedName("message")
    override val message: String = ""
}
