/*
 * Declares how the card-service phone screen asks its presenter to add an order item, and how
 * success or failure returns to the view.
 */
package vn.galrinex.android.ui.main.phone.contract

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface CardServicePhoneContract {
    interface View: BaseViewUI {
        fun addOrderItemSuccess()
        fun errorAddOrderItem(error: Throwable)
    }

    interface Presenter: IBasePresenterM {
        /**
         * Only orderId is required, because memberCardId and productId default to null.
         */
        fun addOrderItem(memberCardId: Int? = null, orderId: Int, productId: Int? = null)
    }
}
