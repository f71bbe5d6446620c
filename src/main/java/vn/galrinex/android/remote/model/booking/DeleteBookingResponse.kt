/*
 * Response for deleting a booking, with a String type argument plus a bookingId defaulting to 0.
 */
package vn.galrinex.android.remote.model.booking

import vn.galrinex.android.remote.model.base.BaseResponse

class DeleteBookingResponse : BaseResponse<String>() {
    var bookingId = 0
}
