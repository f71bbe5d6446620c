/*
 * Requests merchant billing through the account interaction and hands the result to the view's
 * success or error method.
 */
package vn.galrinex.android.ui.main.home.accounts.historypay

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class HistoryPayPresenter(view: HistoryPayContact.View,
                          mAccountInteraction: IAccountInteraction):
        BasePresenterM<HistoryPayContact.View>(view, mAccountInteraction), HistoryPayContact.Presenter {
    override fun getMerchantBilling() {
        // The first callback forwards the response and the second forwards the error. view!!
        // throws if the view is null when a result arrives.
        subscribeHasDispose(mAccountInteraction!!.merchantBilling(),
                {response -> view!!.finishGetMerchantBilling(response)},
                {error -> view!!.errorGetMerchantBilling(error)})
    }
}
