/*
 * Fetches an order's payment history through the account interaction and forwards either the
 * result or the error to the view. subscribeHasDispose receives the request together with the
 * success and error callbacks.
 */
package vn.galrinex.android.ui.main.home.order.dialoghistorypay

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class HistoryPayPresenter(view: HistoryPayOrderContact.View, mAccountInteraction: IAccountInteraction) : BasePresenterM<HistoryPayOrderContact.View>(view,mAccountInteraction),
    HistoryPayOrderContact.Presenter {
    override fun getOrderHistory(id: Int) {
        subscribeHasDispose(
            mAccountInteraction.getOrderHistory(id),
            {
                getView().finishGetOrderHistory(it)
            },
            {
                getView().errorGetOrderHitory(it)
            }
        )
    }
}
