/*
 * Defines the contract between an order-list screen and its presenter: the Presenter starts the
 * loads, and the View gets either a ListUserOrderResponse or the Throwable that ended the request.
 */
package vn.galrinex.android.ui.main.home.order.listoder

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.order.ListUserOrderResponse

interface IListOrderFragment {
    interface Presenter : IBasePresenterM {
        /**
         * Only locationId and end_date are required; the other filters default to null, so callers
         * pass just the ones they set.
         */
        fun getListOrderUser(
            locationId: Int,
            search_customer:String?=null,
            startDate:String?=null,
            end_date:String,
            status:String?=null,
            payment_status: String?=null,
            order_id:String?=null
        )

        fun getAllMemberCards()

        fun getBanks()
    }

    interface View : BaseViewUI {

        fun updateView( response : ListUserOrderResponse)

        fun onUpdateViewError(error: Throwable)

    }
}
