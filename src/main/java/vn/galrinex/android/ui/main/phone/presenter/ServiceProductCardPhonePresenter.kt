/*
 * Presenter for the phone service and product card screen: each of its three methods sends one
 * request from the account interaction through a subscribe helper of the base presenter, then
 * routes the result or the error to view callbacks. The view must implement every callback these
 * methods call.
 */
package vn.galrinex.android.ui.main.phone.presenter

import io.reactivex.disposables.Disposable

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.pay.GetProductServiceOrdersResponse
import vn.galrinex.android.ui.main.phone.contract.ServiceProductCardPhoneContract

class ServiceProductCardPhonePresenter(view: ServiceProductCardPhoneContract.View, mAccountInteraction: IAccountInteraction) :
        BasePresenterM<ServiceProductCardPhoneContract.View>(view, mAccountInteraction), ServiceProductCardPhoneContract.Presenter {
    /**
     * Only this method returns the Disposable from the helper, so the caller can keep or cancel
     * the request. Success and failure go to separate view callbacks.
     */
    override fun getServiceProductOrder(orderId: Int): Disposable {
        return this.subscribeResuleDispose(
                mAccountInteraction.getListOrderProductServiceById(orderId),
                { t: GetProductServiceOrdersResponse ->
                    view.finishGetServiceProductOrder(t)
                },
                { t: Throwable ->
                    view.errorGetServiceProductOrder(t)
                })
    }

    override fun getOrderDetail(id: Int) {
        subscribeHasDispose(
                mAccountInteraction.getOrderDetail(id),
                {
                    view.onFinishUpdateOrder()
                    // onFinishUpdateOrder runs first on both paths. A response whose data is null
                    // throws NullPointerException at the !! here.
                    view.updateOrderDetailSuccess(it.data!!)
                },
                {
                    view.onFinishUpdateOrder()
                    // An error with no message is never shown to the user.
                    if (it.message != null)
                        view.showMessage(it.message!!)
                })
    }

    override fun getProductsAndServices() {
        subscribeHasDispose(
                mAccountInteraction.getProductsAndServices(),
                {
                    // The view moves to the order detail update whether the request succeeds or
                    // fails, and the response itself is discarded.
                    view.goToUpdateOrderDetail()
                },
                {
                    view.goToUpdateOrderDetail()
                }
        )
    }
}
