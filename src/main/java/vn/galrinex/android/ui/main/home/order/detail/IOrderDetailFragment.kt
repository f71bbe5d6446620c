/*
 * Contract for the order detail screen. The presenter fetches an order's detail by id or sets an
 * order's status string. The view declares callbacks for a loaded order, a finished status update
 * and a failure.
 */
package vn.galrinex.android.ui.main.home.order.detail

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.order.UserOrder

interface IOrderDetailFragment {
    interface View : BaseViewUI {
        fun onUpdateViewSuccess(data: UserOrder?)
        fun onUpdateStatusOrderSuccess()
        fun onUpdateViewFail()
    }

    interface Presenter : IBasePresenterM {
        fun getListOrderDetail(id: Int)
        fun updateOrder(id: Int,status :String)
    }
}
