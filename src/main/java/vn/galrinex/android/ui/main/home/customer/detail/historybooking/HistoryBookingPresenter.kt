/*
 * Fetches one customer's orders through the account interaction and routes the outcome to the
 * view: a result goes to finishGetOrderByCustomer, and an error goes to errorGetOrderByCustomer.
 */
package vn.galrinex.android.ui.main.home.customer.detail.historybooking

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class HistoryBookingPresenter(
    view: IHistoryBooking.View,
    mAccountInteraction: IAccountInteraction
) : BasePresenterM<IHistoryBooking.View>(view, mAccountInteraction), IHistoryBooking.Presenter {

    override fun getOrderByCustomer(id: Int) {
        subscribeHasDispose(mAccountInteraction.getOrderByCustomer(id),
            { view.finishGetOrderByCustomer(it) },
            { view.errorGetOrderByCustomer(it) })
    }
}
