/*
 * Defines the two sides of the booking list screen: a presenter asked for one page of bookings for
 * a date range, status and location, and a view told either the response or the error.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.booking

import com.galtavan.realmmvp.ui.base.BaseViewUI
import java.util.Date
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.booking.GetListBookingResponse

interface BookingContract {
    interface Presenter : IBasePresenterM {
        fun getListBooking(
            limit: Int?,
            offset: Int?,
            search: String?,
            startDate: Date,
            endDate: Date,
            status: String?,
            locationId: Int
        )
    }

    interface View : BaseViewUI {
        fun finishGetBooking(response: GetListBookingResponse)
        fun errorGetBooking(error: Throwable)
    }
}
