/*
 * Contract for the customer-note list screen: the presenter's getCustomerNotesByCustomer takes a
 * customer id, and the view's callbacks receive either the GetListCustomerNote response or the
 * Throwable from a failed load.
 */
package vn.galrinex.android.ui.main.home.customer.detail.customernote

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.customer.customernote.GetListCustomerNote

interface CustomerNoteContact {
    interface View : BaseViewUI {
        fun finishGetCustomerNoteList(response: GetListCustomerNote)
        fun errorGetCustomerNoteList(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        fun getCustomerNotesByCustomer(customerId: Int)
    }
}
