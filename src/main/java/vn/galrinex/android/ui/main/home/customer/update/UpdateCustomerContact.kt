/*
 * Declares the contract for editing an existing customer. The presenter can load a customer by id,
 * upload an avatar file for a customer, and send updated fields. The view has a separate success
 * callback and error callback for each of these three requests.
 */
package vn.galrinex.android.ui.main.home.customer.update

import com.galtavan.realmmvp.ui.base.BaseViewUI
import java.io.File
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.customer.CustomerResponses
import vn.galrinex.android.remote.model.customer.UpdateCustomerResponse
import vn.galrinex.android.remote.model.customer.image.UploadImageResponse

interface UpdateCustomerContact {
    interface View: BaseViewUI{
        fun finishUpdateCustomer(response: UpdateCustomerResponse)
        fun errorUpdateCustomer(error: Throwable)
        fun finishUploadFile(reponse: UploadImageResponse)
        fun errorUploadFile(error: Throwable)
        fun finishGetCustomerById(response: CustomerResponses)
        fun errorGetCustomerById(error: Throwable)
    }
    interface Presenter: IBasePresenterM{
        /**
         * Unlike the save contract, job is non-nullable and an avatar string is added at the end.
         * The other fields keep the same order and types.
         */
        fun updateCustomer(
            id: Int,
            fullName: String,
            mobile: String,
            email: String,
            gender: String,
            job: String,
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
            cityCode: Int,
            avatar: String
        )
        fun uploadCustomerAvatar(file: File, customerId: Int)
        fun getCustomerById(id: Int)
    }
}
