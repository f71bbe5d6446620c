/*
 * Forwards customer edits from the update screen to the account interaction and sends each result
 * back to the view. Each of the three methods hands one interaction call to subscribeHasDispose
 * with a success callback and an error callback. Those callbacks call the matching finish or error
 * method on the view. The class keeps no state of its own beyond the view and interaction it
 * passes to the base presenter.
 */
package vn.galrinex.android.ui.main.home.customer.update

import java.io.File
import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class UpdateCustomerPresenter(
        view: UpdateCustomerContact.View,
        mAccountInteraction: IAccountInteraction
) : BasePresenterM<UpdateCustomerContact.View>(
        view,
        mAccountInteraction
), UpdateCustomerContact.Presenter {

    override fun uploadCustomerAvatar(file: File, customerId: Int) {
        // The image is uploaded under the fixed label "customer_avatar", and the id is sent as
        // text, so a customerId of 42 goes out as "42".
        subscribeHasDispose(
                mAccountInteraction.uploadCustomerImage(file, "customer_avatar", customerId.toString()),
                {
                    view.finishUploadFile(it)
                },
                {
                    view.errorUploadFile(it)
                }
        )
    }

    /**
     * The arguments go to updateCustomer in the same order. The birth date arrives as three
     * separate strings.
     */
    override fun updateCustomer(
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
    ) {
        // No progress indicator is shown for this call. The view receives exactly one of two
        // callbacks: finishUpdateCustomer with the result, or errorUpdateCustomer with the
        // failure.
        subscribeHasDispose(
                mAccountInteraction.updateCustomer(
                        id,
                        fullName,
                        mobile,
                        email,
                        gender,
                        job,
                        organization,
                        dobDate,
                        dobMonth,
                        dobYear,
                        facebookId,
                        address,
                        note,
                        countyCode,
                        districtCode,
                        districtName,
                        cityName,
                        cityCode,
                        avatar
                ),
                { view.finishUpdateCustomer(it) },
                { view.errorUpdateCustomer(it) }
        )
    }

    /**
     * The view must handle both finishGetCustomerById and errorGetCustomerById, because either one
     * may be called for a given id.
     */
    override fun getCustomerById(id: Int) {
        subscribeHasDispose(
            mAccountInteraction.getCustomerById(id),
            { view.finishGetCustomerById(it) },
            { view.errorGetCustomerById(it) }
        )
    }
}
