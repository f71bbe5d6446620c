/*
 * Loads data through mAccountInteraction, wrapping each request in subscribeHasDispose with a
 * success and an error callback. For orders, progress is shown first and hidden in both outcomes
 * before the view gets the response or the error.
 */
package vn.galrinex.android.ui.main.home.order.listoder

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.order.ListUserOrderResponse

class ListOrderFramentPresenter(
    view: IListOrderFragment.View,
    mAccountInteraction: IAccountInteraction

) : BasePresenterM<IListOrderFragment.View>(view, mAccountInteraction),
    IListOrderFragment.Presenter {


    override fun getListOrderUser(
        locationId: Int,
        search_customer: String?,
        startDate: String?,
        end_date: String,
        status: String?,
        payment_status: String?,
        order_id: String?
    ) {
        // Shown before subscribing so the spinner covers the whole request; both callbacks below
        // hide it again.
        view.showProgress()
        subscribeHasDispose(
            mAccountInteraction.getListOrder(
                locationId,
                search_customer,
                startDate,
                end_date,
                status,
                payment_status,
                order_id
            )
            , { response: ListUserOrderResponse ->
                view.hideProgress()
                view.updateView(response)
            },
            {
                view.hideProgress()
                // The message is shown only when the Throwable carries one, while
                // onUpdateViewError runs in either case.
                if (it.message != null) view.showMessage(it.message!!)
                view.onUpdateViewError(it)
            }
        )
    }

    override fun getAllMemberCards() {
        // Unlike the order request, this one never calls showProgress; both callbacks only hide
        // progress, and the loaded cards are not passed to the view.
        subscribeHasDispose(mAccountInteraction.getAllMemberCards(),
            {

                view.hideProgress()
            }, {

                view.hideProgress()
            }
        )
    }

    override fun getBanks() {
        // Result and error are ignored
        subscribeHasDispose(mAccountInteraction.getBanks(),
            {

            }, {

            }
        )
    }

}
