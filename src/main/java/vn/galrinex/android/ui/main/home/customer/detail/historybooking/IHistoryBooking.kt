/*
 * Contract between the order history screen and its presenter: the presenter offers one load by
 * customer id, and the view receives either the loaded response or the error.
 */
package vn.galrinex.android.ui.main.home.customer.detail.historybooking

import com.galtavan.realmmvp.remote.interact.source.IBasePresenter
import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.model.customer.OrderCustomerResponse

interface IHistoryBooking {
    interface View : BaseViewUI {
        fun finishGetOrderByCustomer(response: OrderCustomerResponse)
        fun errorGetOrderByCustomer(error: Throwable)
    }

    interface Presenter : IBasePresenter {
        fun getOrderByCustomer(id: Int)
    }
}
