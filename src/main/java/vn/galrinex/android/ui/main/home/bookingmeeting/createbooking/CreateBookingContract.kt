/*
 * MVP contract for creating or updating a booking: each Presenter request has a matching pair of
 * View callbacks, one for a successful response and one taking the Throwable when it fails.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.BookingRequest
import vn.galrinex.android.remote.model.booking.CreateBookingResponse
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.pay.GetAllMemberCards
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices

interface CreateBookingContract {

    /**
     * getService and getServices share the GetProductsAndServices response type but report through
     * separate finish and error callbacks.
     */
    interface View : BaseViewUI {
        fun finishGetService(response: GetProductsAndServices)
        fun errorGetService(error: Throwable)

        fun finishGetServices(response: GetProductsAndServices)
        fun errorGetPServices(error: Throwable)
        fun finishGetCustomers(response: GetListCustomerResponse)
        fun errorGetCustomers(error: Throwable)
        fun finishGetMemberCardsByCustomer(response: GetAllMemberCards)
        fun errorGetMemberCardsByCustomer(error: Throwable)
        fun finishCreateBooking(response: CreateBookingResponse)
        fun errorCreateBooking(error: Throwable)
        fun finishUpdateBooking(response: UpdateBookingResponse)
        fun errorUpdateBooking(error: Throwable)

    }
    interface Presenter : IBasePresenterM {
        fun getService(locationId: Int, merchantId:Int)
        fun getServices(locationId: Int)
        /**
         * searchText is nullable, so a call may carry no search term.
         */
        fun getCustomers(searchText:String?)
        fun getMemberCardsByCustomer(customerId:Int)
        fun createBooking(bookingCreateRequest: BookingRequest)
        /**
         * Update takes the full BookingDetail, whereas creation takes a BookingRequest.
         */
        fun updateBooking(bookingDetail: BookingDetail)
    }
}
