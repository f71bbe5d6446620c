/*
 * Declares how the booking detail screen and its presenter talk. The presenter offers four calls:
 * fetch, update and delete a booking, and create an order for a booking. Each call has a matching
 * finish and error callback on the view. In BookingDetailPresenter, every request reports back
 * through its own pair, so a view change needs both members of the pair handled.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.DeleteBookingResponse
import vn.galrinex.android.remote.model.booking.GetBookingDetailResponse
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.booking.request.DeleteBookingRequest
import vn.galrinex.android.remote.model.order.AddOrUpdateOrderResponse

interface BookingDetailContract {
    interface View : BaseViewUI {
        fun finishGetBookingDetail(response: GetBookingDetailResponse)
        fun errorGetBookingDetail(error: Throwable)

        fun finishUpdateBooking(response: UpdateBookingResponse)
        fun errorUpdateBooking(error: Throwable)

        fun finishDeleteBooking(response: DeleteBookingResponse)
        fun errorDeleteBooking(error: Throwable)

        fun finishCreateOrderBooking(response: AddOrUpdateOrderResponse)
        fun errorCreateOrderBooking(error: Throwable)
    }

    interface Presenter : IBasePresenterM {

        fun getBookingDetail(id: Int)
        fun updateBooking(bookingDetail: BookingDetail)
        fun deleteBooking(deleteBooking: DeleteBookingRequest)

        /**
         * Unlike the two Int ids, the order id is a String, and it is passed to
         * IAccountInteraction.createOrderBooking as given.
         */
        fun createOrderBooking(locationId: Int, bookingId: Int, orderId: String)
    }
}
