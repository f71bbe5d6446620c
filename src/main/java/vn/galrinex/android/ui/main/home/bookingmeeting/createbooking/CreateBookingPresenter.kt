/*
 * Runs the create-booking screen's server calls through the account interaction and sends each
 * result to a matching success or error method on the view. Every request goes through
 * subscribeHasDispose with one success callback and one error callback. Only creating and updating
 * a booking show progress. In those two calls both callbacks hide it, so the indicator clears
 * whichever way the call ends. Customer, service and member-card lookups run with no progress
 * indicator.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.BookingRequest

class CreateBookingPresenter(view: CreateBookingContract.View, mAccountInteraction: IAccountInteraction) :
    BasePresenterM<CreateBookingContract.View>(view, mAccountInteraction),
    CreateBookingContract.Presenter {

    /**
     * Requests a single page of size 100000 from offset 0, narrowed by searchText.
     */
    override fun getCustomers(searchText: String?) {
        subscribeHasDispose(
            mAccountInteraction.getCustomerList(100000, 0, searchText),
            { view.finishGetCustomers(it) },
            { view.errorGetCustomers(it) }
        )
    }

    /**
     * Filters products and services by location and merchant, with the type fixed to "SERVICE".
     */
    override fun getService(locationId: Int, merchantId: Int) {
        subscribeHasDispose(
            mAccountInteraction.getProductsAndServicesFilter(locationId, merchantId, "SERVICE"),
            { view.finishGetServices(it) },
            { view.errorGetPServices(it) }
        )
    }

    override fun createBooking(bookingCreateRequest: BookingRequest) {
        view.showProgress()
        subscribeHasDispose(
            mAccountInteraction.createBooking(bookingCreateRequest),
            {
                view.hideProgress()
                view.finishCreateBooking(it)
            },
            {
                view.hideProgress()
                view.errorCreateBooking(it)
            }
        )
    }

    override fun updateBooking(bookingDetail: BookingDetail) {
        view.showProgress()
        subscribeHasDispose(
            mAccountInteraction.updateBooking(bookingDetail),
            {
                view.hideProgress()
                view.finishUpdateBooking(it)
            },
            {
                view.hideProgress()
                view.errorUpdateBooking(it)
            }
        )
    }

    /**
     * Uses the same finishGetServices/errorGetPServices callbacks as getService, so the view gets
     * no sign of which of the two loaded the list.
     */
    override fun getServices(locationId: Int) {
        subscribeHasDispose(
            mAccountInteraction.getServices(locationId),
            { view.finishGetServices(it) },
            { view.errorGetPServices(it) }
        )
    }

    override fun getMemberCardsByCustomer(customerId: Int) {
        subscribeHasDispose(
            mAccountInteraction.getMemberCardListByCustomer(customerId),
            { view.finishGetMemberCardsByCustomer(it) },
            { view.errorGetMemberCardsByCustomer(it) }
        )
    }
}
