/*
 * Declares the empty view and presenter contracts that pair the customer tab fragment with its
 * presenter.
 */
package vn.galrinex.android.ui.main.home.customer

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface CustomerTabContact {
    interface View : BaseViewUI{

    }

    interface Presenter : IBasePresenterM {

    }
}
