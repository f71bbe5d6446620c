/*
 * Declares the view and presenter contracts that pair the edit-account fragment with its
 * presenter.
 */
package vn.galrinex.android.ui.main.home.accounts.editaccount

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface IEditAccount {
    interface View: BaseViewUI{

    }
    interface Presenter: IBasePresenterM{

    }
}
