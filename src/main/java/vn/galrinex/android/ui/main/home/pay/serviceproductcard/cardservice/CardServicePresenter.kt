/*
 * Sends an add-order-item request through the account interaction and shows progress while it
 * runs. On success it only hides the progress indicator. On failure it also passes the error to
 * the view.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard.cardservice

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class CardServicePresenter(view: CardServiceContract.View, mAccountInteraction: IAccountInteraction) :
  BasePresenterM<CardServiceContract.View>(view, mAccountInteraction), CardServiceContract.Presenter {
  override fun addOrderItem(memberCardId: Int?, orderId: Int, productId: Int?) {
    view.showProgress()
    subscribeHasDispose(mAccountInteraction.addOrderItem(memberCardId, orderId, productId), {
      view.hideProgress()
    }, {
      view.hideProgress()
      view.errorAddOrderItem(it)
    })
  }
}
