/*
 * Fetches one customer's notes through the account interaction and passes either the list or the
 * error back to the view.
 */
package vn.galrinex.android.ui.main.home.customer.detail.customernote

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class CustomerNotePresenter(view: CustomerNoteContact.View, mAccountInteraction: IAccountInteraction) :
        BasePresenterM<CustomerNoteContact.View>(view, mAccountInteraction), CustomerNoteContact.Presenter {

    /**
     * Each call starts a new request, with results going to finishGetCustomerNoteList and failures
     * to errorGetCustomerNoteList.
     */
    override fun getCustomerNotesByCustomer(customerId: Int) {
        subscribeHasDispose(mAccountInteraction.getCustomerNoteListByCustomer(customerId), {
            getView().finishGetCustomerNoteList(it)
        }, {
            getView().errorGetCustomerNoteList(it)
        })
    }
}
