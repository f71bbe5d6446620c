/*
 * Presenter for the account menu tab; it passes its view and account interaction to BasePresenterM
 * and adds no behaviour.
 */
package vn.galrinex.android.ui.main.home.accounts

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class AccountMenuTabPresenter(
    view: AccountMenuTabContact.View,
    mAccountInteraction: IAccountInteraction
) : BasePresenterM<AccountMenuTabContact.View>(view, mAccountInteraction),
    AccountMenuTabContact.Presenter {
}
