/*
 * Drives a dialog that either builds a new booking or edits one delivered as a BookingDetail
 * event, then passes the result to the presenter. Customer data comes from a local list searched
 * through the search field, or from name, phone, gender, city and district typed into the form.
 * Guests are a stack of ServiceAndEmployeeLayout rows inside ll_list_customer, one row per guest.
 * The booking date comes from one of four date cells whose tags hold server-format date strings,
 * joined with the time text in tv_time. The BookingDetail listener registered at setup and the
 * background customer load are released in isDestroyView.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.google.android.material.textfield.TextInputLayout
import com.galtavan.realmmvp.utils.action.Action1

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.BookingGroupMember
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.BookingRequest
import vn.galrinex.android.remote.model.booking.CreateBookingResponse
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.pay.GetAllMemberCards
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.ServiceAndEmployeeLayout
import vn.galrinex.android.ui.customview.linearlayout.GroupSelectLinearLayout
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextEventKeyBoard
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.customview.text.EditTextNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.dialog.MessageDialog
import vn.galrinex.android.ui.main.home.customer.CityAdater
import vn.galrinex.android.ui.main.home.customer.DistrictAdapter
import vn.galrinex.android.ui.main.home.order.CustomerSpinnerAdapter
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Acts as its own customer list adapter source, as the presenter's view callback, as the search
 * field's text watcher and as the gender switch listener. locationId is var because an edited
 * booking replaces it with the booking's own location.
 */
class CreateBookingDialog(context: Context, var locationId: Int, val customer: Customers?, val isEdit: Boolean) : BaseDialog(context), CustomerCreateBookingAdapter.ICustomerCreateBookingAdapter, CreateBookingContract.View, TextWatcher , CompoundButton.OnCheckedChangeListener {
    /**
     * Set to the main layout id at setup, and set again to the same layout id whenever the
     * customer list is hidden.
     */
    private var layoutFocus: Int = -1
    private var isEditOrder: Boolean? = null
    /**
     * Number of guest rows shown in ll_list_customer. The quantity buttons keep it between 1 and
     * 20, and several methods use it as the row count and as the insert and remove index.
     */
    var countQuality = 1
    /**
     * Backing list for the customer RecyclerView; getCount and getData read it, and a search or a
     * server response replaces the whole reference.
     */
    private var customers: MutableList<Customers>? = null
    private lateinit var mPresenter: CreateBookingContract.Presenter
    private var dispose: Disposable? = null
    private var swSex: SwitchCompat? = null
    /**
     * City and district ids sent for a newly typed customer. They start at the first city and its
     * first district and follow the city spinner.
     */
    var cityCode: Int? = null
    var districtCode: Int? = null
    private var tvFullName: EditTextNormal? = null
    private var tvPhoneNumber: MaskedEditText? = null
    var mAdapterDistrict: DistrictAdapter? = null
    var edtNote: EditTextInputNormal? = null
    var disticts: MutableList<District>? = null
    var city: MutableList<City>? = null
    var spinnerCity: AppCompatSpinner? = null
    var spinnerDistict: AppCompatSpinner? = null
    var spinnerBookingSource: AppCompatSpinner? = null
    var rlUrbanDistrict: RelativeLayout? = null
    var rlUrbanCity: RelativeLayout? = null
    var tvUrbanCity: TextViewNormal? = null
    var tvUrbanDistrict: TextViewNormal? = null
    /**
     * Services the customer can use through valid member cards. Rows added later receive this list
     * so they can offer those services.
     */
    var listMemberCardByCustomer: MutableList<MemberCard>? = null
    var listservice: MutableList<ProductsAndServices>? = null
    var listCardServiceOfCustomer: List<ProductsAndServices>? = null
    var gender: String? = null
    /**
     * Seed values for the time picker, kept in step with the text in tv_time.
     */
    var selectedHour: Int = 0
    var selectedMinute: Int = 0
    /**
     * Listener for BookingDetail events from the account interactor; each event fills the form for
     * editing. It is unregistered and cleared in isDestroyView.
     */
    private var bookingAction: Action1<BookingDetail>? = null
    /**
     * The booking being edited. The edit save path changes this object in place and sends it, so
     * that path needs an event to have arrived first.
     */
    private var bookingDetail: BookingDetail? = null
    /**
     * Value sent as bookingSource, taken from arrayBookingSource at the spinner's position.
     */
    var selectedBookingSource: String = "PHONE"
    /**
     * Two parallel arrays from resources: the spinner shows the translations, and the same index
     * picks the value that is sent.
     */
    private lateinit var arrayBookingSource: Array<String>
    private lateinit var arrayBookingSourceTranslation: Array<String>
    /**
     * Starts as the customer passed in, if any, and is replaced when a customer is picked from the
     * search list. While it is non-null, createBooking uses the customer's stored data instead of
     * the form fields.
     */
    private var customerSelect: Customers? = customer

    /**
     * Runs after the base constructor. It fills the form from the given customer, and for a new
     * booking adds the first empty guest row. An edit waits for its rows from initDataEdit.
     */
    init {
        initDataCustomer()
        if (!isEdit) {
            countQuality = 1
            addViewServiceAndOperator("DEFAULT")
        }
        this.isEditOrder = isEdit
    }

    /**
     * Builds the presenter, the city and district spinners, the default date and type selections,
     * the customer list adapter and the BookingDetail listener.
     */
    override fun initComponents() {
        mViewRoot = findViewById<LinearLayout>(R.id.root)
        layoutFocus = getLayoutMain()
        listservice = mutableListOf()
        mPresenter = CreateBookingPresenter(this, ViewUtils.getAccountInteract(context))
        customers = mutableListOf()

        //init adapter City and District spinner//////////////
        city = ViewUtils.getAccountInteract(context).getLocationCity()
        // getLocationCity is cast to RealmList because CityAdater takes that type.
        val adapter = CityAdater(context, city as RealmList<City>)
        spinnerCity!!.adapter = adapter
        // The district spinner starts with the first city's districts, in line with the city
        // spinner's initial position 0.
        disticts = city!![0].district
        mAdapterDistrict = DistrictAdapter(context, disticts!!)
        spinnerDistict!!.adapter = mAdapterDistrict

        // Default state is an advance booking for today; initDataEdit and the type buttons may
        // change it later.
        findViewById<GroupSelectLinearLayout>(R.id.ll_choose).selectView(R.id.btn_previos_booking)
        findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_today)
        findViewById<RecyclerView>(R.id.rc_customer).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rc_customer).adapter = CustomerCreateBookingAdapter(this)
        initTextDate()
        initDataCus()
        mProgress = findViewById<ProgressRelative>(R.id.progress)
        gender = "F"
        // Defaults to the first city and its first district, matching the spinners' initial
        // positions.
        cityCode = city!![0].id
        districtCode = city!![0].district[0]!!.id
        eventSpinner()
        // Stores the booking so the edit save path can change it, and fills the form from it.
        bookingAction = object : Action1<BookingDetail> {
            override fun call(data: BookingDetail) {
                bookingDetail = data
                initDataEdit(data)
            }
        }
        mPresenter.accountInteract.register(BookingDetail::class.java, bookingAction!!)
    }

    /**
     * Loads the local customer list on a new thread and emits whether anything was found. On the
     * main thread, only a non-empty result hides the progress view and refreshes the list; an
     * empty list leaves both as they are.
     */
    private fun initDataCus() {
        dispose = Observable.create<Boolean> {
            try {
                customers!!.addAll(mPresenter.accountInteract.getCustomersListLocalAtFreeThread())
                if (customers!!.size == 0) {
                    it.onNext(false)
                } else {
                    it.onNext(true)
                }
                it.onComplete()
            } catch (ex: InterruptedException) {
            }
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) {
                hideProgress()
                findViewById<RecyclerView>(R.id.rc_customer).adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Fills the form from a booking being edited. Customer fields become read-only, the guest rows
     * are rebuilt from the booking's members, and the date, time, source and type controls are set
     * from the booking.
     */
    private fun initDataEdit(data: BookingDetail) {
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).isFocusable = false
        tvFullName!!.isClickable = false
        tvFullName!!.isFocusable = false
        tvPhoneNumber!!.isClickable = false
        tvPhoneNumber!!.isFocusable = false
        if (data.customer != null) {
            // Inside run, unqualified names such as fullName, gender, cityName and id resolve to
            // the booking's customer first, not to the dialog's own fields.
            data.customer!!.run {
                tvFullName!!.setText(fullName)
                tvPhoneNumber!!.setText(mobile)
                if (!StringUtils.isEmpty(tvPhoneNumber!!.text.toString())) {
                    findViewById<TextInputLayout>(R.id.tv_message_phone).hint = ""
                }
                // Example: a customer gender of "M" checks the switch and shows the Male label;
                // any other value, null included, shows Female.
                if ("M" == gender) {
                    findViewById<SwitchCompat>(R.id.sw_sex).isChecked = true
                    findViewById<SwitchCompat>(R.id.sw_sex).setText(R.string.Male)
                } else {
                    findViewById<SwitchCompat>(R.id.sw_sex).isChecked = false
                    findViewById<SwitchCompat>(R.id.sw_sex).setText(R.string.Female)
                }
                if (!StringUtils.isEmpty(cityName)) {
                    tvUrbanCity!!.text = cityName
                }
                if (!StringUtils.isEmpty(districtName)) {
                    tvUrbanDistrict!!.text = districtName
                }
                findViewById<EditTextNormal>(R.id.edt_address).setText(address)
                // id is the customer's id here, so member cards load for that customer and later
                // feed their card services into the rows.
                mPresenter.getMemberCardsByCustomer(id)
            }
        } else {
            tvFullName!!.setText(data.customerName)
            tvPhoneNumber!!.setText(data.customerPhone)
        }
        // locationId is replaced by the booking's location before the rows are set up, so they
        // offer that location's services and operators.
        locationId = data.locationId
        // Adds one row per booking member with its chosen services, operators and table; an empty
        // member list still yields one row.
        updateServiceAndEmployeeUI(data.bookingGroupMembersParse)
        edtNote!!.setText(data.note)
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        if (data.bookedAt != null) {
            findViewById<TextViewNormal>(R.id.tv_time).text = simpleDateFormat.format(data.bookedAt)
        }
        // A booking with a time is shown under the "other date" cell. The Date itself goes into
        // ll_booking's tag so the date picker opens on it, and hour and minute seed the time
        // picker.
        data.bookedAt?.let { time ->
            var calendar = Calendar.getInstance()
            calendar.time = time
            selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
            selectedMinute = calendar.get(Calendar.MINUTE)
            findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_other)
            findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag = time
            findViewById<TextViewNormal>(R.id.tv_date_other).text = SimpleDateFormat(DateUtils.PATERNDATE_MONTH).format(time)
            findViewById<TextViewNormal>(R.id.tv_date_other).tag = SimpleDateFormat(DateUtils.PATERNDATE).format(time) // dung lam tag dua len server
        } ?: run {
            val calendar = Calendar.getInstance()
            selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
            selectedMinute = calendar.get(Calendar.MINUTE)
            findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_today)
        }

        tvFullName!!.isClickable = false
        tvFullName!!.isFocusable = false
        findViewById<EditTextNormal>(R.id.edt_address).isClickable = false
        findViewById<EditTextNormal>(R.id.edt_address).isFocusable = false
        findViewById<EditTextNormal>(R.id.edt_address).setTextColor(Color.GRAY)
        tvFullName!!.setTextColor(Color.GRAY)
        tvPhoneNumber!!.setTextColor(Color.GRAY)
        rlUrbanCity!!.visibility = View.GONE
        rlUrbanDistrict!!.visibility = View.GONE
        tvUrbanCity!!.visibility = View.VISIBLE
        tvUrbanDistrict!!.visibility = View.VISIBLE
        // The value's index in arrayBookingSource is also its index in the translated spinner
        // list, so the spinner shows the matching label.
        data.bookingSource?.let {
            selectedBookingSource = it
            spinnerBookingSource!!.setSelection(arrayBookingSource.indexOf(selectedBookingSource))
        }
        // A null bookingSource counts as not equal here, and the match is case-sensitive. A
        // walk-in booking locks the type buttons and every date and time control on today.
        if (data.bookingSource.equals("WALKIN", false)) {
            findViewById<GroupSelectLinearLayout>(R.id.ll_choose).selectView(R.id.btn_just_arrive) // khách hàng đã tới chi nhánh và đang đợi
            findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_today)
            findViewById<ButtonNormal>(R.id.btn_just_arrive).isClickable = false
            findViewById<ButtonNormal>(R.id.btn_just_arrive).isFocusable = false
            findViewById<ButtonNormal>(R.id.btn_previos_booking).isClickable = false
            findViewById<ButtonNormal>(R.id.btn_previos_booking).isFocusable = false
            findViewById<LinearLayout>(R.id.ll_time).isClickable = false
            findViewById<LinearLayout>(R.id.ll_time).isFocusable = false
            findViewById<GroupSelectLinearLayout>(R.id.ll_booking).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_today).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_tomorrow).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_next_second).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_other).isEnabled = false
            findViewById<TextViewNormal>(R.id.tv_time).isEnabled = false
        } else {
            findViewById<GroupSelectLinearLayout>(R.id.ll_choose).selectView(R.id.btn_previos_booking)
            findViewById<ButtonNormal>(R.id.btn_just_arrive).isClickable = true
            findViewById<ButtonNormal>(R.id.btn_just_arrive).isFocusable = true
            findViewById<ButtonNormal>(R.id.btn_previos_booking).isClickable = true
            findViewById<ButtonNormal>(R.id.btn_previos_booking).isFocusable = true
            findViewById<LinearLayout>(R.id.ll_time).isClickable = true
            findViewById<LinearLayout>(R.id.ll_time).isFocusable = true
        }

    }

    /**
     * Sets up the booking source spinner, then makes the city spinner reload the districts
     * whenever the city changes.
     */
    private fun eventSpinner() {
        arrayBookingSourceTranslation = context.resources.getStringArray(R.array.booking_source_texts)
        arrayBookingSource = context.resources.getStringArray(R.array.booking_source_values)
        spinnerBookingSource!!.adapter = CustomerSpinnerAdapter(this.context, arrayBookingSourceTranslation)
        spinnerBookingSource!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                selectedBookingSource = arrayBookingSource[p2]
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                //no-op
            }
        }
        // Each city change builds a new district adapter and resets districtCode to that city's
        // first district.
        spinnerCity!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // reload the district list of the selected city
                cityCode = city!![p2].id
                disticts = city!![p2].district
                mAdapterDistrict = DistrictAdapter(context, disticts!!)
                spinnerDistict!!.adapter = mAdapterDistrict
                // A city with no districts leaves districtCode null.
                districtCode = disticts?.firstOrNull()?.id
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                //no-op
            }
        }
    }

    /**
     * Example: three members produce three rows at indexes 0 to 2, and the quantity field shows 3.
     * Each row's services and operators are looked up locally from the ids stored in the member.
     */
    private fun updateServiceAndEmployeeUI(listOperator: MutableList<BookingGroupMember>) {
        val inflater = LayoutInflater.from(context)
        countQuality = listOperator.size
        findViewById<EditTextNormal>(R.id.edt_quality_customer).setText(countQuality.toString())
        listOperator.forEachIndexed { index: Int, user: BookingGroupMember ->
            val view: ServiceAndEmployeeLayout = inflater.inflate(R.layout.layout_customer_service, findViewById<LinearLayout>(R.id.ll_list_customer), false) as ServiceAndEmployeeLayout
            findViewById<LinearLayout>(R.id.ll_list_customer).addView(view, index)
            // The true flag and the member's table id go to initView for rows built from an
            // existing booking; new rows pass false and null.
            view.initView(index, true, locationId, mPresenter.accountInteract.getListProductServiceAtFreeThread(user.services), mPresenter.accountInteract.getLocalOperators(user.operators), user.tableId)
        }
        // A booking without members still gets one empty row.
        if (countQuality == 0) {
            countQuality = 1
            findViewById<EditTextNormal>(R.id.edt_quality_customer).setText(countQuality.toString())
            addViewServiceAndOperator("DEFAULT")
        }
    }

    /**
     * Caches the views that other methods reach through nullable fields; those methods unwrap the
     * fields with !!.
     */
    override fun findViewByIds() {
        tvFullName = findViewById(R.id.tv_fullname)
        tvPhoneNumber = findViewById(R.id.tv_phone_number)
        swSex = findViewById(R.id.sw_sex)
        spinnerCity = findViewById(R.id.sp_urban_city)
        spinnerDistict = findViewById(R.id.sp_urban_district)
        rlUrbanDistrict = findViewById(R.id.rl_urban_district)
        spinnerBookingSource = findViewById(R.id.sp_come_in)
        rlUrbanCity = findViewById(R.id.rl_urban_city)
        tvUrbanCity = findViewById(R.id.tv_urban_city)
        tvUrbanDistrict = findViewById(R.id.tv_urban_district)
        edtNote = findViewById(R.id.edt_note)
    }

    /**
     * When a customer was passed in, shows its data read-only, replaces the city and district
     * spinners with plain text, and asks for its member cards.
     */
    private fun initDataCustomer() {
        if (customerSelect != null) {
            tvFullName!!.setText(customerSelect?.fullName)
            tvPhoneNumber!!.setText(customerSelect?.mobile)
            if ("M" == customerSelect?.gender) {
                swSex!!.isChecked = true
                swSex!!.setText(R.string.Male)
            } else {
                swSex!!.isChecked = false
                swSex!!.setText(R.string.Female)
            }
            tvFullName!!.isClickable = false
            tvFullName!!.isFocusable = false
            tvPhoneNumber!!.isClickable = false
            tvPhoneNumber!!.isFocusable = false
            swSex!!.isClickable = false
            rlUrbanCity!!.visibility = View.GONE
            rlUrbanDistrict!!.visibility = View.GONE
            tvUrbanCity!!.visibility = View.VISIBLE
            tvUrbanCity!!.text = customerSelect?.cityName
            tvUrbanDistrict!!.visibility = View.VISIBLE
            tvUrbanDistrict!!.text = customerSelect?.districtName
            mPresenter.getMemberCardsByCustomer(customerSelect!!.id)
        }
    }

    /**
     * Fills the date cells for today and the next two days, with labels and server-format tags,
     * and sets the time from the clock. Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for
     * Saturday; Sunday is shown as CN, and any other day as the T string followed by that number.
     */
    private fun initTextDate() {
        val dayOfWeek: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val calendar = Calendar.getInstance()
        val SDF_MONTH = SimpleDateFormat(DateUtils.PATERNDATE_MONTH)
        val SDF = SimpleDateFormat(DateUtils.PATERNDATE)
        findViewById<TextViewNormal>(R.id.tv_date_today).text = SDF_MONTH.format(calendar.timeInMillis)
        findViewById<TextViewNormal>(R.id.tv_date_today).tag = SDF.format(calendar.time) // dung lam tag dua len server
        // Calendar is lenient by default, so adding one to the last day of a month rolls into day
        // 1 of the next month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1)
        findViewById<TextViewNormal>(R.id.tv_date_tomorrow).text = SDF_MONTH.format(calendar.timeInMillis)
        findViewById<TextViewNormal>(R.id.tv_date_tomorrow).tag = SDF.format(calendar.time) // dung lam tag dua len server
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1)
        findViewById<TextViewNormal>(R.id.tv_date_next_second).text = SDF_MONTH.format(calendar.timeInMillis)
        findViewById<TextViewNormal>(R.id.tv_date_next_second).tag = SDF.format(calendar.time) // dung lam tag dua len server
        // Example: Friday gives 6, so the cells read T6, T7 and CN; Saturday (7) gives T7, CN, T2;
        // Sunday (1) gives CN, T2, T3.
        if (dayOfWeek == 1) {
            findViewById<TextViewNormal>(R.id.tv_day_of_week_today).setText(R.string.CN)
            findViewById<TextViewNormal>(R.id.tv_day_of_week_tomorrow).text = "${context.resources.getString(R.string.T)}2"
            findViewById<TextViewNormal>(R.id.tv_day_of_week_next_second).text = "${context.resources.getString(R.string.T)}3"
        } else {
            findViewById<TextViewNormal>(R.id.tv_day_of_week_today).text = "${context.resources.getString(R.string.T)}$dayOfWeek"
            if (dayOfWeek == 7) {
                findViewById<TextViewNormal>(R.id.tv_day_of_week_tomorrow).setText(R.string.CN)
                findViewById<TextViewNormal>(R.id.tv_day_of_week_next_second).text = "${context.resources.getString(R.string.T)}2"
            } else {
                findViewById<TextViewNormal>(R.id.tv_day_of_week_tomorrow).text = "${context.resources.getString(R.string.T)}${(dayOfWeek + 1)}"
                if (dayOfWeek == 6) {
                    findViewById<TextViewNormal>(R.id.tv_day_of_week_next_second).setText(R.string.CN)
                } else {
                    findViewById<TextViewNormal>(R.id.tv_day_of_week_next_second).text = "${context.resources.getString(R.string.T)}${(dayOfWeek + 2)}"
                }
            }
        }
        // calendar is now two days ahead, but its hour and minute still match the moment it was
        // created, so the time shown is the current time.
        val simpleDateFormat = SimpleDateFormat(DateUtils.PATERNDATE_HOUR_MINUTE)
        findViewById<TextViewNormal>(R.id.tv_time).text = simpleDateFormat.format(calendar.timeInMillis)
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
        selectedMinute = calendar.get(Calendar.MINUTE)
    }

    /**
     * Wires the date cells, the booking type buttons, customer search, the time picker, save,
     * cancel, the quantity buttons, the gender switch and the phone hint.
     */
    override fun setEvents() {
        findViewById<LinearLayout>(R.id.ll_today).setOnClickListener {
            findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_today)
        }

        findViewById<LinearLayout>(R.id.ll_tomorrow).setOnClickListener {
            findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_tomorrow)
        }

        findViewById<LinearLayout>(R.id.ll_next_second).setOnClickListener {
            findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_next_second)
        }

        // The date picker opens when no "other" date has been picked yet, or when selectView
        // returns false for this cell.
        findViewById<LinearLayout>(R.id.ll_other).setOnClickListener {
            val groupPBtnDateIsSelected = findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_other)
            if (findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag == null) {
                showDialogDate()
            } else if (!groupPBtnDateIsSelected) {
                showDialogDate()
            }
        }

        // Choosing an advance booking enables the date cells and the time row again.
        findViewById<ButtonNormal>(R.id.btn_previos_booking).setOnClickListener {
            if (findViewById<GroupSelectLinearLayout>(R.id.ll_choose).selectView(R.id.btn_previos_booking)) {
                findViewById<LinearLayout>(R.id.ll_time).isClickable = true
                findViewById<LinearLayout>(R.id.ll_time).isFocusable = true
                findViewById<GroupSelectLinearLayout>(R.id.ll_booking).isEnabled = true
                findViewById<LinearLayout>(R.id.ll_today).isEnabled = true
                findViewById<LinearLayout>(R.id.ll_tomorrow).isEnabled = true
                findViewById<LinearLayout>(R.id.ll_next_second).isEnabled = true
                findViewById<LinearLayout>(R.id.ll_other).isEnabled = true
                findViewById<TextViewNormal>(R.id.tv_time).isEnabled = true
            }
        }

        // Choosing "just arrived" locks the date on today and sets the time to now. The disabled
        // controls keep that value from being changed before saving.
        findViewById<ButtonNormal>(R.id.btn_just_arrive).setOnClickListener {
            if (findViewById<GroupSelectLinearLayout>(R.id.ll_choose).selectView(R.id.btn_just_arrive)) {
                findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_today)
                findViewById<LinearLayout>(R.id.ll_time).isClickable = false
                findViewById<LinearLayout>(R.id.ll_time).isFocusable = false
                findViewById<GroupSelectLinearLayout>(R.id.ll_booking).isEnabled = false
                findViewById<LinearLayout>(R.id.ll_today).isEnabled = false
                findViewById<LinearLayout>(R.id.ll_tomorrow).isEnabled = false
                findViewById<LinearLayout>(R.id.ll_next_second).isEnabled = false
                findViewById<LinearLayout>(R.id.ll_other).isEnabled = false
                findViewById<TextViewNormal>(R.id.tv_time).isEnabled = false
                val calendar = Calendar.getInstance()
                val simpleDateFormat = SimpleDateFormat(DateUtils.PATERNDATE_HOUR_MINUTE)
                findViewById<TextViewNormal>(R.id.tv_time).text = simpleDateFormat.format(calendar.timeInMillis)
                selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
                selectedMinute = calendar.get(Calendar.MINUTE)
            }
        }
        // Focus on the search field shows the customer list over the form; losing focus hides it
        // again.
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    showListCustomer()
                } else {
                    hideListCustomer()
                }
            }
        }
        // The dialog's own afterTextChanged reruns the customer search on each edit.
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).addTextChangedListener(this)
        findViewById<ButtonNormal>(R.id.btn_close).setOnClickListener {
            hideListCustomer()
        }

        findViewById<ButtonNormal>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_time).setOnClickListener {
            // The picker opens at the last chosen time and returns through chooseTime.
            DialogUltil.showTimePickerDialog(context, selectedHour, selectedMinute, this::chooseTime)
        }
        findViewById<ButtonNormal>(R.id.btn_save).setOnClickListener { view ->
            createBooking(view)
        }
        // Example: going from 3 guests down to 2 removes the row at index 2, the last one. The
        // floor is one guest.
        findViewById<ButtonNormal>(R.id.btn_decrement_quality).setOnClickListener {
            if (countQuality != 1) {
                countQuality--
                findViewById<EditTextNormal>(R.id.edt_quality_customer).setText(countQuality.toString())
                addViewServiceAndOperator("DECREMENT_QUALITY")
            }
        }
        // The cap is 20 guests; the new row is appended at index countQuality - 1, which is the
        // end of the list.
        findViewById<ButtonNormal>(R.id.btn_increment_quality).setOnClickListener {
            if (countQuality < 20) {
                countQuality += 1
                findViewById<EditTextNormal>(R.id.edt_quality_customer).setText(countQuality.toString())
                addViewServiceAndOperator("INCREMENT_QUALITY")
            }
        }

        swSex!!.setOnCheckedChangeListener(this)
        // The phone field's hint shows only while the field is empty.
        tvPhoneNumber!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (StringUtils.isEmpty(tvPhoneNumber!!.text.toString())) {
                    findViewById<TextInputLayout>(R.id.tv_message_phone).hint = context.getString(R.string.phone)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!StringUtils.isEmpty(tvPhoneNumber!!.text.toString())) {
                    findViewById<TextInputLayout>(R.id.tv_message_phone).hint = ""
                }
            }
        })
    }

    /**
     * Keeps gender as "M" when checked and "F" when not, and updates the switch label to match.
     */
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        if (p1) {
            swSex!!.setText(R.string.Male)
            gender = "M"
        } else {
            swSex!!.setText(R.string.Female)
            gender = "F"
        }
    }

    /**
     * The action string picks the change: INCREMENT_QUALITY appends a row for the newest guest and
     * gives it the customer's card services; DECREMENT_QUALITY removes the row at index
     * countQuality; DEFAULT appends a plain row. Any other string does nothing.
     */
    private fun addViewServiceAndOperator(string: String) {
        if (string == "INCREMENT_QUALITY" && countQuality <= 20) {
            val view: ServiceAndEmployeeLayout = LayoutInflater.from(context).inflate(R.layout.layout_customer_service, findViewById<LinearLayout>(R.id.ll_list_customer), false) as ServiceAndEmployeeLayout
            findViewById<LinearLayout>(R.id.ll_list_customer).addView(view, countQuality - 1)
            view.initView(countQuality - 1, false, locationId, listservice!!, mutableListOf(), null)
            listCardServiceOfCustomer?.let { view.setListCardServiceOfCustomer(it) }
        } else if (string == "DECREMENT_QUALITY") {
            findViewById<LinearLayout>(R.id.ll_list_customer).removeViewAt(countQuality)
        } else if (string == "DEFAULT") {
            val view: ServiceAndEmployeeLayout = LayoutInflater.from(context).inflate(R.layout.layout_customer_service, findViewById<LinearLayout>(R.id.ll_list_customer), false) as ServiceAndEmployeeLayout
            findViewById<LinearLayout>(R.id.ll_list_customer).addView(view, countQuality - 1)
            view.initView(countQuality - 1, false, locationId, listservice!!, mutableListOf(), null)
        }
    }

    /**
     * A new booking builds a BookingRequest from the form and rows and calls presenter
     * createBooking; an edit changes bookingDetail in place and calls updateBooking. Each path
     * returns early with a message when a required name or date is missing.
     */
    private fun createBooking(view: View) {
        if (isEditOrder == false) {
            var mapParams = BookingRequest()
            // Digits only. Because of the star, an empty phone also matches. Example: "090 123"
            // has its spaces removed, becomes "090123" and passes, while "+84 90" fails.
            val pattern = Pattern.compile("^[0-9]*$")
            if (customerSelect == null) {

                if (tvFullName!!.text.toString().trim().isEmpty()) {
                    showMessage(R.string.Please_choose_cutomer)
                    return
                }
                if (!pattern.matcher(tvPhoneNumber!!.text?.trim().toString().replace(" ", "")).matches()) {
                    showMessage(R.string.Validate_phone)
                    return
                }
                mapParams.customerName = tvFullName!!.text.toString()
                mapParams.mobile = tvPhoneNumber!!.text.toString()
                // gender is "F" from setup until the switch changes it.
                mapParams.gender = gender!!.toString()
                mapParams.cityCode = cityCode!!
                mapParams.districtCode = districtCode!!
                mapParams.address = findViewById<EditTextNormal>(R.id.edt_address).text.toString()
            } else {
                // A chosen customer is linked by id; city and district codes are copied only when
                // present and converted with toInt, and a missing gender is sent as an empty
                // string.
                mapParams.customerId = customerSelect?.id!!
                mapParams.customerName = customerSelect?.fullName ?: ""
                mapParams.mobile = customerSelect?.mobile
                if (customerSelect!!.cityCode != null) {
                    mapParams.cityCode = customerSelect?.cityCode!!.toInt()
                }
                if (customerSelect!!.districtCode != null) {
                    mapParams.districtCode = customerSelect?.districtCode!!.toInt()
                }
                mapParams.gender = if (customerSelect!!.gender != null)
                    customerSelect?.gender!!
                else {
                    ""
                }
            }
            // Each child of ll_list_customer is a ServiceAndEmployeeLayout, one per guest.
            val listBookingGroup = findViewById<LinearLayout>(R.id.ll_list_customer)
            val count = listBookingGroup.childCount

            //Initi booking date/////////////////////////////////////////////////////////////////////////////////
            when (findViewById<GroupSelectLinearLayout>(R.id.ll_choose).viewSelect!!.id) {
                R.id.btn_previos_booking -> {
                    val dateString = when (findViewById<GroupSelectLinearLayout>(R.id.ll_booking).viewSelect!!.id) {
                        R.id.ll_today -> {
                            findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + findViewById<TextViewNormal>(R.id.tv_date_today).tag as String
                        }
                        R.id.ll_tomorrow -> {
                            findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + findViewById<TextViewNormal>(R.id.tv_date_tomorrow).tag as String
                        }
                        R.id.ll_next_second -> {
                            findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + findViewById<TextViewNormal>(R.id.tv_date_next_second).tag as String
                        }
                        else -> {
                            // An "other" date cell with no date picked stops the save with a
                            // message.
                            if (findViewById<TextViewNormal>(R.id.tv_date_other).tag == null) {
                                showMessage(R.string.Please_choose_other_date)
                                return
                            }
                            findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + findViewById<TextViewNormal>(R.id.tv_date_other).tag as String
                        }
                    }
                    mapParams.bookedAt = SimpleDateFormat(DateUtils.PATERNDATE_TIME).parse(dateString)

                    // This source is replaced below by the spinner's choice; only the status stays
                    // as set here.
                    mapParams.bookingSource = "PHONE"
                    mapParams.status = "CONFIRMED"
                }
                else -> {
                    mapParams.bookedAt = Date()
                    mapParams.bookingSource = "WALKIN"
                    mapParams.checkinAt = mapParams.bookedAt
                    mapParams.status = "CHECKIN"
                }
            }
            mapParams.locationId = locationId
            // Example: one row with services of 30 and 15 and another with 60 gives row durations
            // of 45 and 60, and an estimate of 105.
            var estimatedDuration = 0

            for (position in 0 until count) {
                var bookingGroup = BookingGroupMember()
                val layout = listBookingGroup.getChildAt(position) as ServiceAndEmployeeLayout
                bookingGroup.name = layout.getName()
                bookingGroup.index = position
                var duration = 0
                layout.getListServiceSelect().forEach { service ->
                    duration += service.serviceDuration
                    bookingGroup.services.add(service.id)
                }
                layout.getListOperatorSelect().forEach { user: Operator ->
                    bookingGroup.operators.add(user.id)
                }
                bookingGroup.duration = duration
                bookingGroup.tableId = layout.getTableId()
                estimatedDuration += duration
                mapParams.bookingGroupMembers.add(bookingGroup)
            }

            mapParams.estimatedDuration = estimatedDuration
            // Stays 1 however many guest rows there are.
            mapParams.numberOfGuests = 1
            mapParams.note = edtNote!!.text.toString()
            mapParams.bookingSource = selectedBookingSource
            mPresenter.createBooking(mapParams)
        } else {
            val listBookingGroup = findViewById<LinearLayout>(R.id.ll_list_customer)
            val count = listBookingGroup.childCount
            //Initi booking date/////////////////////////////////////////////////////////////////////////////////
            when (findViewById<GroupSelectLinearLayout>(R.id.ll_choose).viewSelect!!.id) {
                R.id.btn_previos_booking -> {
                    val dateString = when (findViewById<GroupSelectLinearLayout>(R.id.ll_booking).viewSelect!!.id) {
                        R.id.ll_today -> {
                            findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + findViewById<TextViewNormal>(R.id.tv_date_today).tag as String
                        }
                        R.id.ll_tomorrow -> {
                            findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + findViewById<TextViewNormal>(R.id.tv_date_tomorrow).tag as String
                        }
                        R.id.ll_next_second -> {
                            findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + findViewById<TextViewNormal>(R.id.tv_date_next_second).tag as String
                        }
                        else -> {
                            if (findViewById<TextViewNormal>(R.id.tv_date_other).tag == null) {
                                showMessage(R.string.Please_choose_other_date)
                                return
                            }
                            findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + findViewById<TextViewNormal>(R.id.tv_date_other).tag as String
                        }
                    }
                    bookingDetail!!.bookedAt = SimpleDateFormat(DateUtils.PATERNDATE_TIME).parse(dateString)
                }
                else -> {
                    bookingDetail!!.bookedAt = Date()
                    bookingDetail!!.checkinAt = bookingDetail!!.bookedAt
                }
            }
            // Without a chosen customer, the typed name must not be blank; the typed phone is sent
            // as it is.
            if (customerSelect != null) {
                bookingDetail!!.customerId = customerSelect?.id!!
                bookingDetail!!.customerName = if (customerSelect?.fullName != null) customerSelect?.fullName!! else ""
                bookingDetail!!.customerPhone = customerSelect?.mobile
            } else {
                if (tvFullName!!.text.toString().trim().isEmpty()) {
                    showMessage(R.string.Please_choose_cutomer)
                    return
                }
                bookingDetail!!.customerName = tvFullName!!.text.toString()
                bookingDetail!!.customerPhone = tvPhoneNumber!!.text.toString()
            }

            // Members are cleared and rebuilt from the rows, so removed rows drop out and indexes
            // run from 0 again.
            bookingDetail!!.bookingGroupMembersParse.clear()
            for (position in 0 until count) {
                var bookingGroup = BookingGroupMember()
                val layout = listBookingGroup.getChildAt(position) as ServiceAndEmployeeLayout
                bookingGroup.name = layout.getName()
                bookingGroup.index = position
                var duration = 0
                layout.getListServiceSelect().forEach { service ->
                    duration += service.serviceDuration
                    bookingGroup.services.add(service.id)
                }
                layout.getListOperatorSelect().forEach { user: Operator ->
                    bookingGroup.operators.add(user.id)
                }
                bookingGroup.duration = duration
                bookingGroup.tableId = layout.getTableId()
                bookingDetail!!.bookingGroupMembersParse.add(bookingGroup)
            }
            bookingDetail!!.note = edtNote!!.text.toString()
            bookingDetail!!.bookingSource = selectedBookingSource
            mPresenter.updateBooking(bookingDetail!!)
        }
    }

    /**
     * Pads each part to two digits; for example 9 and 5 become "09:05". The picker seed is updated
     * as well.
     */
    fun chooseTime(hourOfDay: Int, minute: Int) {
        val hour: String = if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()
        val min: String = if (minute < 10) "0$minute" else minute.toString()
        findViewById<TextViewNormal>(R.id.tv_time).text = "$hour:$min"
        selectedHour = hourOfDay
        selectedMinute = minute
    }

    /**
     * Opens the date picker on the previously chosen date, or today. The result updates the picker
     * tag, the label and the server-format tag.
     */
    private fun showDialogDate() {
        var initDate = Date()
        if (findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag != null) {
            initDate = findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag as Date
        }
        DialogUltil.showDatePickerDialog(context, initDate) { date: Date ->
            findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag = date
            findViewById<TextViewNormal>(R.id.tv_date_other).text = SimpleDateFormat(DateUtils.PATERNDATE_MONTH).format(date)
            findViewById<TextViewNormal>(R.id.tv_date_other).tag = SimpleDateFormat(DateUtils.PATERNDATE).format(date) // dung lam tag dua len server
        }
    }

    /**
     * The form is made INVISIBLE rather than GONE, so it keeps its space under the list card.
     */
    private fun showListCustomer() {
        findViewById<CardView>(R.id.card_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_view_main).visibility = View.INVISIBLE
        findViewById<ButtonNormal>(R.id.btn_close).visibility = View.VISIBLE
    }

    /**
     * Clearing the search field's focus also fires its focus listener, which calls this method a
     * second time.
     */
    private fun hideListCustomer() {
        hideKeyBoard()
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).clearFocus()
        layoutFocus = R.layout.dialog_order_booking
        findViewById<ButtonNormal>(R.id.btn_close).visibility = View.GONE
        findViewById<CardView>(R.id.card_view).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.ll_view_main).visibility = View.VISIBLE
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Each edit replaces the list with a local search on the trimmed text.
     */
    override fun afterTextChanged(editable: Editable?) {
        customers = mPresenter.accountInteract.getCustomersListLocalAtFreeThread(search = editable.toString().trim())
        findViewById<RecyclerView>(R.id.rc_customer).adapter?.notifyDataSetChanged()
    }

    /**
     * A null list shows as an empty list.
     */
    override fun getCount(): Int {
        return customers?.size ?: 0
    }

    override fun finishGetCustomers(customers: GetListCustomerResponse) {
        this.customers = customers.dataListCustomer!!.customers
        findViewById<RecyclerView>(R.id.rc_customer).adapter?.notifyDataSetChanged()
    }

    override fun errorGetCustomers(error: Throwable) {
    }

    /**
     * Assumes position is within the current list, as given by getCount.
     */
    override fun getData(position: Int): Customers {
        return customers!![position]
    }

    /**
     * Takes the picked customer, fills the form read-only with its data, and shows city and
     * district as text. Unlike initDataCustomer, it does not request member cards.
     */
    override fun onClickItem(position: Int) {
        customerSelect = customers!![position]
        tvFullName!!.setText(customerSelect!!.fullName)
        tvFullName!!.setTextColor(Color.GRAY)
        tvPhoneNumber!!.setText(customerSelect!!.mobile)
        tvPhoneNumber!!.setTextColor(Color.GRAY)
        if ("M" == customerSelect?.gender) {
            swSex!!.isChecked = true
            swSex!!.setText(R.string.Male)
        } else {
            swSex!!.isChecked = false
            swSex!!.setText(R.string.Female)
        }
        hideListCustomer()
        tvFullName!!.isClickable = false
        tvFullName!!.isFocusable = false
        findViewById<EditTextNormal>(R.id.edt_address).isClickable = false
        findViewById<EditTextNormal>(R.id.edt_address).isFocusable = false
        tvPhoneNumber!!.isClickable = false
        tvPhoneNumber!!.isFocusable = false
        swSex!!.isClickable = false
        rlUrbanCity!!.visibility = View.GONE
        rlUrbanDistrict!!.visibility = View.GONE
        tvUrbanCity!!.visibility = View.VISIBLE
        tvUrbanCity!!.text = customerSelect?.cityName
        tvUrbanDistrict!!.visibility = View.VISIBLE
        tvUrbanDistrict!!.text = customerSelect?.districtName
    }

    /**
     * Closes this dialog first, then shows a success message that cannot be dismissed by back or
     * an outside touch.
     */
    override fun finishCreateBooking(response: CreateBookingResponse) {
        this.dismiss()
        val dialog = MessageDialog(context, content = R.string.Create_booking_sucess, clickOk = {})
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun errorCreateBooking(error: Throwable) {
        ViewUtils.showMessage(this, error)
    }

    /**
     * Shows the server's message and posts the response as an event, so any listeners for it can
     * react to the update.
     */
    override fun finishUpdateBooking(response: UpdateBookingResponse) {
        this.dismiss()
        val dialog = MessageDialog(context, content = response.message, clickOk = {})
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        mPresenter.accountInteract.post(UpdateBookingResponse::class.java, response)
    }

    override fun errorUpdateBooking(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    override fun getLayoutMain(): Int {
        return R.layout.dialog_order_booking
    }

    /**
     * Disposes the customer load and removes the BookingDetail listener once; clearing the field
     * makes a second call skip the unregister.
     */
    override fun isDestroyView(): Boolean {
        val result = super.isDestroyView()
        dispose?.dispose()
        if (bookingAction != null) {
            mPresenter.accountInteract.unregister(BookingDetail::class.java, bookingAction!!)
            bookingAction = null
        }
        return result
    }

    override fun errorGetPServices(error: Throwable) {
    }

    override fun finishGetServices(list: GetProductsAndServices) {
    }

    /**
     * Only a status of 1 replaces the service list given to new rows.
     */
    override fun finishGetService(list: GetProductsAndServices) {
        if (list.status == 1) {
            listservice = list.data as MutableList<ProductsAndServices>?
        }
    }

    override fun errorGetService(error: Throwable) {
    }

    /**
     * Keeps cards that are not locked and not revoked, have no expiry or one after now, have type
     * USING and have uses left. It then looks up those cards' services and gives them to every
     * current row. Example: useCount 2 with useLimit 5 and no expiry passes.
     */
    override fun finishGetMemberCardsByCustomer(list: GetAllMemberCards) {
        if (list.status == 1) {
            val currenDate = Date()
            if (list.data != null) {
                listMemberCardByCustomer = list.data as MutableList<MemberCard>?
                val listServiceOfMemByCus = listMemberCardByCustomer!!.filter { mem ->
                    mem.isLocked() == 0 && mem.isRevoked() == 0 && (mem.getExpiryDate() == null || mem.getExpiryDate()?.after(currenDate) == true) && mem.getCardType() == "USING" && mem.getUseCount() < mem.getUseLimit()
                }.map { it.getCardServiceId() }
                val listCardSrvice = mPresenter.accountInteract.getListProductServiceAtFreeThread(listServiceOfMemByCus.toMutableList())
                listCardServiceOfCustomer = listCardSrvice
                // Walks the first countQuality children, which matches the row count while rows
                // are added and removed only through the quantity buttons.
                for (postion in 0 until countQuality) {
                    (findViewById<LinearLayout>(R.id.ll_list_customer)!!.getChildAt(postion) as ServiceAndEmployeeLayout).setListCardServiceOfCustomer(listCardSrvice)
                }
            }
        }
    }

    override fun errorGetMemberCardsByCustomer(error: Throwable) {
    }

}
