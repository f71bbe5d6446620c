/*
 * Response whose data is a nested Data object carrying a DataBooking list under the "booking" key.
 */
package vn.galrinex.android.remote.model.booking

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponse

class UpdateBookingResponse: BaseResponse<UpdateBookingResponse.Data>() {
    class Data {
        @SerializedName("booking")
        var booking: MutableList<DataBooking> = ArrayList()
    }
}
