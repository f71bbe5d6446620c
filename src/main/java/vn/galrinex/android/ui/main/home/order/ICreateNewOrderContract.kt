/*
 * Pairs the view and presenter interfaces for the new-order dialog. getCustomers answers through
 * finishGetCustomers or errorGetCustomers, while onAddOrUpdateOrder answers through
 * createOrderSuccess or the base view's messages.
 */
package vn.galrinex.android.ui.main.home.order

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.order.UserOrder

interface ICreateNewOrderContract {

    interface  View : BaseViewUI{
        fun errorGetCustomers(it : Throwable)
        fun finishGetCustomers(it : GetListCustomerResponse)
        fun createOrderSuccess(data : UserOrder)
    }

    interface Presenter : IBasePresenterM{
        fun getCustomers()
        /**
         * Only location_id and createdAt lack defaults, so callers can name just the fields they
         * have and the rest go as null. The defaults must live here because overriding methods
         * cannot redeclare them.
         */
        fun onAddOrUpdateOrder(
            id: String? = null,
            location_id: Int,
            gender: String? = null,
            customer_id: String? = null,
            fullName: String? = null,
            mobile: String? = null,
            city_code: String? = null,
            city_name: String? = null,
            district_code: String? = null,
            district_name: String? = null,
            address: String? = null,
            email: String? = null,
            createdAt: String
        )
    }

}
