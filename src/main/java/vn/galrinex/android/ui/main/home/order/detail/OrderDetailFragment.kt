/*
 * Shows one order in full: the header, the customer, who created, edited and completed it, the
 * line items, the money breakdown, and controls that depend on the order status. It also routes
 * taps to paying, editing, voiding and printing. initComponents reads the fragment arguments,
 * builds the presenter and asks it for the order by id. The presenter answers through
 * onUpdateViewSuccess, or through onUpdateViewFail, which reads the order from the locally stored
 * list at position postID instead. Both refill listItem, which the adapter shares, and both call
 * onShowView. For a draft order, onShowView first adds up valueExcepCardMoney and valueSale, and
 * onShowCardMoneyFirst then uses those sums to work out how much the customer's money cards can
 * cover. A Location listener registered after loading switches to the empty screen, and
 * onDestroyViewControl unregisters it. Voiding sets type_void_order before the presenter call, so
 * the status callback knows which branch to take.
 */
package vn.galrinex.android.ui.main.home.order.detail

import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import com.galtavan.realmmvp.utils.action.Action1
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.order.ObjStatusOrder
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.order.UsedMemberCard
import vn.galrinex.android.remote.model.order.UsedVoucher
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.order.OrderParentFragment
import vn.galrinex.android.ui.main.home.order.dialoghistorypay.HistoryPayOrderDialog
import vn.galrinex.android.ui.main.phone.order.OrderDetailPhoneFragment
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.StringUtilsJava
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Acts as both the MVP view for the order-detail presenter and the single click listener for the
 * header and pay buttons.
 */
class OrderDetailFragment : BaseMvpFragment<IOrderDetailFragment.Presenter>(), IOrderDetailFragment.View, View.OnClickListener {

    /**
     * Layout resource id handed to the base fragment for this screen.
     */
    override fun getLayoutMain(): Int {
        return R.layout.fragment_order_detail
    }

    /**
     * Initialised in findViewByIds, so reading it before that call throws for an uninitialised
     * lateinit property.
     */
    private lateinit var rcListMenu: RecyclerView
    /**
     * Stays null when the fragment opens in the empty-order mode, because initComponents only
     * builds it on the loading path.
     */
    var adapter: OrderDetailAdapter? = null
    /**
     * The adapter receives this same list instance, so the code clears and refills it in place
     * instead of reassigning it, and the adapter sees the change after notifyDataSetChanged.
     */
    var listItem: MutableList<OrderItem> = ArrayList()
    /**
     * The order currently shown. It is null until one of the load callbacks assigns it, and
     * onClick, onEditProductItem and onShowCardMoneyFirst all read it.
     */
    var data: UserOrder? = null
    /**
     * Set to true only by the COMPLETED branch of onShowView and to false only by the DRAFT
     * branch. The popup menu uses it to decide whether to offer payment history.
     */
    var isComplete = false
    /**
     * Order id taken from the "order_detail" argument and used for loading, paying, voiding and
     * printing.
     */
    var idOrder = 0
    /**
     * Position of this order in the locally stored order list, taken from the "post_order_detail"
     * argument and used only by the offline fallback.
     */
    var postID = 0
    var locationID = 0
    /**
     * Money-type member cards of the order's customer, reloaded from local storage on every
     * onShowCardMoneyFirst call.
     */
    var listCardMoneyOfCustomer: MutableList<MemberCard> = ArrayList()
    /**
     * Amount the customer's money cards cover for a draft order, capped at the order value once
     * the card balances reach it.
     */
    var totalMoneyCardMoney = 0.0
    /**
     * Sum of item subtotals for a draft order, leaving out service items already tied to a member
     * card.
     */
    var valueExcepCardMoney = 0.0
    /**
     * Order discount plus voucher total for a draft order, subtracted from valueExcepCardMoney to
     * get the amount that cards may cover.
     */
    var valueSale = 0.0
    /**
     * Argument marker. When it equals "EMPTY_ORDER", no load is requested and only the empty-state
     * message is shown.
     */
    var isEmpty:String?= null
    /**
     * Tells onUpdateStatusOrderSuccess what to do after a status change: 1 shows the voided
     * screen, 2 opens the pay screen, and any other value does nothing. It must be set before the
     * presenter call.
     */
    var type_void_order = 0
    override fun findViewByIds() {
        // Runs before initComponents reads rcListMenu, which depends on the base fragment calling
        // these in that order.
        rcListMenu = requireView().findViewById(R.id.rcView)
    }

    /**
     * Order matters here: the presenter must exist before the arguments decide the mode, and the
     * adapter must be attached before the load request so the callbacks can notify it.
     */
    override fun initComponents() {
        setMProgressBar(requireView().findViewById<ProgressRelative>(R.id.progress))
        // Clears leftovers, so a recreated view does not show the items of a previous load.
        listItem.clear()
        // The presenter also exposes accountInteract, which this fragment uses for the current
        // location, local orders and cards, and event registration.
        mPresenter = OrderDetailPresenter(this, (requireContext().applicationContext as ExApplication).component.getAccountCount())
        isEmpty = requireArguments().getString("EMPTY_ORDER")
        postID = requireArguments().getInt("post_order_detail")
        idOrder = requireArguments().getInt("order_detail")
        // Empty-order mode: the message view is shown, and the adapter, the load request and the
        // Location listener are all skipped.
        if (isEmpty == "EMPTY_ORDER"){
            (requireView().findViewById(R.id.rl_empty_error) as RelativeLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.view_data) as LinearLayout).visibility = View.GONE
            (requireView().findViewById(R.id.tv_empty_error) as TextViewNormal).text = getString(R.string.Empty_data)
        }else{
            (requireView().findViewById(R.id.rl_empty_error) as RelativeLayout).visibility = View.GONE
            (requireView().findViewById(R.id.view_data) as LinearLayout).visibility = View.VISIBLE

            // A current location must exist here, because the !! throws otherwise. Its id selects
            // which local order list the offline fallback reads.
            locationID = mPresenter.accountInteract.getCurrentLocation()!!.id
            rcListMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The callback position indexes listItem directly, which holds because the adapter was
            // built over that same list.
            adapter = OrderDetailAdapter(listItem, object : OrderDetailAdapter.onCallBack {
                override fun onShowDetail(pos: Int) {
                    onEditProductItem(listItem[pos], idOrder)
                }
            })
            rcListMenu.adapter = adapter
            // The result comes back through onUpdateViewSuccess or onUpdateViewFail.
            mPresenter.getListOrderDetail(idOrder)
            // Registered only after a load has been started, so the empty-order mode never
            // subscribes.
            listenerPostEvent()
        }

    }

    /**
     * All four controls share onClick, which dispatches on the view id.
     */
    override fun setEvents() {
        requireView().findViewById<ImageViewLocal>(R.id.tvMenu).setOnClickListener(this)
        requireView().findViewById<ImageViewLocal>(R.id.btnCreateProduct).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_add_order_item).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.btn_pay).setOnClickListener(this)
    }
    /**
     * Success callback from the presenter. A null order, or empty-order mode, leaves the list
     * empty.
     */
    override fun onUpdateViewSuccess(data: UserOrder?) {
        this.data = data
        listItem.clear()
        // The data views are made visible again here, because a Location event may have hidden
        // them earlier.
        if (data != null && isEmpty != "EMPTY_ORDER"){
            (requireView().findViewById(R.id.view_data) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.rl_empty_error) as RelativeLayout).visibility = View.GONE
            listItem.addAll(data.orderItems)
            onShowView(data)
        }
        // The adapter is notified even when nothing was added, so a cleared list shows up as
        // empty. This relies on adapter having been built on the loading path.
        adapter!!.notifyDataSetChanged()
    }

    var ActionLocation: Action1<Location>? = null
    /**
     * Subscribes to Location events on the account interact. Each event replaces the order with
     * the empty-data message and does not reload anything.
     */
    fun listenerPostEvent() {
        ActionLocation = object : Action1<Location> {
            override fun call(data: Location) {
                (requireView().findViewById(R.id.view_data) as LinearLayout).visibility = View.GONE
                (requireView().findViewById(R.id.rl_empty_error) as RelativeLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.tv_empty_error) as TextViewNormal).text = getString(R.string.Empty_data)
            }
        }
        // Must be balanced by the unregister in onDestroyViewControl. Otherwise a later event
        // would call requireView on a fragment without a view, and that throws.
        mPresenter.accountInteract.register(Location::class.java, ActionLocation!!)
    }
    /**
     * Offline fallback: takes the element at postID from the local order list for the current
     * location and casts it. An index outside that list throws, and so does an element that is not
     * a UserOrder.
     */
    override fun onUpdateViewFail() {
        data = mPresenter.accountInteract.getLocalListOrderAtFreeThread(locationID)[postID] as UserOrder
        listItem.clear()
        if (data != null && isEmpty != "EMPTY_ORDER"){
            (requireView().findViewById(R.id.view_data) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.rl_empty_error) as RelativeLayout).visibility = View.GONE
            listItem.addAll(data!!.orderItems)
            onShowView(data!!)
        }
        // Same refresh as the success path, so both paths leave the list and the adapter
        // consistent.
        adapter!!.notifyDataSetChanged()


    }


    /**
     * Starts by assuming the completed layout: completion views shown and the pay bar hidden. The
     * status branch near the end then overrides that for drafts and voided orders, and the
     * permission check at the very end overrides both.
     */
    fun onShowView(data: UserOrder) {
        (requireView().findViewById(R.id.viewCompleted) as LinearLayout).visibility = View.VISIBLE
        (requireView().findViewById(R.id.viewPayCompleted) as LinearLayout).visibility = View.VISIBLE
        (requireView().findViewById(R.id.viewPay) as LinearLayout).visibility = View.GONE
        // With no customer id, the name falls back to the R.string.khachle text instead of
        // customerFullname.
        if (data.customerId == null){
            (requireView().findViewById(R.id.tvName) as TextViewNormal).text = getString(R.string.khachle)
        }else{
            (requireView().findViewById(R.id.tvName) as TextViewNormal).text = data.customerFullname
        }
        (requireView().findViewById(R.id.tvHeaderTitle) as AppCompatTextView).text = "#" + data.orderId
        (requireView().findViewById(R.id.tv_time_hours) as TextViewNormal).text = DateUtils.getTimeHour(data.createdAt!!)
        (requireView().findViewById(R.id.tvOrderDate) as TextViewNormal).text = DateUtils.converFormatDate(data.createdAt!!,DateUtils.PATERNDATE_HOUR)
        (requireView().findViewById(R.id.tvLocationName) as TextViewNormal).text = data.locationName
        // The full number is shown only when the current role holds "customer.customerPhone.read".
        // Otherwise it is masked by StringUtils.hidePhoneNumberFormat, and with no customer or no
        // mobile the field is blanked.
        if (data.customer != null && data.customer!!.mobile != null){
            if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.customerPhone.read", 0)) {
                (requireView().findViewById(R.id.tvPhone) as TextViewNormal).text = data.customer!!.mobile
            } else {
                (requireView().findViewById(R.id.tvPhone) as TextViewNormal).text = StringUtils.hidePhoneNumberFormat(data.customer!!.mobile!!)
            }
        }else{
            (requireView().findViewById(R.id.tvPhone) as TextViewNormal).text = ""
        }
        // The avatar is loaded only when there is a non-empty URL, with a placeholder while it
        // loads. Otherwise the image view keeps its existing content.
        if (data.customer != null && !TextUtils.isEmpty(data.customer!!.avatar)) {
            Glide.with(requireView().findViewById<CircleImageView>(R.id.imgAvatar))
                    .load(data.customer!!.avatar)
                    .placeholder(R.drawable.add_image)
                    .centerCrop()
                    .into(requireView().findViewById<CircleImageView>(R.id.imgAvatar))
        }
        (requireView().findViewById(R.id.tv_persion_create) as TextViewNormal).text = data.createdByName
        (requireView().findViewById(R.id.tv_persion_edit) as TextViewNormal).text = data.updatedByName
        (requireView().findViewById(R.id.tv_persion_complete) as TextViewNormal).text = data.completedByName
        (requireView().findViewById(R.id.tv_date_create) as TextViewNormal).text = DateUtils.converFormatDate(data.createdAt!!,DateUtils.PATERNDATE_HOUR)
        (requireView().findViewById(R.id.tv_date_edit) as TextViewNormal).text = DateUtils.converFormatDate(data.updatedAt!!,DateUtils.PATERNDATE_HOUR)
        // completedAt is optional, so the date text is written only when it exists. createdAt and
        // updatedAt above are required through !!.
        if (data.completedAt != null) (requireView().findViewById(R.id.tv_date_complete) as TextViewNormal).text = DateUtils.converFormatDate(data.completedAt!!,DateUtils.PATERNDATE_HOUR)
        (requireView().findViewById(R.id.tv_money) as TextViewNormal).text = StringUtils.onFormatMoney(data.subtotal.toString())
        // Hides the member-card payment row when the card total is null or exactly zero.
        if (data.totalAmountCard == null || data.totalAmountCard == 0.0){
            (requireView().findViewById(R.id.view_pay_membercard) as LinearLayout).visibility = View.GONE
        }else{
            (requireView().findViewById(R.id.view_pay_membercard) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.tv_pay_member) as TextViewNormal).text = "- " + StringUtils.onFormatMoney(data.totalAmountCard.toString())
            // memberCardLog is parsed as a JSON array of UsedMemberCard, and the card codes are
            // appended to the title. For example, codes A1 and B2 give "title (A1, B2)".
            if (data.memberCardLog != null && data.memberCardLog!!.length > 0){
                // Only a JsonSyntaxException is caught. In that case the title is shown without
                // codes.
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ArrayList<UsedMemberCard>>() {}.type
                    val products: MutableList<UsedMemberCard> = gson.fromJson(data.memberCardLog,type)
                    val listItems = products.map { it.cardCode }.joinToString(", ")
                    (requireView().findViewById(R.id.tv_title_pay_member) as TextViewNormal).text = getString(R.string.pay_member) + " (" + listItems + ")"
                }catch (ex:com.google.gson.JsonSyntaxException){
                    (requireView().findViewById(R.id.tv_title_pay_member) as TextViewNormal).text = getString(R.string.pay_member)
                }

            }else{
                (requireView().findViewById(R.id.tv_title_pay_member) as TextViewNormal).text = getString(R.string.pay_member)
            }
        }

        // Debt takes priority over change. The toInt truncation means a debt of 0.4 counts as
        // none.
        if (data.debt != null && data.debt!!.toInt() != 0){
            (requireView().findViewById(R.id.view_debt) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.view_return) as LinearLayout).visibility = View.GONE
            (requireView().findViewById(R.id.tv_debt) as TextViewNormal).text = StringUtils.onFormatMoney(data.debt.toString())
        } else
        if ((data.amountPaid - data.total).toInt() > 0){
            (requireView().findViewById(R.id.view_debt) as LinearLayout).visibility = View.GONE
            (requireView().findViewById(R.id.view_return) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.tv_return_money) as TextViewNormal).text = StringUtils.onFormatMoney((data.amountPaid - data.total).toString())
        } else {
            (requireView().findViewById(R.id.view_debt) as LinearLayout).visibility = View.GONE
            (requireView().findViewById(R.id.view_return) as LinearLayout).visibility = View.GONE
        }


        // paymentType must be non-null because of the !!. The branches below only ever turn
        // sections on, they never hide them.
        val actionPay = data.paymentType!!
        // Cash-only payment shows the cash row when a cash amount is present.
        if (actionPay.equals("CASH") && data.cash != null){
            (requireView().findViewById(R.id.view_cash) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.tv_pay_cash) as TextViewNormal).text = StringUtils.onFormatMoney(data.cash!!)
        }
        // Card payment also shows the account block, with owner, bank name and account number on
        // separate lines.
        if (actionPay.equals("CARD") && data.card != null){
            (requireView().findViewById(R.id.view_card) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.tv_pay_card) as TextViewNormal).text = StringUtils.onFormatMoney(data.card!!)
            (requireView().findViewById(R.id.view_account_transfer) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.tv_account_transfer) as TextViewNormal).text = data.accountOwner + "\n" +
                    data.bankName + "\n" + data.accountNumber
        }

        // Transfer payment shows the same account block as card payment.
        if (actionPay.equals("TRANSFER") && data.transfer != null){
            (requireView().findViewById(R.id.view_transfer) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.tv_transfer) as TextViewNormal).text = StringUtils.onFormatMoney(data.transfer!!)
            (requireView().findViewById(R.id.view_account_transfer) as LinearLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.tv_account_transfer) as TextViewNormal).text = data.accountOwner + "\n" +
                    data.bankName + "\n" + data.accountNumber
        }
        // Split payment shows each part whose amount is above zero. cash, card and transfer must
        // all be non-null here, because each has a !!.
        if (actionPay.equals("MULTIPLE")){
            if (data.cash!!.toDouble() > 0){
                (requireView().findViewById(R.id.view_cash) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.tv_pay_cash) as TextViewNormal).text = StringUtils.onFormatMoney(data.cash!!)
            }
            if (data.card!!.toDouble() > 0){
                (requireView().findViewById(R.id.view_card) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.tv_pay_card) as TextViewNormal).text = StringUtils.onFormatMoney(data.card!!)
                (requireView().findViewById(R.id.view_account_transfer) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.tv_account_transfer) as TextViewNormal).text = data.accountOwner + "\n" +
                        data.bankName + "\n" + data.accountNumber
            }
            if (data.transfer!!.toDouble() > 0){
                (requireView().findViewById(R.id.view_transfer) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.tv_transfer) as TextViewNormal).text = StringUtils.onFormatMoney(data.transfer!!)
                (requireView().findViewById(R.id.view_account_transfer) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.tv_account_transfer) as TextViewNormal).text = data.accountOwner + "\n" +
                        data.bankName + "\n" + data.accountNumber
            }
        }

        // A percentage service charge shows its rate rounded with no decimals in the title. For
        // example, 5.0 gives "(5%)".
        if ("PERCENT".equals(data.serviceChargeType!!.toUpperCase()) && data.serviceChargeValue > 0) {
            (requireView().findViewById(R.id.tv_title_service_charge) as TextViewNormal).text = getString(R.string.service_charge)+ " (" + String.format("%.0f",data.serviceChargeValue) + "%)"
        } else {
            (requireView().findViewById(R.id.tv_title_service_charge) as TextViewNormal).text = getString(R.string.service_charge)
        }
        (requireView().findViewById(R.id.tv_service_charge_amount) as TextViewNormal).text = StringUtils.onFormatMoney(data.totalServiceCharge)
        // The service-charge row shows only when a positive charge was applied. The amount text
        // above is written either way.
        if (data.totalServiceCharge > 0) {
            (requireView().findViewById(R.id.view_service_charge) as LinearLayout).visibility = View.VISIBLE
        } else {
            (requireView().findViewById(R.id.view_service_charge) as LinearLayout).visibility = View.GONE
        }

        // The percentage appears in the discount title only for PERCENT discounts above zero. It
        // is formatted through StringUtilsJava.fomatFloatRound.
        if ("PERCENT".equals(data.discountType!!.toUpperCase()) && data.discountPercent > 0) {
            (requireView().findViewById(R.id.tv_title_sale) as TextViewNormal).text = getString(R.string.sale_price) + " (" + StringUtilsJava.fomatFloatRound(data.discountPercent) + "%)"
        } else {
            (requireView().findViewById(R.id.tv_title_sale) as TextViewNormal).text = getString(R.string.sale_price)
        }

        (requireView().findViewById(R.id.tv_sale) as TextViewNormal).text = "-" + StringUtils.onFormatMoney(data.discount.toString())

        // Points spent are added to the title as a whole number. The amount line below formats
        // usePoint itself as money.
        if (data.usePoint > 0) {
            (requireView().findViewById(R.id.tv_title_discount_by_point) as TextViewNormal).text = getString(R.string.discount_by_point) + " (" + String.format("%d", data.usePoint) + " " + getString(R.string.Point) + ")"
        } else {
            (requireView().findViewById(R.id.tv_title_discount_by_point) as TextViewNormal).text = getString(R.string.discount_by_point)
        }

        (requireView().findViewById(R.id.tv_discount_by_point) as TextViewNormal).text = "-" + StringUtils.onFormatMoney(data.usePoint.toString())


        // Voucher codes come from voucherLog, parsed as a JSON array of UsedVoucher, but only when
        // a positive voucher total exists. A parse failure leaves the plain title.
        if (data.totalVoucher > 0f && data.voucherLog != null && data.voucherLog!!.length > 0){
            try {
                val gson = Gson()
                val type = object : TypeToken<ArrayList<UsedVoucher>>() {}.type
                val products: MutableList<UsedVoucher> = gson.fromJson(data.voucherLog,type)
                val listItems = products.map { it.voucherCode }.joinToString(", ")
                (requireView().findViewById(R.id.tv_title_discount_voucher) as TextViewNormal).text = getString(R.string.voucher_discount) + " (" + listItems + ")"
            }catch (ex:com.google.gson.JsonSyntaxException){
                (requireView().findViewById(R.id.tv_title_discount_voucher) as TextViewNormal).text = getString(R.string.voucher_discount)
            }
        }else{
            (requireView().findViewById(R.id.tv_title_discount_voucher) as TextViewNormal).text = getString(R.string.voucher_discount)
        }

        (requireView().findViewById(R.id.tv_discount_voucher) as TextViewNormal).text = "-" + StringUtils.onFormatMoney(data.totalVoucher.toString())


        // The tax rate is shown with no decimals only when a positive taxPercent exists.
        if (data.taxPercent != null && data.taxPercent!! > 0) {
            (requireView().findViewById(R.id.tv_title_tax) as TextViewNormal).text = getString(R.string.tax_vat) + " (" + String.format("%.0f",data.taxPercent) + "%)"
        } else {
            (requireView().findViewById(R.id.tv_title_tax) as TextViewNormal).text = getString(R.string.tax_vat)
        }
        (requireView().findViewById(R.id.tv_tax) as TextViewNormal).text = StringUtils.onFormatMoney(data.taxAmount)

        // Points earned by this order are added to the total title when positive.
        if (data.point > 0) {
            (requireView().findViewById(R.id.tv_title_total_order) as TextViewNormal).text = getString(R.string.total3) + " (+" + String.format("%d", data.point) + " " + getString(R.string.Point) + ")"
        } else {
            (requireView().findViewById(R.id.tv_title_total_order) as TextViewNormal).text = getString(R.string.total3)
        }
        (requireView().findViewById(R.id.tv_total_order) as TextViewNormal).text = StringUtils.onFormatMoney(data.total)
        (requireView().findViewById(R.id.tv_customer_pay) as TextViewNormal).text = StringUtils.onFormatMoney(data.amountPaid.toString())
        (requireView().findViewById(R.id.tvPricePay) as TextViewNormal).text = StringUtils.onFormatMoney(data.total)
        // A second discount title is filled with the percent for any PERCENT discount, even zero,
        // formatted with %.0f.
        if (!TextUtils.isEmpty(data.discountType) && "PERCENT".equals(data.discountType!!.toUpperCase())) {
            (requireView().findViewById(R.id.tv_title_sale1) as TextViewNormal).text = getString(R.string.sale_price) + " (" + String.format("%.0f",data.discountPercent) + "%)"
        } else {
            (requireView().findViewById(R.id.tv_title_sale1) as TextViewNormal).text = getString(R.string.sale_price)
        }
        // The note section is hidden and its text cleared when there is no note.
        if (TextUtils.isEmpty(data.note)) {
            (requireView().findViewById(R.id.view_order_note) as LinearLayout).visibility = View.GONE
            (requireView().findViewById(R.id.tv_order_note) as TextView).text = ""
        } else {
            (requireView().findViewById(R.id.tv_order_note) as TextView).text = data.note
            (requireView().findViewById(R.id.view_order_note) as LinearLayout).visibility = View.VISIBLE
        }
        (requireView().findViewById(R.id.imgEditCustomer) as ImageView).visibility = View.GONE
        (requireView().findViewById(R.id.tv_order_instruction) as TextViewNormal).visibility = View.GONE

        // A null status, or one outside these three, keeps the completed-style layout set at the
        // top and leaves isComplete unchanged.
        when (data.status?.toUpperCase()) {
            "DRAFT" -> {
                (requireView().findViewById(R.id.tv_order_status) as TextViewNormal).text = "Hoá đơn chờ xử lý"
                (requireView().findViewById(R.id.tv_order_status) as TextViewNormal).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_status_draft))
                // Drafts show the pay bar and hide the completed summary. Adding items is left to
                // btnCreateProduct, and btn_add_order_item is kept INVISIBLE so it still takes up
                // layout space.
                isComplete = false
                (requireView().findViewById(R.id.viewCompleted) as LinearLayout).visibility = View.GONE
                (requireView().findViewById(R.id.btnCreateProduct) as ImageViewLocal).visibility = View.VISIBLE
                (requireView().findViewById(R.id.viewPay) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.viewPayCompleted) as LinearLayout).visibility = View.GONE
                (requireView().findViewById(R.id.tv_order_instruction) as TextViewNormal).visibility = View.GONE
                (requireView().findViewById(R.id.btn_add_order_item) as Button).visibility = View.INVISIBLE

                (requireView().findViewById(R.id.tvTotal) as TextViewNormal).text = StringUtils.onFormatMoney(data.subtotal.toString())
                (requireView().findViewById(R.id.tvPriceSale) as TextViewNormal).text = StringUtils.onFormatMoney((data.discount * -1).toString())
                (requireView().findViewById(R.id.tvPricePay) as TextViewNormal).text = StringUtils.onFormatMoney(data.total.toString())
                (requireView().findViewById(R.id.tv_percent_tax) as TextViewNormal).text = if (data.taxPercent != null) getString(R.string.tax_vat) + " (" + StringUtilsJava.fomatDoubleRound(data.taxPercent!!)  + "%)" else getString(R.string.tax_vat)
                (requireView().findViewById(R.id.tv_amount_tax) as TextViewNormal).text = StringUtils.onFormatMoney(data.taxAmount.toString())
                // Reset on each call, because both sums accumulate across the loop and the
                // conditions below.
                valueExcepCardMoney = 0.0
                valueSale = 0.0
                if (data.orderItems != null) {
                    for (i in 0 until data.orderItems!!.size) {
                        val item = data.orderItems!![i]
                        // A SERVICE item with a member card id is skipped. For example, a 100000
                        // product plus a 50000 service with memberCardId 3 gives 100000.
                        if (!TextUtils.isEmpty(item.productType) && item.productType!!.toUpperCase().equals("SERVICE") && item.memberCardId > 0) {
                            // services already paid by a member card are not counted
                        } else {
                            valueExcepCardMoney += item.subtotal
                        }

                    }
                }
                // Only positive discount and voucher amounts are added, so valueSale never goes
                // below zero.
                if (data.discount > 0) {
                    valueSale += data.discount
                }
                if (data.totalVoucher > 0f) {
                    valueSale += data.totalVoucher
                    (requireView().findViewById(R.id.view_total_discount_by_voucher) as LinearLayout).visibility = View.VISIBLE
                    (requireView().findViewById(R.id.tvTotalDiscountVoucher) as TextViewNormal).text = StringUtils.onFormatMoney((data.totalVoucher * -1).toString())
                } else {

                    (requireView().findViewById(R.id.view_total_discount_by_voucher) as LinearLayout).visibility = View.GONE
                }

                // Must run after the two sums above, because it reads both to cap the card
                // coverage.
                onShowCardMoneyFirst()
                }
            "COMPLETED" -> {
                (requireView().findViewById(R.id.tv_order_status) as TextViewNormal).text = "Hoá đơn hoàn thành"
                (requireView().findViewById(R.id.tv_order_status) as TextViewNormal).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_status_complete))
                // Marks the order complete, so the popup menu offers payment history.
                isComplete = true
                (requireView().findViewById(R.id.viewCompleted) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.btnCreateProduct) as ImageViewLocal).visibility = View.GONE
                (requireView().findViewById(R.id.viewPayCompleted) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.viewPay) as LinearLayout).visibility = View.GONE
                (requireView().findViewById(R.id.tv_order_instruction) as TextViewNormal).visibility = View.GONE
                (requireView().findViewById(R.id.btn_add_order_item) as Button).visibility = View.GONE
            }
            "VOID" -> {
                (requireView().findViewById(R.id.tv_order_status) as TextViewNormal).text = "Hoá đơn bị huỷ"
                (requireView().findViewById(R.id.tv_order_status) as TextViewNormal).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_canceled))
                (requireView().findViewById(R.id.viewCompleted) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.btnCreateProduct) as ImageViewLocal).visibility = View.GONE
                (requireView().findViewById(R.id.viewPayCompleted) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.viewPay) as LinearLayout).visibility = View.GONE
                (requireView().findViewById(R.id.tv_order_instruction) as TextViewNormal).visibility = View.GONE
                (requireView().findViewById(R.id.btn_add_order_item) as Button).visibility = View.GONE
                // The reason section shows only when a void reason exists, and its text is cleared
                // otherwise.
                if (TextUtils.isEmpty(data.reasonToVoid)){
                    (requireView().findViewById(R.id.view_reason_to_void) as LinearLayout).visibility = View.GONE
                    (requireView().findViewById(R.id.tv_reason_to_void) as TextView).text = ""
                }else{
                    (requireView().findViewById(R.id.tv_reason_to_void) as TextView).text = data.reasonToVoid
                    (requireView().findViewById(R.id.view_reason_to_void) as LinearLayout).visibility = View.VISIBLE
                }
            }
        }
        // Runs after the status branch, so without "pos.update" it hides the add-item button even
        // for drafts.
        if (!PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "pos.update", 0)) {
            requireView().findViewById<ImageView>(R.id.imgEditCustomer).visibility = View.GONE
            (requireView().findViewById(R.id.btnCreateProduct) as ImageViewLocal).visibility = View.GONE
        }
    }
    /**
     * Works out how much of a draft order the customer's money cards can pay and updates the
     * amount still to pay. It expects data to be loaded and the two sums from onShowView to be
     * current.
     */
    fun onShowCardMoneyFirst(){
        if (data!!.customerId != null) {
            listCardMoneyOfCustomer.clear()
            // Reads only cards of type "MONEY" for this customer from local storage.
            listCardMoneyOfCustomer.addAll(mPresenter.accountInteract.getLocalAllMemberCards(data!!.customerId!!, "MONEY"))
            totalMoneyCardMoney = 0.0
            // valueOrder is the amount the cards may cover: eligible item subtotals minus discount
            // and vouchers.
            val valueOrder = (valueExcepCardMoney - valueSale)
            if (listCardMoneyOfCustomer.size > 0) {
                (requireView().findViewById(R.id.view_card_money) as LinearLayout).visibility = View.VISIBLE
                (requireView().findViewById(R.id.view_user_card) as LinearLayout).visibility = View.VISIBLE

                // Adds up card balances in list order until they cover valueOrder. For example,
                // with valueOrder 300000 and balances 100000 then 250000, the running total
                // reaches 350000, is capped to 300000, and the loop stops. If the balances never
                // reach it, the result is the sum of all balances.
                for (i in 0 until listCardMoneyOfCustomer.size) {
                    // Every card balance must be non-null because of the !!.
                    totalMoneyCardMoney += listCardMoneyOfCustomer[i].getAccountBalance()!!
                    if ((valueOrder - totalMoneyCardMoney).toInt() <= 0) {
                        totalMoneyCardMoney = valueOrder
                        break
                    }
                }
                // A zero coverage shows the blank money format instead of "-0".
                if (totalMoneyCardMoney.toInt() == 0) {
                    (requireView().findViewById(R.id.tv_amount_pay_card_money) as TextViewNormal).text = StringUtils.onFormatMoney("")
                } else {
                    (requireView().findViewById(R.id.tv_amount_pay_card_money) as TextViewNormal).text = "-" + StringUtils.onFormatMoney(totalMoneyCardMoney.toString())
                }
            } else {
                (requireView().findViewById(R.id.view_card_money) as LinearLayout).visibility = View.GONE
                (requireView().findViewById(R.id.view_user_card) as LinearLayout).visibility = View.VISIBLE
            }
        } else {
            (requireView().findViewById(R.id.view_card_money) as LinearLayout).visibility = View.GONE
            (requireView().findViewById(R.id.view_user_card) as LinearLayout).visibility = View.VISIBLE
        }

        // The amount to pay is the order total minus card coverage, and it is blank when the
        // coverage is larger than the total.
        if (data!!.total - totalMoneyCardMoney < 0.0) {
            (requireView().findViewById(R.id.tvPricePay) as TextViewNormal).text = StringUtils.onFormatMoney("")
        } else {
            (requireView().findViewById(R.id.tvPricePay) as TextViewNormal).text = StringUtils.onFormatMoney((data!!.total - totalMoneyCardMoney).toString())
        }

    }

    /**
     * All three pay-related buttons lead to the same screen in the parent fragment.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvMenu -> {
                // The menu opens only after an order has loaded, and never for a voided order.
                if(data != null && data?.status?.toUpperCase()!="VOID") {
                    onShowPopupMenu(requireView().findViewById(R.id.tvMenu))
                }
            }
            R.id.btnCreateProduct -> {
                onOpenTabPay(idOrder)
            }
            R.id.btn_add_order_item -> {
                onOpenTabPay(idOrder)
            }
            R.id.btn_pay -> {
                onOpenTabPay(idOrder)
            }
        }
    }

    /**
     * Items can be edited only on orders that are neither COMPLETED nor VOID. The edit dialog
     * receives the item, 0 and null.
     */
    fun onEditProductItem(orderItem: OrderItem, idOrder: Int) {
        if (data?.status?.toUpperCase() != "COMPLETED" && data?.status?.toUpperCase()!="VOID")
        DialogEditOrderITem(requireContext(), orderItem, 0,null).apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Called after the presenter changes the order status. The branch depends on type_void_order
     * set by the caller.
     */
    override fun onUpdateStatusOrderSuccess() {
        // A void posts ObjStatusOrder("VOID") through the account interact, so other subscribers
        // can react, and then replaces the details with the voided message.
        if (type_void_order == 1){
            val mgs = getString(R.string.cancel_order_success)
            showSuccessMessage(mgs)
            val objStatusOrder= ObjStatusOrder("VOID")
            ViewUtils.getAccountInteract(requireContext()).post(ObjStatusOrder::class.java,objStatusOrder)
            (requireView().findViewById(R.id.view_data) as LinearLayout).visibility = View.GONE
            (requireView().findViewById(R.id.rl_empty_error) as RelativeLayout).visibility = View.VISIBLE
            (requireView().findViewById(R.id.tv_empty_error) as TextViewNormal).text = getString(R.string.void_order)
        }else if (type_void_order == 2){
            // Type 2 continues to the pay and edit screen after the status change.
            onOpenTabPay(idOrder)
        }

    }

    /**
     * Builds a dropdown menu under the given anchor. Each entry is shown or hidden by order state
     * or role permission, and each click dismisses the popup.
     */
    fun onShowPopupMenu(view: View) {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.popup_menu_order_detail, null)
        val viewHistoryPay = popUpView.findViewById<View>(R.id.view_history_pay)
        //Specify the length and width through constants
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT

        //Make Inactive Items Outside Of PopupWindow
        val focusable = true

        //Create a window with our parameters
        val popupWindow = PopupWindow(popUpView, width, height, focusable)
        // Shown before the entries are configured. This works because the visibility and listener
        // changes act on the same inflated views.
        popupWindow.showAsDropDown(view)

        // Payment history is offered only for orders that the last onShowView marked as complete.
        if (!isComplete) {
            viewHistoryPay.visibility = View.GONE
        }

        //Handle Button Click Events Inside The PopupWindow
        viewHistoryPay.setOnClickListener {
            val dialogHistoryPayOrder = HistoryPayOrderDialog(requireContext(),idOrder)
            dialogHistoryPayOrder.setCanceledOnTouchOutside(false)
            dialogHistoryPayOrder.show()
            popupWindow.dismiss()
        }

        val editeOrder: View = popUpView.findViewById(R.id.viewEditOrder)
        // Editing needs "pos.update". EditOrderListener receives the fragment and the popup.
        if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "pos.update", 0)) {
            editeOrder.visibility = View.VISIBLE
            editeOrder.setOnClickListener(EditOrderListener(this, popupWindow))
        } else {
            editeOrder.visibility = View.GONE
        }

        val cancelOrder: View = popUpView.findViewById(R.id.view_cancel_order)
        // Voiding needs "pos.void". The popup closes first, and then a confirmation dialog
        // appears.
        if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "pos.void", 0)) {
            cancelOrder.visibility = View.VISIBLE
            cancelOrder.setOnClickListener {
                popupWindow.dismiss()
                onCancelOrder()
            }
        } else {
            cancelOrder.visibility = View.GONE
        }
        // Printing is always offered, and it opens the print web view for this order id.
        val print_bill: View = popUpView.findViewById(R.id.print_bill)
        print_bill.visibility = View.VISIBLE
        print_bill.setOnClickListener {
            popupWindow.dismiss()
            OpenFragmentUtils.openViewOrderPrintWebFragment(baseActivity.supportFragmentManager,idOrder,OrderDetailPhoneFragment::class.java)
        }
    }

    /**
     * Asks for confirmation first. Only the positive action sets type_void_order to 1 and requests
     * the VOID status.
     */
    fun onCancelOrder() {
        DialogUltil.dialogTwobutton(requireActivity(), getString(R.string.title_cancel_order), getString(R.string.request_cancel_order), {
            type_void_order = 1
            mPresenter.updateOrder(idOrder, "VOID")
        })
    }


    /**
     * The cast throws if this fragment is not hosted inside an OrderParentFragment.
     */
    fun onOpenTabPay(idOrder: Int) {
        (parentFragment as OrderParentFragment).onOpenPayOrEditOrder(idOrder)
    }


    /**
     * Removes the Location listener registered in listenerPostEvent. Setting it to null makes a
     * second call skip the unregister, and super runs last, after the presenter is used.
     */
    override fun onDestroyViewControl() {
        ActionLocation?.let {
            (mPresenter as OrderDetailPresenter).accountInteract.unregister(Location::class.java, ActionLocation!!)
            ActionLocation = null
        }
        super.onDestroyViewControl()
    }
}
