/*
 * Pairs the customer detail screen with its presenter. The presenter loads or removes a customer
 * by id, and the view receives each outcome through a matching finish or error callback.
 */
package vn.galrinex.android.ui.main.home.customer.detail

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.customer.CustomerResponses
import vn.galrinex.android.remote.model.customer.RemoveCustomerResponse

/**
 * Detail Customer
 */
interface IDetailCustomer {
    interface View : BaseViewUI {
        fun finishGetCustomerById(response: CustomerResponses)
        fun errorGetCustomerById(error: Throwable)

        fun finishRemoveCustomer(response: RemoveCustomerResponse)
        fun errorRemoveCustomer(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        fun getCustomerById(id :Int)
        fun removeCustomer(id: Int)
    }
}
