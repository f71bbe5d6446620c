/*
 * Defines the account-upgrade contract: the view asks the presenter to upgrade with a pending
 * account type and duration, and the result comes back through the view's success or error
 * callback.
 */
package vn.galrinex.android.ui.main.home.accounts.upgrade

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.account.UpgradeAccountResponse

interface UpgradeAccountContact {
    interface View : BaseViewUI {
        fun finishUpgradeAccount(response: UpgradeAccountResponse)
        fun errorUpgradeAccount(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        fun upgradeAccount(pendingAccountType: String, upgradeDuration: Int)
    }
}
