/*
 * Pairs a presenter that adds an order item with a view that receives its errors.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard.cardservice

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface CardServiceContract {
    interface View : BaseViewUI {
        fun errorAddOrderItem(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        /**
         * orderId is required, and the card and product ids default to null.
         */
        fun addOrderItem(memberCardId: Int? = null, orderId:Int, productId: Int? = null)
    }
}
