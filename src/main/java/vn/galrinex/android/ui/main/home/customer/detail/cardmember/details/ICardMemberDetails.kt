/*
 * Contract for the member-card details screen: the presenter's getHistoryMemberCard takes a card
 * id, and the view's callbacks receive either the history response or the Throwable from a failed
 * load.
 */
package vn.galrinex.android.ui.main.home.customer.detail.cardmember.details

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.membercard.GetHistoryMemberCardResponse

interface ICardMemberDetails {
    interface View : BaseViewUI {
        fun finishGetHistoryMemberCard(response: GetHistoryMemberCardResponse)
        fun errorGetHistoryMemberCard(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        fun getHistoryMemberCard(memberCardId: Int)
    }
}
