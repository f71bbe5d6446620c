/*
 * A () -> Unit whose invoke does nothing when called.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

internal object FinishUpdateBookingDialogAction : () -> Unit {
    override fun invoke() {}
}
