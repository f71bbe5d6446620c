/*
 * Fetches an order's detail and changes its status through the account interaction. Each request
 * shows progress first and hides it on both success and error, and results are passed to the view.
 * Subscriptions go through subscribeHasDispose from the base presenter.
 */
package vn.galrinex.android.ui.main.home.order.detail

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class OrderDetailPresenter(view: IOrderDetailFragment.View, mAccountInteraction: IAccountInteraction) : BasePresenterM<IOrderDetailFragment.View>(view, mAccountInteraction), IOrderDetailFragment.Presenter {
    override fun getListOrderDetail(id:Int) {
        view.showProgress()
        subscribeHasDispose(
            mAccountInteraction.getOrderDetail(id)
        , onNext = {data->
            view.hideProgress()
            view.onUpdateViewSuccess(data.data)
        }, onError = {
            view.hideProgress()
            view.onUpdateViewFail()
        }
        )
    }

    /**
     * On error this only hides progress and sends the view no failure callback, unlike
     * getListOrderDetail.
     */
    override fun updateOrder(id: Int, status: String) {
        view.showProgress()
        subscribeHasDispose(
            mAccountInteraction.updateOrder(id, status), onNext = {
                view.hideProgress()
                view.onUpdateStatusOrderSuccess()
            }, onError = {
                view.hideProgress()
            }
        )
    }
}
