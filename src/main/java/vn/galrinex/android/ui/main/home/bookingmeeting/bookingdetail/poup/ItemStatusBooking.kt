/*
 * Status code with display label; isCheck sits outside equals and hashCode.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail.poup

data class ItemStatusBooking(val status: String, val value: String) {
    var isCheck = false
}
