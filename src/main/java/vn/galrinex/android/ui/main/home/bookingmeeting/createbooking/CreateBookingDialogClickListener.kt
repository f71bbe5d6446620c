package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.View

/**
 * Adapts a function taking the clicked view to a View.OnClickListener.
 */
internal class CreateBookingDialogClickListener
/**
 * The function is held for the listener's lifetime, keeping anything it captures alive.
 */
constructor(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }

}
