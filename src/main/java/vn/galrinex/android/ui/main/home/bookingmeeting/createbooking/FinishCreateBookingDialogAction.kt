/*
 * A () -> Unit whose invoke does nothing when called.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

internal object FinishCreateBookingDialogAction : () -> Unit {
    override fun invoke() {}
}
