/*
 * Defines the pay tab's view–presenter pairing. The presenter loads orders for a location,
 * referrals, products and services, and an order's detail. The view gets list results, errors and
 * update outcomes back through its callbacks.
 */
package vn.galrinex.android.ui.main.home.pay

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.order.GetUserOrderPosResponse
import vn.galrinex.android.remote.model.order.UserOrder

interface PayTabContract {
    interface View:BaseViewUI{
        fun finishGetListOrder(response: GetUserOrderPosResponse)
        fun errorGetListOrder(error: Throwable)
        fun updateOrderDetailSuccess(data: UserOrder)
        fun goToUpdateOrderDetail(isUpdatePay: Boolean)
        fun onUpdateOrderFail(message: String)

    }

    interface Presenter:IBasePresenterM{
        fun getListOrderPos(locationId: Int)
        fun getListReferral()
        fun getProductsAndServices()
        fun getOrderDetail(id: Int)
    }
}
