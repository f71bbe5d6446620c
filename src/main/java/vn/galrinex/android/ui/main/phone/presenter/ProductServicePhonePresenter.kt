/*
 * Adds a product to an order from the product service screen. It shows progress, sends the member
 * card, order and product ids to the account interaction, and reports success or the raw error to
 * the view.
 */
package vn.galrinex.android.ui.main.phone.presenter

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.ui.main.phone.contract.ProductServicePhoneContract

class ProductServicePhonePresenter(view: ProductServicePhoneContract.View, mAccountInteraction: IAccountInteraction) :
    BasePresenterM<ProductServicePhoneContract.View>(view, mAccountInteraction), ProductServicePhoneContract.Presenter {


    /**
     * productId must be non-null here, while memberCardId may be null and is passed through
     * unchanged.
     */
    override fun addOrderItem(memberCardId: Int?, orderId: Int, productId: Int) {
        view.showProgress()
        subscribeHasDispose(mAccountInteraction.addOrderItem(memberCardId,orderId,productId),
            {view.addOrderItemSuccess() },{
                view.hideProgress()
                // The view receives the full throwable, not just its message.
                view.errorAddOrderItem(it)

            })
    }
}
