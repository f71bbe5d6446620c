/*
 * Adds a product to an order, optionally with a member card. It shows progress, sends the request
 * through the account interaction, and routes either success or the raw error back to the card
 * service view.
 */
package vn.galrinex.android.ui.main.phone.presenter

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.ui.main.phone.contract.CardServicePhoneContract

class CardServicePhonePresenter(view: CardServicePhoneContract.View, mAccountInteraction: IAccountInteraction) :
    BasePresenterM<CardServicePhoneContract.View>(view, mAccountInteraction), CardServicePhoneContract.Presenter {


    override fun addOrderItem(memberCardId: Int?, orderId: Int, productId: Int?) {
        view.showProgress()
        subscribeHasDispose(mAccountInteraction.addOrderItem(memberCardId,orderId,productId),
            {view.addOrderItemSuccess() },{
                view.hideProgress()
                // The whole throwable is handed to the view rather than only its message, so the
                // view controls how the failure is reported.
                view.errorAddOrderItem(it)

            })
    }
}
