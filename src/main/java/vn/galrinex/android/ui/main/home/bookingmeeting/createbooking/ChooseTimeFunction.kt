/*
 * Adapts an (hour, minute) callback into a call to the fragment's chooseTime with both values
 * unchanged.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

class ChooseTimeFunction(private val fragment: CreateBookingFragment) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        fragment.chooseTime(hour, minute)
    }
}
