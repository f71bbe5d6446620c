/*
 * Forwards a change-password request to the account interaction and routes its result to the view:
 * a response goes to finishChangePassword, and any error goes to errorChangePassword.
 */
package vn.galrinex.android.ui.main.home.accounts.changepassword

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.account.ChangePasswordResponse

class ChangePasswordPresenter(
    view: ChangePasswordContact.View,
    mAccountInteraction: IAccountInteraction
) : BasePresenterM<ChangePasswordContact.View>(
    view,
    mAccountInteraction
),
    ChangePasswordContact.Presenter {
    override fun changePassword(oldPass: String, newPass: String, confirmPass: String) {
        // Here view and mAccountInteraction resolve to the base class's members, since the
        // constructor parameters are only passed on to BasePresenterM and are not properties of
        // this class.
        subscribeHasDispose(
            mAccountInteraction.changePassword(oldPass, newPass, confirmPass),
            { data: ChangePasswordResponse ->
                view.finishChangePassword(
                    data
                )
            },
            { throwable: Throwable -> view.errorChangePassword(throwable) }
        )
    }
}
