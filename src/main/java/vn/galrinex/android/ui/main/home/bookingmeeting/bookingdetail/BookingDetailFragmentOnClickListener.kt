/*
 * Wraps a Kotlin lambda as an Android click listener and passes each clicked view to it.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail

import android.view.View

internal class BookingDetailFragmentOnClickListener(private val function: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(view: View) = function(view)
}
