/*
 * Loads a member card's history through the account interaction and passes the result or the error
 * back to the view.
 */
package vn.galrinex.android.ui.main.home.customer.detail.cardmember.details

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class CardMemberDetailsPresenter(view: ICardMemberDetails.View, mAccountInteraction: IAccountInteraction):
    BasePresenterM<ICardMemberDetails.View>(view, mAccountInteraction), ICardMemberDetails.Presenter{

    override fun getHistoryMemberCard(memberCardId: Int) {
        // A successful response goes to finishGetHistoryMemberCard; an error is printed, then
        // passed to errorGetHistoryMemberCard so the view can stop its spinner.
        subscribeHasDispose(mAccountInteraction.getHistoryMemberCard(memberCardId),
            {response -> view.finishGetHistoryMemberCard(response) },
            {error->
                error.printStackTrace()
                view.errorGetHistoryMemberCard(error)
            })
    }
}
