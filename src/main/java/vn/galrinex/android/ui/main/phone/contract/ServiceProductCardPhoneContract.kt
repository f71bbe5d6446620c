/*
 * Declares how the service and product card phone screen loads products and services, an order's
 * service and product lines, and its detail, with results returning through the view callbacks.
 */
package vn.galrinex.android.ui.main.phone.contract

import com.galtavan.realmmvp.ui.base.BaseViewUI
import io.reactivex.disposables.Disposable
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.GetProductServiceOrdersResponse

interface ServiceProductCardPhoneContract {
    interface View: BaseViewUI {
        fun finishGetServiceProductOrder(response: GetProductServiceOrdersResponse)
        fun errorGetServiceProductOrder(error: Throwable)
        fun updateOrderDetailSuccess(data: UserOrder)
        fun onFinishUpdateOrder()
        fun goToUpdateOrderDetail()
    }

    interface Presenter: IBasePresenterM {
        fun getProductsAndServices()
        /**
         * This is the only presenter method that returns its RxJava Disposable, which the caller
         * can dispose to drop the request.
         */
        fun getServiceProductOrder(orderId: Int): Disposable
        fun getOrderDetail(id: Int)
    }
}
