/*
 * Declares how the product-service phone screen asks its presenter to add an order item, and how
 * the result returns to the view.
 */
package vn.galrinex.android.ui.main.phone.contract

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface ProductServicePhoneContract {
    interface View: BaseViewUI {
        fun addOrderItemSuccess()
        fun errorAddOrderItem(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        /**
         * Unlike the card-service contract, productId here is a non-null Int; only memberCardId
         * defaults to null.
         */
        fun addOrderItem(memberCardId: Int? = null, orderId: Int, productId: Int)
    }
}
