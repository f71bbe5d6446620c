/*
 * Declares the contract between the customer-saving screen and its presenter. The presenter takes
 * every customer field in one call, and the view receives the outcome through its success callback
 * or its error callback.
 */
package vn.galrinex.android.ui.main.home.customer.save

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.customer.SaveCustomerResponse

interface SaveCustomerContact {
    interface View: BaseViewUI{
        fun finishSaveCustomer(response: SaveCustomerResponse)
        fun errorSaveCustomer(error: Throwable)
    }
    interface Presenter: IBasePresenterM{
        /**
         * Job is the only nullable field. The birth date is split into three strings, and district
         * and city each travel as both a code and a name.
         */
        fun saveCustomer(
            id: Int,
            fullName: String,
            mobile: String,
            email: String,
            gender: String,
            job: String?,
            organization: String,
            dobDate: String,
            dobMonth: String,
            dobYear: String,
            facebookId: String,
            address: String,
            note: String,
            countyCode: String,
            districtCode: Int,
            districtName: String,
            cityName: String,
            cityCode: Int
        )
    }
}
