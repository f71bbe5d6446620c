/*
 * Carries one booking's details as typed values, with Date timestamps, integer city and district
 * codes and a mutable list of group members.
 */
package vn.galrinex.android.remote.model.booking

import java.util.Date
import vn.galrinex.android.remote.model.BookingGroupMember

class BookingRequest {
    var customerId: Int = 0
    var locationId: Int = 0
    var customerName: String = ""
    var mobile: String? = ""
    var status: String = ""
    /**
     * City and district codes default to 1, unlike the other integers, which start at 0.
     */
    var cityCode: Int = 1
    var districtCode: Int = 1
    var estimatedDuration: Int = 0
    var numberOfGuests: Int = 0
    var address: String = ""
    var note: String = ""
    var gender: String = ""
    var bookingSource: String = ""
    var bookingCode: String = ""
    var bookedAt: Date? = null
    var checkinAt: Date? = null
    var confirmedAt: Date? = null
    var bookingGroupMembers: MutableList<BookingGroupMember> = ArrayList()
}
