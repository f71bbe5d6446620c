/*
 * Adds a product to an order through the account interaction, showing progress on the view until
 * the call ends and passing any failure to the view.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard.productservice

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class ProductServicePresenter(view: ProductServiceContract.View, mAccountInteraction: IAccountInteraction)
    : BasePresenterM<ProductServiceContract.View>(view, mAccountInteraction), ProductServiceContract.Presenter {

    override fun addOrderItem(memberCardId: Int?, orderId: Int, productId: Int) {
        view.showProgress()
        // Both handlers hide the progress, so the indicator is cleared however the call ends; only
        // the error path tells the view.
        subscribeHasDispose(mAccountInteraction.addOrderItem(memberCardId, orderId, productId),
                {
                    view.hideProgress()
                }, { t ->
            view.hideProgress()
            view.errorAddOrderItem(t)
        })
    }

}
