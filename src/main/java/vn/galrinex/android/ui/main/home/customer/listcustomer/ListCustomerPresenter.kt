/*
 * Links the customer list screen to the account interaction: each method subscribes to one remote
 * call through subscribeHasDispose and forwards either the result or the error to the matching
 * view callback.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class ListCustomerPresenter(
    view: IListCustomer.View,
    mAccountInteraction: IAccountInteraction
) : BasePresenterM<IListCustomer.View>(view, mAccountInteraction), IListCustomer.Presenter {
    override fun getCustomerList() {
        subscribeHasDispose(mAccountInteraction.getCustomerList(), {
            view.finishGetCustomerList(it)
        }, {
            view.errorGetCustomer(it)
        })
    }

    override fun removeCustomer(id: Int) {
        subscribeHasDispose(mAccountInteraction.removeCustomer(id), {
                view.finishRemoveCustomer(it)
        }, {
            view.errorRemoveCustomer(it)
        })
    }
}
