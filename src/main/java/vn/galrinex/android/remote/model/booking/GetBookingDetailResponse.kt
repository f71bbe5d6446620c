/*
 * Response whose BaseResponse type argument is a single BookingDetail.
 */
package vn.galrinex.android.remote.model.booking

import vn.galrinex.android.remote.model.base.BaseResponse

class GetBookingDetailResponse : BaseResponse<BookingDetail>()
