/*
 * Loads the customer list for the new-order dialog and submits an order through the account
 * interaction. getCustomers passes the list or the error straight to the view. onAddOrUpdateOrder
 * wraps its request in showProgress and hideProgress, and both the success path and the error path
 * call hideProgress.
 */
package vn.galrinex.android.ui.main.home.order

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class DialogCreateNewOrderPresenter(
    view : ICreateNewOrderContract.View,
    mAccountInteraction: IAccountInteraction
) : BasePresenterM<ICreateNewOrderContract.View>(view,mAccountInteraction) , ICreateNewOrderContract.Presenter {



    override fun getCustomers() {
        subscribeHasDispose(
           mAccountInteraction.getCustomerList() ,
            {
                view.finishGetCustomers(it)
            },
            {
                view.errorGetCustomers(it)
            }
        )
    }


    override fun onAddOrUpdateOrder(
        id: String?,
        location_id: Int,
        gender: String?,
        customer_id: String?,
        fullName: String?,
        mobile: String?,
        city_code: String?,
        city_name: String?,
        district_code: String?,
        district_name: String?,
        address: String?,
        email: String?,
        createdAt: String
    ) {
        view.showProgress()

        // The fixed string "abc" is inserted as the third argument, between location_id and
        // gender. All other parameters pass through in their declared order.
        subscribeHasDispose(
            mAccountInteraction.onAddOrUpdateOrder(
                id,
                location_id,
                "abc",
                gender,
                customer_id,
                fullName,
                mobile,
                city_code,
                city_name,
                district_code,
                district_name,
                address,
                email,
                createdAt,
            ) ,
            {
                view.hideProgress()
                // data is asserted non-null, so a success response without data throws here
                // instead of reaching createOrderSuccess.
                view.createOrderSuccess(it.data!!)
            },
            {
                view.hideProgress()
                // If the error has no message, the view only sees the progress hidden and shows no
                // text.
                it.message?.let { msg -> view.showMessage(msg) }
            }
        )
    }
}
