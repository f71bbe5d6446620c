/*
 * Declares the contract for the member-card tab. The presenter requests all cards of a customer by
 * id, and the view receives either the full GetAllMemberCards response or the error.
 */
package vn.galrinex.android.ui.main.home.customer.detail.cardmember

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.pay.GetAllMemberCards

interface CardMemberContact {

    interface View : BaseViewUI {
        fun finishGetAllMemberCards(response: GetAllMemberCards)
        fun errorGetAllMemberCards(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        fun getMemberCardsByCustomer(customerId: Int)
    }

}
