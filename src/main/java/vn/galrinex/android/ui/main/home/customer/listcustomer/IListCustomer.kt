/*
 * Defines how the customer list screen and its presenter work together. The presenter loads the
 * list or removes a customer by id, then reports back to the view.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.RemoveCustomerResponse

interface IListCustomer {
    /**
     * Each presenter request ends in one callback: its finish callback when it succeeds or its
     * error callback when it fails.
     */
    interface View : BaseViewUI {
        fun finishGetCustomerList(response: GetListCustomerResponse)
        fun finishRemoveCustomer(response: RemoveCustomerResponse)
        fun errorGetCustomer(error: Throwable)
        fun errorRemoveCustomer(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        fun getCustomerList()
        fun removeCustomer(id: Int)
    }
}
