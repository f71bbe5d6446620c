/*
 * Lets a booking-meeting tab read its current location, operator, date item and status item; each
 * getter may return null.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting

import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.operator.Operator

interface IBookingMeetingTab {
    fun getCurrentLocation(): Location?
    fun getOperator(): Operator?
    fun getItemDate(): ItemDate?
    fun getItemStatus(): ItemStatus?
}
