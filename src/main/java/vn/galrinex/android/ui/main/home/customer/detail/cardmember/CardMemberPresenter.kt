/*
 * Loads a customer's member cards through the account interaction and passes the result or the
 * error back to the view.
 */
package vn.galrinex.android.ui.main.home.customer.detail.cardmember

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class CardMemberPresenter : BasePresenterM<CardMemberContact.View>, CardMemberContact.Presenter {
    override fun getMemberCardsByCustomer(customerId: Int) {
        // On success the view gets the whole response, and on failure it gets the throwable.
        subscribeHasDispose(mAccountInteraction.getMemberCardListByCustomer(customerId), {
            this.view.finishGetAllMemberCards(it)
        }, {
            this.view.errorGetAllMemberCards(it)
        })
    }

    constructor(view: CardMemberContact.View, mAccountInteraction: IAccountInteraction) : super(view, mAccountInteraction) {

    }

}
