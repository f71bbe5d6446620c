/*
 * Loads and deletes a customer by id through the account interaction and reports each outcome to
 * the detail view. It keeps no state of its own beyond what the base presenter holds.
 */
package vn.galrinex.android.ui.main.home.customer.detail

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class DetailCustomerPresenter(view: IDetailCustomer.View, mAccountInteraction: IAccountInteraction)
    : BasePresenterM<IDetailCustomer.View>(view, mAccountInteraction), IDetailCustomer.Presenter {


    override fun getCustomerById(id: Int) {
        // The first callback receives the loaded customer response and the second receives the
        // error, each forwarded to the matching view method.
        subscribeHasDispose(mAccountInteraction.getCustomerById(id),
                {
                    view.finishGetCustomerById(it)
                },
                {
                    view.errorGetCustomerById(it)
                }
        )
    }

    override fun removeCustomer(id: Int) {
        subscribeHasDispose(mAccountInteraction.removeCustomer(id),
                {
                    view.finishRemoveCustomer(it)
                },
                {
                    view.errorRemoveCustomer(it)
                }
        )
    }

}
