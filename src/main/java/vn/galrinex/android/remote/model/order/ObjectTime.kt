package vn.galrinex.android.remote.model.order

import java.util.Calendar
import java.util.Date

/**
 * Date range of the order list filter, posted on the event bus. Given only a start, the range
 * runs to the end of today.
 */
class ObjectTime {
    var startDate: Date? = null
    var endDate: Date? = null

    constructor()

    constructor(startDate: Date) {
        this.startDate = startDate
        val end = Calendar.getInstance()
        end.set(Calendar.HOUR_OF_DAY, 23)
        end.set(Calendar.MINUTE, 59)
        end.set(Calendar.SECOND, 59)
        end.set(Calendar.MILLISECOND, 999)
        this.endDate = end.time
    }

    constructor(startDate: Date, endDate: Date) {
        this.startDate = startDate
        this.endDate = endDate
    }
}
