/*
 * Shows the payment screen for one order: a customer header, the order lines in a RecyclerView,
 * and the totals for discount, voucher, tax, money-card deduction and amount due. setEvents
 * registers an Action1 with accountInteract, and each UserOrder it receives flows through
 * onUdpateInfoCustomer and then onResetViewPay, which ends in onShowCardMoneyFirst. That order
 * matters, because the card deduction is computed from valueExcepCardMoney and valueSale, which
 * the two earlier steps fill in. The dialogs opened from onClick report back through the
 * implemented callbacks, which call the presenter. Presenter successes are routed to the parent
 * PayTabFragment through goToUpdateOrderDetail.
 */
package vn.galrinex.android.ui.main.home.pay.listpay

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galtavan.realmmvp.utils.action.Action1

import java.text.SimpleDateFormat

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.login.User
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.order.ProductOptions
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.remote.model.pay.MemberCardOrder
import vn.galrinex.android.remote.model.pay.ObjectReferral
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.order.DialogCreateNewOrder
import vn.galrinex.android.ui.main.home.order.detail.DialogEditOrderITem
import vn.galrinex.android.ui.main.home.pay.DialogPay
import vn.galrinex.android.ui.main.home.pay.PayTabFragment
import vn.galrinex.android.ui.main.home.pay.cardmoney.DialogSelectCardMoney
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.StringUtilsJava

class ListPayFragment : BaseMvpFragmentM<ListPayContract.Presenter>(), ListPayContract.View, View.OnClickListener, ListPayAdapter.IListPayAdapter, DialogEditOrderITem.IDialogEditOrderItem, DialogPay.CallBack, DialogDiscountPay.CallBack, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in initComponents; onResetViewPay reads its salon conversion settings when the order
     * uses points.
     */
    lateinit var userDataLogin: User
    /**
     * The order currently on screen, replaced on every onUdpateInfoCustomer call; most click
     * handlers dereference it with !!.
     */
    private var userOrder: UserOrder? = null
    val type_edit = 1
    val type_delete = 2
    /**
     * Holds type_edit or type_delete while a request is in flight, so onFinishUpdateOrder can pick
     * the matching success text; 0 means no pending action.
     */
    var type_action = 0
    /**
     * Kept in a field so the same instance can be unregistered in onDestroyViewControl.
     */
    private var actionUserOrder: Action1<UserOrder>? = null

    override fun initComponents() {
        // mPresenter is created here and setEvents dereferences it, so this must run before
        // setEvents; getInforSalonLocal()!! throws when no local salon user is stored.
        mProgressBar = view!!.findViewById<ProgressRelative>(R.id.progress)
        mPresenter = ListPayPresenter(this, accountInteractor)
        val userData = mPresenter!!.accountInteract.getInforSalonLocal()!!
        userDataLogin = userData
        view!!.findViewById<RecyclerView>(R.id.rc_pay).layoutManager = LinearLayoutManager(context)
        // The adapter reads its rows back through getCount/getData on this fragment, which serve
        // them from listPay.
        view!!.findViewById<RecyclerView>(R.id.rc_pay).adapter = ListPayAdapter(this)
    }

    override fun setEvents() {
        view!!.findViewById<LinearLayout>(R.id.view_total_sale).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.btn_pay).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.view_click_card_money).setOnClickListener(this)
        view!!.findViewById<AppCompatImageButton>(R.id.btn_edit).setOnClickListener(this)
        view!!.findViewById<FloatingActionButton>(R.id.btnFab).setOnClickListener(this)
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).setColorSchemeResources(R.color.colorPrimary)
        // Each UserOrder delivered by accountInteract hides the progress bar, swaps the empty
        // state for content, then recomputes the header and the totals in that order.
        actionUserOrder = Action1 { userOrder ->
            hideProgress()
            onShowData()
            changeUserOrder(userOrder)
            onResetViewPay(userOrder)
        }
        mPresenter!!.accountInteract.register(UserOrder::class.java, actionUserOrder!!)
    }

    private fun changeUserOrder(userOrder: UserOrder) {
        // Every update, of this order or another, goes through the full onUdpateInfoCustomer
        // refresh, so valueExcepCardMoney follows the lines as they are added or deleted.
        onUdpateInfoCustomer(userOrder)
    }

    /**
     * Reloads the customer's MONEY cards from local storage and applies their balances, in list
     * order, until the net order value is covered. Example: valueExcepCardMoney 500000 and
     * valueSale 50000 give totalOrder 450000; balances 300000 then 200000 reach 500000, so the
     * deduction is clamped to 450000. Because of toInt, a leftover gap smaller than 1 also counts
     * as covered.
     */
    fun onShowCardMoneyFirst() {
        if (userOrder!!.customerId != null) {
            listCardMoneyOfCustomer.clear()
            listCardMoneyOfCustomer.addAll(mPresenter!!.accountInteract.getLocalAllMemberCards(userOrder!!.customerId!!, "MONEY"))
            totalMoneyCardMoney = 0.0
            val totalOrder = valueExcepCardMoney - valueSale
            if (listCardMoneyOfCustomer.size > 0) {
                view!!.findViewById<LinearLayout>(R.id.view_card_money).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.view_user_card).visibility = View.VISIBLE
                for (i in listCardMoneyOfCustomer.indices) {
                    totalMoneyCardMoney += listCardMoneyOfCustomer[i].getAccountBalance()!!
                    if ((totalOrder - totalMoneyCardMoney).toInt() <= 0) {
                        totalMoneyCardMoney = totalOrder
                        break
                    }
                }
                // Zero means either there are no balances or the clamp hit zero; both show the
                // empty money format instead of "-0".
                if (totalMoneyCardMoney == 0.0) {
                    view!!.findViewById<TextViewNormal>(R.id.tv_amount_pay_card_money).text = StringUtils.onFormatMoney("")
                } else {
                    view!!.findViewById<TextViewNormal>(R.id.tv_amount_pay_card_money).text = "-" + StringUtils.onFormatMoney(totalMoneyCardMoney.toString())
                }
            } else {
                view!!.findViewById<LinearLayout>(R.id.view_card_money).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.view_user_card).visibility = View.GONE
            }
        } else {
            // A walk-in order has no cards, so the deduction is zeroed. This is why the
            // customer-less path in onUdpateInfoCustomer can skip the line sum.
            listCardMoneyOfCustomer.clear()
            totalMoneyCardMoney = 0.0
            view!!.findViewById<LinearLayout>(R.id.view_card_money).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.view_user_card).visibility = View.GONE
        }
        // Amount due is the order total minus the card deduction. It is shown empty rather than
        // negative when the cards exceed the total.
        if (userOrder!!.total.toDouble() - totalMoneyCardMoney < 0) {
            view!!.findViewById<TextViewNormal>(R.id.tv_total_amount).text = StringUtils.onFormatMoney("")
        } else {
            view!!.findViewById<TextViewNormal>(R.id.tv_total_amount).text = StringUtils.onFormatMoney((userOrder!!.total.toDouble() - totalMoneyCardMoney).toString())
        }
    }

    /**
     * Last customer record looked up for the shown order; null when the order has no customerId or
     * the local lookup finds none.
     */
    private var customers: Customers? = null

    /**
     * Fills the header from the order and the locally stored customer, then recomputes
     * valueExcepCardMoney. The header shows avatar, name, phone, "#orderId" and a date.
     */
    fun onUdpateInfoCustomer(userOrder: UserOrder) {
        this.userOrder = userOrder
        // An order without a customer shows a generic name and returns before the line sum; no
        // card deduction applies in that case.
        if (userOrder.customerId == null) {
            Glide.with(view!!.findViewById<CircleImageView>(R.id.iv_avatar)).load(R.drawable.placeholder_avatar_sqr).placeholder(R.drawable.placeholder_avatar_sqr).error(R.drawable.placeholder_avatar_sqr).into(view!!.findViewById<CircleImageView>(R.id.iv_avatar))
            view!!.findViewById<TextViewNormal>(R.id.tv_name).setText(R.string.Customer_other)
            view!!.findViewById<TextViewNormal>(R.id.tv_phone_customer).text = ""
            view!!.findViewById<TextViewNormal>(R.id.tv_code).text = "#" + userOrder.orderId
            view!!.findViewById<TextViewNormal>(R.id.tv_date).text = ""
            return
        }
        customers = mPresenter!!.accountInteract.getLocalCustomerAtFreeThread(userOrder.customerId!!)
        if (customers != null) {
            if (StringUtils.isEmpty(customers!!.avatar)) {
                Glide.with(view!!.findViewById<CircleImageView>(R.id.iv_avatar)).load(R.drawable.placeholder_avatar_sqr).placeholder(R.drawable.placeholder_avatar_sqr).error(R.drawable.placeholder_avatar_sqr).into(view!!.findViewById<CircleImageView>(R.id.iv_avatar))
            } else {
                Glide.with(view!!.findViewById<CircleImageView>(R.id.iv_avatar)).load(customers!!.avatar).placeholder(R.drawable.placeholder_avatar_sqr).error(R.drawable.placeholder_avatar_sqr).into(view!!.findViewById<CircleImageView>(R.id.iv_avatar))
            }
            view!!.findViewById<TextViewNormal>(R.id.tv_phone_customer).text = customers!!.mobile
        } else {
            Glide.with(view!!.findViewById<CircleImageView>(R.id.iv_avatar)).load(R.drawable.placeholder_avatar_sqr).placeholder(R.drawable.placeholder_avatar_sqr).error(R.drawable.placeholder_avatar_sqr).into(view!!.findViewById<CircleImageView>(R.id.iv_avatar))
            view!!.findViewById<TextViewNormal>(R.id.tv_phone_customer).text = ""
        }
        view!!.findViewById<TextViewNormal>(R.id.tv_name).text = userOrder.customerFullname
        view!!.findViewById<TextViewNormal>(R.id.tv_code).text = "#" + userOrder.orderId
        // completedAt is preferred over createdAt, and each is formatted as day/month/year.
        val format = SimpleDateFormat("dd/MM/yyyy")
        if (userOrder.completedAt != null) {
            view!!.findViewById<TextViewNormal>(R.id.tv_date).text = format.format(userOrder.completedAt)
        } else if (userOrder.createdAt != null) {
            view!!.findViewById<TextViewNormal>(R.id.tv_date).text = format.format(userOrder.createdAt)
        } else {
            view!!.findViewById<TextViewNormal>(R.id.tv_date).text = ""
        }
        if (userOrder.orderItems != null) {
            // Both running values are reset here. valueSale is rebuilt again right afterwards by
            // onResetViewPay, which always follows this call in the shown paths.
            valueExcepCardMoney = 0.0
            valueSale = 0.0
            for (i in userOrder.orderItems.indices) {
                // những item có ProducType SERVICE và dùng thẻ không tính vào
                if (userOrder.orderItems[i]!!.productType.isNullOrEmpty() || userOrder.orderItems[i]!!.productType!!.uppercase() != "SERVICE" || userOrder.orderItems[i]!!.memberCardId <= 0) {
                    valueExcepCardMoney += userOrder.orderItems[i]!!.subtotal
                }
            }
        }
    }

    /**
     * Rebuilds valueSale and the totals panel from the order, then recomputes the card deduction.
     * With no lines, all fields are cleared and the panel is hidden, and the card step is skipped.
     */
    fun onResetViewPay(userOrder: UserOrder) {
        valueSale = 0.0
        if (userOrder.orderItems.size == 0) {
            view!!.findViewById<TextViewNormal>(R.id.tvTotal).text = null
            view!!.findViewById<TextViewNormal>(R.id.tv_title_sale).text = null
            view!!.findViewById<TextViewNormal>(R.id.tvPriceSale).text = null
            view!!.findViewById<TextViewNormal>(R.id.tv_percent_tax).text = null
            view!!.findViewById<TextViewNormal>(R.id.tv_amount_tax).text = null
            view!!.findViewById<TextViewNormal>(R.id.tv_total_amount).text = null
            view!!.findViewById<LinearLayout>(R.id.viewPay).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.view_user_card).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.viewPay).visibility = View.VISIBLE
            // The points label prefix is added to the discount title only when points are used.
            val point2money = if (userOrder.usePoint > 0) userOrder.usePoint.toString() + " điểm -" else ""
            // The percentage appears in the title only for a PERCENT discount above zero;
            // otherwise only the optional points prefix is shown.
            if (userOrder.discountType.equals("PERCENT") && userOrder.discountPercent > 0.0f) {
                view!!.findViewById<TextViewNormal>(R.id.tv_title_sale).text = "(" + StringUtilsJava.fomatFloatRound(userOrder.discountPercent) + " % - " + point2money + getString(R.string.title_edit_sale) + ")"
            } else {
                view!!.findViewById<TextViewNormal>(R.id.tv_title_sale).text = "(" + point2money + getString(R.string.title_edit_sale) + ")"
            }
            if (userOrder.usePoint > 0) {
                val final_dis = StringUtils.convertPoint2Money(userOrder.usePoint, userDataLogin.salonData!!.generalInfo!!.getConvert2moneyMoney(), userDataLogin.salonData!!.generalInfo!!.getConvert2moneyPoint())
                // With points, valueSale is the order discount plus the points converted to money
                // with the salon's money/point settings. Example: discount 20000 plus a converted
                // 10000 gives 30000.
                valueSale = userOrder.discount + final_dis
                //nếu có điểm
                view!!.findViewById<TextViewNormal>(R.id.tvPriceSale).text = "-" + StringUtils.onFormatMoneyPositive(valueSale.toString())
            } else {
                if (userOrder.discount == 0.0) {
                    valueSale = 0.0
                    view!!.findViewById<TextViewNormal>(R.id.tvPriceSale).text = StringUtils.onFormatMoney("0")
                } else {
                    valueSale = userOrder.discount
                    view!!.findViewById<TextViewNormal>(R.id.tvPriceSale).text = "-" + StringUtils.onFormatMoneyPositive(userOrder.discount.toString())
                }
            }

            if (userOrder.totalVoucher > 0) {
                // Vouchers add to valueSale, so they also lower the base the money cards have to
                // cover. Example: discount 20000 with voucher 10000 gives valueSale 30000.
                valueSale += userOrder.totalVoucher.toDouble()
                view!!.findViewById<LinearLayout>(R.id.view_total_discount_by_voucher).visibility = View.VISIBLE
                view!!.findViewById<TextViewNormal>(R.id.tvTotalDiscountVoucher).text = StringUtils.onFormatMoney((-1 * userOrder.totalVoucher).toString())
            } else view!!.findViewById<LinearLayout>(R.id.view_total_discount_by_voucher).visibility = View.GONE

            // These fields come from the order as stored. taxPercent must be non-null here or the
            // !! throws.
            view!!.findViewById<TextViewNormal>(R.id.tvTotal).text = StringUtils.onFormatMoney(userOrder.subtotal.toString())
            view!!.findViewById<TextViewNormal>(R.id.tv_percent_tax).text = "(" + StringUtilsJava.fomatDoubleRound(userOrder.taxPercent!!) + "%)"
            view!!.findViewById<TextViewNormal>(R.id.tv_amount_tax).text = StringUtils.onFormatMoney(userOrder.taxAmount.toString())
            // Runs last because it needs the valueSale just computed.
            onShowCardMoneyFirst()
        }
    }

    private var listPay: List<Any>? = null
    var valueSale = 0.0
    /**
     * Replaces the rows wholesale and redraws the list; the adapter sees the new rows through
     * getCount/getData.
     */
    fun changePayTotal(listPay: List<Any>) {
        this.listPay = listPay
        view!!.findViewById<RecyclerView>(R.id.rc_pay).adapter?.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Zero before the first changePayTotal call, so the list starts empty.
        return if (listPay != null) listPay!!.size else 0
    }

    override fun getData(position: Int): Any {
        return listPay!![position]
    }

    override fun getCountChild(position: Int): Int {
        // No row has child items.
        return 0
    }

    override fun onRefresh() {}

    /**
     * Each dialog opener stores its dialog in a field and clears it on dismiss, so repeated taps
     * open at most one dialog of that kind.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnFab -> {
                if (dialogCreateNew == null) {
                    dialogCreateNew = DialogCreateNewOrder(requireContext(), object : DialogCreateNewOrder.IAddOrderSuccess {
                        override fun onAddOrderSuccess(data: UserOrder) {
                            (parentFragment as PayTabFragment?)!!.onAddNewOrderToPay(data)
                        }
                    })
                    dialogCreateNew?.show()
                    // Clearing the field on dismiss lets the next tap open a new dialog.
                    dialogCreateNew?.setOnDismissListener { di: DialogInterface? ->
                        dialogCreateNew = null
                    }
                }
            }
            // The pay dialog receives the amount still due after the card deduction, the same
            // value shown in tv_total_amount.
            R.id.btn_pay -> DialogPay(requireContext(), userOrder!!, this, userOrder!!.total.toDouble() - totalMoneyCardMoney
            ).show()
            // The discount dialog reports back through updateDiscount.
            R.id.view_total_sale -> DialogDiscountPay(requireContext(), userOrder!!, userDataLogin, this).show()
            R.id.view_click_card_money -> {
                if (dialogCardMoney == null) {
                    // The dialog is given listCardMoneyOfCustomer itself. onSaveEvent then
                    // recomputes from the selection flags on that list.
                    dialogCardMoney = DialogSelectCardMoney(requireContext(), listCardMoneyOfCustomer, object : DialogSelectCardMoney.CallBack {
                        override fun onSaveEvent() {
                            onResetToPay()
                        }

                        // On cancel, the list is refilled with clones of the cards the dialog
                        // returns, so later edits to those objects do not touch this list.
                        override fun onCancelSave(listCardChange: MutableList<MemberCard>) {
                            listCardMoneyOfCustomer.clear()
                            for (i in listCardChange.indices) {
                                listCardMoneyOfCustomer.add(listCardChange[i].clone() as MemberCard)
                            }
                        }
                    })
                    dialogCardMoney?.show()
                }
                dialogCardMoney?.setOnDismissListener { dialog: DialogInterface? -> dialogCardMoney = null }
            }
            R.id.btn_edit -> {
                if (dialogCreate == null) {
                    // Editing passes the current userOrder to the create dialog. On success the
                    // parent is told, and the header and totals are rebuilt right away instead of
                    // waiting for the next Action1 delivery.
                    dialogCreate = DialogCreateNewOrder(requireContext(), object : DialogCreateNewOrder.IAddOrderSuccess {
                        override fun onAddOrderSuccess(data: UserOrder) {
                            (parentFragment as PayTabFragment?)!!.onUpdateInfoCustomer(data)
                            onUdpateInfoCustomer(data)
                            onResetViewPay(data)
                        }
                    }, userOrder)
                    dialogCreate?.show()
                    dialogCreate?.setOnDismissListener { dialog: DialogInterface? ->
                        dialogCreate = null
                    }
                }
            }
        }
    }

    /**
     * Money taken from the customer's cards, at most valueExcepCardMoney minus valueSale;
     * subtracted from the order total for the amount due.
     */
    var totalMoneyCardMoney = 0.0
    /**
     * Sum of line subtotals, leaving out SERVICE lines paid with a member card; written by
     * onUdpateInfoCustomer.
     */
    var valueExcepCardMoney = 0.0
    /**
     * Shared with DialogSelectCardMoney and read by onPayOrder; only cards whose
     * isSelectPayDefault is true are used when recalculating and paying.
     */
    var listCardMoneyOfCustomer: MutableList<MemberCard> = ArrayList()
    var dialogCardMoney: DialogSelectCardMoney? = null
    var dialogCreateNew: DialogCreateNewOrder? = null
    var dialogCreate: DialogCreateNewOrder? = null

    /**
     * Same covering loop as onShowCardMoneyFirst, but over only the selected cards of the list
     * already held. It neither reloads cards nor changes panel visibility.
     */
    fun onResetToPay() {
        totalMoneyCardMoney = 0.0
        val totalOrder = valueExcepCardMoney - valueSale
        for (i in listCardMoneyOfCustomer.indices) {
            if (listCardMoneyOfCustomer[i].isSelectPayDefault()) {
                totalMoneyCardMoney += listCardMoneyOfCustomer[i].getAccountBalance()!!
                if ((totalOrder - totalMoneyCardMoney).toInt() <= 0) {
                    totalMoneyCardMoney = totalOrder
                    break
                }
            }
        }
        if (totalMoneyCardMoney == 0.0) {
            view!!.findViewById<TextViewNormal>(R.id.tv_amount_pay_card_money).text = StringUtils.onFormatMoney("")
        } else {
            view!!.findViewById<TextViewNormal>(R.id.tv_amount_pay_card_money).text = "-" + StringUtils.onFormatMoney(totalMoneyCardMoney.toString())
        }
        if (userOrder!!.total.toDouble() - totalMoneyCardMoney < 0) {
            view!!.findViewById<TextViewNormal>(R.id.tv_total_amount).text = StringUtils.onFormatMoney("")
        } else {
            view!!.findViewById<TextViewNormal>(R.id.tv_total_amount).text = StringUtils.onFormatMoney((userOrder!!.total.toDouble() - totalMoneyCardMoney).toString())
        }
    }

    /**
     * Forwards the values from DialogDiscountPay to the presenter for the shown order; the second
     * argument is passed as null.
     */
    override fun updateDiscount(discount: Float, discount_percent: Float, discount_type: String, point2money: Int, use_point: Int) {
        mPresenter!!.updateOrder(userOrder!!.id, null, discount, discount_percent, discount_type, point2money, use_point)
    }

    /**
     * The screen is refreshed through the parent instead of being patched locally.
     */
    override fun onUpdateDisCountOrderSuccess() {
        updateOrderDetail()
    }

    override fun onClickItem(position: Int) {
        onEditProduct(position)
    }

    /**
     * Ignored while an edit dialog is open. Only ProductServiceOrder and MemberCardOrder rows
     * carry an OrderItem to edit.
     */
    override fun onEditProduct(position: Int) {
        if (dialogEdit != null) {
            return
        }
        // Remembers which row is being edited.
        postItemNotify = position
        val orderItem: OrderItem?
        val o = listPay!![postItemNotify]
        orderItem = if (o is ProductServiceOrder) {
            val productServiceOrder = o
            productServiceOrder.order
        } else if (o is MemberCardOrder) {
            val memberCardOrder = o
            memberCardOrder.orderItems
        } else {
            null
        }
        dialogEdit = DialogEditOrderITem(
                requireContext(),
                orderItem!!,
                type_edit, this
        )
        // Touching outside does not close the dialog; it ends through its own buttons and clears
        // dialogEdit on dismiss.
        dialogEdit!!.setCanceledOnTouchOutside(false)
        dialogEdit!!.show()
        dialogEdit!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            dialogEdit = null
        })
    }

    /**
     * Nothing is sent until the user confirms. A row of any other type sends no request.
     */
    override fun onDeleteProduct(position: Int) {
        DialogUltil.dialogTwobutton(
                requireActivity(), null, getString(R.string.request_delete)
        ) {
            val o = listPay!![position]
            postItemNotify = position
            // Set before the request so onFinishUpdateOrder shows the delete success text.
            type_action = type_delete
            if (o is ProductServiceOrder) {
                val productServiceOrder = o
                mPresenter!!.deleteOrderItem(productServiceOrder.order.id, productServiceOrder.order.orderId!!)
            } else if (o is MemberCardOrder) {
                val memberCardOrder = o
                mPresenter!!.deleteOrderItem(memberCardOrder.orderItems.id, memberCardOrder.orderItems.orderId!!)
            }
        }
    }

    override fun onDestroyViewControl() {
        // Unregisters before nulling the field, because unregister needs the same instance. After
        // this, later UserOrder deliveries cannot reach the torn-down view.
        mPresenter!!.accountInteract.unregister(UserOrder::class.java, actionUserOrder!!)
        actionUserOrder = null
        super.onDestroyViewControl()
    }

    /**
     * Non-null only while an edit dialog is showing; onEditProduct checks it.
     */
    var dialogEdit: DialogEditOrderITem? = null

    /**
     * Row position of the latest edit or delete.
     */
    var postItemNotify = 0
    /**
     * Marks the action as an edit, then forwards every value from the edit dialog unchanged to the
     * presenter.
     */
    override fun updateOrderItemFromDialog(position: Int, order_id: Int, quantity: Int, product_price: Double, operator_array: MutableList<Operator>, sale_operator_array: MutableList<Operator>, presale_operator_array: MutableList<Operator>, product_option_price: Double?, product_options: MutableList<ProductOptions>, discount_type: String?, discount: Double?, discount_percent: Double?, referral: ObjectReferral?) {
        type_action = type_edit
        mPresenter!!.updateOrderItem(
                position, order_id, quantity, product_price, operator_array, sale_operator_array, presale_operator_array, product_option_price, product_options, discount_type, discount, discount_percent, referral
        )
    }

    /**
     * Successful line edits refresh through the parent with false, like discount and delete
     * successes.
     */
    override fun onUpdateSuccess() {
        (parentFragment as PayTabFragment?)!!.goToUpdateOrderDetail(false)
    }

    override fun onPayOrder(note: String?, payment_type: String, wallet_type: String?, account_number: String?, account_owner: String?, bank_name: String?, amount_paid: String, totalPriceOrder: String) {
        // Stays empty when no card is selected or the customer has none.
        val listpromotion: MutableList<Int> = ArrayList()
        if (listCardMoneyOfCustomer.size > 0) {
            for (i in listCardMoneyOfCustomer.indices) {
                if (listCardMoneyOfCustomer[i].isSelectPayDefault()) {
                    listpromotion.add(listCardMoneyOfCustomer[i].getId())
                }
            }
        }
        // Sends the ids of the selected money cards only.
        mPresenter!!.payOrder(userOrder!!.id, 1, listpromotion, note, payment_type, wallet_type, account_number, account_owner, bank_name, amount_paid, totalPriceOrder)
    }

    /**
     * The only place goToUpdateOrderDetail is called with true.
     */
    override fun payOrderSuccess() {
        (parentFragment as PayTabFragment?)!!.goToUpdateOrderDetail(true)
    }

    fun updateOrderDetail() {
        (parentFragment as PayTabFragment?)!!.goToUpdateOrderDetail(false)
    }

    override fun onDeleteProductSuccess() {
        (parentFragment as PayTabFragment?)!!.goToUpdateOrderDetail(false)
    }

    fun onProductsAndServicesOrder() {
        (parentFragment as PayTabFragment?)!!.updateProductsAndServicesOrder()
    }

    /**
     * An empty message means success. The success text then depends on type_action, which is reset
     * to 0 only on success; a non-empty message is shown as given.
     */
    fun onFinishUpdateOrder(message: String) {
        hideProgress()
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        if (TextUtils.isEmpty(message)) {
            if (type_action == type_edit) {
                val mess = requireContext().getString(R.string.update_success)
                showSuccessMessage(mess)
            } else if (type_action == type_delete) {
                val mess = requireContext().getString(R.string.delete_sucsscess)
                showSuccessMessage(mess)
            }
            type_action = 0
        } else {
            showMessage(message)
        }
    }

    /**
     * Swaps content and header for the empty state and stops the progress bar.
     */
    fun removeData() {
        view!!.findViewById<RelativeLayout>(R.id.view_content).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
        view!!.findViewById<RelativeLayout>(R.id.rl_empty).visibility = View.VISIBLE
        hideProgress()
    }

    /**
     * Reverse of removeData, run before each delivered order is drawn.
     */
    fun onShowData() {
        view!!.findViewById<RelativeLayout>(R.id.view_content).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.ll_header).visibility = View.VISIBLE
        view!!.findViewById<RelativeLayout>(R.id.rl_empty).visibility = View.GONE
    }

    /**
     * The progress bar is hidden again by the Action1 delivery, onFinishUpdateOrder or removeData.
     */
    fun onLoadData() {
        showProgress()
    }

    override fun findViewByIds() {

    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_list_pay
    }
}
