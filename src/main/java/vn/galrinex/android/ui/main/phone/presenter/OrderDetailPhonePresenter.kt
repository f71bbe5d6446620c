/*
 * Drives the order detail screen. It loads an order, updates its status and discounts, pays it,
 * edits or deletes its items, and loads member cards. Each method sends one account interaction
 * request through subscribeHasDispose, with a success callback and an error callback that report
 * back to the view. Most error paths hide progress and show the throwable's message only when that
 * message is non-null. Loading the order instead calls onUpdateViewFail.
 */
package vn.galrinex.android.ui.main.phone.presenter

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.ProductOptions
import vn.galrinex.android.remote.model.pay.ObjectReferral
import vn.galrinex.android.ui.main.phone.contract.IOrderDetailPhoneFragment

class OrderDetailPhonePresenter(
    view: IOrderDetailPhoneFragment.View,
    mAccountInteraction: IAccountInteraction
) : BasePresenterM<IOrderDetailPhoneFragment.View>(view, mAccountInteraction),
    IOrderDetailPhoneFragment.Presenter {
    /**
     * Both callbacks hide progress. Success passes it.data to the view, and failure calls
     * onUpdateViewFail without any error text.
     */
    override fun getOrderDetail(id: Int) {
        subscribeHasDispose(
            mAccountInteraction.getOrderDetail(id),
            onNext = {
                view.run {
                    hideProgress()
                    onUpdateViewSuccess(it.data)
                }
            },
            onError = {
                view.run {
                    hideProgress()
                    onUpdateViewFail()
                }
            }
        )
    }

    /**
     * The nullable arguments go to the request unchanged, and the presenter neither checks them
     * nor gives them defaults.
     */
    override fun updateOrder(
        id: Int, status: String?, discount: Float?, discount_percent: Float?,
        discount_type: String?, point2money: Int?, use_point: Int?
    ) {
        view.showProgress()
        subscribeHasDispose(mAccountInteraction.updateOrder(id,status,discount,discount_percent,discount_type,point2money,use_point),
            {
                view.run {
                    hideProgress()
                    onUpdateStatusOrderSuccess()}
            },
            {
                // A failed update hides progress and shows the error text when the throwable has one.
                view.hideProgress()
                it.message?.let { it1 -> view.showMessage(it1) } })
    }

    /**
     * Success calls only payOrderSuccess. Failure calls payFail first, then hides progress and
     * shows any message.
     */
    override fun payOrder(
        id: Int, apply_add_point: Int, member_card_ids: List<Int>?,
        note: String?, payment_type: String, wallet_type: String?,
        account_number: String?, account_owner: String?,
        bank_name: String?, amount_paid: String,
        total: String
    ) {
        view.showProgress()
        subscribeHasDispose(mAccountInteraction.payOrder(id,apply_add_point,member_card_ids,note,payment_type,wallet_type,
            account_number,account_owner,bank_name,amount_paid,total),{
            view.payOrderSuccess()

        },{
            view.payFail()
            view.hideProgress()
            it.message?.let { it1 -> view.showMessage(it1) }
        })
    }

    /**
     * Price, operator lists, options, discount fields and referral are forwarded as given. Whether
     * referral is null also picks which success path runs below.
     */
    override fun updateOrderItem(
        id: Int, order_id: Int, quantity: Int, product_price: Double,
        operator_array: List<Operator>, sale_operator_array: List<Operator>,
        presale_operator_array: List<Operator>,
        product_option_price: Double?,
        product_options: List<ProductOptions>, discount_type: String?,
        discount: Double?, discount_percent: Double?,
        referral: ObjectReferral?
    ) {
        view.showProgress()
        subscribeHasDispose(mAccountInteraction.updateOrderItem(id,order_id,quantity,product_price,operator_array,sale_operator_array,
            presale_operator_array,product_option_price,product_options,discount_type,discount,discount_percent,referral),{
            // with a referral, the referral list is refreshed before the view is notified
            if(referral==null){
                view.onUpdateSuccess()
            } else{
                updateListReferral()
            }
            // editOrderSuccess runs on every successful update. It comes after onUpdateSuccess, or
            // after the referral reload has been subscribed; in the referral case, onUpdateSuccess
            // comes from updateListReferral's own callback instead.
            view.editOrderSuccess()
            },{
                view.hideProgress()
                it.message?.let { it1 -> view.showMessage(it1) }
            })
    }

    /**
     * Success ignores the returned list and only calls onUpdateSuccess.
     */
    override fun updateListReferral() {
        subscribeHasDispose(mAccountInteraction.getListReferral(),{
            view.onUpdateSuccess()
        },{
            view.hideProgress()
            it.message?.let { it1 -> view.showMessage(it1) }
        })
    }

    /**
     * A successful delete calls the general update callback and then the delete-specific one, in
     * that order.
     */
    override fun deleteOrderItem(id: Int, order_id: Int) {
        view.showProgress()
        subscribeHasDispose(mAccountInteraction.deleteOrderItem(id,order_id),{
            view.run {
                onUpdateSuccess()
                onDeleteProductSuccess() }
        },{
            view.hideProgress()
            it.message?.let { it1 -> view.showMessage(it1) }
        })
    }

    /**
     * Success only signals updateCardSucess and passes no card data. getMemberCardByCustomer also
     * hides progress before signalling.
     */
    override fun getAllMemberCards() {
        subscribeHasDispose(mAccountInteraction.getAllMemberCards(),{
            view.updateCardSucess()
        },{
            view.hideProgress()
            it.message?.let { it1 -> view.showMessage(it1) }
        })
    }

    override fun getMemberCardByCustomer(customerId: Int) {
        subscribeHasDispose(mAccountInteraction.getMemberCardListByCustomer(customerId),{
            view.run {
                hideProgress()
                updateCardSucess()}
        },{
            view.hideProgress()
            it.message?.let { it1 -> view.showMessage(it1) }
        })
    }

}
