/*
 * Defines the link between the customer image screen and its presenter: each Presenter request
 * reports back through a matching pair of finish and error callbacks on View.
 */
package vn.galrinex.android.ui.main.home.customer.detail.image

import com.galtavan.realmmvp.remote.interact.source.IBasePresenter
import com.galtavan.realmmvp.ui.base.BaseViewUI

import java.io.File

import vn.galrinex.android.remote.model.customer.image.AddImageIntoAlbumResponse
import vn.galrinex.android.remote.model.customer.image.DeleteImageResponse
import vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse
import vn.galrinex.android.remote.model.customer.image.UploadImageResponse

interface ImageCustomerContract {
    /**
     * There is one finish/error pair per presenter request; the error callbacks receive the raw
     * Throwable.
     */
    interface View: BaseViewUI {

        fun finishUploadFile(reponse: UploadImageResponse)

        fun errorUploadFile(error: Throwable)

        fun finishGetListImageInAlbum(response: ListImageInAlbumResponse)

        fun errorGetListImageInAlbum(error: Throwable)

        fun finishAddImageIntoAlbum(reponse: AddImageIntoAlbumResponse)

        fun errorAddImageIntoAlbum(error: Throwable)

        fun finishDeleteImageFromAlbum(response: DeleteImageResponse)

        fun errorDeleteImageFromAlbum(error: Throwable)

    }

    /**
     * Requests return nothing, so results reach the screen only through the View callbacks.
     */
    interface Presenter: IBasePresenter {

        fun uploadCustomerImage(file:File,customerId:Int)

        fun getListImageInAlbum(id:Int)

        /**
         * Adds an album entry from url and thumbnail strings the caller already holds, plus the
         * creator and customer ids.
         */
        fun addImageIntoAlbum(createdBy:Int,customerId:Int,note: String,
                              url:String, thumbnail: String)

        fun deleteImageFromAlbum(idImage:Int)

    }
}
