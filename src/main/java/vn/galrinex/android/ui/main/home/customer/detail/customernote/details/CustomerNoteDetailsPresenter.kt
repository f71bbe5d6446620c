/*
 * Turns a save request from the note detail screen into a call on the account interaction and
 * routes the outcome back to the view. A response goes to finishSaveCustomerNote; a failure has
 * its stack trace printed and is then passed to errorSaveCustomerNote.
 */
package vn.galrinex.android.ui.main.home.customer.detail.customernote.details

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.customer.customernote.CustomerNote

class CustomerNoteDetailsPresenter(
    view: ICustomerNoteDetails.View,
    mAccountInteraction: IAccountInteraction
) : BasePresenterM<ICustomerNoteDetails.View>(view, mAccountInteraction), ICustomerNoteDetails.Presenter {

    override fun saveCustomerNote(customerNote: CustomerNote) {
        subscribeHasDispose(mAccountInteraction.saveCustomerNote(customerNote)
        ,{ view.finishSaveCustomerNote(it)}
        ,{
            it.printStackTrace()
            view.errorSaveCustomerNote(it)
        })
    }
}
