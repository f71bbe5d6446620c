/*
 * Sends a new or edited customer to the account interaction layer and routes the reply back to the
 * view. saveCustomer passes all eighteen arguments to mAccountInteraction.saveCustomer unchanged
 * and in the same order. It then hands that call's result to subscribeHasDispose together with a
 * success handler and an error handler, and returns without waiting. The view hears back later
 * through finishSaveCustomer or errorSaveCustomer.
 */
package vn.galrinex.android.ui.main.home.customer.save

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class SaveCustomerPresenter(view: SaveCustomerContact.View, mAccountInteraction: IAccountInteraction)
    : BasePresenterM<SaveCustomerContact.View>(view, mAccountInteraction), SaveCustomerContact.Presenter {

    override fun saveCustomer(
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
    ) {
        // The argument order must match mAccountInteraction.saveCustomer position by position.
        // Many neighbours share a type, such as dobDate, dobMonth and dobYear, so a swapped pair
        // would still compile.
        subscribeHasDispose(
            mAccountInteraction.saveCustomer(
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
                cityCode
            ),
            {
                // The server response is passed to the view as it is, with no checks.
                view.finishSaveCustomer(it)
            }, {
                view.errorSaveCustomer(it)
            })
    }
}
