/*
 * Pairs a date with a display name, which the constructor copies in, while both booking counters
 * start at zero.
 */
package vn.galrinex.android.remote.model.booking

import java.util.Date

class ItemDateInfo(date: Date?, dateName: String) {
    var dateName: String = ""
    var date: Date? = null
    var countTotalBooking = 0
    var countTotalCancelBooking = 0

    init {
        this.dateName = dateName
        this.date = date
    }
}
