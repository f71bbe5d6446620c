/*
 * Edits one order line in a dialog (quantity, discount, optional unit price, assigned staff and an
 * optional referral) and hands the result to an IDialogEditOrderItem callback. initComponents
 * loads the current location, presenter, local operators and customers, and wires the spinners and
 * text watchers. The constructor then runs initFillData to copy orderItem into the views, and
 * disableTouch for view-only mode. Text watchers and the plus/minus buttons keep countQuality and
 * the shown total in step through onSetPriceSubtotal. Picker dialogs write into the shared lists
 * listEmpSeled and listPresaleOperatorSelected, which the two adapters display. Save validates,
 * computes the discount, calls the callback and dismisses.
 */
package vn.galrinex.android.ui.main.home.order.detail

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.dialog_edit_order.*

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.order.ProductOptions
import vn.galrinex.android.remote.model.pay.ObjectReferral
import vn.galrinex.android.remote.model.pay.PersonReferral
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.main.home.order.CustomerSpinnerAdapter
import vn.galrinex.android.ui.main.home.order.selectcustomer.DialogSelectCustomer
import vn.galrinex.android.ui.main.home.order.selectemployee.DialogEmloyee
import vn.galrinex.android.ui.main.home.order.selectemployee.EmpSelectedAdapter
import vn.galrinex.android.ui.main.home.order.selectemployee.ItemOffsetDecoration
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.StringUtilsJava
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * The dialog itself is the one click listener for every button and add icon registered in
 * setEvents, and onClick dispatches on view id. The orderItem passed in is read throughout, but it
 * is written only where editPriceInOrder is null.
 */
class DialogEditOrderITem : BaseDialog, View.OnClickListener, IDialogEditOrderContract.View {
    var btn_cancel: ButtonNormal? = null
    var btn_save: ButtonNormal? = null
    var btn_decrement_quality: ButtonNormal? = null
    var btn_increment_quality: ButtonNormal? = null
    var btnSearch: ButtonNormal? = null
    /**
     * Id of the account's current location, set in initComponents; it filters listEmpInit and is
     * passed to the employee picker.
     */
    var locationID: Int = 0
    /**
     * Current quantity. The quantity box keeps it in 0..100 (empty gives 0, above 100 is cut to
     * 100), while the minus and plus buttons keep it in 1..100. Save refuses a quantity of 0.
     */
    var countQuality = 1
    /**
     * Holds the discount loaded from orderItem in initFillData; totals are recomputed from the
     * edt_sale text instead.
     */
    var countSale = 0.0
    lateinit var mPresenter: IDialogEditOrderContract.Presenter
    /**
     * Staff picked for the main slot; save sends it as sale_operator_array or operator_array
     * depending on product type. mAdapter holds this same list object, so after the adapter is
     * built it is changed in place with clear and addAll, not reassigned.
     */
    private lateinit var listEmpSeled: MutableList<Operator>
    /**
     * Presale staff, shown by mPresaleListAdapter from this same list object and always sent as
     * presale_operator_array on save.
     */
    private lateinit var listPresaleOperatorSelected: MutableList<Operator>
    var mAdapter: EmpSelectedAdapter? = null
    var mPresaleListAdapter: EmpSelectedAdapter? = null
    var discount_type: String? = null
    /**
     * Compared with type in the constructor; while it stays 0, a type of 0 opens the dialog
     * read-only.
     */
    var typeView: Int = 0
    /**
     * Operators from all locations (the no-argument query), offered when picking a referral
     * employee. listEmpInit holds only those at locationID and backs the sale, operator and
     * presale choices.
     */
    private lateinit var operator: List<Operator>
    private lateinit var listEmpInit: List<Operator>
    private lateinit var lisCustomer: MutableList<Customers>
    /**
     * Labels for the commission spinner at start; the adapter's sList is later swapped between the
     * employee and operator label arrays.
     */
    var listCommission = emptyArray<String>()
    /**
     * Values parallel to the referral spinner's labels; typeRefferal is read from it by position.
     */
    private lateinit var arrayTypeRefferal: Array<String>
    /**
     * Commission type values, indexed by the commission spinner position whichever label list the
     * adapter is showing.
     */
    private lateinit var arrayTypeCommissionRefferal: Array<String>
    var adapterSpnCommission: CustomerSpinnerAdapter? = null
    var listProductOptions: MutableList<ProductOptions> = mutableListOf()
    /**
     * False until the referral spinner reports its first selection, so that first report does not
     * clear the name and phone restored by initFillData.
     */
    var isFirst: Boolean = false
    /**
     * Upper-cased on save: CUSTOMER or OPERATOR decides whether refferal_client_id goes into
     * customer_id or operator_id.
     */
    var typeRefferal: String? = null
    var commissionTypeRefferal: String? = null
    /**
     * Id of the chosen referral person. It starts as orderItem.referralId, is replaced by a pick
     * from either picker dialog, and is required when the commission type is POINT.
     */
    var refferal_client_id: Int? = null
    /**
     * Built fresh on save only while the referral box is checked; otherwise it is passed on as a
     * null referral.
     */
    var objRefferal: ObjectReferral? = null
    /**
     * Must be non-null by the time save runs, because save calls it through !!.
     */
    val callback: IDialogEditOrderItem?
    val orderItem: OrderItem
    val type: Int
    /**
     * Referral record loaded from local storage for orderItem.referralId; when present,
     * initFillData fills the name, phone and both spinners from it.
     */
    var personReferral: PersonReferral? = null
    constructor(context: Context, orderItem: OrderItem, type: Int, callback: IDialogEditOrderItem?) :
            super(context) {
        this.orderItem = orderItem
        this.type = type
        this.callback = callback

        // Views and presenter are already set up by BaseDialog at this point
        initFillData()
        // View-only mode: when the caller's type matches typeView (0), the editing controls are
        // turned off after the values are filled in.
        if (type == typeView) {
            disableTouch()
        }
    }

    /**
     * Keeps the buttons in fields. setEvents and disableTouch dereference them with !!, so this
     * must run before either of them.
     */
    override fun findViewByIds() {
        btn_cancel = findViewById<ButtonNormal>(R.id.btn_cancel)
        btn_save = findViewById<ButtonNormal>(R.id.btn_save)
        btn_decrement_quality = findViewById<ButtonNormal>(R.id.btn_decrement_quality)
        btn_increment_quality = findViewById<ButtonNormal>(R.id.btn_increment_quality)
        btnSearch = findViewById<ButtonNormal>(R.id.btnSearch)
    }

    override fun setEvents() {
        btn_cancel!!.setOnClickListener(this)
        btn_save!!.setOnClickListener(this)
        btn_decrement_quality!!.setOnClickListener(this)
        btn_increment_quality!!.setOnClickListener(this)
        btnSearch!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.imgAddEmployee).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgAddPresaleOperator).setOnClickListener(this)
        // Acts only when isPressed, that is, on a user tap. Setting isChecked in code, as
        // initFillData does, leaves the referral panel's visibility to the code that set it.
        cb_referrall.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                cb_referrall.apply {
                    if (isPressed) {
                        if (p1) {
                            view_refferal.visibility = View.VISIBLE
                        } else {
                            view_refferal.visibility = View.GONE

                        }
                    }

                }
            }

        })

        // Clears the name field's error from a failed save as soon as the field holds text again.
        tv_fullname.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    layout_name_refferal.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Same for the phone field: any text clears the error left by a failed save.
        tv_phone_number.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    layout_phone_referral.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * Sets up data and listeners ahead of initFillData. A current location must exist, because
     * getCurrentLocation is asserted non-null. The presenter wraps the account interactor, and
     * operators and customers are read from local storage.
     */
    override fun initComponents() {
        // Phones get a full-width window; tablets keep the default dialog size.
        if (!ExApplication.checkIsTablet()) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        listEmpSeled = mutableListOf()
        listPresaleOperatorSelected = mutableListOf()
        val userLocal: Location = ViewUtils.getAccountInteract(context).getCurrentLocation()!!
        locationID = userLocal.id
        mPresenter = DialogEditPresenter(this, ViewUtils.getAccountInteract(context))
        operator = mPresenter.accountInteract.getLocalAllOperatorLocation()
        lisCustomer = mPresenter.accountInteract.getCustomersListLocalAtFreeThread()
        listEmpInit = mPresenter.accountInteract.getLocalAllOperatorLocation(locationID)
        // Must run before initFillData, which selects spinner positions, swaps the commission
        // labels and reads the referral arrays set here.
        initSpinner()

        // Recalculates only while the price box has focus, so the setText in initFillData does not
        // start a recalculation.
        edt_product_price.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (edt_product_price.isFocused) {
                    onSetPriceSubtotal()

                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })
        // Caps the typed discount, then recalculates, only while the box is focused. Percent mode
        // caps at 100. Amount mode caps at countQuality times orderItem.productPrice, so quantity
        // 3 and price 50000 give a cap of 150000; this cap uses the stored price, not the price
        // box or option price. The setText here fires this watcher again with the capped text,
        // which then passes unchanged.
        edt_sale.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edt_sale.isFocused) {
                    if (raSalePercent.isChecked) {
                        if (!TextUtils.isEmpty(s) && s.toString().toDouble() > 100) {
                            edt_sale.setText("100")
                        }
                    } else {
                        if (!TextUtils.isEmpty(s) && s.toString()
                                .toDouble() > countQuality * orderItem.productPrice
                        ) {
                            edt_sale.setText(StringUtilsJava.fomatDoubleRound(countQuality * orderItem.productPrice))
                        }
                    }
                    onSetPriceSubtotal()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Syncs countQuality from the typed text while the box is focused: empty gives 0, and
        // above 100 rewrites the box to 100. onClick clears this box's focus first, so the setText
        // calls there skip this watcher and recalculate by themselves.
        edt_quality.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edt_quality.isFocused) {
                    if (TextUtils.isEmpty(s.toString())) {
                        countQuality = 0
                    } else if (s.toString().toInt() > 100) {
                        edt_quality.setText("100")
                        countQuality = 100
                    } else {
                        countQuality = s.toString().toInt()
                    }
                    onSetPriceSubtotal()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Switching between percent and amount reinterprets the same number in edt_sale, so the
        // total is recomputed.
        radio_group.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.raSalePercent -> {
                    onSetPriceSubtotal()
                }
                R.id.raSaleAmount -> {
                    onSetPriceSubtotal()
                }
            }
        }

    }

    private fun initSpinner() {
        // Labels for the referral-type spinner; arrayTypeRefferal holds the matching values by
        // position.
        val arrayAtt = context.resources.getStringArray(R.array.array_persion_introduce)
        arrayTypeRefferal = context.resources.getStringArray(R.array.type_refferal)
        arrayTypeCommissionRefferal = context.resources.getStringArray(R.array.commission_type)
        var adapterSpnChooseAtt = CustomerSpinnerAdapter(context, arrayAtt)
        spn_referral.adapter = adapterSpnChooseAtt
        listCommission = context.resources.getStringArray(R.array.array_comission_emp)

        adapterSpnCommission =
            CustomerSpinnerAdapter(
                context,
                listCommission
            )
        sp_commission.adapter = adapterSpnCommission

        spn_referral.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A repeated report of the type already held clears nothing.
                    val changed = typeRefferal != arrayTypeRefferal[position]
                    typeRefferal = arrayTypeRefferal[position]
                    // Position 1 shows the operator commission labels and every other position
                    // shows the employee ones; the adapter is notified so the dropdown redraws.
                    if (position == 1) {
                        adapterSpnCommission!!.sList = context.resources.getStringArray(
                            R.array.array_comission_operator
                        )
                    } else {
                        adapterSpnCommission!!.sList = context.resources.getStringArray(
                            R.array.array_comission_emp
                        )
                    }
                    adapterSpnCommission!!.notifyDataSetChanged()
                    // After the first report, a real change of type resets the referral. Position
                    // 2 makes the name and phone focusable by touch so they can be typed; other
                    // positions make them non-focusable. Both fields are cleared either way.
                    if (isFirst && changed) {
                        if (position == 2) {
                            enableReferral()
                        } else {
                            diableReferral()
                        }
                        tv_fullname.setText(null as CharSequence?)
                        tv_phone_number.setText(null as CharSequence?)
                    }
                    // Set on every report, so only the very first report is skipped.
                    isFirst = true
                }
            }
        }
        sp_commission.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    // Stores the value from arrayTypeCommissionRefferal at the same position,
                    // whichever label list is shown.
                    commissionTypeRefferal = arrayTypeCommissionRefferal[p2]
                }
            }
        }

    }

    private fun initFillData() {
        // Loads the thumbnail, or the no-image drawable when it is null, bypassing Glide's memory
        // cache in both cases.
        if (orderItem.productThumbnail != null) Glide.with(imgAvatar)
            .load(orderItem.productThumbnail)
            .skipMemoryCache(true).placeholder(R.drawable.no_image_available).centerCrop()
            .into(imgAvatar)
        else Glide.with(imgAvatar).load(R.drawable.no_image_available).skipMemoryCache(true)
            .centerCrop()
            .into(imgAvatar)
        // countQuality must match the stored quantity before any total below is computed.
        countQuality = orderItem.quantity
        tvName.setText(orderItem.productName)
        tv_product_code.text = orderItem.productSku
        edt_quality.setText("${orderItem.quantity}")

        // discountType is asserted non-null. PERCENT loads discountPercent and checks the percent
        // radio; any other value loads the fixed discount and checks the amount radio.
        when (orderItem.discountType!!.uppercase()) {
            "PERCENT" -> {
                edt_sale.setText(StringUtilsJava.fomatDoubleRound(orderItem.discountPercent))
                raSalePercent.isChecked = true
                countSale = orderItem.discountPercent
            }
            "VALUE" -> {
                edt_sale.setText(StringUtilsJava.fomatDoubleRound(orderItem.discount))
                raSaleAmount.isChecked = true
                countSale = orderItem.discount
            }
            else -> {
                edt_sale.setText(StringUtilsJava.fomatDoubleRound(orderItem.discount))
                raSaleAmount.isChecked = true
                countSale = orderItem.discount
            }
        }

        // A null editPriceInOrder is written back to the order item as 0, so the later !! reads of
        // it in onSetPriceSubtotal and onClick find a value.
        if (orderItem.editPriceInOrder == null) {
            orderItem.editPriceInOrder = 0
        }
        // A positive flag shows the editable price box, prefilled with the product price;
        // otherwise the stored productPrice is used everywhere.
        if (orderItem.editPriceInOrder!! > 0) {
            edt_product_price.visibility = View.VISIBLE
            tv_product_price.visibility = View.VISIBLE
            edt_product_price.setText(StringUtilsJava.fomatDoubleRound(orderItem.productPrice))
        } else {
            edt_product_price.visibility = View.GONE
            tv_product_price.visibility = View.GONE
        }
        listEmpSeled = ArrayList()
        // Products, and services sold through a product card (productCardId above 0) with
        // memberCardId 0, use the saleOperatorId slots; every other item uses the operatorId
        // slots. The same test chooses SALE or OPERATOR in onClick and decides which array save
        // fills.
        if ("PRODUCT" == orderItem.productType || ("SERVICE" == orderItem.productType && orderItem.productCardId != null && orderItem.productCardId!! > 0 && orderItem.memberCardId == 0)) {
            // Walks listEmpInit and checks all five slot ids against each operator, so the list
            // follows listEmpInit order, not slot order. For example, slots 1=7 and 2=3 with
            // listEmpInit ids [3, 7] give [3, 7]. Ids not found at this location are dropped, and
            // an operator named in two slots is added twice.
            for (j in listEmpInit.indices) {
                if (!TextUtils.isEmpty(orderItem.saleOperatorId1)) {
                    if (listEmpInit[j].id == orderItem.saleOperatorId1!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
                if (!TextUtils.isEmpty(orderItem.saleOperatorId2)) {
                    if (listEmpInit[j].id == orderItem.saleOperatorId2!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
                if (!TextUtils.isEmpty(orderItem.saleOperatorId3)) {
                    if (listEmpInit[j].id == orderItem.saleOperatorId3!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
                if (!TextUtils.isEmpty(orderItem.saleOperatorId4)) {
                    if (listEmpInit[j].id == orderItem.saleOperatorId4!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
                if (!TextUtils.isEmpty(orderItem.saleOperatorId5)) {
                    if (listEmpInit[j].id == orderItem.saleOperatorId5!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
            }
        } else {
            for (j in listEmpInit.indices) {
                if (!TextUtils.isEmpty(orderItem.operatorId1)) {
                    if (listEmpInit[j].id == orderItem.operatorId1!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
                if (!TextUtils.isEmpty(orderItem.operatorId2)) {
                    if (listEmpInit[j].id == orderItem.operatorId2!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
                if (!TextUtils.isEmpty(orderItem.operatorId3)) {
                    if (listEmpInit[j].id == orderItem.operatorId3!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
                if (!TextUtils.isEmpty(orderItem.operatorId4)) {
                    if (listEmpInit[j].id == orderItem.operatorId4!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
                if (!TextUtils.isEmpty(orderItem.operatorId5)) {
                    if (listEmpInit[j].id == orderItem.operatorId5!!.toInt()) listEmpSeled.add(
                        listEmpInit[j]
                    )
                }
            }
        }

        val callback = object : EmpSelectedAdapter.Callback {
            // Removing a chip deletes from listEmpSeled, the very list the adapter shows, and then
            // redraws it.
            override fun onRemoveEmp(position: Int) {
                listEmpSeled.removeAt(position)
                mAdapter!!.notifyDataSetChanged()
            }
        }
        mAdapter = EmpSelectedAdapter(listEmpSeled, callback)
        rcView.layoutManager = LinearLayoutManager(context)
        val itemDecoration = ItemOffsetDecoration(
            context,
            R.dimen.w_indicator_offset
        )
        // The same decoration instance is added to both staff lists.
        rcView.addItemDecoration(itemDecoration)
        rcView.adapter = mAdapter
        mAdapter!!.notifyDataSetChanged()

        listPresaleOperatorSelected = mutableListOf()
        // Rebuilds presale staff from presaleOperatorId1..5 in the same way, following listEmpInit
        // order.
        for (j in listEmpInit.indices) {
            if (!TextUtils.isEmpty(orderItem.presaleOperatorId1)) {
                if (listEmpInit[j].id == orderItem.presaleOperatorId1!!.toInt()) listPresaleOperatorSelected.add(
                    listEmpInit[j]
                )
            }
            if (!TextUtils.isEmpty(orderItem.presaleOperatorId2)) {
                if (listEmpInit[j].id == orderItem.presaleOperatorId2!!.toInt()) listPresaleOperatorSelected.add(
                    listEmpInit[j]
                )
            }
            if (!TextUtils.isEmpty(orderItem.presaleOperatorId3)) {
                if (listEmpInit[j].id == orderItem.presaleOperatorId3!!.toInt()) listPresaleOperatorSelected.add(
                    listEmpInit[j]
                )
            }
            if (!TextUtils.isEmpty(orderItem.presaleOperatorId4)) {
                if (listEmpInit[j].id == orderItem.presaleOperatorId4!!.toInt()) listPresaleOperatorSelected.add(
                    listEmpInit[j]
                )
            }
            if (!TextUtils.isEmpty(orderItem.presaleOperatorId5)) {
                if (listEmpInit[j].id == orderItem.presaleOperatorId5!!.toInt()) listPresaleOperatorSelected.add(
                    listEmpInit[j]
                )
            }
        }

        val callbackPresale = object : EmpSelectedAdapter.Callback {
            override fun onRemoveEmp(position: Int) {
                listPresaleOperatorSelected.removeAt(position)
                mPresaleListAdapter!!.notifyDataSetChanged()
            }
        }
        mPresaleListAdapter = EmpSelectedAdapter(listPresaleOperatorSelected, callbackPresale)
        listViewPresaleOperator.layoutManager = LinearLayoutManager(context)
        listViewPresaleOperator.addItemDecoration(itemDecoration)
        listViewPresaleOperator.adapter = mPresaleListAdapter
        mPresaleListAdapter!!.notifyDataSetChanged()
        // Initial totals: with any discount, the subtotal line shows quantity times productPrice
        // and the total subtracts the discount, while a 100 percent discount shows 0 directly. For
        // example, quantity 2, price 100000 and a VALUE discount of 30000 give 170000. Without a
        // discount the subtotal line is hidden. These figures use productPrice alone, whereas
        // onSetPriceSubtotal also adds productOptionPrice.
        if (orderItem.discount > 0 || orderItem.discountPercent > 0) {
            layout_subtotal.visibility = View.VISIBLE
            tv_subtotal.text = StringUtilsJava.onFormatMoney((countQuality * orderItem.productPrice).toString())

            when (orderItem.discountType!!.uppercase()) {
                "PERCENT" -> {
                    if (orderItem.discountPercent == 100.0) {
                        tv_price_total.text = StringUtilsJava.onFormatMoney(0.0.toString())
                    } else {
                        tv_price_total.text = StringUtilsJava.onValueSalePercentRemain(
                            orderItem.discountPercent,
                            countQuality * orderItem.productPrice
                        )
                    }

                }
                else -> {
                    tv_price_total.text = StringUtilsJava.onFormatMoney((countQuality * orderItem.productPrice - orderItem.discount).toString())
                }
            }

        } else {
            layout_subtotal.visibility = View.GONE
            tv_price_total.text = StringUtilsJava.onFormatMoney((countQuality * orderItem.productPrice).toString())
        }
        // A non-null referralId checks the box and shows the referral panel directly, since the
        // checkbox listener ignores changes not made by touch.
        refferal_client_id = orderItem.referralId
        if (refferal_client_id != null) {
            personReferral = mPresenter.accountInteract.getReferralLocal(orderItem.referralId!!)
            cb_referrall.isChecked = true
            view_refferal.visibility = View.VISIBLE
        }
        // Fields and spinners are restored only when a local referral record was found. The
        // commission type's position decides the spinners: position 2 forces referral type 1 and
        // the operator commission labels; otherwise the referral type comes from the record's own
        // type.
        if (personReferral != null) {
            tv_fullname.setText(orderItem.referralName)
            tv_phone_number.setText(personReferral!!.getMobile())
            var position = StringUtils.onSetTypeRefferalCommission(
                orderItem.referralCommissionType!!,
                arrayTypeCommissionRefferal
            )
            if (position == 2) {
                spn_referral.setSelection(1)
                adapterSpnCommission!!.sList = context.resources.getStringArray(
                    R.array.array_comission_operator
                )
            } else {
                var positionType = StringUtils.onSetTypeRefferalCommission(
                    personReferral!!.getType(),
                    arrayTypeRefferal
                )
                spn_referral.setSelection(positionType)
            }

            sp_commission.setSelection(position)
            tv_value_commission.setText(orderItem.referralCommissionValue.toString())
        }


    }

    /**
     * Read-only mode disables the quantity, discount, staff-add and referral inputs and hides
     * search and save, so cancel is left to close the dialog. The title becomes the product name.
     */
    fun disableTouch() {
        edt_quality.isEnabled = false
        edt_sale.isEnabled = false
        btn_decrement_quality!!.isEnabled = false
        btn_increment_quality!!.isEnabled = false
        raSalePercent.isEnabled = false
        raSaleAmount.isEnabled = false
        imgAddEmployee.isEnabled = false
        spn_referral.isEnabled = false
        sp_commission.isEnabled = false
        tv_fullname.isEnabled = false
        tv_phone_number.isEnabled = false
        tv_value_commission.isEnabled = false
        btnSearch!!.visibility = View.GONE
        btn_save!!.visibility = View.GONE
        tv_title.text = orderItem.productName
    }

    /**
     * Stops touch focus on the referral name and phone; focus is cleared first so neither field
     * keeps it.
     */
    fun diableReferral() {
        tv_fullname.clearFocus()
        tv_phone_number.clearFocus()
        tv_fullname.isFocusableInTouchMode = false
        tv_phone_number.isFocusableInTouchMode = false
    }

    /**
     * Lets the name and phone be focused by touch so they can be typed; used when referral type
     * position 2 is chosen.
     */
    fun enableReferral() {
        tv_fullname.clearFocus()
        tv_phone_number.clearFocus()
        tv_fullname.isFocusableInTouchMode = true
        tv_phone_number.isFocusableInTouchMode = true
    }

    /**
     * Clears isSelect on the first operator in listEmpInit with this id; any later duplicate is
     * left as it is.
     */
    private fun updateEmpSelect(idEmp: Int) {
        for (i in listEmpInit.indices) {
            if (idEmp == listEmpInit[i].id) {
                listEmpInit[i].isSelect = false
                break
            }
        }
    }

    override fun onClick(v: View?) {
        // Taken first so that the setText calls below do not re-enter the quantity watcher.
        edt_quality.clearFocus()
        when (v?.id) {
            R.id.btn_save -> {
                // Save needs a non-empty, non-zero quantity; otherwise only a message is shown and
                // the dialog stays open.
                if (!TextUtils.isEmpty(edt_quality.text.toString()) && edt_quality.text.toString()
                        .trim().toInt() != 0
                ) {
                    // Referral checks run in the order name, empty phone, then phone format. The
                    // first failure sets that field's error and stops the save.
                    if (cb_referrall.isChecked) {
                        if (TextUtils.isEmpty(tv_fullname.text)) {
                            layout_name_refferal.error = context.getString(R.string.invalid_name)
                            return
                        }
                        if (TextUtils.isEmpty(tv_phone_number.text)) {
                            layout_phone_referral.error = context.getString(R.string.invalid_phone)
                            return
                        }
                        if (!StringUtils.isValidPhone(tv_phone_number.text.toString())){
                            layout_phone_referral.error = context.getString(R.string.invalid_phone_error)
                            return
                        }
                        objRefferal = ObjectReferral()

                        // POINT commissions need a chosen person and take the referral id from the
                        // local lookup of refferal_client_id; other types keep the order's
                        // existing referralId. commissionTypeRefferal is asserted non-null, so the
                        // commission spinner must have reported a selection by now.
                        if (commissionTypeRefferal!! == "POINT") {
                            if (refferal_client_id == null) {
                                return showMessage("Vui lòng chọn khách hàng.")
                            }
                            objRefferal!!.id =
                                mPresenter.accountInteract.getIdReferralLocal(refferal_client_id!!)
                        } else {
                            objRefferal!!.id = orderItem.referralId
                        }
                        objRefferal!!.name = tv_fullname.text.toString()
                        // Spaces are stripped from the phone before it is sent.
                        objRefferal!!.mobile = tv_phone_number.text.toString().replace(" ", "")
                        objRefferal!!.commission_type = commissionTypeRefferal
                        objRefferal!!.commission_value = tv_value_commission.text.toString()
                        // Only CUSTOMER and OPERATOR attach the person id; other types send
                        // neither customer_id nor operator_id.
                        when (typeRefferal!!.uppercase()) {
                            "CUSTOMER" -> {
                                objRefferal!!.customer_id = refferal_client_id
                            }
                            "OPERATOR" -> {
                                objRefferal!!.operator_id = refferal_client_id
                            }
                        }
                        objRefferal!!.type = typeRefferal
                    }

                    var operator_array = mutableListOf<Operator>()
                    var sale_operator_array = mutableListOf<Operator>()
                    var presale_operator_array = mutableListOf<Operator>()
                    // Uses the same product/service test as initFillData. Only one of
                    // operator_array and sale_operator_array receives listEmpSeled; the other is
                    // sent empty.
                    if ("PRODUCT" == orderItem.productType || ("SERVICE" == orderItem.productType && orderItem.productCardId != null && orderItem.productCardId!! > 0 && orderItem.memberCardId == 0)) {
                        sale_operator_array = listEmpSeled
                    } else {
                        operator_array = listEmpSeled
                    }
                    if (orderItem.productOptions.size > 0) {
                        listProductOptions.addAll(orderItem.productOptions)
                    }
                    // A non-positive option price is sent as 0.
                    val productOptionPrice: Double = if (orderItem.productOptionPrice > 0)
                        orderItem.productOptionPrice
                    else 0.0
                    // The typed price replaces productPrice only when price editing is on and the
                    // box is not empty.
                    var product_price: Double = orderItem.productPrice
                    if (orderItem.editPriceInOrder!! > 0 && !TextUtils.isEmpty(edt_product_price.text.toString())) {
                        product_price = edt_product_price.text.toString().toDouble()
                    }

                    var discount = 0.0
                    var discountPercent = 0.0
                    // Percent mode: an unparsable entry leaves discountPercent at 0, and the
                    // amount is that percent of quantity times (price plus option price). For
                    // example, 10 percent, quantity 2, price 100 and option 20 give discount 24
                    // with discountPercent 10. Amount mode sends the typed amount (0 if
                    // unparsable) with discountPercent 0.
                    if (raSalePercent.isChecked) {
                        discount_type = "PERCENT"
                        try {
                            discountPercent = edt_sale.text.toString().toDouble()
                        } catch (e: NumberFormatException) {

                        }
                        discount =
                            (discountPercent / 100) * countQuality * (product_price + productOptionPrice)

                    } else {
                        discount_type = "VALUE"
                        discount = edt_sale.text.toString().toDoubleOrNull() ?: 0.0
                    }
                    if (listProductOptions.isEmpty() && orderItem.productOptions.size > 0) {
                        listProductOptions.addAll(orderItem.productOptions)
                    }
                    // Hands every value to the caller in one call and then closes; presale staff
                    // are sent whatever the product type.
                    callback!!.updateOrderItemFromDialog(
                        id = orderItem.id,
                        order_id = orderItem.orderId!!,
                        quantity = countQuality,
                        product_price = product_price,
                        operator_array = operator_array,
                        sale_operator_array = sale_operator_array,
                        presale_operator_array = listPresaleOperatorSelected,
                        product_option_price = productOptionPrice,
                        product_options = listProductOptions,
                        discount_type = discount_type,
                        discount = discount, discount_percent = discountPercent,
                        referral = objRefferal
                    )
                    dismiss()
                    return
                } else {
                    showMessage(context.getString(R.string.invalid_quality))
                    return
                }
            }
            // Depending on the referral spinner's selected item, opens the employee picker over
            // all locations or the customer picker.
            R.id.btnSearch -> {
                if (spn_referral.selectedItem == 0) {
                    showDialogSelectEmp(operator, "REFERRAL")
                } else if (spn_referral.selectedItem == 1) {
                    onShowDialogSelectCustomer(lisCustomer)
                }

            }
            R.id.btn_cancel -> {
                dismiss()
                return
            }
            // Minus stops at 1 and plus at 100, so pressing plus at 100 leaves 100. Both write the
            // box and recalculate themselves, because the quantity watcher is skipped without
            // focus.
            R.id.btn_decrement_quality -> {
                if (countQuality > 1) countQuality -= 1
                edt_quality.setText("$countQuality")
                onSetPriceSubtotal()
            }
            R.id.btn_increment_quality -> {
                if (countQuality >= 100) {
                    countQuality = 100
                } else
                    countQuality += 1
                edt_quality.setText("$countQuality")
                onSetPriceSubtotal()
            }
            // Opens the picker for the main staff list, typed SALE or OPERATOR by the same product
            // test used on load and save.
            R.id.imgAddEmployee -> {
                if ("PRODUCT" == orderItem.productType || ("SERVICE" == orderItem.productType && orderItem.productCardId != null && orderItem.productCardId!! > 0 && orderItem.memberCardId == 0)) {
                    showDialogSelectEmp(listEmpInit, "SALE")
                } else {
                    showDialogSelectEmp(listEmpInit, "OPERATOR")
                }
            }
            R.id.imgAddPresaleOperator -> {
                showDialogSelectEmp(listEmpInit, "PRESALE")
            }
        }
    }

    /**
     * Recomputes the visible total from the current inputs. The price is the typed one when
     * editable and non-empty, else the stored one; option price is added, the sum is multiplied by
     * countQuality, and the discount is subtracted. In percent mode edt_sale is a percentage of
     * that gross: price 200000, option 50000, quantity 2 and 10 percent give gross 500000,
     * discount 50000 and total 450000.
     */
    fun onSetPriceSubtotal() {
        var product_price: Double = orderItem.productPrice
        if (orderItem.editPriceInOrder!! > 0 && !TextUtils.isEmpty(edt_product_price.text.toString())) {
            product_price = edt_product_price.text.toString().toDouble()
        }

        val productOptionPrice: Double = if (orderItem.productOptionPrice > 0)
            orderItem.productOptionPrice
        else 0.0
        var discount = 0.0
        // An empty sale box counts as no discount.
        if (!TextUtils.isEmpty(edt_sale.text.toString())) {
            discount = edt_sale.text.toString().toDouble()
        }
        if (raSalePercent.isChecked) {
            discount = (0.01 * discount) * countQuality * (product_price + productOptionPrice)
        }
        tv_price_total.text =
            StringUtilsJava.onFormatMoney((countQuality * (product_price + productOptionPrice) - discount).toString())
        // The subtotal line showing the gross appears only when the computed discount is above 0.
        if (discount > 0) {
            layout_subtotal.visibility = View.VISIBLE
            tv_subtotal.text = StringUtilsJava.onFormatMoney((countQuality * (product_price + productOptionPrice)).toString())
        } else {
            layout_subtotal.visibility = View.GONE
        }

    }

    /**
     * Seeds the picker with the current choice so it opens preselected. Main or presale staff use
     * FIVE_SELECT; a referral uses SINGLE_SELECT, with a bare Operator holding only the current
     * refferal_client_id.
     */
    fun showDialogSelectEmp(list: List<Operator>, operator_type: String) {
        var selectedList = mutableListOf<Operator>()
        var legitSelect = ""
        when (operator_type) {
            "OPERATOR", "SALE" -> {
                selectedList.addAll(listEmpSeled)
                legitSelect = "FIVE_SELECT"
            }
            "PRESALE" -> {
                selectedList.addAll(listPresaleOperatorSelected)
                legitSelect = "FIVE_SELECT"
            }
            "REFERRAL" -> {
                if (refferal_client_id != null) {
                    var seleItem = Operator().apply {
                        id = refferal_client_id!!
                    }
                    selectedList.add(seleItem)
                }
                legitSelect = "SINGLE_SELECT"
            }
            else -> {
                legitSelect = "FIVE_SELECT"
            }
        }

        // On save, the selection replaces the matching list in place, so the adapters stay bound
        // to the same objects. A referral pick takes the first operator's name, phone and id; an
        // empty pick changes nothing.
        val back = object : DialogEmloyee.CallBack {
            override fun onCloseAndSave(selectedOperators: List<Operator>) {
                when (operator_type) {
                    "OPERATOR", "SALE" -> {
                        listEmpSeled.clear()
                        listEmpSeled.addAll(selectedOperators)
                        mAdapter!!.notifyDataSetChanged()
                    }
                    "PRESALE" -> {
                        listPresaleOperatorSelected.clear()
                        listPresaleOperatorSelected.addAll(selectedOperators)
                        mPresaleListAdapter!!.notifyDataSetChanged()
                    }
                    "REFERRAL" -> {
                        if (selectedOperators.size > 0) {
                            var item = selectedOperators.get(0)
                            tv_fullname.setText(item.name)
                            tv_phone_number.setText(item.phone)
                            refferal_client_id = item.id
                        }

                    }
                }


            }

            override fun onCancel() {}
        }
        val dialog = DialogEmloyee(context, selectedList, locationID, legitSelect, back)
        // Touching outside does not dismiss the picker, so only its own controls close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Customer picker for the referral. The callback scans lisCustomer for the first customer with
     * isSelect, so it sees the choice only if the picker marks those same objects, as happens when
     * btnSearch passes lisCustomer.
     */
    fun onShowDialogSelectCustomer(list: MutableList<Customers>) {
        val back = object : DialogSelectCustomer.CallBack {
            override fun onSelectedEmp() {
                for (i in lisCustomer.indices) {
                    if (lisCustomer[i].isSelect) {
                        tv_fullname.setText(lisCustomer[i].fullName)
                        tv_phone_number.setText(lisCustomer[i].mobile)
                        refferal_client_id = lisCustomer[i].id
                        break
                    }
                }
            }
        }
        val dialog = DialogSelectCustomer(context, list, back)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
    /**
     * Marks the first operator whose id equals idProduct as selected and appends it to
     * listEmpSeled; the adapter is not notified here.
     */
    fun onShowEmSelet(listEmp: MutableList<Operator>, idProduct: Int) {
        for (i in listEmp.indices) {
            if (listEmp[i].id == idProduct) {
                listEmp[i].isSelect = true
                listEmpSeled.add(listEmp[i])
                break
            }
        }
    }

    /**
     * Contract for the caller that applies the edit; save passes every argument explicitly,
     * including the ones with defaults.
     */
    interface IDialogEditOrderItem {
        fun updateOrderItemFromDialog(
            id: Int,
            order_id: Int,
            quantity: Int,
            product_price: Double,
            operator_array: MutableList<Operator>,
            sale_operator_array: MutableList<Operator>,
            presale_operator_array: MutableList<Operator>,
            product_option_price: Double? = null,
            product_options: MutableList<ProductOptions>,
            discount_type: String? = null,
            discount: Double? = null,
            discount_percent: Double?,
            referral: ObjectReferral? = null
        )
    }

    /**
     * Layout whose view ids back the synthetic view references and the findViewById calls used
     * throughout.
     */
    override fun getLayoutMain(): Int {
        return R.layout.dialog_edit_order
    }
}
