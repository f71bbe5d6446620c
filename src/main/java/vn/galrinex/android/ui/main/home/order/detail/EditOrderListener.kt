package vn.galrinex.android.ui.main.home.order.detail

import android.view.View
import android.widget.PopupWindow

/**
 * Click on "edit order" in the order detail popup; OrderDetailPopupClickListener does the work.
 */
internal class EditOrderListener(fragment: OrderDetailFragment, popup: PopupWindow) :
    View.OnClickListener by OrderDetailPopupClickListener(fragment, popup)
