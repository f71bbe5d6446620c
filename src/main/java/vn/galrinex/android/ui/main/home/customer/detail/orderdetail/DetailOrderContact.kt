/*
 * Links the order-detail view to its presenter: getListOrderDetail(id) starts a load, and the
 * result comes back through either finishGetListOrderDetail or errorGetListOrderDetail.
 */
package vn.galrinex.android.ui.main.home.customer.detail.orderdetail

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.order.OrderDetailResponse

interface DetailOrderContact {
  interface View : BaseViewUI {
    fun finishGetListOrderDetail(response: OrderDetailResponse)
    fun errorGetListOrderDetail(error: Throwable)
  }
  
  interface Presenter : IBasePresenterM {
    fun getListOrderDetail(id : Int)
  }
}
