/*
 * Presenter for the edit-account screen, adding nothing beyond BasePresenterM built from the given
 * view and account interaction.
 */
package vn.galrinex.android.ui.main.home.accounts.editaccount

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class EditAccountPresenter(view: IEditAccount.View, mAccountInteraction: IAccountInteraction) : BasePresenterM<IEditAccount.View>(view, mAccountInteraction), IEditAccount.Presenter{
}
