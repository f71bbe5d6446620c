/*
 * Booking payload with snake_case property names, where dates and city and district codes are
 * strings rather than the Date and Int types of BookingRequest.
 */
package vn.galrinex.android.remote.model.booking.request

import vn.galrinex.android.remote.model.BookingGroupMember

class CreateBookingRequest {
    /**
     * id stays null unless set, as does booking_code.
     */
    var id: Int? = null
    var location_id: Int = 0
    var customer_id: Int = 0
    var customer_name: String? = null
    var mobile: String? = ""
    var status: String = ""
    var city_code: String? = ""
    var district_code: String? = ""
    var estimated_duration: Int = 0
    var number_of_guests: Int = 0
    var address: String = ""
    var note: String? = ""
    var gender: String = ""
    var booking_source: String? = ""
    var booked_at: String? = ""
    var checkin_at: String? = ""
    var booking_code: String? = null
    var booking_group_members: List<BookingGroupMember> = ArrayList()
}
