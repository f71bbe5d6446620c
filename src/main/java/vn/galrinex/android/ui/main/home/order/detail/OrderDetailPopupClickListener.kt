/*
 * Handles a tap on a popup action of the order detail screen. For a completed order it sets
 * type_void_order to 2 and shows a two-button confirmation; confirming asks the presenter to set
 * the order's status to DRAFT. For any other order it opens the pay tab for idOrder.
 */
package vn.galrinex.android.ui.main.home.order.detail

import android.view.View
import android.widget.PopupWindow
import vn.galrinex.android.R
import vn.galrinex.android.ui.utils.DialogUltil

internal class OrderDetailPopupClickListener(
    private val fragment: OrderDetailFragment,
    private val popup: PopupWindow
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment.isComplete){
            fragment.type_void_order = 2
            DialogUltil.dialogTwobutton(fragment.requireActivity(),fragment.getString(R.string.title_edit_order_complete),fragment.getString(R.string.request_edit_order)
            ) { fragment.mPresenter.updateOrder(fragment.idOrder,"DRAFT") }
        } else {
            fragment.onOpenTabPay(fragment.idOrder)
        }
        // This runs right after the dialog is shown, so the popup closes before the user answers
        // it.
        popup.dismiss()
    }
}
