/*
 * Empty View and Presenter contracts for the edit-order dialog, which only extend the base MVP
 * view and presenter interfaces.
 */
package vn.galrinex.android.ui.main.home.order.detail

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface IDialogEditOrderContract {
    interface View : BaseViewUI {
    }
    interface Presenter : IBasePresenterM {
    }
}
