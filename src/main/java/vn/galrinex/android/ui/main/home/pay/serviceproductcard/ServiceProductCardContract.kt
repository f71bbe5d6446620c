/*
 * Declares the view and presenter pair for loading an order's service and product lines. The
 * presenter starts the request and returns its Disposable, and the view receives either the parsed
 * response or the error.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard

import com.galtavan.realmmvp.ui.base.BaseViewUI

import io.reactivex.disposables.Disposable

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.pay.GetProductServiceOrdersResponse

interface ServiceProductCardContract {
    interface View : BaseViewUI {
        fun finishGetServiceProductOrder(response: GetProductServiceOrdersResponse)
        fun errorGetServiceProductOrder(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        /**
         * Returns the subscription so the caller can cancel it.
         */
        fun getServiceProductOrder(orderId: Int): Disposable
    }
}
