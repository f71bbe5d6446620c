/*
 * Defines the contract between the change-password screen and its presenter: the presenter takes
 * the three entered passwords, and the view receives either the server response or an error.
 */
package vn.galrinex.android.ui.main.home.accounts.changepassword

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.account.ChangePasswordResponse

interface ChangePasswordContact {

    interface View : BaseViewUI {

        fun finishChangePassword(response: ChangePasswordResponse)
        fun errorChangePassword(error: Throwable)
    }

    interface Presenter : IBasePresenterM {

        fun changePassword(oldPass: String, newPass: String, confirmPass: String)
    }
}
