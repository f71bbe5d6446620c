/*
 * Maps a booking list reply by Gson names: the "data" array fills bookings, alongside draw, status
 * and message.
 */
package vn.galrinex.android.remote.model.booking

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class GetListBookingResponse : BaseResponseService {
    @SerializedName("draw")
    var draw: Int = 0

    @SerializedName("status")
    override var status: Int = 0
        /**
         * Private setters keep status and message read-only to Kotlin callers.
         */
        private set

    @SerializedName("message")
    override var message: String = ""
        private set

    @SerializedName("data")
    var bookings: MutableList<DataBooking> = ArrayList()
}
