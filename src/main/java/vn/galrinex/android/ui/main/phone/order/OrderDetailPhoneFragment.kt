/*
 * Shows one sales order on a phone screen and lets staff edit, pay or cancel it through a
 * presenter that loads and updates the order. initComponents reads the order id from the arguments
 * and asks the presenter for the order. The presenter answers through onUpdateViewSuccess or
 * onUpdateViewFail, which fill listItem for the item adapter and call onShowView, then
 * updateViewStatus and, for drafts, onResetViewPay and onShowCardMoneyFirst. Dialogs for
 * discounts, payment, item edits and money cards call back into the fragment, which sends the
 * change to the presenter and reloads the order when it succeeds. The flags isRefresh, isTypePay,
 * typeUpdateStatus and type_void_order record which request was last made, so the shared success
 * callbacks know whether to post a status event, leave the screen or open the item screen. A
 * UserOrder listener registered in setEvents redraws the screen when an edited order is posted,
 * and onDestroyViewControl removes it.
 */
package vn.galrinex.android.ui.main.phone.order

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import com.galtavan.realmmvp.utils.action.Action1

import java.util.ArrayList

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.login.User
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.ObjStatusOrder
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.order.ProductOptions
import vn.galrinex.android.remote.model.order.UsedMemberCard
import vn.galrinex.android.remote.model.order.UsedVoucher
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.remote.model.pay.ObjectReferral
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.order.DialogCreateNewOrder
import vn.galrinex.android.ui.main.home.order.detail.DialogEditOrderITem
import vn.galrinex.android.ui.main.home.order.detail.OrderDetailPhoneAdapter
import vn.galrinex.android.ui.main.home.order.dialoghistorypay.HistoryPayOrderDialog
import vn.galrinex.android.ui.main.home.pay.DialogPay
import vn.galrinex.android.ui.main.home.pay.cardmoney.DialogSelectCardMoney
import vn.galrinex.android.ui.main.home.pay.listpay.DialogDiscountPay
import vn.galrinex.android.ui.main.phone.contract.IOrderDetailPhoneFragment
import vn.galrinex.android.ui.main.phone.pay.ServiceProductCardPhoneFragment
import vn.galrinex.android.ui.main.phone.presenter.OrderDetailPhonePresenter
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.StringUtilsJava
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Acts as the presenter's view and as the callback target for the discount, pay and item-edit
 * dialogs and for the refresh layout, so results from all of them arrive in the methods of this
 * one class.
 */
class OrderDetailPhoneFragment : BaseMvpFragmentM<IOrderDetailPhoneFragment.Presenter>(), IOrderDetailPhoneFragment.View, View.OnClickListener, DialogDiscountPay.CallBack, DialogPay.CallBack, DialogEditOrderITem.IDialogEditOrderItem, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set to true by the menu's edit action and by onCancelOrder, and to false by updateDiscount.
     * onUpdateStatusOrderSuccess reads it to choose between a plain reload and the void or edit
     * follow-up.
     */
    var typeUpdateStatus: Boolean = false // true: order status update, false: other order update
    /**
     * Non-null only while the payment dialog is open. The btn_pay handler returns early while it
     * is set, so repeated taps open a single dialog, and the dismiss listener clears it.
     */
    var dialogPay: DialogPay? = null
    /**
     * Same single-instance guard as dialogPay, for the money card picker.
     */
    var dialogCardMoney: DialogSelectCardMoney? = null
    /**
     * Current location id from the account store. onUpdateViewFail uses it to pick the locally
     * cached order list.
     */
    var locationID: Int = 0
    private lateinit var rcListMenu: RecyclerView
    var adapter: OrderDetailPhoneAdapter? = null
    /**
     * Backing list for the item adapter, handed over when the adapter is built. Every redraw
     * clears and refills this same instance and then calls notifyDataSetChanged, and the adapter
     * callbacks index into it by position.
     */
    var listItem: MutableList<OrderItem> = ArrayList()
    var idOrder: Int = 0
    /**
     * Position of this order in the cached order list of the location, read from the arguments. It
     * is used only by the offline fallback in onUpdateViewFail.
     */
    var postID: Int = 0
    /**
     * Sum of item subtotals that still need paying, leaving out services already bound to a member
     * card. It is rebuilt for DRAFT orders in updateViewStatus. Example: a product at 100, a
     * service with a card at 200 and a service without a card at 50 give 150.
     */
    var valueExcepCardMoney = 0.0
    /**
     * Discount plus the money value of used points, as shown in the pay panel. onResetViewPay sets
     * it, and it is subtracted from valueExcepCardMoney to get the amount that money cards may
     * cover.
     */
    var valueSale = 0.0
    var type_void_order: Int = 0// 1: cancel order, 2:edit order
    /**
     * Order currently shown. Most handlers dereference it with !!, so they rely on a load having
     * finished first.
     */
    var data: UserOrder? = null
    /**
     * True only after updateViewStatus has seen a COMPLETED status. The popup menu uses it to
     * offer payment history instead of customer editing.
     */
    var isComplete: Boolean = false
    var actionEditUserOrder: Action1<UserOrder>? = null
    /**
     * Set just before payOrder is sent and cleared by payFail. While it is true, the next
     * onUpdateViewSuccess treats the reload as the end of a payment and leaves the screen.
     */
    var isTypePay: Boolean = false
    /**
     * Customer's money cards, filled from local storage by onShowCardMoneyFirst and replaced by
     * clones when the card dialog is cancelled. The isSelectPayDefault flag on each card decides
     * which cards onResetToPay and onPayOrder use.
     */
    var listCardMoneyOfCustomer: MutableList<MemberCard> = ArrayList()
    /**
     * Amount the money cards will cover, capped at the payable amount. It is subtracted from the
     * order total both for the remaining amount shown and for the amount given to DialogPay.
     */
    var totalMoneyCardMoney = 0.0
    /**
     * Logged-in salon user, assigned at the end of initComponents. onResetViewPay reads its point
     * conversion settings, and the discount dialog receives it.
     */
    lateinit var userDataLogin: User
    /**
     * Starts as true, so the first load after initComponents is handled like a pull-to-refresh.
     * The spinner stops, drafts fetch member cards and no status event is posted.
     */
    var isRefresh: Boolean = true

    override fun getLayoutMain(): Int {
        return R.layout.fragment_order_detail
    }

    override fun findViewByIds() {
        rcListMenu = requireView().findViewById(R.id.rcView)
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).visibility = View.VISIBLE
    }

    /**
     * Order matters here. The presenter must exist before accountInteract is used, and the adapter
     * must be attached before the first result arrives, because the result handlers call
     * adapter!!.
     */
    override fun initComponents() {
        mProgressBar = requireView().findViewById(R.id.progress)
        listItem.clear()
        mPresenter = OrderDetailPhonePresenter(this, (requireContext().applicationContext as ExApplication).getComponent().getAccountCount())
        postID = requireArguments().getInt("post_order_detail")
        // Throws a null-pointer exception when no current location is stored.
        locationID = mPresenter.accountInteract.getCurrentLocation()!!.id
        idOrder = requireArguments().getInt("order_detail")
        rcListMenu.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter reports positions, and these are mapped back to items through listItem, so
        // the list and the adapter must stay in step.
        adapter = OrderDetailPhoneAdapter(listItem, object : OrderDetailPhoneAdapter.onCallBack {
            override fun onEditProduct(position: Int) {
                onEditProductItem(listItem[position], idOrder)
            }

            override fun onDeleteProduct(position: Int) {
                onDeleteProductItem(listItem[position])
            }
        })
        rcListMenu.adapter = adapter

        // Shows the progress bar and requests the order. The result comes back through
        // onUpdateViewSuccess or onUpdateViewFail.
        showProgress()
        mPresenter.getOrderDetail(idOrder)

        userDataLogin = mPresenter.accountInteract.getInforSalonLocal()!!
    }

    override fun setEvents() {
        requireView().findViewById<ImageViewLocal>(R.id.tvMenu).setOnClickListener(this)
        requireView().findViewById<ImageViewLocal>(R.id.btnCreateProduct).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.btn_pay).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.view_total_sale).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.view_click_card_money).setOnClickListener(this)
        // Sets the refresh spinner to the primary colour. A pull calls onRefresh, which reloads
        // the order.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setColorSchemeResources(R.color.colorPrimary)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_add_order_item).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgEditCustomer).setOnClickListener(this)

        // Runs whenever a UserOrder is posted through the account store. It replaces the shown
        // order and its items with the posted order without a network call.
        actionEditUserOrder = object : Action1<UserOrder> {
            override fun call(dataorder: UserOrder) {
                data = dataorder
                listItem.clear()
                listItem.addAll(data!!.orderItems)
                onShowView(dataorder)
                adapter!!.notifyDataSetChanged()
            }
        }
        // onDestroyViewControl undoes this registration; otherwise the listener would keep
        // touching a destroyed view.
        mPresenter.accountInteract.register(UserOrder::class.java, actionEditUserOrder!!)
    }


    /**
     * Handles every successful load. After a payment it posts a status event, shows a message and
     * leaves. Otherwise it either ends a refresh or, for loads that follow edits, posts a status
     * event before redrawing.
     */
    override fun onUpdateViewSuccess(data: UserOrder?) {
        if (isTypePay) {
            val getStatus =
                ObjStatusOrder("1")
            ViewUtils.getAccountInteract(requireContext()).post(ObjStatusOrder::class.java, getStatus)
            showSuccessMessage(getString(R.string.pay_success))
            onBackRoot()
        } else {
            // Member cards are requested only for DRAFT orders that have a customer. Only drafts
            // show the pay button.
            if (isRefresh) {
                isRefresh = false
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                if (data != null && "DRAFT".equals(data.status, ignoreCase = true) && data.customerId != null) {
                    mPresenter.getMemberCardByCustomer(data.customerId!!)
                }
            } else {
                val getStatus =
                    ObjStatusOrder("1")
                ViewUtils.getAccountInteract(requireContext()).post(ObjStatusOrder::class.java, getStatus)
            }
            // Null data still clears the list and refreshes the adapter. In that case the item
            // list is empty while the rest of the view keeps its old values.
            this.data = data
            listItem.clear()
            if (data != null) {
                requireView().findViewById<LinearLayout>(R.id.view_data).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.GONE
                listItem.addAll(data.orderItems)
                onShowView(data)
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Marks the reload as a refresh, so the success handler stops the spinner instead of posting a
     * status event.
     */
    override fun onRefresh() {
        isRefresh = true
        mPresenter.getOrderDetail(idOrder)
    }

    /**
     * Falls back to the order stored locally for this location at position postID. When the list
     * is missing or the position fails the range check, only the spinner stops.
     */
    override fun onUpdateViewFail() {
        isRefresh = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        val list = mPresenter.accountInteract.getLocalListOrderAtFreeThread(locationID)
        // postID must be above 0 and below the list size. Example: with 5 cached orders, only
        // positions 1 to 4 pass.
        if (list != null && postID > 0 && postID < list.size) {
            data = list[postID]
            listItem.clear()
            if (data != null) {
                requireView().findViewById<LinearLayout>(R.id.view_data).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.GONE
                listItem.addAll(data!!.orderItems)
                onShowView(data!!)
            }

            adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Fills the header and customer block, then hands totals and status to updateViewStatus. A
     * missing customerId shows the khachle string instead of a name.
     */
    fun onShowView(data: UserOrder) {
        if (data.customerId == null) {
            requireView().findViewById<TextViewNormal>(R.id.tvName).text = getString(R.string.khachle)
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tvName).text = data.customerFullname
        }
        // The title is the order id with a leading '#'; for example, 1024 becomes #1024.
        requireView().findViewById<AppCompatTextView>(R.id.tvHeaderTitle).text =
            "#" + data.orderId
        // createdAt must be present; the !! throws otherwise.
        requireView().findViewById<TextViewNormal>(R.id.tv_time_hours).text =
            DateUtils.getTimeHour(data.createdAt!!)
        requireView().findViewById<TextViewNormal>(R.id.tvOrderDate).text =
            DateUtils.converFormatDate(data.createdAt!!, DateUtils.PATERNDATE_HOUR)
        requireView().findViewById<TextViewNormal>(R.id.tvLocationName).text =
            data.locationName

        // Only roles with customer.customerPhone.read see the full number. Other roles get it
        // through StringUtils.hidePhoneNumberFormat. No customer or no mobile clears the field.
        if (data.customer != null && data.customer!!.mobile != null) {
            if (PermissionUtils.checkPermissionByCurrentRole(
                    ViewUtils.getAccountInteract(requireContext()),
                    "customer.customerPhone.read", 0
                )
            ) {
                requireView().findViewById<TextViewNormal>(R.id.tvPhone).text =
                    data.customer!!.mobile
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tvPhone).text = StringUtils.hidePhoneNumberFormat(data.customer!!.mobile!!)
            }
        }
        else {
            requireView().findViewById<TextViewNormal>(R.id.tvPhone).text = ""
        }

        // Glide loads the avatar URL with a placeholder while it loads. Without an avatar, a fixed
        // placeholder image is set directly.
        if (data.customer != null && !TextUtils.isEmpty(data.customer!!.avatar)) {
            val imgAvatar = requireView().findViewById<CircleImageView>(R.id.imgAvatar)
            Glide.with(imgAvatar).load(data.customer!!.avatar)
                .placeholder(R.drawable.add_image).centerCrop().into(imgAvatar)
        } else {
            requireView().findViewById<CircleImageView>(R.id.imgAvatar).setImageResource(R.drawable.placeholder_avatar_sqr)
        }
        updateViewStatus(data)
    }

    /**
     * Redraws the totals, payments and status sections. The first three visibility lines set the
     * non-draft layout as a default, which the status branch below overrides.
     */
    fun updateViewStatus(data: UserOrder) {
        requireView().findViewById<LinearLayout>(R.id.viewCompleted).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.viewPayCompleted).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.viewPay).visibility = View.GONE
        requireView().findViewById<TextViewNormal>(R.id.tv_persion_create).text = data.createdByName
        requireView().findViewById<TextViewNormal>(R.id.tv_persion_edit).text = data.updatedByName
        requireView().findViewById<TextViewNormal>(R.id.tv_persion_complete).text = data.completedByName
        requireView().findViewById<TextViewNormal>(R.id.tv_date_create).text =
            DateUtils.converFormatDate(data.createdAt!!, DateUtils.PATERNDATE_HOUR)
        requireView().findViewById<TextViewNormal>(R.id.tv_date_edit).text =
            DateUtils.converFormatDate(data.updatedAt!!, DateUtils.PATERNDATE_HOUR)
        // The completion date is written only when it is present; otherwise the field keeps any
        // earlier text.
        if (data.completedAt != null) requireView().findViewById<TextViewNormal>(R.id.tv_date_complete).text =
            DateUtils.converFormatDate(data.completedAt!!, DateUtils.PATERNDATE_HOUR)


        requireView().findViewById<TextViewNormal>(R.id.tv_money).text =
            StringUtils.onFormatMoney(data.subtotal.toString())

        // The member card row appears only when totalAmountCard is non-null and not zero.
        if (data.totalAmountCard != null && data.totalAmountCard!! != 0.0) {
            requireView().findViewById<LinearLayout>(R.id.view_pay_membercard).visibility = View.VISIBLE
            // memberCardLog holds a JSON array of used cards, and their codes are joined with ", "
            // for the title. Example: cards A1 and B2 give the title followed by (A1, B2). An
            // empty log or malformed JSON gives null and the plain title.
            val listCardLog = data.memberCardLog?.let {
                if (it.isNotEmpty()) {
                    val gson = Gson()
                    val listInputType = object : TypeToken<ArrayList<UsedMemberCard>>() {}.type
                    try {
                        val listCard = gson.fromJson(data.memberCardLog, listInputType) as List<UsedMemberCard>
                        listCard.map { it.cardCode }.joinToString(", ")
                    } catch (e: JsonSyntaxException) {
                        null
                    }

                } else {
                    null
                }
            }
            requireView().findViewById<TextViewNormal>(R.id.tv_title_pay_member).text =
                if (listCardLog == null) getString(R.string.pay_member)
                else "${getString(R.string.pay_member)} ($listCardLog)"
            requireView().findViewById<TextViewNormal>(R.id.tv_pay_member).text =
                "-" + StringUtils.onFormatMoney(data.totalAmountCard.toString())

        } else {
            requireView().findViewById<LinearLayout>(R.id.view_pay_membercard).visibility = View.GONE
        }

        // Debt and change are exclusive. A debt whose whole part is non-zero shows the debt row
        // and hides change. Otherwise change is amountPaid minus total, shown only when its whole
        // part is above 0. Example: 500 paid on 420 shows 80.
        if (data.debt != null && data.debt!!.toInt() != 0) {
            requireView().findViewById<LinearLayout>(R.id.view_debt).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.view_return).visibility = View.GONE
            requireView().findViewById<TextViewNormal>(R.id.tv_debt).text =
                StringUtils.onFormatMoney(data.debt.toString())
        } else {

            if (((data.amountPaid - data.total).toInt() > 0)) {
                requireView().findViewById<LinearLayout>(R.id.view_return).visibility = View.VISIBLE
                requireView().findViewById<TextViewNormal>(R.id.tv_return_money).text =
                    StringUtils.onFormatMoney((data.amountPaid - data.total).toString())
            } else {
                requireView().findViewById<LinearLayout>(R.id.view_return).visibility = View.GONE
            }
        }

        // Payment rows are chosen by paymentType, which must be non-null. Each branch only sets
        // rows to VISIBLE, so nothing here hides rows from an earlier draw of another type.
        if (data.paymentType!! == "CASH" && data.cash != null) {
            requireView().findViewById<LinearLayout>(R.id.view_cash).visibility = View.VISIBLE
            requireView().findViewById<TextViewNormal>(R.id.txt_payment_name).text = requireContext().getString(R.string.CASH)
            requireView().findViewById<TextViewNormal>(R.id.tv_pay_cash).text = StringUtils.onFormatMoney(data.cash!!)
        }

        if (data.paymentType!! == "COD" && data.cod != null) {
            requireView().findViewById<LinearLayout>(R.id.view_cash).visibility = View.VISIBLE
            requireView().findViewById<TextViewNormal>(R.id.txt_payment_name).text = requireContext().getString(R.string.COD)
            requireView().findViewById<TextViewNormal>(R.id.tv_pay_cash).text = StringUtils.onFormatMoney(data.cod!!)
        }

        // For wallets, the wallet type is the row label. When several wallet amounts are non-null,
        // each check overwrites the field, so the last non-null one in order, ending with vn_pay,
        // remains.
        if (data.paymentType!! == "WALLET") {
            requireView().findViewById<LinearLayout>(R.id.view_cash).visibility = View.VISIBLE
            requireView().findViewById<TextViewNormal>(R.id.txt_payment_name).text = data.walletType

            if (data.momo_pay != null )
                requireView().findViewById<TextViewNormal>(R.id.tv_pay_cash).text = StringUtils.onFormatMoney(data.momo_pay!!)

            if (data.grab_pay != null )
                requireView().findViewById<TextViewNormal>(R.id.tv_pay_cash).text = StringUtils.onFormatMoney(data.grab_pay!!)

            if (data.zalo_pay != null )
                requireView().findViewById<TextViewNormal>(R.id.tv_pay_cash).text = StringUtils.onFormatMoney(data.zalo_pay!!)

            if (data.vinid_pay != null )
                requireView().findViewById<TextViewNormal>(R.id.tv_pay_cash).text = StringUtils.onFormatMoney(data.vinid_pay!!)

            if (data.samsung_pay != null )
                requireView().findViewById<TextViewNormal>(R.id.tv_pay_cash).text = StringUtils.onFormatMoney(data.samsung_pay!!)

            if (data.vn_pay != null )
                requireView().findViewById<TextViewNormal>(R.id.tv_pay_cash).text = StringUtils.onFormatMoney(data.vn_pay!!)

        }

        // Card and transfer rows also show the account owner, bank name and account number on
        // three lines.
        if (data.paymentType!! == "CARD" && data.card != null) {
            requireView().findViewById<LinearLayout>(R.id.view_card).visibility = View.VISIBLE
            requireView().findViewById<TextViewNormal>(R.id.tv_pay_card).text = StringUtils.onFormatMoney(data.card!!)
            requireView().findViewById<LinearLayout>(R.id.view_account_transfer).visibility = View.VISIBLE
            requireView().findViewById<TextViewNormal>(R.id.tv_account_transfer).text =
                data.accountOwner + "\n" + data.bankName + "\n" + data.accountNumber
        }
        if (data.paymentType!! == "TRANSFER" && data.transfer != null) {
            requireView().findViewById<LinearLayout>(R.id.view_transfer).visibility = View.VISIBLE
            requireView().findViewById<TextViewNormal>(R.id.tv_transfer).text =
                StringUtils.onFormatMoney(data.transfer!!)
            requireView().findViewById<LinearLayout>(R.id.view_account_transfer).visibility =
                View.VISIBLE
            requireView().findViewById<TextViewNormal>(R.id.tv_account_transfer).text =
                data.accountOwner + "\n" + data.bankName + "\n" + data.accountNumber
        }
        // MULTIPLE shows each part above zero. card and transfer must be non-null here, while a
        // null cash is skipped.
        if (data.paymentType!! == "MULTIPLE") {
            if (data.cash != null && data.cash!!.toDouble() > 0) {
                requireView().findViewById<LinearLayout>(R.id.view_cash).visibility = View.VISIBLE
                requireView().findViewById<TextViewNormal>(R.id.tv_pay_cash).text =
                    StringUtils.onFormatMoney(data.cash!!)
            }
            if (data.card!!.toDouble() > 0.0) {
                requireView().findViewById<LinearLayout>(R.id.view_card).visibility = View.VISIBLE
                requireView().findViewById<TextViewNormal>(R.id.tv_pay_card).text =
                    StringUtils.onFormatMoney(data.card!!)
                requireView().findViewById<LinearLayout>(R.id.view_account_transfer).visibility =
                    View.VISIBLE
                requireView().findViewById<TextViewNormal>(R.id.tv_account_transfer).text =
                    data.accountOwner + "\n" + data.bankName + "\n" + data.accountNumber
            }
            if (data.transfer!!.toDouble() > 0.0) {
                requireView().findViewById<LinearLayout>(R.id.view_transfer).visibility =
                    View.VISIBLE
                requireView().findViewById<TextViewNormal>(R.id.tv_transfer).text =
                    StringUtils.onFormatMoney(data.transfer!!)
                requireView().findViewById<LinearLayout>(R.id.view_account_transfer).visibility =
                    View.VISIBLE
                requireView().findViewById<TextViewNormal>(R.id.tv_account_transfer).text =
                    data.accountOwner + "\n" + data.bankName + "\n" + data.accountNumber
            }
        }
        // The title gets the percentage only for PERCENT charges above 0, rounded to a whole
        // number by %.0f; for example, 10.4 shows (10%). Other types show the bare title.
        // serviceChargeType must be non-null.
        if (data.serviceChargeType!!.toUpperCase() == "PERCENT") {
            if (data.serviceChargeValue > 0.0) {
                requireView().findViewById<TextViewNormal>(R.id.tv_title_service_charge).text =
                    getString(R.string.service_charge) + " (" + String.format(
                        "%.0f",
                        data.serviceChargeValue
                    ) + "%)"
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tv_title_service_charge).text =
                    getString(R.string.service_charge)
            }
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tv_title_service_charge).text =
                getString(R.string.service_charge)
        }

        requireView().findViewById<TextViewNormal>(R.id.tv_service_charge_amount).text =
            StringUtils.onFormatMoney(data.totalServiceCharge)

        // The row is hidden when the charge is 0 or less, although its amount text is still set
        // above.
        if (data.totalServiceCharge > 0.0) {
            requireView().findViewById<LinearLayout>(R.id.view_service_charge).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.view_service_charge).visibility = View.GONE
        }

        // Same rule as the service charge title, applied to discountPercent. discountType must be
        // non-null.
        if (data.discountType!!.toUpperCase() == "PERCENT") {
            if (data.discountPercent > 0.0) {
                requireView().findViewById<TextViewNormal>(R.id.tv_title_sale).text =
                    getString(R.string.sale_price) + " (" + String.format(
                        "%.0f",
                        data.discountPercent
                    ) + "%)"
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tv_title_sale).text =
                    getString(R.string.sale_price)
            }
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tv_title_sale).text =
                getString(R.string.sale_price)
        }

        requireView().findViewById<TextViewNormal>(R.id.tv_sale).text =
            "-" + StringUtils.onFormatMoney(data.discount.toString())

        // Used points appear in the title as a whole number with the point label. The amount line
        // shows point2money with a minus sign.
        if (data.usePoint > 0) {
            requireView().findViewById<TextViewNormal>(R.id.tv_title_discount_by_point).text =
                getString(R.string.discount_by_point) + " (" + String.format(
                    "%d",
                    data.usePoint
                ) + " " + getString(R.string.Point) + ")"
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tv_title_discount_by_point).text =
                getString(R.string.discount_by_point)
        }
        requireView().findViewById<TextViewNormal>(R.id.tv_discount_by_point).text =
            "-" + StringUtils.onFormatMoney(data.point2money)


        // Voucher codes come from voucherLog in the same way as the card codes above, but only
        // when totalVoucher is positive. The amount line is written in every case.
        if (data.totalVoucher > 0 && data.voucherLog != null && data.voucherLog!!.isNotEmpty()) {
            val listCardLog = data.voucherLog?.let {
                if (it.isNotEmpty()) {
                    val gson = Gson()
                    val listInputType = object : TypeToken<ArrayList<UsedVoucher>>() {}.type
                    try {
                        val listVoucher = gson.fromJson(data.voucherLog, listInputType) as List<UsedVoucher>
                        listVoucher.map { it.voucherCode }.joinToString(", ")
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                } else {
                    null
                }
            }
            requireView().findViewById<TextViewNormal>(R.id.tv_title_discount_voucher).text =
                if (listCardLog == null) getString(R.string.voucher_discount)
                else "${getString(R.string.voucher_discount)} ($listCardLog)"
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tv_title_discount_voucher).text =
                getString(R.string.voucher_discount)
        }
        requireView().findViewById<TextViewNormal>(R.id.tv_discount_voucher).text =
            "-" + StringUtils.onFormatMoney(data.totalVoucher.toString())


        // A null or zero taxPercent leaves the plain VAT title.
        if (data.taxPercent != null) {
            if (data.taxPercent!! > 0.0) {
                requireView().findViewById<TextViewNormal>(R.id.tv_title_tax).text =
                    getString(R.string.tax_vat) + " (" + String.format(
                        "%.0f",
                        data.taxPercent
                    ) + "%)"
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tv_title_tax).text =
                    getString(R.string.tax_vat)
            }
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tv_title_tax).text =
                getString(R.string.tax_vat)
        }
        requireView().findViewById<TextViewNormal>(R.id.tv_tax).text =
            StringUtils.onFormatMoney(data.taxAmount)

        // Points earned by this order appear after the total title as (+N) with the point label,
        // where N is a whole number.
        if (data.point > 0) {
            requireView().findViewById<TextViewNormal>(R.id.tv_title_total_order).text =
                getString(R.string.total3) + " (+" + String.format(
                    "%d",
                    data.point
                ) + " " + getString(R.string.Point) + ")"
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tv_title_total_order).text =
                getString(R.string.total3)
        }

        requireView().findViewById<TextViewNormal>(R.id.tv_total_order).text =
            StringUtils.onFormatMoney(data.total)

        // The customer-paid field shows amountPaid, while tvPricePay in the pay panel shows the
        // order total.
        requireView().findViewById<TextViewNormal>(R.id.tv_customer_pay).text =
            StringUtils.onFormatMoney(data.amountPaid.toString())
        requireView().findViewById<TextViewNormal>(R.id.tvPricePay).text =
            StringUtils.onFormatMoney(data.total)

        // An empty note hides its row and clears the text, so an old note cannot remain after a
        // redraw.
        if (TextUtils.isEmpty(data.note)) {
            requireView().findViewById<LinearLayout>(R.id.view_order_note).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_order_note).text = ""
        } else {
            requireView().findViewById<TextView>(R.id.tv_order_note).text = data.note
            requireView().findViewById<LinearLayout>(R.id.view_order_note).visibility = View.VISIBLE
        }

        // Status is compared in upper case. A null status, or any status other than these three,
        // keeps the default layout set at the top and leaves isComplete unchanged.
        when (data.status?.toUpperCase()) {
            "COMPLETED" -> {
                // Completed orders hide paying, item adding and customer editing, and set
                // isComplete for the popup menu.
                requireView().findViewById<TextViewNormal>(R.id.tv_order_status).text =
                    "Hoá đơn hoàn thành"
                requireView().findViewById<TextViewNormal>(R.id.tv_order_status)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_status_complete
                        )
                    )
                isComplete = true
                requireView().findViewById<LinearLayout>(R.id.viewCompleted).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.viewPayCompleted).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.viewPay).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.btn_pay).visibility = View.GONE
                requireView().findViewById<TextViewNormal>(R.id.tv_order_instruction).visibility =
                    View.GONE
                requireView().findViewById<Button>(R.id.btn_add_order_item).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgEditCustomer).visibility = View.GONE

            }
            "DRAFT" -> {
                // Draft orders expose paying, item adding and customer editing, and rebuild the
                // payable amount before the pay panel is drawn.
                requireView().findViewById<TextViewNormal>(R.id.tv_order_status).text =
                    "Hoá đơn chờ xử lý"
                requireView().findViewById<TextViewNormal>(R.id.tv_order_status)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_status_draft
                        )
                    )
                isComplete = false
                requireView().findViewById<LinearLayout>(R.id.viewCompleted).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.viewPay).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.viewPayCompleted).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.btn_pay).visibility = View.VISIBLE
                requireView().findViewById<TextViewNormal>(R.id.tv_order_instruction).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.btn_add_order_item).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.imgEditCustomer).visibility = View.VISIBLE
                // Both values are reset before summing, so repeated draws do not accumulate.
                // valueSale is set again inside onResetViewPay.
                if (data.orderItems != null) {
                    valueExcepCardMoney = 0.0
                    valueSale = 0.0
                    // services already paid by a member card are left out of the amount
                    for (i in data.orderItems!!.indices) {
                        // An item counts unless it is a SERVICE, compared without case, with a
                        // memberCardId above 0. An empty productType always counts.
                        if (TextUtils.isEmpty(data.orderItems!![i].productType)
                            || data.orderItems!![i].productType!!.toUpperCase() != "SERVICE"
                            || data.orderItems!![i].memberCardId <= 0
                        ) {
                            valueExcepCardMoney += data.orderItems!![i].subtotal
                        }
                    }
                }
                // Must run after valueExcepCardMoney is summed, because onShowCardMoneyFirst,
                // reached from here, subtracts valueSale from it.
                onResetViewPay(data)
            }
            "VOID" -> {
                // Voided orders hide the same actions as completed ones, and show the void reason
                // row when a reason exists. isComplete is not changed here.
                requireView().findViewById<TextViewNormal>(R.id.tv_order_status).text =
                    "Hoá đơn bị huỷ"
                requireView().findViewById<TextViewNormal>(R.id.tv_order_status)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_canceled
                        )
                    )
                requireView().findViewById<LinearLayout>(R.id.viewCompleted).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.viewPayCompleted).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.viewPay).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.btn_pay).visibility = View.GONE
                requireView().findViewById<TextViewNormal>(R.id.tv_order_instruction).visibility =
                    View.GONE
                requireView().findViewById<Button>(R.id.btn_add_order_item).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgEditCustomer).visibility = View.GONE

                if (TextUtils.isEmpty(data.reasonToVoid)) {
                    requireView().findViewById<LinearLayout>(R.id.view_reason_to_void).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.tv_reason_to_void).text = ""
                } else {
                    requireView().findViewById<TextView>(R.id.tv_reason_to_void).text =
                        data.reasonToVoid
                    requireView().findViewById<LinearLayout>(R.id.view_reason_to_void).visibility =
                        View.VISIBLE
                }
            }
        }
        // This check runs after the status branch, so it hides customer editing for roles without
        // pos.update even on drafts.
        if (!PermissionUtils.checkPermissionByCurrentRole(
                ViewUtils.getAccountInteract(requireContext()),
                "pos.update", 0
            )
        ) {
            requireView().findViewById<ImageView>(R.id.imgEditCustomer).visibility = View.GONE
        }
    }

    /**
     * Draws the draft pay panel. With no items it clears every pay field and hides the panel.
     * Otherwise it shows discount, service charge, vouchers, subtotal and tax, and ends with
     * onShowCardMoneyFirst, which depends on the valueSale set here.
     */
    fun onResetViewPay(userOrder: UserOrder) {
        valueSale = 0.0

        if (userOrder.orderItems.size == 0) {
            requireView().findViewById<TextViewNormal>(R.id.tvTotal).text = null
            requireView().findViewById<TextViewNormal>(R.id.tv_title_sale1).text = null
            requireView().findViewById<TextViewNormal>(R.id.tvPriceSale).text = null
            requireView().findViewById<TextViewNormal>(R.id.tv_percent_tax).text = null
            requireView().findViewById<TextViewNormal>(R.id.tv_amount_tax).text = null
            requireView().findViewById<TextViewNormal>(R.id.tv_total_amount).text = null
            requireView().findViewById<LinearLayout>(R.id.viewPay).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.view_user_card).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.viewPay).visibility = View.VISIBLE
            // Prefix naming the used points, put before the edit-discount label in the discount
            // title when points were used.
            val titPoint2Money = if (userOrder.usePoint > 0) {
                "${userOrder.usePoint} điểm -"
            } else ""
            // discountType is compared exactly here, without the upper-casing used in
            // updateViewStatus.
            if (userOrder.discountType == "PERCENT" && userOrder.discountPercent > 0.0f) {
                requireView().findViewById<TextViewNormal>(R.id.tv_title_sale1).text =
                    "(${StringUtilsJava.fomatFloatRound(userOrder.discountPercent)} % - $titPoint2Money${getString(R.string.title_edit_sale)})"
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tv_title_sale1).text =
                    "($titPoint2Money${getString(R.string.title_edit_sale)})"
            }

            // With points, the discount shown is the order discount plus the money value of the
            // points. StringUtils.convertPoint2Money computes that value from the salon's
            // conversion settings, which must both be present.
            if (userOrder.usePoint > 0) {
                val convertPoint2Money = StringUtils.convertPoint2Money(userOrder.usePoint, userDataLogin.salonData!!.generalInfo!!.getConvert2moneyMoney(), userDataLogin.salonData!!.generalInfo!!.getConvert2moneyPoint())
                valueSale = userOrder.discount + convertPoint2Money
                requireView().findViewById<TextViewNormal>(R.id.tvPriceSale).text = "-" + StringUtils.onFormatMoney(valueSale.toString())
            } else {
                // A zero discount is shown without a minus sign.
                if (userOrder.discount == 0.0) {
                    valueSale = 0.0
                    requireView().findViewById<TextViewNormal>(R.id.tvPriceSale).text = StringUtils.onFormatMoney("0")
                } else {
                    valueSale = userOrder.discount
                    requireView().findViewById<TextViewNormal>(R.id.tvPriceSale).text = "-" + StringUtils.onFormatMoney(userOrder.discount.toString())
                }
            }

            if (userOrder.serviceChargeType!!.toUpperCase() == "PERCENT" &&
                userOrder.serviceChargeValue > 0
            ) {
                requireView().findViewById<TextViewNormal>(R.id.tvServiceChargeTitle).text =
                    getString(R.string.service_charge) + " (" + String.format(
                        "%.0f",
                        userOrder.serviceChargeValue
                    ) + "%)"
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tvServiceChargeTitle).text =
                    getString(R.string.service_charge)
            }

            requireView().findViewById<TextViewNormal>(R.id.tvServiceChargeTotal).text =
                StringUtils.onFormatMoney(userOrder.totalServiceCharge)
            if (userOrder.totalServiceCharge > 0) {
                requireView().findViewById<LinearLayout>(R.id.view_pay_service_charge).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.view_pay_service_charge).visibility =
                    View.GONE
            }

            // The voucher row is visible in both branches. The amount is totalVoucher negated
            // before formatting; for example, 30 becomes -30.
            if (userOrder.totalVoucher > 0 && userOrder.voucherLog != null && userOrder.voucherLog!!.isNotEmpty()) {
                val listCardLog = userOrder.voucherLog?.let {
                    if (it.isNotEmpty()) {
                        val gson = Gson()
                        val listInputType = object : TypeToken<ArrayList<UsedVoucher>>() {}.type
                        try {
                            val listVoucher = gson.fromJson(userOrder.voucherLog, listInputType) as List<UsedVoucher>
                            listVoucher.map { it.voucherCode }.joinToString(", ")
                        } catch (e: JsonSyntaxException) {
                            null
                        }

                    } else {
                        null
                    }
                }
                requireView().findViewById<TextViewNormal>(R.id.tvDiscountVoucherTitle).text =
                    if (listCardLog == null) getString(R.string.voucher_discount)
                    else "${getString(R.string.voucher_discount)} ($listCardLog)"
                requireView().findViewById<TextViewNormal>(R.id.tvTotalDiscountVoucher).text =
                    StringUtils.onFormatMoney((userOrder.totalVoucher * -1).toString())
                requireView().findViewById<LinearLayout>(R.id.view_total_discount_by_voucher).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tvDiscountVoucherTitle).text =
                    getString(R.string.voucher_discount)
                requireView().findViewById<TextViewNormal>(R.id.tvTotalDiscountVoucher).text =
                    StringUtils.onFormatMoney((userOrder.totalVoucher * -1).toString())
                requireView().findViewById<LinearLayout>(R.id.view_total_discount_by_voucher).visibility =
                    View.VISIBLE
            }

            requireView().findViewById<TextViewNormal>(R.id.tvTotal).text =
                StringUtils.onFormatMoney(userOrder.subtotal.toString())
            // taxPercent must be non-null here, whereas updateViewStatus checks it for null.
            requireView().findViewById<TextViewNormal>(R.id.tv_percent_tax).text =
                "(" + StringUtilsJava.fomatDoubleRound(userOrder.taxPercent!!) + "%)"

            requireView().findViewById<TextViewNormal>(R.id.tv_amount_tax).text =
                StringUtils.onFormatMoney(userOrder.taxAmount.toString())

            // Card money is worked out last, because it needs the valueSale set above.
            onShowCardMoneyFirst()
        }
    }

    /**
     * Works out how much the customer's money cards cover and the total left to pay. It uses all
     * stored MONEY cards in list order, whatever their selection flag. onResetToPay later redoes
     * the sum using only the selected cards.
     */
    fun onShowCardMoneyFirst() {
        if (data!!.customerId != null) {
            listCardMoneyOfCustomer.clear()
            // customerId is converted with toInt for the local lookup, and the result replaces the
            // list contents.
            listCardMoneyOfCustomer.addAll(mPresenter.accountInteract.getLocalAllMemberCards(data!!.customerId!!.toInt(), "MONEY"))

            totalMoneyCardMoney = 0.0
            // Amount the cards may cover. Example: valueExcepCardMoney 150 and valueSale 20 give
            // 130.
            val totalAmount = valueExcepCardMoney - valueSale
            if (listCardMoneyOfCustomer.size > 0) {
                requireView().findViewById<LinearLayout>(R.id.view_card_money).visibility = View.VISIBLE
                if (!ExApplication.checkIsTablet()) {
                    requireView().findViewById<LinearLayout>(R.id.view_user_card).visibility = View.VISIBLE
                }
                // take card balances until the amount to pay is covered
                for (i in listCardMoneyOfCustomer.indices) {
                    // Balances are added until the whole part of the remainder is 0 or less, and
                    // then the sum is capped to the amount. Example with 130 to cover and balances
                    // 100 and 80: after 100 the remainder is 30; after 180 it is -50, so 130 is
                    // kept and the loop stops. Each balance must be non-null.
                    totalMoneyCardMoney += listCardMoneyOfCustomer[i].getAccountBalance()!!
                    if ((totalAmount - totalMoneyCardMoney).toInt() <= 0) {
                        totalMoneyCardMoney = totalAmount
                        break
                    }

                }
                // A sum whose whole part is 0, such as 0.6, shows an empty formatted value instead
                // of a deduction.
                if (totalMoneyCardMoney.toInt() == 0) {
                    requireView().findViewById<TextViewNormal>(R.id.tv_amount_pay_card_money).text =
                        StringUtils.onFormatMoney("")
                } else {
                    requireView().findViewById<TextViewNormal>(R.id.tv_amount_pay_card_money).text =
                        "-" + StringUtils.onFormatMoney(totalMoneyCardMoney.toString())
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.view_card_money).visibility = View.GONE
                if (!ExApplication.checkIsTablet()) {
                    requireView().findViewById<LinearLayout>(R.id.view_user_card).visibility = View.VISIBLE
                }
            }
        } else {
            listCardMoneyOfCustomer.clear()
            totalMoneyCardMoney = 0.0
            requireView().findViewById<LinearLayout>(R.id.view_card_money).visibility = View.GONE
            if (!ExApplication.checkIsTablet()) {
                requireView().findViewById<LinearLayout>(R.id.view_user_card).visibility = View.VISIBLE
            }
        }

        // The remaining total is the order total minus card money. A negative result shows an
        // empty formatted value. Example: total 160 and card money 130 leave 30.
        if (data!!.total - totalMoneyCardMoney < 0.0) {
            requireView().findViewById<TextViewNormal>(R.id.tv_total_amount).text =
                StringUtils.onFormatMoney("")
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tv_total_amount).text =
                StringUtils.onFormatMoney((data!!.total - totalMoneyCardMoney).toString())
        }

    }


    override fun onClick(view: View?) {
        when (view?.id) {
            // The menu opens only once an order is loaded and its status is not VOID.
            R.id.tvMenu ->  {
                if (data != null && data!!.status?.toUpperCase() != "VOID") {
                    onShowPopupMenu(requireView().findViewById(R.id.tvMenu))
                }
            }
            R.id.btn_back ->     {
                onBackRoot()
            }
            // Both add buttons open the product and service screen for this order through
            // onOpenTabPay.
            R.id.btn_add_order_item -> {
                onOpenTabPay(idOrder)
            }
            R.id.btnCreateProduct -> {
                onOpenTabPay(idOrder)
            }
            R.id.imgEditCustomer -> {
                onEditCustomer()
            }

            // The discount dialog reports back through updateDiscount, which sends the new values
            // to the presenter.
            R.id.view_total_sale -> {
                val dialogPayOrder = DialogDiscountPay(
                    requireContext(), data!!,
                    userDataLogin, this
                )
                dialogPayOrder.setCanceledOnTouchOutside(true)
                dialogPayOrder.show()
            }

            // The amount given to DialogPay is the total minus card money, matching
            // tv_total_amount.
            R.id.btn_pay -> {
                if (dialogPay != null) return
                dialogPay = DialogPay(requireContext(), data!!, this@OrderDetailPhoneFragment, data!!.total - totalMoneyCardMoney)
                dialogPay!!.show()
                dialogPay!!.setOnDismissListener {
                    dialogPay = null
                }
            }
            // On cancel, the dialog's list replaces listCardMoneyOfCustomer with cloned cards, so
            // later changes inside the dialog do not reach this list. On save, only the totals are
            // recomputed through onResetToPay.
            R.id.view_click_card_money -> {
                if (dialogCardMoney != null) return
                dialogCardMoney = DialogSelectCardMoney(requireContext(), listCardMoneyOfCustomer, object : DialogSelectCardMoney.CallBack {
                    override fun onCancelSave(listCardChange: MutableList<MemberCard>) {
                        listCardMoneyOfCustomer.clear()
                        for (i in listCardChange.indices) {
                            listCardMoneyOfCustomer.add(listCardChange[i].clone() as MemberCard)
                        }
                    }

                    override fun onSaveEvent() {
                        onResetToPay()
                    }
                })
                dialogCardMoney!!.show()
                dialogCardMoney!!.setOnDismissListener {
                    dialogCardMoney = null
                }
            }
        }
    }


    override fun onPayOrder(
        note: String?,
        payment_type: String,
        wallet_type: String?,
        account_number: String?,
        account_owner: String?,
        bank_name: String?,
        amount_paid: String,
        totalPriceOrder: String
    ) {
        // Ids of the selected cards in listCardMoneyOfCustomer are sent. An empty list sends no
        // ids.
        var listCardId: MutableList<Int> = mutableListOf()
        if (listCardMoneyOfCustomer.size > 0) {
            for (i in listCardMoneyOfCustomer.indices) {
                if (listCardMoneyOfCustomer[i].isSelectPayDefault()) {
                    listCardId.add(listCardMoneyOfCustomer[i].getId())
                }
            }
        }
        // The flag must be set before the request, so that the reload after payOrderSuccess counts
        // as the end of a payment. payFail clears it again.
        isTypePay = true
        // The order is paid by data.id, not by the idOrder read from the arguments.
        mPresenter.payOrder(data!!.id, 1, listCardId, note, payment_type, wallet_type, account_number, account_owner, bank_name, amount_paid, totalPriceOrder)
    }

    /**
     * Clearing the flag makes later reloads behave as ordinary updates again.
     */
    override fun payFail() {
        isTypePay = false
    }

    override fun updateCardSucess() {
    }

    /**
     * Marks the request as a plain update, so onUpdateStatusOrderSuccess reloads the order. The
     * second argument, which the menu actions use for the status, is null here.
     */
    override fun updateDiscount(
        discount: Float,
        discount_percent: Float,
        discount_type: String,
        point2money: Int,
        use_point: Int
    ) {
        typeUpdateStatus = false
        mPresenter.updateOrder(data!!.id, null, discount, discount_percent, discount_type, point2money, use_point)
    }

    /**
     * Editing is allowed for any status other than COMPLETED and VOID. DialogEditOrderITem reports
     * its changes through updateOrderItemFromDialog.
     */
    fun onEditProductItem(orderItem: OrderItem, idOrder: Int) {
        if (data?.status?.toUpperCase() != "COMPLETED" && data?.status?.toUpperCase() != ("VOID")) {
            val dialogEditOrderItem = DialogEditOrderITem(requireContext(), orderItem, 1, this)
            dialogEditOrderItem.setCanceledOnTouchOutside(false)
            dialogEditOrderItem.show()
        }
    }

    /**
     * Deletion is confirmed in a two-button dialog first. orderItem.orderId must be non-null when
     * the confirm button runs.
     */
    fun onDeleteProductItem(orderItem: OrderItem) {
        if (data?.status?.toUpperCase() != "COMPLETED" && data?.status?.toUpperCase() != ("VOID")) {
            DialogUltil.dialogTwobutton(
                requireActivity(),
                null,
                getString(R.string.request_delete)
            ) {
                mPresenter.deleteOrderItem(orderItem.id, orderItem.orderId!!)
            }
        }
    }

    override fun editOrderSuccess() {
        showSuccessMessage(requireContext().getString(R.string.update_success))
    }

    /**
     * Passes the dialog's values to the presenter unchanged, in the same order.
     */
    override fun updateOrderItemFromDialog(
        i: Int,
        order_id: Int,
        quantity: Int,
        product_price: Double,
        operator_array: MutableList<Operator>,
        sale_operator_array: MutableList<Operator>,
        presale_operator_array: MutableList<Operator>,
        product_option_price: Double?,
        product_options: MutableList<ProductOptions>,
        discount_type: String?,
        discount: Double?,
        discount_percent: Double?,
        referral: ObjectReferral?
    ) {
        mPresenter.updateOrderItem(
            i,
            order_id,
            quantity,
            product_price,
            operator_array,
            sale_operator_array,
            presale_operator_array,
            product_option_price,
            product_options,
            discount_type,
            discount,
            discount_percent,
            referral
        )
    }

    override fun onDeleteProductSuccess() {
        showSuccessMessage(requireContext().getString(R.string.delete_sucsscess))
    }

    /**
     * A successful payment triggers a reload. With isTypePay set, onUpdateViewSuccess then posts
     * the status, shows the success message and leaves.
     */
    override fun payOrderSuccess() {
        mPresenter.getOrderDetail(idOrder)
    }

    /**
     * Plain updates reload the order. After a status change, type 1 posts a VOID event and leaves.
     * Type 2 sets the status to DRAFT locally, redraws, posts a DRAFT event and opens the item
     * screen without a reload.
     */
    override fun onUpdateStatusOrderSuccess() {
        if (!typeUpdateStatus) {
            mPresenter.getOrderDetail(idOrder)
        } else {
            if (type_void_order == 1) {
                val getStatus =
                    ObjStatusOrder("VOID")
                ViewUtils.getAccountInteract(requireContext()).post(ObjStatusOrder::class.java, getStatus)
                showSuccessMessage(getString(R.string.cancel_order_success))
                onBackRoot()

            } else if (type_void_order == 2) {
                data!!.status = "DRAFT"
                updateViewStatus(data!!)
                val getStatus =
                    ObjStatusOrder("DRAFT")
                ViewUtils.getAccountInteract(requireContext()).post(ObjStatusOrder::class.java, getStatus)
                onOpenTabPay(idOrder)
            }
        }
    }


    /**
     * A general update success reloads the order. Once the first load is done, isRefresh is false,
     * so that reload posts a status event.
     */
    override fun onUpdateSuccess() {
        mPresenter.getOrderDetail(idOrder)
    }

    /**
     * Builds the order menu each time it opens. Edit order and edit customer need pos.update, and
     * cancel needs pos.void. Payment history shows only for completed orders, and in that case
     * customer editing is hidden.
     */
    fun onShowPopupMenu(anchor: View) {
        val layoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = layoutInflater.inflate(R.layout.popup_menu_order_detail, null)
        val viewHistoryPay = popUpView.findViewById<View>(R.id.view_history_pay)
        val viewPrint = popUpView.findViewById<View>(R.id.viewPrint)
        val tvCustomerEdit = popUpView.findViewById<View>(R.id.tv_edit_customer)
        tvCustomerEdit.isSelected = true
        val popup = PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.showAsDropDown(anchor)
        val viewEditOrderDetail = popUpView.findViewById<View>(R.id.viewEditOrder)
        val viewEditCustomer = popUpView.findViewById<View>(R.id.view_edit_customer)
        if (PermissionUtils.checkPermissionByCurrentRole(
                ViewUtils.getAccountInteract(requireContext()),
                "pos.update", 0
            )
        ) {
            viewEditOrderDetail.visibility = View.VISIBLE
            // Reopens the order for editing by setting it back to DRAFT. Type 2 lets
            // onUpdateStatusOrderSuccess finish by opening the item screen.
            viewEditOrderDetail.setOnClickListener {
                popup.dismiss()
                typeUpdateStatus = true
                type_void_order = 2
                mPresenter.updateOrder(idOrder, "DRAFT")
            }

            viewEditCustomer.visibility = View.VISIBLE
            viewEditCustomer.setOnClickListener {
                popup.dismiss()
                onEditCustomer()
            }
        } else {
            viewEditOrderDetail.visibility = View.GONE
            viewEditCustomer.visibility = View.GONE
        }

        // Runs after the permission block, so it overrides that block's visibility for these two
        // entries.
        if (!isComplete) viewHistoryPay.visibility = View.GONE
        else viewEditCustomer.visibility = View.GONE

        viewHistoryPay.setOnClickListener {
            val dialogHistoryPayOrder = HistoryPayOrderDialog(
                requireContext(),
                idOrder
            )
            dialogHistoryPayOrder.setCanceledOnTouchOutside(false)
            dialogHistoryPayOrder.show()
            popup.dismiss()
        }
        // This entry only closes the menu; printing goes through print_bill below.
        viewPrint.setOnClickListener {
            popup.dismiss()
        }

        val viewCancelOrder = popUpView.findViewById<View>(R.id.view_cancel_order)

        if (PermissionUtils.checkPermissionByCurrentRole(
                ViewUtils.getAccountInteract(requireContext()),
                "pos.void", 0
            )
        ) {
            viewCancelOrder.visibility = View.VISIBLE
            viewCancelOrder.setOnClickListener {
                popup.dismiss()
                onCancelOrder()
            }
        } else {
            viewCancelOrder.visibility = View.GONE
        }
        val btnPrintBill : View = popUpView.findViewById<View>(R.id.print_bill)
        btnPrintBill.visibility = View.VISIBLE
        // Opens the web print screen for this order, passing this fragment's class along.
        btnPrintBill.setOnClickListener {
            popup.dismiss()
            OpenFragmentUtils.openViewOrderPrintWebFragment(baseActivity.supportFragmentManager, idOrder, OrderDetailPhoneFragment::class.java)
        }
    }

    /**
     * Passes the current order to DialogCreateNewOrder. On success, the returned order is drawn
     * and posted as a UserOrder event. This fragment's own listener from setEvents is registered
     * for that same class.
     */
    fun onEditCustomer() {
        val dialog = DialogCreateNewOrder(requireContext(), object : DialogCreateNewOrder.IAddOrderSuccess {
            override fun onAddOrderSuccess(data: UserOrder) {
                listItem.clear()
                listItem.addAll(data.orderItems)
                onShowView(data)
                adapter!!.notifyDataSetChanged()
                mPresenter.accountInteract.post(UserOrder::class.java, data)
            }
        }, data)
        dialog.show()
    }


    /**
     * After confirmation, the order is set to VOID. Type 1 makes onUpdateStatusOrderSuccess post
     * the event and leave.
     */
    fun onCancelOrder() {
        DialogUltil.dialogTwobutton(
            requireActivity(),
            getString(R.string.title_cancel_order),
            getString(R.string.request_cancel_order)
        ) {
            typeUpdateStatus = true
            type_void_order = 1
            mPresenter.updateOrder(idOrder, "VOID")
        }
    }

    /**
     * Takes the order from local storage, not from data, and passes it under object_order. The
     * parameter shadows the field of the same name.
     */
    fun onOpenTabPay(idOrder: Int) {
        val order = mPresenter.accountInteract.getOrderDetailFromLocal(
            idOrder
        )
        val bundle = Bundle()
        bundle.putSerializable("object_order", order)
        OpenFragmentUtils.openFragmentPhone(
            baseActivity.supportFragmentManager,
            ServiceProductCardPhoneFragment() as BaseFragment,
            OrderDetailPhoneFragment::class.java,
            bundle
        )
    }

    /**
     * Works like onShowCardMoneyFirst, but sums only cards marked by isSelectPayDefault, in list
     * order, with the same cap. Example: 130 to cover and selected balances 50 and 40 give 90, so
     * the total minus 90 is shown. The empty display here uses an exact zero test.
     */
    fun onResetToPay() {
        totalMoneyCardMoney = 0.0
        val totalAmount: Double = valueExcepCardMoney - valueSale
        for (i in listCardMoneyOfCustomer.indices) {
            if (listCardMoneyOfCustomer[i].isSelectPayDefault()) {
                totalMoneyCardMoney += listCardMoneyOfCustomer[i].getAccountBalance()!!
                if ((totalAmount - totalMoneyCardMoney).toInt() <= 0) {
                    totalMoneyCardMoney = totalAmount
                    break
                }
            }
        }
        if (totalMoneyCardMoney == 0.0) {
            requireView().findViewById<TextViewNormal>(R.id.tv_amount_pay_card_money).text =
                StringUtils.onFormatMoney("")
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tv_amount_pay_card_money).text = "-" + StringUtils.onFormatMoney(totalMoneyCardMoney.toString())
        }

        if (data!!.total - totalMoneyCardMoney < 0.0) {
            requireView().findViewById<TextViewNormal>(R.id.tv_total_amount).text =
                StringUtils.onFormatMoney("")
        } else {
            requireView().findViewById<TextViewNormal>(R.id.tv_total_amount).text =
                StringUtils.onFormatMoney((data!!.total - totalMoneyCardMoney).toString())
        }
    }


    /**
     * Unregisters the UserOrder listener before the base class tears down the view. The field is
     * then set to null, so a second call skips the unregister.
     */
    override fun onDestroyViewControl() {
        if (actionEditUserOrder != null) {
            mPresenter.accountInteract.unregister(UserOrder::class.java, actionEditUserOrder!!)
            actionEditUserOrder = null
        }
        super.onDestroyViewControl()
    }


}
