package vn.galrinex.android.ui.main.home.accounts.upgrade

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class UpgradeAccountPresenter(view: UpgradeAccountContact.View, mAccountInteraction: IAccountInteraction) :
    BasePresenterM<UpgradeAccountContact.View>(view, mAccountInteraction), UpgradeAccountContact.Presenter {

    /**
     * Hands the interaction's upgrade call to subscribeHasDispose. A success passes the response
     * to finishUpgradeAccount, and an error passes the throwable to errorUpgradeAccount.
     */
    override fun upgradeAccount(pendingAccountType: String, upgradeDuration: Int) {
        subscribeHasDispose(mAccountInteraction.upgradeAccount(pendingAccountType, upgradeDuration), {
            view.finishUpgradeAccount(it)
        }, {
            view.errorUpgradeAccount(it)
        })
    }
}
