/*
 * Declares the order-detail phone screen's contract. Through it, the presenter loads member cards
 * and an order, edits the order and its items, pays for the order and deletes items. The view gets
 * a success callback for these steps, but failure callbacks only for the view refresh and for
 * payment.
 */
package vn.galrinex.android.ui.main.phone.contract

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.ProductOptions
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.ObjectReferral

interface IOrderDetailPhoneFragment {
    interface View : BaseViewUI {
        fun updateCardSucess()
        fun editOrderSuccess()
        fun onDeleteProductSuccess()
        fun onUpdateStatusOrderSuccess()
        fun onUpdateSuccess()
        /**
         * data is nullable, so the view must cope with a missing order.
         */
        fun onUpdateViewSuccess(data: UserOrder?)
        fun onUpdateViewFail()
        fun payOrderSuccess()
        fun payFail()
    }

    interface Presenter : IBasePresenterM {
        fun getAllMemberCards()
        fun getMemberCardByCustomer(customerId: Int)
        fun getOrderDetail(id: Int)
        /**
         * Every parameter except id defaults to null, so callers can name only the fields they
         * supply.
         */
        fun updateOrder(
                id: Int,
                status: String? = null,
                discount: Float? = null,
                discount_percent: Float? = null,
                discount_type: String? = null,
                point2money: Int? = null,
                use_point: Int? = null
        )

        fun updateListReferral()

        /**
         * payment_type is required, the wallet and bank fields default to null, and amount_paid
         * and total are Strings defaulting to "0".
         */
        fun payOrder(
                id: Int,
                apply_add_point: Int,
                member_card_ids: List<Int>? = null,
                note: String? = null,
                payment_type: String,
                wallet_type: String? = null,
                account_number: String? = null,
                account_owner: String? = null,
                bank_name: String? = null,
                amount_paid: String = "0",
                total: String = "0"
        )
        /**
         * discount_percent is nullable but has no default, unlike discount and discount_type, so
         * every caller must pass it, even as null.
         */
        fun updateOrderItem(
                id: Int,
                order_id: Int,
                quantity: Int,
                product_price: Double,
                operator_array: List<Operator>,
                sale_operator_array: List<Operator>,
                presale_operator_array: List<Operator>,
                product_option_price: Double? = null,
                product_options: List<ProductOptions>,
                discount_type: String? = null,
                discount: Double? = null,
                discount_percent: Double?,
                referral: ObjectReferral? = null
        )

        /**
         * Takes the owning order's id alongside the item id.
         */
        fun deleteOrderItem(id: Int, order_id: Int)
    }
}
