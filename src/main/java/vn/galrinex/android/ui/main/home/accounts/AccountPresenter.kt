/*
 * Runs the account screen's three remote actions: loading locations, logging out and unregistering
 * push notifications. Each one shows the view's progress indicator and passes the interaction call
 * to subscribeHasDispose with a success handler and an error handler. Both handlers hide the
 * progress before forwarding the result or error to a matching view callback.
 */
package vn.galrinex.android.ui.main.home.accounts

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.UnRegisterPushRespone
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.logout.LogoutResponse

class AccountPresenter(
        view: AccountContact.View,
        mAccountInteraction: IAccountInteraction
) : BasePresenterM<AccountContact.View>(view, mAccountInteraction), AccountContact.Presenter {
    override fun getLocationList() {
        view.showProgress()
        // Progress is hidden in both branches before the view is notified, so the indicator is
        // cleared however the call ends.
        subscribeHasDispose(mAccountInteraction.getLocationList(), { it: GetLocationListResponse ->
            view.hideProgress()
            view.finishGetLocationList(it)
        }, {
            view.hideProgress()
            view.errorGetLocationList(it)
        })
    }

    override fun logout() {
        view.showProgress()
        subscribeHasDispose(mAccountInteraction.logout(), { _: LogoutResponse ->
            view.hideProgress()
            view.finishLogout()
        }, {
            view.hideProgress()
            view.errorLogout(it)
        })
    }

    /**
     * Success and failure go to finishLogout and errorLogout, so the view treats unregistering
     * push exactly like a logout.
     */
    override fun unRegisterNotification() {
        view.showProgress()
        subscribeHasDispose(mAccountInteraction.unregisterPush(), { _: UnRegisterPushRespone ->
            view.hideProgress()
            view.finishLogout()
        }, {
            view.hideProgress()
            view.errorLogout(it)
        })
    }
}
