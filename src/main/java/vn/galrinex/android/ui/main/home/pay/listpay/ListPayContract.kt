/*
 * Declares the MVP pair for the pay list screen. The View receives success callbacks after order
 * and item updates, payment and item deletion, and the Presenter issues those requests and also
 * loads banks and updates referrals.
 */
package vn.galrinex.android.ui.main.home.pay.listpay

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.ProductOptions
import vn.galrinex.android.remote.model.pay.ObjectReferral

interface ListPayContract {
    interface View : BaseViewUI {
        fun onUpdateSuccess()
        fun onUpdateDisCountOrderSuccess()
        fun payOrderSuccess()
        fun onDeleteProductSuccess()

    }

    interface Presenter : IBasePresenterM {
        fun getBanks()
        fun updateListReferral()
        /**
         * Status, discount and point arguments all default to null, so callers can name only the
         * ones they need.
         */
        fun updateOrder(id: Int, status: String? = null, discount: Float? = null, discount_percent: Float? = null, discount_type: String? = null, point2money: Int? = null, use_point: Int? = null)
        /**
         * discount_percent has no default, unlike the other discount arguments, so every caller
         * must pass it, even as null.
         */
        fun updateOrderItem(id: Int, order_id: Int, quantity: Int, product_price: Double, operator_array: List<Operator>, sale_operator_array: List<Operator>, presale_operator_array: List<Operator>, product_option_price: Double? = null, product_options: List<ProductOptions>, discount_type: String? = null, discount: Double? = null, discount_percent: Double?, referral: ObjectReferral? = null)
        fun payOrder(id: Int, apply_add_point: Int, member_card_ids: List<Int>? = null, note: String? = null, payment_type: String, wallet_type: String? = null,
                     account_number: String? = null, account_owner: String? = null, bank_name: String? = null, amount_paid: String, total: String)

        fun deleteOrderItem(id: Int, order_id: Int)
    }
}
