/*
 * Wraps a Kotlin lambda as a View.OnClickListener and passes the clicked view straight to it.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.View

class FunctionClickListener(private val function: (view: View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }

}
