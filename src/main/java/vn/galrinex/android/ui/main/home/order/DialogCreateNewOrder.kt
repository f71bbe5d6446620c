/*
 * Shows a dialog that creates an order, or edits the customer of an existing one when a UserOrder
 * is passed in, and sends the result through a presenter. Three radio choices pick the customer
 * source: a walk-in with no customer data, a new customer typed into the form, or an existing
 * customer picked from a local list filtered by a delayed search. City and district spinners share
 * state: choosing a city rebuilds the district list, and a stored district code then picks the
 * matching district. On submit, the chosen date is combined with the current time, the fields are
 * checked, and onAddOrUpdateOrder is called. When the presenter reports success, the caller's
 * IAddOrderSuccess is notified and the dialog closes.
 */
package vn.galrinex.android.ui.main.home.order

import android.app.ActionBar
import android.app.DatePickerDialog
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.google.android.material.textfield.TextInputLayout
import com.galtavan.realmmvp.ui.customview.ImageViewLocal

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextEventKeyBoard
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.CustomerCreateBookingAdapter
import vn.galrinex.android.ui.main.home.customer.CityAdater
import vn.galrinex.android.ui.main.home.customer.DistrictAdapter
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * A null userOrder means a new order; a non-null one switches the dialog into edit mode and
 * supplies its id and customer.
 */
class DialogCreateNewOrder(context: Context, callback: IAddOrderSuccess, val userOrder: UserOrder? = null) : BaseDialog(context), View.OnClickListener, TextWatcher, ICreateNewOrderContract.View, CustomerCreateBookingAdapter.ICustomerCreateBookingAdapter {

    private lateinit var mPresenter: ICreateNewOrderContract.Presenter
    /**
     * The existing customer last picked from the list; raOldGuest and onCreateOrder read it.
     */
    var customerSelect: Customers? = null
    /**
     * Backs the customer RecyclerView through getCount and getData, and is replaced on every
     * search result.
     */
    private var listCutomer: MutableList<Customers>? = null
    private lateinit var listCity: MutableList<City>
    private lateinit var listDistrict: MutableList<District>
    /**
     * The id of the user's working location, sent with every add or update request.
     */
    var locationId = 0
    var cityName: String? = null
    var cityCode: String? = null
    var districtCode: String? = null
    var districtName: String? = null
    /**
     * District code that onChaneListDistrict uses to preselect a district after a city is chosen;
     * an empty value selects the placeholder.
     */
    var idDistricSelect = ""
    /**
     * Fallback city and district used by invalidCreateNew when the spinners are left on their
     * placeholders.
     */
    var currentLocation: Location? = null
    private val callBackAddOrder: IAddOrderSuccess = callback
    var dateCreate =""
    /**
     * Edit mode hides the time row, the new-guest choice and cancel, shows one save button by
     * device type, and locks the fields.
     */
    init {
        if (userOrder != null) {
            setCanceledOnTouchOutside(true)
            findViewById<LinearLayout>(R.id.view_time).visibility=View.GONE
            findViewById<RadioButton>(R.id.raNewGuest).visibility=View.GONE
            findViewById<ButtonNormal>(R.id.btn_cancel).visibility=View.GONE
            if(ExApplication.checkIsTablet()){
                findViewById<ButtonNormal>(R.id.btn_save2).visibility=View.GONE
                findViewById<ButtonNormal>(R.id.btn_save).visibility=View.VISIBLE
            }else
            {
                findViewById<ButtonNormal>(R.id.btn_save).visibility=View.GONE
                findViewById<ButtonNormal>(R.id.btn_save2).visibility=View.VISIBLE
            }

            findViewById<TextViewNormal>(R.id.tv_title).setText(context.getString(R.string.title_edit_info_customer))
            disableTouch()
            // A customer without a customerId is shown read-only under "other guest"; one with an
            // id becomes customerSelect under "old guest".
            if (userOrder!!.customer != null) {
                fillDataCustomer(userOrder!!.customer!!)
                if (userOrder!!.customerId == null) {
                    findViewById<RadioButton>(R.id.raOtherGuest).isChecked = true
                } else {
                    customerSelect = userOrder!!.customer
                    findViewById<RadioButton>(R.id.raOldGuest).isChecked = true
                }
            } else {
                findViewById<RadioButton>(R.id.raOtherGuest).isChecked = true
            }
        } else {
            // For a new order, the warning is visible, and an outside touch does not cancel the
            // dialog.
            findViewById<TextViewNormal>(R.id.tv_warning).visibility = View.VISIBLE
            setCanceledOnTouchOutside(false)
        }
    }

    override fun getLayoutMain(): Int {
        return R.layout.dialog_create_order
    }

    override fun findViewByIds() {

    }

    /**
     * Both save buttons and both calendar views share the onClick handler, and the search box
     * drives the customer list through focus and text changes.
     */
    override fun setEvents() {
        findViewById<ButtonNormal>(R.id.btn_close).setOnClickListener(this)
        findViewById<ButtonNormal>(R.id.btn_cancel).setOnClickListener(this)
        findViewById<ButtonNormal>(R.id.btn_save).setOnClickListener(this)
        findViewById<TextViewNormal>(R.id.tvCalendar).setOnClickListener(this)
        findViewById<ImageViewLocal>(R.id.img_calendar).setOnClickListener(this)
        findViewById<ButtonNormal>(R.id.btn_save2).setOnClickListener(this)

        findViewById<SwitchCompat>(R.id.sw_sex).setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed){
                if(isChecked){
                    findViewById<SwitchCompat>(R.id.sw_sex).text=context.getString(R.string.Male)
                }
                else{
                    findViewById<SwitchCompat>(R.id.sw_sex).text=context.getString(R.string.Female)
                }

            }
        }
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, p1: Boolean) {
                if (p1) {
                    showListCustomer()
                } else {
                    hideListCustomer()
                }
            }

        }
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).addTextChangedListener(this)
    }

    /**
     * Requires the logged-in user to have a working location, because both are dereferenced with
     * !!.
     */
    override fun initComponents() {
        if (! ExApplication.checkIsTablet()) {
            window?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
        }
        mProgress = findViewById<ProgressRelative>(R.id.progress)
        val user = (ViewUtils.getAccountInteract(context).getData() as GetInforSalonResponse).user
        locationId = user!!.workingLocation!!.id
        mPresenter = DialogCreateNewOrderPresenter(this, ViewUtils.getAccountInteract(context))
        // Read once here; later validation relies on it being non-null.
        currentLocation = mPresenter.accountInteract.getCurrentLocation()

        listCutomer = mPresenter.accountInteract.getCustomersListLocalAtFreeThread()
        findViewById<RecyclerView>(R.id.rc_customer).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rc_customer).adapter = CustomerCreateBookingAdapter(this)

        listCity = ArrayList()
        listDistrict = ArrayList()
        findViewById<TextViewNormal>(R.id.tvCalendar).text = DateUtils.dateStringToday()

        // Index 0 of listCity is a placeholder with id 0, so spinner position 0 always means no
        // city chosen and real cities start at 1.
        val cityService = City()
        cityService.id = 0
        cityService.cityName = context.getString(R.string.selectCity)
        listCity.add(cityService)
        listCity.addAll(ViewUtils.getAccountInteract(context).getLocationCity())
        val adater = CityAdater(context, listCity)
        findViewById<AppCompatSpinner>(R.id.spCity).adapter = adater
        // Reaches Spinner's private mPopup by reflection to cap the dropdown at 500 pixels. Any
        // exception, such as a missing field or a popup that is not a ListPopupWindow, is
        // swallowed and the default height is kept.
        try {
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true

            val popupWindow = popup.get(findViewById<AppCompatSpinner>(R.id.spCity))
            (popupWindow as ListPopupWindow).height = 500
        } catch (e: Exception) {
            // silently fail...
        }
        mAdapterDistrict = DistrictAdapter(context, listDistrict)
        findViewById<AppCompatSpinner>(R.id.spDistrict).adapter = mAdapterDistrict
        try {
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true

            val popupWindow = popup.get(findViewById<AppCompatSpinner>(R.id.spDistrict))
            (popupWindow as ListPopupWindow).height = 500
        } catch (e: Exception) {
            // silently fail...
        }
        // Must run after mAdapterDistrict is set, because the city listener calls
        // notifyDataSetChanged on it.
        onChaneListDistrict()
        // Switching the radio choice resets the form. New guest unlocks and clears it, other guest
        // locks and clears it, and old guest locks it and refills it from customerSelect.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.raNewGuest -> {
                    enableTouch()
                    clearDataView()
                    if (userOrder == null) {
                        findViewById<TextViewNormal>(R.id.tv_warning).visibility = View.VISIBLE
                    }
                }
                R.id.raOtherGuest -> {
                    disableTouch()
                    clearDataView()
                    findViewById<TextViewNormal>(R.id.tv_warning).visibility = View.GONE
                }
                R.id.raOldGuest -> {
                    disableTouch()
                    if (customerSelect != null) {
                        fillDataCustomer(customerSelect!!)
                    }
                    findViewById<TextViewNormal>(R.id.tv_warning).visibility = View.GONE
                }
            }
        }
        // Clears the name error shown by invalidCreateNew once any text is entered; the phone
        // watcher below does the same for the phone error.
        findViewById<EditTextInputNormal>(R.id.tv_fullname).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!android.text.TextUtils.isEmpty(p0)) {
                    findViewById<TextInputLayout>(R.id.tv_message_fullname).setErrorEnabled(false)
                }
            }

        })
        findViewById<MaskedEditText>(R.id.tv_phone_number).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!android.text.TextUtils.isEmpty(p0)) {
                    findViewById<TextInputLayout>(R.id.tv_message_phone).setErrorEnabled(false)
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Closing the list only hides it; the dialog stays open.
            R.id.btn_close -> hideListCustomer()

            R.id.btn_cancel -> dismiss()

            R.id.btn_save -> onCreateOrder()

            R.id.tvCalendar -> onShowSelectDate()

            R.id.img_calendar -> onShowSelectDate()
            R.id.btn_save2 -> onCreateOrder()
        }
    }

    /**
     * Opens a date picker whose latest allowed date is now, so future dates cannot be picked, and
     * writes the pick to tvCalendar in PATERNDATE format.
     */
    fun onShowSelectDate(){
        val cal = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            findViewById<TextViewNormal>(R.id.tvCalendar).text = DateUtils.dateToString(cal.time, DateUtils.PATERNDATE)
        }

        val dialog = DatePickerDialog(context, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = cal.time.time
        // Passes the currently shown date text and the dialog to DateUtils.onResetDatePicker after
        // maxDate is set.
        DateUtils.onResetDatePicker(findViewById<TextViewNormal>(R.id.tvCalendar).text.toString(), dialog)
        dialog.show()
    }
    /**
     * Installs the city listener that rebuilds listDistrict in place, so the adapter created in
     * initComponents keeps seeing the same list.
     */
    fun onChaneListDistrict(){
        findViewById<AppCompatSpinner>(R.id.spCity).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, post: Int, p3: Long) {
                listDistrict.clear()
                val districtService = District()
                districtService.id = 0
                districtService.name = context.getString(R.string.selectDistrict)
                listDistrict.add(districtService)
                // Position 0 is the city placeholder and gets no districts. For example, choosing
                // position 3 loads listCity[3].district after the district placeholder, so the
                // city's first district appears at district position 1.
                if (post > 0) listDistrict.addAll(listCity[post].district)
                mAdapterDistrict!!.notifyDataSetChanged()
                // The district selection is matched against the rebuilt list through
                // idDistricSelect, which fillDataCustomer sets before it changes the city.
                if (TextUtils.isEmpty(idDistricSelect)) {
                    findViewById<AppCompatSpinner>(R.id.spDistrict).setSelection(0)
                } else {
                    findViewById<AppCompatSpinner>(R.id.spDistrict).setSelection(StringUtils.onSelecDistrictSpinner(idDistricSelect, listDistrict))
                }
            }
        }
    }

    private fun showListCustomer() {
        findViewById<CardView>(R.id.card_view).visibility = View.VISIBLE
        findViewById<ButtonNormal>(R.id.btn_close).visibility = View.VISIBLE
    }

    /**
     * Besides hiding the list, this drops the keyboard and search focus, which fires the focus
     * listener again with false.
     */
    private fun hideListCustomer() {
        findViewById<ButtonNormal>(R.id.btn_close).visibility = View.GONE
        findViewById<CardView>(R.id.card_view).visibility = View.GONE
        hideKeyBoard()
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).clearFocus()
    }

    /**
     * Adapter callbacks; listCutomer must already be loaded by initComponents before the
     * RecyclerView asks for rows.
     */
    override fun getCount(): Int {
        return listCutomer!!.size
    }

    override fun getData(position: Int): Customers {
        return listCutomer!![position]
    }

    /**
     * Out-of-range positions or a null list are ignored.
     */
    override fun onClickItem(position: Int) {
        if (listCutomer != null&& position < listCutomer!!.size &&position >= 0 ) {
            customerSelect = listCutomer!![position]
            fillDataCustomer(customerSelect!!)
            // Checking raOldGuest also triggers the radio listener, which locks the fields.
            findViewById<RadioButton>(R.id.raOldGuest).isChecked = true
            hideListCustomer()
            // Clearing the search text runs afterTextChanged too, which schedules one more search
            // with empty text.
            findViewById<EditTextEventKeyBoard>(R.id.edt_search).setText("")
        }
    }

    /**
     * Copies a customer into the read-only form. "M" checks the switch as Male, and any other
     * gender, including null, shows Female.
     */
    fun fillDataCustomer(customerSelect: Customers) {
        findViewById<EditTextInputNormal>(R.id.tv_fullname).setText(customerSelect.fullName)
        findViewById<MaskedEditText>(R.id.tv_phone_number).setText(customerSelect.mobile)
        if (!StringUtils.isEmpty(customerSelect.districtCode)) {
            // Stored before the city spinner changes, so the city listener can pick this district
            // from the rebuilt list.
            idDistricSelect = customerSelect.districtCode!!
        } else {
            idDistricSelect = ""
        }
        if ("M".equals(customerSelect.gender)) {
            findViewById<SwitchCompat>(R.id.sw_sex).setChecked(true)
            findViewById<SwitchCompat>(R.id.sw_sex).text = context.getString(R.string.Male)
        } else {
            findViewById<SwitchCompat>(R.id.sw_sex).setChecked(false)
            findViewById<SwitchCompat>(R.id.sw_sex).text = context.getString(R.string.Female)
        }

        // Without a city code, the city spinner keeps its current position.
        if (!StringUtils.isEmpty(customerSelect.cityCode)) {
            var post = StringUtils.onSelecCitySpinner(customerSelect.cityCode!!, listCity)

            findViewById<AppCompatSpinner>(R.id.spCity).setSelection(post)
        }
    }

    /**
     * Resets every form field to its empty or placeholder state, including the date, which goes
     * back to today.
     */
    fun clearDataView() {
        findViewById<EditTextInputNormal>(R.id.tv_fullname).setText("")
        findViewById<MaskedEditText>(R.id.tv_phone_number).setText("")
        findViewById<SwitchCompat>(R.id.sw_sex).setChecked(false)
        findViewById<SwitchCompat>(R.id.sw_sex).text = context.getString(R.string.Female)
        idDistricSelect = ""
        findViewById<AppCompatSpinner>(R.id.spCity).setSelection(0)
        findViewById<AppCompatSpinner>(R.id.spDistrict).setSelection(0)
        findViewById<TextViewNormal>(R.id.tvCalendar).text = DateUtils.dateStringToday()
    }

    /**
     * Debounce state for the customer search: the time of the last edit, the pending search task,
     * its delay in milliseconds, and the handler that runs it.
     */
    var LAST_TYPING_SEARCH_TEXT: Long = 0
    private var searchCustomerTextProcess: Runnable? = null
    val TYPING_SEARCH_TEXT_DELAY = 1000L
    var searchCustomerTextHandler = Handler()
    /**
     * Set in initComponents; the city listener refreshes it after rebuilding listDistrict.
     */
    var mAdapterDistrict: DistrictAdapter? = null

    /**
     * Every edit posts a fresh search 1000 ms later, and onTextChanged cancels the earlier pending
     * one, so only the last edit's search runs. For example, an edit at t=10000 runs near t=11000,
     * which passes the check against 10000+1000-500=10500.
     */
    override fun afterTextChanged(searchText: Editable?) {
        LAST_TYPING_SEARCH_TEXT = System.currentTimeMillis()

        searchCustomerTextProcess = object : Runnable {
            override fun run() {
                if (System.currentTimeMillis() > LAST_TYPING_SEARCH_TEXT + TYPING_SEARCH_TEXT_DELAY - 500) {
                    listCutomer!!.clear()
                    // Queries local customers by the trimmed text, passing 0 and 0 as the first
                    // two arguments, and then refreshes the list.
                    listCutomer = mPresenter.accountInteract.getCustomersListLocalAtFreeThread(0,0, searchText.toString().trim())
                    findViewById<RecyclerView>(R.id.rc_customer).adapter?.notifyDataSetChanged()
                }
            }

        }

        searchCustomerTextHandler.postDelayed(searchCustomerTextProcess!!, TYPING_SEARCH_TEXT_DELAY)
    }

    /**
     * Cancels the pending search before afterTextChanged schedules the next one.
     */
    override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (searchCustomerTextProcess != null) {
            searchCustomerTextHandler.removeCallbacks(searchCustomerTextProcess!!)
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Replaces the shown customer list with the presenter's result and redraws it; errors are
     * ignored by errorGetCustomers.
     */
    override fun finishGetCustomers(response: GetListCustomerResponse) {
        listCutomer!!.clear()
        listCutomer = response.dataListCustomer!!.customers
        findViewById<RecyclerView>(R.id.rc_customer).adapter?.notifyDataSetChanged()
    }

    override fun errorGetCustomers(it: Throwable) {

    }

    /**
     * The caller is always notified, while the success message appears only when adding a new
     * order, before the dialog closes.
     */
    override fun createOrderSuccess(data: UserOrder) {
        callBackAddOrder.onAddOrderSuccess(data)
        if (userOrder == null) {
            showSuccessMessage(context.getString(R.string.add_order_success))
        }
        dismiss()
    }
    /**
     * Builds the order date by formatting the current time with PATERNDATE_HOUR_MINUTE, appending
     * a space and the shown date, and parsing the result with PATERNDATE_TIME.
     * SimpleDateFormat.parse throws if the patterns do not match. The result is then formatted for
     * the server with PATERNDATE_WEB.
     */
    fun onCreateOrder(){
        val currentTime = Calendar.getInstance()
        var simpleDateFormat = SimpleDateFormat(DateUtils.PATERNDATE_HOUR_MINUTE)
        var currentHour: String = simpleDateFormat.format(currentTime.timeInMillis)
        simpleDateFormat= SimpleDateFormat(DateUtils.PATERNDATE_TIME)
        val timeCreateServer:Date= simpleDateFormat.parse(currentHour+" "+findViewById<TextViewNormal>(R.id.tvCalendar).text)
        dateCreate= DateUtils.getDateRequestServer(timeCreateServer,DateUtils.PATERNDATE_WEB)
        if (findViewById<RadioButton>(R.id.raOtherGuest).isChecked) {
            // A walk-in order sends every customer field as null; the order id is null when adding
            // and set when editing.
            mPresenter.onAddOrUpdateOrder(userOrder?.id?.toString(), locationId, null, null, null, null, null, null, null, null, null,null,dateCreate)
        } else if (findViewById<RadioButton>(R.id.raNewGuest).isChecked) {
            createNewCusomer()
        } else if (findViewById<RadioButton>(R.id.raOldGuest).isChecked) {
            // "Old guest" with nothing picked falls back to the new-customer path, switching the
            // radio so the form unlocks.
            if (customerSelect == null) {
                findViewById<RadioButton>(R.id.raNewGuest).isChecked = true
                findViewById<RadioButton>(R.id.raOldGuest).isChecked = false
                createNewCusomer()
                return
            }
            if (userOrder != null) {//update
                mPresenter.onAddOrUpdateOrder(userOrder!!.id.toString(), locationId, customerSelect!!.gender, customerSelect!!.id.toString(), customerSelect!!.fullName, customerSelect!!.mobile, customerSelect!!.cityCode, customerSelect!!.cityName, customerSelect!!.districtCode, customerSelect!!.districtName, null,null,dateCreate)
            } else {//add new
                mPresenter.onAddOrUpdateOrder(null, locationId, customerSelect!!.gender, customerSelect!!.id.toString(), customerSelect!!.fullName, customerSelect!!.mobile, customerSelect!!.cityCode, customerSelect!!.cityName, customerSelect!!.districtCode, customerSelect!!.districtName, null,null,dateCreate)
            }
        }
    }

    /**
     * Submits a typed-in customer only when invalidCreateNew passes. A non-placeholder spinner
     * choice overrides the city or district that validation filled from currentLocation.
     */
    fun createNewCusomer() {
        if (invalidCreateNew()) {
            // The switch maps to the gender codes "M" and "F" that fillDataCustomer reads back.
            val sex = if (findViewById<SwitchCompat>(R.id.sw_sex).isChecked) "M" else "F"
            if (findViewById<AppCompatSpinner>(R.id.spDistrict).selectedItemPosition != 0) {
                districtCode = listDistrict[findViewById<AppCompatSpinner>(R.id.spDistrict).selectedItemPosition].id.toString()
                districtName = listDistrict[findViewById<AppCompatSpinner>(R.id.spDistrict).selectedItemPosition].name
            }
            if (findViewById<AppCompatSpinner>(R.id.spCity).selectedItemPosition != 0) {
                cityCode = listCity[findViewById<AppCompatSpinner>(R.id.spCity).selectedItemPosition].id.toString()
                cityName = listCity[findViewById<AppCompatSpinner>(R.id.spCity).selectedItemPosition].cityName
            }
            val fullName = findViewById<EditTextInputNormal>(R.id.tv_fullname).text.toString().trim()
            // Strips mask spaces from the phone number, so "090 123 4567" becomes "0901234567".
            val phone = findViewById<MaskedEditText>(R.id.tv_phone_number).text.toString().replace(" ", "").trim()
            val address = findViewById<EditTextInputNormal>(R.id.tv_address).text.toString()
            mPresenter.onAddOrUpdateOrder(userOrder?.id?.toString(), locationId, sex, null, fullName, phone, cityCode, cityName, districtCode, districtName, address,null,dateCreate)
        }
    }

    /**
     * Returns true when the form can be submitted. An empty name shows an error on its field, and
     * a spinner left on its placeholder takes its city or district from currentLocation, failing
     * with a message when that value is empty.
     */
    fun invalidCreateNew(): Boolean {
        if (TextUtils.isEmpty(findViewById<EditTextInputNormal>(R.id.tv_fullname).text?.trim())) {
            findViewById<TextInputLayout>(R.id.tv_message_fullname).error = context.getString(R.string.invalid_name)
            return false
        }
        if (findViewById<AppCompatSpinner>(R.id.spCity).selectedItemPosition == 0) {
            cityCode = currentLocation!!.cityCode.toString()
            cityName = currentLocation!!.cityName
            if (StringUtils.isEmpty(cityCode) || StringUtils.isEmpty(cityName)) {
                showMessage(context.getString(R.string.invalid_city))
                return false
            }
        }
        if (findViewById<AppCompatSpinner>(R.id.spDistrict).selectedItemPosition == 0) {
            districtCode = currentLocation!!.districtCode.toString()
            districtName = currentLocation!!.districtName
            if (StringUtils.isEmpty(districtCode) || StringUtils.isEmpty(districtName)) {
                showMessage(context.getString(R.string.invalid_district))
                return false
            }
        }
        return true
    }

    /**
     * Locks every customer field while an existing or walk-in customer is shown; enableTouch below
     * reverses it for a new guest.
     */
    fun disableTouch() {
        findViewById<SwitchCompat>(R.id.sw_sex).setEnabled(false)
        findViewById<EditTextInputNormal>(R.id.tv_fullname).setEnabled(false)
        findViewById<MaskedEditText>(R.id.tv_phone_number).setEnabled(false)
        findViewById<EditTextInputNormal>(R.id.tv_address).setEnabled(false)
        findViewById<AppCompatSpinner>(R.id.spCity).setEnabled(false)
        findViewById<AppCompatSpinner>(R.id.spDistrict).setEnabled(false)

    }

    fun enableTouch() {
        findViewById<SwitchCompat>(R.id.sw_sex).setEnabled(true)
        findViewById<EditTextInputNormal>(R.id.tv_fullname).setEnabled(true)
        findViewById<MaskedEditText>(R.id.tv_phone_number).setEnabled(true)
        findViewById<EditTextInputNormal>(R.id.tv_address).setEnabled(true)
        findViewById<AppCompatSpinner>(R.id.spCity).setEnabled(true)
        findViewById<AppCompatSpinner>(R.id.spDistrict).setEnabled(true)
    }

    /**
     * Implemented by the caller to receive the saved order before the dialog dismisses itself.
     */
    interface IAddOrderSuccess {
        fun onAddOrderSuccess(data: UserOrder)
    }
}
