/*
 * Click listener that closes the popup window it was built with, whichever view was clicked.
 */
package vn.galrinex.android.ui.main.phone.order

import android.view.View
import android.widget.PopupWindow

internal class PopupDismissClickListener(window: PopupWindow) : View.OnClickListener {
    private val popup: PopupWindow

    init {
        this.popup = window
    }

    override fun onClick(v: View) {
        popup.dismiss()
    }
}
