/*
 * Connects the customer tab view to the account interaction through BasePresenterM and adds
 * nothing beyond the inherited presenter behaviour.
 */
package vn.galrinex.android.ui.main.home.customer

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class CustomerTabPresenter(view: CustomerTabContact.View, mAccountInteraction: IAccountInteraction) :
        BasePresenterM<CustomerTabContact.View>(view, mAccountInteraction), CustomerTabContact.Presenter {
}
