/*
 * Response for creating a booking, with DataBooking as BaseResponse's type argument.
 */
package vn.galrinex.android.remote.model.booking

import vn.galrinex.android.remote.model.base.BaseResponse

class CreateBookingResponse: BaseResponse<DataBooking>()
