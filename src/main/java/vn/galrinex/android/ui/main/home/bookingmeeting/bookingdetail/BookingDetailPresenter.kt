/*
 * Passes the booking detail screen's requests to IAccountInteraction through subscribeHasDispose.
 * Each success or failure is forwarded to the view's matching finish or error callback, and the
 * progress indicator is hidden first. Only updateBooking shows the progress indicator itself; the
 * other three only hide it.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail

import vn.galrinex.android.R
import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.request.DeleteBookingRequest

class BookingDetailPresenter(
    view: BookingDetailContract.View,
    mAccountInteraction: IAccountInteraction
) : BasePresenterM<BookingDetailContract.View>(view, mAccountInteraction),
    BookingDetailContract.Presenter {

    override fun getBookingDetail(id: Int) {
        subscribeHasDispose(
            mAccountInteraction.getBookingDetail(id),
            {
                // Hiding before the callback means the view's handler runs with the indicator
                // already dismissed, on success and on failure alike.
                view.hideProgress()
                view.finishGetBookingDetail(it)
            }, {
                view.hideProgress()
                view.errorGetBookingDetail(it)
            })
    }

    override fun updateBooking(bookingDetail: BookingDetail) {
        // This is the only method here that calls showProgress, so the indicator for the other
        // requests has to be shown elsewhere.
        view.showProgress()
        subscribeHasDispose(
            mAccountInteraction.updateBooking(bookingDetail),
            {
                view.hideProgress()
                view.finishUpdateBooking(it)
            }, {
                view.hideProgress()
                view.errorUpdateBooking(it)
            })
    }

    override fun deleteBooking(deleteBooking: DeleteBookingRequest) {
        subscribeHasDispose(
            mAccountInteraction.deleteBooking(deleteBooking),
            {
                view.hideProgress()
                view.finishDeleteBooking(it)
            }, {
                view.hideProgress()
                view.errorDeleteBooking(it)
            })
    }

    override fun createOrderBooking(locationId: Int, bookingId: Int, orderId: String) {
        subscribeHasDispose(
                mAccountInteraction.createOrderBooking(locationId, bookingId, orderId),
                {
                    // Only order creation shows a success message, and it appears before the
                    // progress is hidden and the view is told.
                    view.showSuccessMessage(R.string.add_order_success)
                    view.hideProgress()
                    view.finishCreateOrderBooking(it)
                }, {
            view.hideProgress()
            view.errorCreateOrderBooking(it)
        })
    }
}
