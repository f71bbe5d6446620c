/*
 * Sends the pay list's order-item edits, deletions, order discount updates and payments to the
 * account interaction layer, and reports each outcome to the view. Each request method shows
 * progress, builds the call, and subscribes through subscribeHasDispose with a success callback
 * and an error callback. Progress is hidden on every error path and after the referral refresh.
 * The success callbacks that report straight to the view do not hide it here. An item update that
 * carries a referral chains into updateListReferral, and that method finishes the flow with
 * onUpdateSuccess.
 */
package vn.galrinex.android.ui.main.home.pay.listpay

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.ProductOptions
import vn.galrinex.android.remote.model.pay.ObjectReferral

class ListPayPresenter(view: ListPayContract.View, mAccountInteraction: IAccountInteraction)
    : BasePresenterM<ListPayContract.View>(view, mAccountInteraction), ListPayContract.Presenter {

    override fun updateOrderItem(
            id: Int,
            order_id: Int,
            quantity: Int,
            product_price: Double,
            operator_array: List<Operator>,
            sale_operator_array: List<Operator>

            , presale_operator_array: List<Operator>
            , product_option_price: Double?
            , product_options: List<ProductOptions>
            , discount_type: String?
            , discount: Double?
            , discount_percent: Double?,
            referral: ObjectReferral?) {
        view?.showProgress()
        // All thirteen arguments are passed through unchanged, in the same order.
        val observableUpdateOrderItemResponse =
                mAccountInteraction.updateOrderItem(id, order_id, quantity, product_price, operator_array, sale_operator_array, presale_operator_array, product_option_price, product_options, discount_type, discount, discount_percent, referral)

        subscribeHasDispose(observableUpdateOrderItemResponse,
                {
                    // With a referral, the referral list is refreshed before reporting success
                    if (referral == null)
                        // This branch does not hide progress; onUpdateSuccess is the only signal
                        // sent to the view.
                        view?.onUpdateSuccess()
                    else
                        updateListReferral()
                },
                {
                    view?.hideProgress()
                    // A throwable with a null message hides progress and shows no text.
                    it.message?.let { it1 -> view?.showMessage(it1) }
                })
    }

    override fun deleteOrderItem(id: Int, order_id: Int) {
        view?.showProgress()
        val observableDeleteProductResponse =
                mAccountInteraction.deleteOrderItem(id, order_id)

        subscribeHasDispose(observableDeleteProductResponse,
                {
                    // As in the other request methods, success reports to the view without hiding
                    // progress.
                    view?.onDeleteProductSuccess()
                },
                {
                    view?.hideProgress()
                    it.message?.let { it1 -> view?.showMessage(it1) }
                })
    }


    override fun updateOrder(id: Int, status: String?, discount: Float?, discount_percent: Float?, discount_type: String?, point2money: Int?, use_point: Int?) {
        view?.showProgress()
        val observableUpdateOrderResponse =
                mAccountInteraction.updateOrder(id, status, discount, discount_percent, discount_type, point2money, use_point)

        subscribeHasDispose(observableUpdateOrderResponse,
                {
                    view?.onUpdateDisCountOrderSuccess()
                },
                {
                    view?.hideProgress()
                    it.message?.let { it1 -> view?.showMessage(it1) }
                })
    }

    /**
     * amount_paid and total stay strings and go to the interaction unparsed, with no checks here.
     */
    override fun payOrder(id: Int, apply_add_point: Int, member_card_ids: List<Int>?, note: String?, payment_type: String, wallet_type: String?, account_number: String?, account_owner: String?, bank_name: String?, amount_paid: String, total: String) {
        view?.showProgress()
        val observablePayResponse =
                mAccountInteraction.payOrder(id, apply_add_point, member_card_ids, note, payment_type, wallet_type, account_number, account_owner, bank_name, amount_paid, total)

        subscribeHasDispose(observablePayResponse,
                {
                    view?.payOrderSuccess()
                },
                {
                    view?.hideProgress()
                    it.message?.let { it1 -> view?.showMessage(it1) }
                })
    }

    /**
     * When updateOrderItem calls this, progress is already showing, and this method never shows it
     * itself. The returned referral list is not read here. Only the call's completion matters: it
     * hides progress and reports onUpdateSuccess, or shows the error message.
     */
    override fun updateListReferral() {
        subscribeHasDispose(mAccountInteraction.getListReferral(),
                {
                    view?.hideProgress()
                    view?.onUpdateSuccess()
                },
                {
                    view?.hideProgress()
                    it.message?.let { it1 -> view?.showMessage(it1) }
                })
    }

    /**
     * The view receives no callback, and progress is neither shown nor hidden.
     */
    override fun getBanks() {
        // Result and errors are ignored
        subscribeHasDispose(mAccountInteraction.getBanks(),
                {
                },
                {
                })
    }
}
