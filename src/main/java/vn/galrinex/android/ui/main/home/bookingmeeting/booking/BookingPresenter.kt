/*
 * Serves the booking contract by passing each list request to the account interaction and routing
 * its outcome back to the view: a result goes to finishGetBooking and a failure goes to
 * errorGetBooking.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.booking

import java.util.Date
import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class BookingPresenter constructor(view: BookingContract.View, mAccountInteraction: IAccountInteraction)
    : BasePresenterM<BookingContract.View>(view, mAccountInteraction), BookingContract.Presenter {

    override fun getListBooking(
        limit: Int?,
        offset: Int?,
        search: String?,
        startDate: Date,
        endDate: Date,
        status: String?,
        locationId: Int
    ) {
        // The nullable filters pass through unchanged. mAccountInteraction!! throws if the
        // interaction is absent, before any request starts.
        subscribeHasDispose(
            mAccountInteraction!!.getListBooking(
                limit,
                offset, search, startDate, endDate, status, locationId
            ), {
                view.finishGetBooking(it)
            }, {
                view.errorGetBooking(it)
            })
    }
}
