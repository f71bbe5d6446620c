/*
 * Declares the view and presenter pair for payment history: getOrderHistory takes an order id, and
 * the view receives either the response or a Throwable.
 */
package vn.galrinex.android.ui.main.home.order.dialoghistorypay

import com.galtavan.realmmvp.remote.interact.source.IBasePresenter
import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.model.order.HistoryPayOrderResponse

interface HistoryPayOrderContact {
    interface View : BaseViewUI {
        fun finishGetOrderHistory(reponse: HistoryPayOrderResponse)
        fun errorGetOrderHitory(error: Throwable)
    }

    interface Presenter : IBasePresenter {
        fun getOrderHistory(id: Int)

    }
}
