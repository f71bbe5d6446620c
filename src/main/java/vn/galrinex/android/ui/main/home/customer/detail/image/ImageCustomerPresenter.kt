/*
 * Implements the image presenter by forwarding each request to IAccountInteraction and routing the
 * outcome back to the view. Every method hands the stream from the interaction to
 * subscribeHasDispose. It also passes a success lambda that calls the matching finish callback and
 * an error lambda that calls the matching error callback. The view therefore hears back only
 * through those pairs.
 */
package vn.galrinex.android.ui.main.home.customer.detail.image

import java.io.File

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class ImageCustomerPresenter(view: ImageCustomerContract.View, mAccountInteraction: IAccountInteraction) : BasePresenterM<ImageCustomerContract.View>(view, mAccountInteraction), ImageCustomerContract.Presenter {

    override fun getListImageInAlbum(id: Int) {
        subscribeHasDispose(mAccountInteraction.getListImageInAlbum(id),
            {view.finishGetListImageInAlbum(it)},{view.errorGetListImageInAlbum(it)})
    }

    override fun uploadCustomerImage(file: File, customerId:Int) {
        // The upload passes the fixed "customers" argument, and the id becomes a string:
        // customerId 42 is sent as "42".
        subscribeHasDispose(mAccountInteraction.uploadCustomerImage(file,"customers",""+customerId),
            {view.finishUploadFile(it)},{view.errorUploadFile(it)})
    }

    override fun addImageIntoAlbum(createdBy: Int, customerId:Int, note: String,
                                   url:String, thumbnail: String) {
        subscribeHasDispose(mAccountInteraction.addImageIntoAlbum(createdBy,customerId,note,url,thumbnail),
            {view.finishAddImageIntoAlbum(it)},{view.errorAddImageIntoAlbum(it)})
    }

    override fun deleteImageFromAlbum(idImage: Int) {
        subscribeHasDispose(mAccountInteraction.deleteImageFromAlbum(idImage),
            {view.finishDeleteImageFromAlbum(it)},{view.errorDeleteImageFromAlbum(it)})
    }
}
