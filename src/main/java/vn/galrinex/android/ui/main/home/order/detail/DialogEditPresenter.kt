/*
 * Presenter for the edit-order dialog that adds no members, handing its view and account
 * interaction straight to BasePresenterM.
 */
package vn.galrinex.android.ui.main.home.order.detail

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class DialogEditPresenter (view: IDialogEditOrderContract.View, mAccountInteraction: IAccountInteraction) : BasePresenterM<IDialogEditOrderContract.View>(view,mAccountInteraction), IDialogEditOrderContract.Presenter{

}
