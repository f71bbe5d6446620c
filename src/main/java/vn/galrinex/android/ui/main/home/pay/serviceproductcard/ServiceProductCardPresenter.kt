/*
 * Forwards an order id to the interactor's getListOrderProductServiceById and routes the result
 * back to the view. A successful response goes to finishGetServiceProductOrder and a Throwable
 * goes to errorGetServiceProductOrder, both wired through the base class's subscribeResuleDispose.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard

import io.reactivex.disposables.Disposable

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.pay.GetProductServiceOrdersResponse

class ServiceProductCardPresenter(
    view: ServiceProductCardContract.View,
    mAccountInteraction: IAccountInteraction
) : BasePresenterM<ServiceProductCardContract.View>(view, mAccountInteraction),
    ServiceProductCardContract.Presenter {
    /**
     * Passes the interactor's stream and the two view callbacks to subscribeResuleDispose, and
     * returns the Disposable it produces so the caller can cancel the request.
     */
    override fun getServiceProductOrder(orderId: Int): Disposable {
        return this.subscribeResuleDispose(
            mAccountInteraction.getListOrderProductServiceById(orderId),
            { serviceProductResponse: GetProductServiceOrdersResponse ->
                getView().finishGetServiceProductOrder(serviceProductResponse)
            },
            { throwable: Throwable -> getView().errorGetServiceProductOrder(throwable) })
    }

}
