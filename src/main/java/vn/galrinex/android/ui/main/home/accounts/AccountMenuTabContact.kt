/*
 * Empty MVP view and presenter contracts for the account menu tab, adding nothing to their bases.
 */
package vn.galrinex.android.ui.main.home.accounts

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface AccountMenuTabContact {
    interface View : BaseViewUI {
    }

    interface Presenter : IBasePresenterM {
    }
}
