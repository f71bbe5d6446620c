/*
 * Sets the contract for the payment-history screen: the presenter exposes one billing request, and
 * the view gets either the response or the error.
 */
package vn.galrinex.android.ui.main.home.accounts.historypay

import com.galtavan.realmmvp.remote.interact.source.IBasePresenter
import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.model.account.HistoryPayResponse

interface HistoryPayContact {
    interface View : BaseViewUI {
        fun errorGetMerchantBilling(error: Throwable)
        fun finishGetMerchantBilling(response: HistoryPayResponse)
    }

    interface Presenter: IBasePresenter {
        fun getMerchantBilling()
    }
}
