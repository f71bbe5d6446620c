/*
 * Handles a popup menu item on the order detail screen. A completed order asks for confirmation
 * before being set back to "DRAFT"; any other order opens the pay tab. The popup closes in both
 * cases.
 */
package vn.galrinex.android.ui.main.phone.order

import android.app.Activity
import android.view.View
import android.widget.PopupWindow

import vn.galrinex.android.R
import vn.galrinex.android.ui.utils.DialogUltil

internal class PopupItemClickListener(private val outer: OrderDetailPhoneFragment, window: PopupWindow) : View.OnClickListener {
    private val popup: PopupWindow

    init {
        this.popup = window
    }

    override fun onClick(v: View) {
        if (outer.isComplete) {
            outer.type_void_order = 2
            DialogUltil.dialogTwobutton(outer.requireActivity() as Activity, outer.getString(R.string.title_edit_order_complete), outer.getString(R.string.request_edit_order)) {
                // These two steps run only inside the dialog callback, after the user confirms.
                outer.typeUpdateStatus = true
                outer.mPresenter.updateOrder(outer.idOrder, "DRAFT")
            }
        } else {
            outer.onOpenTabPay(outer.idOrder)
        }
        // Closes the popup at once, without waiting for the dialog's answer.
        popup.dismiss()
    }
}
