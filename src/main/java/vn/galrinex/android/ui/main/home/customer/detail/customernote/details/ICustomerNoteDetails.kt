/*
 * Pairs the note detail screen with its presenter: the presenter takes a CustomerNote to save, and
 * the view gets back either the save response or the throwable that ended the call.
 */
package vn.galrinex.android.ui.main.home.customer.detail.customernote.details

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.customer.SaveCustomerNoteResponse
import vn.galrinex.android.remote.model.customer.customernote.CustomerNote

interface ICustomerNoteDetails {

    interface View : BaseViewUI {

        fun finishSaveCustomerNote(response: SaveCustomerNoteResponse)
        fun errorSaveCustomerNote(error: Throwable)
    }

    interface Presenter : IBasePresenterM {

        fun saveCustomerNote(customerNote: CustomerNote)
    }
}
