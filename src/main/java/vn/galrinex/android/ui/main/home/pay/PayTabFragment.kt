/*
 * Shows the draft orders of the current location in the sp_fill selector and pushes the chosen
 * order to the two child fragments by posting it on the account interactor's event bus.
 * initComponents loads local DRAFT orders and then asks the presenter for the location's order
 * list. finishGetListOrder and onItemSelected pick the current order and post it.
 * goToUpdateOrderDetail refetches that order, and updateOrderDetailSuccess either drops a paid
 * order and moves on to a neighbour, or replaces the entry in place. orderUsers, idUserOrder and
 * postNotify are the shared state these paths read and rewrite, while setEvents registers a
 * listener that onDestroyViewControl removes.
 */
package vn.galrinex.android.ui.main.home.pay

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import com.galtavan.realmmvp.utils.action.Action1
import kotlinx.android.synthetic.main.fragment_pay_tab.*
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.addorder.AddOrderItemResponse
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.order.GetUserOrderPosResponse
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.IChangeLocation
import vn.galrinex.android.ui.main.home.IHomeTab
import vn.galrinex.android.ui.main.home.pay.listpay.ListPayFragment
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.ServiceProductCardFragment
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.ViewUtils

class PayTabFragment : BaseMvpFragmentM<PayTabContract.Presenter>(),
    PayTabContract.View, PayTabAdapter.IPayTabAdapter,
    IChangeLocation,
    AdapterView.OnItemSelectedListener,
    IUpdateLitPay {

    override fun getLayoutMain(): Int {
        return R.layout.fragment_pay_tab
    }

    override fun findViewByIds() {

    }

    /**
     * Id of the order to show, where -1 means none is chosen yet; it is set from the arguments and
     * reset on a location change.
     */
    var idUserOrder: Int = -1

    var location_id = 0

    /**
     * Index in orderUsers of the order currently shown; the update callbacks use it to replace or
     * remove that entry.
     */
    var postNotify = 0

    var childFirst: ListPayFragment? = null

    var childSecond: ServiceProductCardFragment? = null

    private var orderUsers = mutableListOf<UserOrder>()

    private var inter: IHomeTab? = null

    /**
     * Stays false until the first selection event, which takes the restore branch in
     * onItemSelected.
     */
    private var first = false

    var isOpenFromDetail: Boolean = false

    var isTypePay: Boolean = false

    private var actionAddOrderItem: Action1<AddOrderItemResponse>? = null

    /**
     * Any non-null bundle marks the screen as opened from detail; a missing KEY_ORDER_ID reads as
     * 0 under Bundle.getInt's default.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            isOpenFromDetail = true
            idUserOrder = it.getInt("KEY_ORDER_ID")
        }
    }

    override fun setEvents() {
        sp_fill.onItemSelectedListener = this

        // Each AddOrderItemResponse posted on the interactor refetches the current order's detail
        // in non-pay mode.
        actionAddOrderItem = Action1 {
            goToUpdateOrderDetail(false)
        }
        mPresenter.accountInteract
            .register(AddOrderItemResponse::class.java, actionAddOrderItem!!)

    }

    override fun initComponents() {
        if (PermissionUtils.checkPermissionByCurrentRole(
                ViewUtils.getAccountInteract(requireContext()),
                "pos.read",
                0
            )
        ) {
            viewFilter.visibility = View.VISIBLE
            viewTab.visibility = View.VISIBLE
        } else {
            viewFilter.visibility = View.INVISIBLE
            viewTab.visibility = View.INVISIBLE
            showMessage(R.string.Error_No_Permission)
        }

        // Both children must already be attached under their class names as tags, since the casts
        // here are not null-safe.
        childFirst =
            childFragmentManager.findFragmentByTag(ListPayFragment::class.java.name) as ListPayFragment

        childSecond =
            childFragmentManager.findFragmentByTag(ServiceProductCardFragment::class.java.name) as ServiceProductCardFragment

        orderUsers.clear()

        mPresenter = PayTabPresenter(this, accountInteractor)

        // id stays null when the parent is not an IHomeTab or reports no current location.
        var id: Int? = null
        if (parentFragment is IHomeTab) {
            inter = parentFragment as IHomeTab
            id = inter!!.getCurrentLocation()?.id
            id?.let {
                orderUsers.addAll(
                    mPresenter.accountInteract.getLocalListOrderAtFreeThread(
                        id,
                        null,
                        null,
                        null,
                        "DRAFT"
                    )
                )
            }
        }

        // The referral list is fetched from the presenter only while the local cache is empty.
        if (mPresenter.accountInteract.getListReferralLocal().size == 0) {
            mPresenter.getListReferral()
        }

        sp_fill.adapter = PayTabAdapter(this)

        // When opened from detail, the server list is not requested here, so orderUsers holds only
        // the local drafts.
        if (!isOpenFromDetail) {
            mPresenter.getListOrderPos(id!!)
        }

        if (parentFragment is HomeTabFragment) {
            (parentFragment as HomeTabFragment).isLoadingFragment = false
        }
    }

    /**
     * isTypePay tells updateOrderDetailSuccess whether this refresh follows a payment.
     */
    override fun goToUpdateOrderDetail(isPay: Boolean) {
        isTypePay = isPay
        mPresenter.getOrderDetail(idUserOrder)
    }

    fun updateProductsAndServicesOrder() {
        mPresenter.getProductsAndServices()
    }

    /**
     * Also serves as the common finish path after a success, passing the message on to the list
     * child.
     */
    override fun onUpdateOrderFail(message: String) {
        childFirst!!.onFinishUpdateOrder(message)
        childSecond!!.onFinishUpdateOrder()
    }

    /**
     * Example with three orders and postNotify 0: index 0 is removed, the old index 1 slides into
     * slot 0 and is posted and made current. With postNotify 2, which is the last one, the paid
     * order itself is posted before it is removed, since no order follows it.
     */
    override fun updateOrderDetailSuccess(data: UserOrder) {
        if (isTypePay) {
            isTypePay = false
            if (orderUsers.size == 0) {
                rl_empty_error.visibility = View.VISIBLE
                viewTab.visibility = View.GONE
                tv_empty_error.setText(getString(R.string.Empty_data))
            } else {
                if (postNotify == orderUsers.size - 1) {
                    mPresenter.accountInteract
                        .post(UserOrder::class.java, orderUsers[orderUsers.size - 1])
                    orderUsers.removeAt(postNotify)
                    (sp_fill.adapter as PayTabAdapter).notifyDataSetChanged()
                    // Clears both children once the last remaining order has been paid.
                    if (orderUsers.size == 0) {
                        childFirst!!.removeData()
                        childSecond!!.removeData()
                    }
                } else {
                    orderUsers.removeAt(postNotify)
                    (sp_fill.adapter as PayTabAdapter).notifyDataSetChanged()
                    mPresenter.accountInteract
                        .post(UserOrder::class.java, orderUsers[postNotify])
                    idUserOrder = orderUsers[postNotify].id
                }
            }
            onUpdateOrderFail(getString(R.string.pay_success))
        } else {
            // Non-pay refresh: the entry is replaced by the fresh detail and the finish path gets
            // an empty message.
            orderUsers[postNotify] = data
            mPresenter.accountInteract.post(UserOrder::class.java, data)
            onUpdateOrderFail("")
        }
    }

    override fun errorGetListOrder(error: Throwable) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (sp_fill.adapter as PayTabAdapter).currentPosition = position
        (sp_fill.adapter as PayTabAdapter).notifyDataSetChanged()
        // Later selections are applied after a 150 ms delay, and skipped if the view has been
        // destroyed by then.
        if (first) {
            Handler().postDelayed({
                if (isDestroyView()) return@postDelayed
                idUserOrder = orderUsers[position].id//get detail orderService or orderProduct
                mPresenter.accountInteract
                    .post(UserOrder::class.java, orderUsers[position])
                postNotify = position
            }, 150)
        } else {
            // The first event restores the order matching idUserOrder, or falls back to index 0
            // when no id is set; orderUsers must not be empty in that fallback.
            first = true
            if (idUserOrder != -1) {
                for (i in orderUsers.indices) {
                    if (idUserOrder == orderUsers[i].id) {
                        mPresenter.accountInteract
                            .post(UserOrder::class.java, orderUsers[i])
                        postNotify = i
                        sp_fill.setSelection(i)
                        break
                    }
                }
            } else {
                //get detail orderService or orderProduct
                idUserOrder = orderUsers[0].id
                mPresenter.accountInteract
                    .post(UserOrder::class.java, orderUsers[0])
                postNotify = 0
            }


        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * A null location is ignored. Resetting idUserOrder makes finishGetListOrder select the first
     * order of the new list.
     */
    override fun changeLocation(location: Location?) {
        location?.let {
            idUserOrder = -1
            location_id = location.id
            mPresenter.destroyToReload()
            mPresenter.getListOrderPos(location.id)
            childFirst!!.onLoadData()
            childSecond!!.onLoadData()
        }
    }

    /**
     * response.data is asserted non-null, and the list is fully replaced before the adapter is
     * notified.
     */
    override fun finishGetListOrder(response: GetUserOrderPosResponse) {
        orderUsers.clear()
        orderUsers.addAll(response.data!!)
        (sp_fill.adapter as PayTabAdapter).notifyDataSetChanged()
        // If the kept id is not in the new list, nothing is selected or posted.
        if (idUserOrder != -1) {
            for (i in orderUsers.indices) {
                if (orderUsers[i].id == idUserOrder) {
                    sp_fill.setSelection(i)
                    break
                }
            }
        } else {
            if (orderUsers.size > 0) {
                idUserOrder = orderUsers[0].id
                mPresenter.accountInteract
                    .post(UserOrder::class.java, orderUsers[0])
                postNotify = 0
                sp_fill.setSelection(0)
            } else {
                // An empty list clears both children instead of posting an order.
                childFirst!!.removeData()
                childSecond!!.removeData()
            }
        }
    }

    /**
     * PayTabAdapter reads its count and rows through these two callbacks.
     */
    override fun getCount(): Int {
        return orderUsers.size
    }

    override fun getData(position: Int): UserOrder {
        return orderUsers[position]
    }

    /**
     * Forwards only when the list child is attached, because the safe cast yields null otherwise.
     */
    override fun changePayTotal(listPay: List<Any>) {
        (childFragmentManager.findFragmentByTag(ListPayFragment::class.java.name) as? ListPayFragment)?.changePayTotal(
            listPay
        )
    }

    /**
     * Replaces the shown entry, for example after its customer info changed, and refreshes the
     * selector.
     */
    fun onUpdateInfoCustomer(userOrder: UserOrder) {
        orderUsers[postNotify] = userOrder
        (sp_fill.adapter as PayTabAdapter).notifyDataSetChanged()
    }

    /**
     * The new order is inserted at the front, made current and posted; postNotify is left
     * unchanged here.
     */
    fun onAddNewOrderToPay(userOrder: UserOrder) {
        orderUsers.add(0, userOrder)
        idUserOrder = orderUsers[0].id
        (sp_fill.adapter as PayTabAdapter).notifyDataSetChanged()
        sp_fill.setSelection(0)
        mPresenter.accountInteract.post(UserOrder::class.java, orderUsers[0])
    }

    /**
     * The same Action1 instance registered in setEvents is unregistered, then nulled so a second
     * call skips this block.
     */
    override fun onDestroyViewControl() {
        if (actionAddOrderItem != null) {
            mPresenter.accountInteract
                .unregister(AddOrderItemResponse::class.java, actionAddOrderItem!!)
            actionAddOrderItem = null
        }
        super.onDestroyViewControl()
    }
}
