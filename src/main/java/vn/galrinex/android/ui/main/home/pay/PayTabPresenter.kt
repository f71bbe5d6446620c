/*
 * Presenter for the pay tab: each method starts one request from the account interaction through
 * subscribeHasDispose and sends the success or error result to the view. The view and interaction
 * are handed to BasePresenterM, which supplies the view and mAccountInteraction used here.
 */
package vn.galrinex.android.ui.main.home.pay

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.order.UserOrder

class PayTabPresenter(view: PayTabContract.View , mAccountInteraction: IAccountInteraction ) : BasePresenterM<PayTabContract.View >(view , mAccountInteraction) , PayTabContract.Presenter {
    

    override fun getListReferral() {
        // Both the success and the error handlers are empty, so the view gets no callback from
        // this request.
        subscribeHasDispose(mAccountInteraction.getListReferral() , {

        } , {

        })
    }

    override fun getOrderDetail(id: Int) {
        subscribeHasDispose(mAccountInteraction.getOrderDetail(id) , {
            // Success requires a non-null data of type UserOrder; otherwise the !! or the cast
            // throws inside this handler.
            view.updateOrderDetailSuccess((it.data!! as UserOrder))
        } , {
            // An error with no message passes its string form.
            view.onUpdateOrderFail(it.message ?: it.toString())
        })
    }

    override fun getListOrderPos(locationId: Int) {
        subscribeHasDispose(mAccountInteraction.getListOrderPos(locationId) , {
            view.finishGetListOrder(it)
        } , {
            view.errorGetListOrder(it)
        })
    }

    override fun getProductsAndServices() {
        subscribeHasDispose(mAccountInteraction.getProductsAndServices() , {
            // The view is sent on with false whether the request succeeds or fails.
            view.goToUpdateOrderDetail(false)
        } , {
            view.goToUpdateOrderDetail(false)
        })
    }
}
