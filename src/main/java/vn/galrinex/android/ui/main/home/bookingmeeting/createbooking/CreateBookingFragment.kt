/*
 * Runs a form that either creates a new booking or edits an existing one, and sends the result
 * through CreateBookingPresenter, whose finish and error callbacks land back here. The customer
 * comes from the CUSTOMER_ID argument, from a search list over local customer data, or from typed
 * fields. Each guest gets one ServiceAndEmployeeLayout row in llListCustomerService, and
 * countQuality has to equal that row count. The start time is either a chosen day plus a time
 * picker, or the current moment for a walk-in. For an edit, setDataBookingDetail must be called
 * before initComponents, which reads the IS_EDIT argument.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment

import io.realm.RealmList

import java.text.SimpleDateFormat
import java.util.ArrayList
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
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.pay.GetAllMemberCards
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.ServiceAndEmployeeLayout
import vn.galrinex.android.ui.customview.linearlayout.GroupSelectLinearLayout
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextEventKeyBoard
import vn.galrinex.android.ui.customview.text.EditTextNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.customer.CityAdater
import vn.galrinex.android.ui.main.home.customer.DistrictAdapter
import vn.galrinex.android.ui.main.home.order.CustomerSpinnerAdapter
import vn.galrinex.android.ui.main.home.report.LocationAdapter
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Acts as the presenter's view, the customer list adapter's data source, the gender switch
 * listener and the search box text watcher. All of those callbacks meet here and share the fields
 * below.
 */
class CreateBookingFragment : BaseMvpFragment<CreateBookingContract.Presenter>(), View.OnClickListener, CreateBookingContract.View, CustomerCreateBookingAdapter.ICustomerCreateBookingAdapter, CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**
     * Booking to edit. It is only used when the IS_EDIT argument is true; otherwise the form
     * creates a new booking.
     */
    private var bookingDetail: BookingDetail? = null
    /**
     * Must be called before initComponents, because that is where edit mode fills the form from
     * this value.
     */
    fun setDataBookingDetail(dataBooking: BookingDetail) {
        bookingDetail = dataBooking
    }

    /**
     * Holds a layout id. It is set from getLayoutMain at start and set back to the main layout
     * whenever the customer list closes.
     */
    private var layoutFocus = -1
    private lateinit var btnClose: ButtonNormal
    private lateinit var cardView: CardView
    private lateinit var btnDecrement: ButtonNormal
    private lateinit var btnIncrement: ButtonNormal
    private lateinit var llListCustomerService: LinearLayout
    private lateinit var rcCustomer: RecyclerView
    private lateinit var llViewMain: LinearLayout
    private lateinit var edtSearch: EditTextEventKeyBoard
    private lateinit var edtQualityCustomer: EditTextNormal
    private lateinit var tvTime: TextViewNormal
    private lateinit var llToday: LinearLayout
    private lateinit var tvDayOfWeekToday: TextViewNormal
    private lateinit var tvDateToday: TextViewNormal
    private lateinit var llTomorrow: LinearLayout
    private lateinit var tvDayOfWeekTomorrow: TextViewNormal
    private lateinit var tvDateTomorrow: TextViewNormal
    private lateinit var llNextSecond: LinearLayout
    private lateinit var tvDayOfWeekNextSecond: TextViewNormal
    private lateinit var tvDateNextSecond: TextViewNormal
    private lateinit var llOther: LinearLayout
    private lateinit var tvDateOther: TextViewNormal
    private lateinit var tvFullName: EditTextNormal
    private lateinit var tvPhoneNumber: MaskedEditText
    private lateinit var tvAddress: EditTextNormal
    var edtNote: EditTextNormal? = null
    var edtDuration: EditTextNormal? = null
    var rlUrbanCity: RelativeLayout? = null
    var rlUrbanDistrict: RelativeLayout? = null
    var tvUrbanCity: TextViewNormal? = null
    var tvUrbanDistrict: TextViewNormal? = null
    var btnSave: ButtonNormal? = null
    private lateinit var swSex: SwitchCompat
    /**
     * Rows shown in the customer search list. Each search result and each finishGetCustomers
     * replaces it, and getCount, getData and onClickItem read it.
     */
    private var customers: List<Customers>? = null
    /**
     * Customer picked from the list or passed as CUSTOMER_ID. When it is null, a new booking sends
     * the typed name, phone, gender, city, district and address instead.
     */
    private var customerSelect: Customers? = null
    var spinnerCity: AppCompatSpinner? = null
    var spinnerDistict: AppCompatSpinner? = null
    var spinnerBookingSource: AppCompatSpinner? = null
    var spinnerLocation: AppCompatSpinner? = null
    /**
     * Hour and minute last chosen, used to open the time picker at that time. createBooking parses
     * the text in tvTime, not these numbers.
     */
    var selectedHour = 0
    var selectedMinute = 0
    var city: List<City>? = null
    var disticts: List<District>? = null
    var mAdapterDistrict: DistrictAdapter? = null
    /**
     * Gender code sent for a typed new customer, kept as "M" or "F" by onCheckedChanged;
     * initComponents starts it at "F".
     */
    var gender: String? = null
    /**
     * Defaults to the first city; the city spinner listener updates it.
     */
    var cityCode: Int? = null
    /**
     * Defaults to the first city's first district; the district spinner listener updates it.
     */
    var districtCode: Int? = null
    /**
     * Member cards that passed the filter in finishGetMemberCardsByCustomer. Rows added later by
     * the increment button get their services from this list.
     */
    var listMemberCardByCustomer: List<MemberCard>? = null
    /**
     * Number of guest rows, held between 1 and 20 by the buttons. It must equal
     * llListCustomerService's child count, because several loops cast and index children from 0
     * until this value.
     */
    var countQuality = 1
    /**
     * Holds a value from arrayBookingSource, not the translated label. The spinner listener and
     * edit mode both set it.
     */
    var bookingSource = "PHONE"
    /**
     * Read in parallel with arrayBookingSource: the label at position i belongs to the value at
     * position i.
     */
    private lateinit var arrayBookingSourceTranslation: Array<String>
    private lateinit var arrayBookingSource: Array<String>
    /**
     * Stays null until initComponents reads IS_EDIT.
     */
    private var isEditMode: Boolean? = null

    // Location variables
    var selectedLocationId: Int = 0
    /**
     * Kept in the same order as the location spinner's adapter, so a spinner position indexes it
     * directly. initLocationSelector fills it.
     */
    var locationListData: MutableList<Location> = ArrayList()

    /**
     * Binds the lateinit and nullable view fields. Every other method reads these fields, so this
     * binding has to happen before any of them.
     */
    override fun findViewByIds() {
        llListCustomerService = requireView().findViewById(R.id.ll_list_customer)
        btnDecrement = requireView().findViewById(R.id.btn_decrement_quality)
        btnIncrement = requireView().findViewById(R.id.btn_increment_quality)
        edtQualityCustomer = requireView().findViewById(R.id.edt_quality_customer)
        tvTime = requireView().findViewById(R.id.tv_time)
        llToday = requireView().findViewById(R.id.ll_today)
        tvDayOfWeekToday = requireView().findViewById(R.id.tv_day_of_week_today)
        tvDateToday = requireView().findViewById(R.id.tv_date_today)
        llTomorrow = requireView().findViewById(R.id.ll_tomorrow)
        tvDayOfWeekTomorrow = requireView().findViewById(R.id.tv_day_of_week_tomorrow)
        tvDateTomorrow = requireView().findViewById(R.id.tv_date_tomorrow)
        llNextSecond = requireView().findViewById(R.id.ll_next_second)
        tvDayOfWeekNextSecond = requireView().findViewById(R.id.tv_day_of_week_next_second)
        tvDateNextSecond = requireView().findViewById(R.id.tv_date_next_second)
        llOther = requireView().findViewById(R.id.ll_other)
        tvDateOther = requireView().findViewById(R.id.tv_date_other)
        rcCustomer = requireView().findViewById(R.id.rc_customer)
        edtSearch = requireView().findViewById(R.id.edt_search)
        llViewMain = requireView().findViewById(R.id.ll_view_main)
        btnClose = requireView().findViewById(R.id.btn_close)
        tvFullName = requireView().findViewById(R.id.tv_fullname)

        tvPhoneNumber = requireView().findViewById(R.id.tv_phone_number)
        tvAddress = requireView().findViewById(R.id.edt_address)
        cardView = requireView().findViewById(R.id.card_view)
        swSex = requireView().findViewById(R.id.sw_sex)
        spinnerCity = requireView().findViewById(R.id.sp_urban_city)
        spinnerDistict = requireView().findViewById(R.id.sp_urban_district)
        spinnerBookingSource = requireView().findViewById(R.id.sp_come_in)
        spinnerLocation = requireView().findViewById(R.id.sp_location)
        rlUrbanCity = requireView().findViewById(R.id.rl_urban_city)
        rlUrbanDistrict = requireView().findViewById(R.id.rl_urban_district)
        tvUrbanCity = requireView().findViewById(R.id.tv_urban_city)
        tvUrbanDistrict = requireView().findViewById(R.id.tv_urban_district)
        btnSave = requireView().findViewById(R.id.btn_save)
        edtNote = requireView().findViewById(R.id.edt_note)
        edtDuration = requireView().findViewById(R.id.tv_duration)
    }

    override fun setEvents() {
        requireView().findViewById<View>(R.id.btn_cancel).setOnClickListener(this)
        btnDecrement.setOnClickListener {
            // The count never drops below 1. After lowering it, addViewServiceAndOperator removes
            // the last row.
            if (countQuality != 1) {
                countQuality--
                edtQualityCustomer.setText((countQuality).toString())
                addViewServiceAndOperator("DECREMENT_QUALITY")
            }
        }
        btnIncrement.setOnClickListener {
            // Caps the count at 20 guests. The count is raised first, so addViewServiceAndOperator
            // can place the new row at index countQuality - 1.
            if (countQuality < 20) {
                countQuality++
                edtQualityCustomer.setText((countQuality).toString())
                addViewServiceAndOperator("INCREMENT_QUALITY")
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_time).setOnClickListener {
            // Opens the picker at the last chosen hour and minute; the picked values go through
            // chooseTime.
            DialogUltil.showTimePickerDialog(requireContext(), selectedHour, selectedMinute) { hour: Int, minute: Int ->
                chooseTime(hour, minute)
            }
        }
        // The three fixed day buttons only change which item is selected in the ll_booking group.
        // createBooking later reads that selection.
        llToday.setOnClickListener {
            requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_today)
        }
        llTomorrow.setOnClickListener {
            requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_tomorrow)
        }
        llNextSecond.setOnClickListener {
            requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_next_second)
        }
        llOther.setOnClickListener {
            // The date dialog opens in two cases: when no date has been picked yet (ll_booking has
            // no tag), or when selectView returns false. Otherwise the date picked earlier is
            // kept.
            val isSelected = requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_other)
            if (requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag == null) {
                showDialogDate()
            } else {
                if (!isSelected) {
                    showDialogDate()
                }
            }
        }

        requireView().findViewById<ButtonNormal>(R.id.btn_previos_booking).setOnClickListener {
            // Scheduling a future visit turns back on the day buttons and the time field that the
            // walk-in option turns off.
            val isPreviosBooking = requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_choose).selectView(R.id.btn_previos_booking)
            if (isPreviosBooking) {
                requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).isEnabled = true
                llToday.isEnabled = true
                llTomorrow.isEnabled = true
                llNextSecond.isEnabled = true
                llOther.isEnabled = true
                tvTime.isEnabled = true
            }
        }

        requireView().findViewById<ButtonNormal>(R.id.btn_just_arrive).setOnClickListener {
            // Walk-in turns off the day and time choice and shows the current time. createBooking
            // then uses the current moment and CHECKIN status rather than this text.
            val isSelected = requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_choose).selectView(R.id.btn_just_arrive)
            if (isSelected) {
                requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).isEnabled = false
                llToday.isEnabled = false
                llTomorrow.isEnabled = false
                llNextSecond.isEnabled = false
                llOther.isEnabled = false
                tvTime.isEnabled = false

                val calendar: Calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat(DateUtils.PATERNDATE_HOUR_MINUTE)
                tvTime.text = sdf.format(calendar.timeInMillis)

                selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
                selectedMinute = calendar.get(Calendar.MINUTE)
            }

        }
        // Focusing the search box swaps the form for the customer list; losing focus swaps the
        // form back.
        edtSearch.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showListCustomer()
            } else {
                hideListCustomer()
            }
        }
        btnClose.setOnClickListener {
            hideListCustomer()
        }
        swSex.setOnCheckedChangeListener(this)
        edtSearch.addTextChangedListener(this)

        btnSave!!.setOnClickListener {
            createBooking(it)
        }
    }

    override fun initComponents() {
        layoutFocus = getLayoutMain()
        // The presenter is created first, because the customer list and later steps read
        // mPresenter.accountInteract.
        mPresenter = CreateBookingPresenter(this, ViewUtils.getAccountInteract(requireContext()))

        // Initialize locationId from current location
        val currentLocation = ViewUtils.getAccountInteract(requireContext()).getCurrentLocation()
        // 0 stands for no current location.
        selectedLocationId = currentLocation?.id ?: 0

        customers = mPresenter.accountInteract.getCustomersListLocalAtFreeThread()
        // Starting state is a scheduled booking for today.
        requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_choose).selectView(R.id.btn_previos_booking)
        requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_today)
        initTextDate()
        city = ViewUtils.getAccountInteract(requireContext()).getLocationCity()
        // The list is cast to RealmList, so getLocationCity has to return one. The [0] reads below
        // also need at least one city with at least one district.
        val adater = CityAdater(requireContext(), city as RealmList<City>)
        spinnerCity!!.adapter = adater
        try {
            // Reaches Spinner's private mPopup field to cap the dropdown at 500 pixels. If the
            // field is missing or is not a ListPopupWindow, the exception is ignored and the
            // default height stays.
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true
            val popupWindow = popup.get(spinnerCity) as ListPopupWindow
            popupWindow.height = 500
        } catch (e: Exception) {
        }
        // The district spinner starts with the first city's districts, which matches the city
        // spinner's first entry.
        disticts = city!![0].district
        mAdapterDistrict = DistrictAdapter(requireContext(), disticts!!)
        spinnerDistict!!.adapter = mAdapterDistrict
        try {
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true
            val popupWindow = popup.get(spinnerDistict) as ListPopupWindow
            popupWindow.height = 500
        } catch (e: Exception) {
        }
        // Must run before initDataEdit, because it fills arrayBookingSource and locationListData,
        // and edit mode looks values up in both.
        eventSpinner()

        rcCustomer.layoutManager = LinearLayoutManager(context)
        rcCustomer.adapter = CustomerCreateBookingAdapter(this)
        setMProgressBar(requireView().findViewById<ProgressRelative>(R.id.progress))
        // Starting values sent for a typed new customer until the switch or the spinners change
        // them.
        gender = "F"
        cityCode = city!![0].id
        districtCode = city!![0].district[0].id
        // A CUSTOMER_ID of 0, which getInt also returns for a missing argument, means there is no
        // preset customer. An id not found locally is ignored.
        if (requireArguments().getInt("CUSTOMER_ID") != 0) {
            customerSelect = ViewUtils.getAccountInteract(requireContext()).getLocalCustomerAtFreeThread(requireArguments().getInt("CUSTOMER_ID"))
            if (customerSelect != null) {
                initDataCustomer(customerSelect!!)
            }
        }
        // Edit mode needs both the flag and a booking set earlier. Otherwise the form gets a
        // single empty guest row.
        isEditMode = requireArguments().getBoolean("IS_EDIT")
        if (isEditMode == true && bookingDetail != null) {
            initDataEdit(bookingDetail!!)
        } else {
            countQuality = 1
            addViewServiceAndOperator("DEFAULT")
        }

    }

    /**
     * Fills the form from an existing booking. It locks the customer fields, hides the search,
     * restores time, rows, note, duration, source and location, and asks for the customer's member
     * cards.
     */
    private fun initDataEdit(data: BookingDetail) {
        // Search is hidden so that a different customer cannot be picked from the list.
        edtSearch.isFocusable = false
        edtSearch.visibility = View.GONE

        tvFullName.isClickable = false
        tvFullName.isFocusable = false

        tvPhoneNumber.isClickable = false
        tvPhoneNumber.isFocusable = false

        tvAddress.isClickable = false
        tvAddress.isFocusable = false



        // Rows are built from the booking's members before the member card request below is sent,
        // so finishGetMemberCardsByCustomer finds them in place.
        updateServiceAndEmployeeUI(data.bookingGroupMembersParse, data.locationId)
        if (data.customer != null) {
            tvFullName.setText(data.customer!!.fullName)

            tvPhoneNumber.setText(data.customer!!.mobile)

            tvAddress.setText(data.customer!!.address)

            // Gender "M" maps to the checked switch. Any other value, null included, shows Female.
            if ("M".equals(data.customer!!.gender)) {
                swSex.isChecked = true
                swSex.setText(R.string.Male)
            } else {
                swSex.isChecked = false
                swSex.setText(R.string.Female)
            }
            // Asynchronous; the answer arrives in finishGetMemberCardsByCustomer or
            // errorGetMemberCardsByCustomer.
            mPresenter.getMemberCardsByCustomer(data.customer!!.id)
        }

        swSex.isClickable = false
        swSex.isFocusable = false

        val sdf = SimpleDateFormat("HH:mm")
        // A stored time selects Other with the booking's date. The Date goes on ll_booking, where
        // showDialogDate uses it as the picker start, and the PATERNDATE string goes on
        // tv_date_other's tag, which createBooking parses.
        if(data.bookedAt !=null){
            tvTime.text = sdf.format(data.bookedAt)
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = data.bookedAt!!
            selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
            selectedMinute = calendar.get(Calendar.MINUTE)

            requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_other)
            requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag = data.bookedAt
            val sdfTVDate = SimpleDateFormat(DateUtils.PATERNDATE_MONTH)
            requireView().findViewById<TextViewNormal>(R.id.tv_date_other).text = sdfTVDate.format(data.bookedAt)
            requireView().findViewById<TextViewNormal>(R.id.tv_date_other).tag = SimpleDateFormat(DateUtils.PATERNDATE).format(data.bookedAt)
        }else{
            // With no stored time, today is selected and the picker starts at now. tvTime keeps
            // the text set by initTextDate.
            val calendar: Calendar = Calendar.getInstance()
            selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
            selectedMinute = calendar.get(Calendar.MINUTE)

            requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).selectView(R.id.ll_today)
        }



        // City and district names come from the matching local customer, not from the booking. If
        // no customer matches, the labels are left unchanged.
        val list = mPresenter.accountInteract.getCustomersListLocalAtFreeThread()
        for (customer in list) {
            if (customer.id == data.customerId) {
                tvUrbanCity!!.text = customer.cityName
                tvUrbanDistrict!!.text = customer.districtName
                break
            }
        }

        // Read-only labels replace the city and district spinners.
        rlUrbanCity!!.visibility = View.GONE
        rlUrbanDistrict!!.visibility = View.GONE

        tvUrbanCity!!.visibility = View.VISIBLE
        tvUrbanDistrict!!.visibility = View.VISIBLE

        edtNote!!.setText(data.note)

        edtDuration!!.setText(data.estimatedDuration.toString())

        if (data.bookingSource != null) {
            bookingSource = data.bookingSource!!
            // arrayBookingSource was filled by eventSpinner, which initComponents runs before this
            // method.
            spinnerBookingSource!!.setSelection(arrayBookingSource.indexOf(bookingSource))
        }

        // If the booking's location is missing from the list, the spinner keeps its earlier
        // selection, but selectedLocationId still takes the booking's id.
        selectedLocationId = data.locationId
        if (locationListData.size > 0) {
            val editIndex = locationListData.indexOfFirst { it.id == data.locationId }
            if (editIndex > -1) {
                spinnerLocation!!.setSelection(editIndex)
            }
        }
        // The location cannot be changed while editing.
        spinnerLocation!!.isEnabled = false
    }

    /**
     * Appends one row per member in list order and sets countQuality to the member count, or to 1
     * with one empty row when there are no members. Each row gets its member's services, operators
     * and table.
     */
    private fun updateServiceAndEmployeeUI(listOperator: List<BookingGroupMember>, locationId: Int) {
        val layoutInflater = LayoutInflater.from(context)
        // The row count follows the member list: a booking with 3 members gives 3 rows and shows
        // 3.
        countQuality = listOperator.size
        edtQualityCustomer.setText(countQuality.toString())
        for (i in listOperator.indices) {
            val member = listOperator[i]
            // Inflated without attaching, so it can be inserted at the member's index. It is then
            // set up with the member's stored services, operators and table, looked up locally.
            val view = layoutInflater.inflate(R.layout.layout_customer_service, llListCustomerService, false) as ServiceAndEmployeeLayout
            llListCustomerService.addView(view, i)
            view.initView(i, true, locationId, mPresenter.accountInteract.getListProductServiceAtFreeThread(member.services), mPresenter.accountInteract.getLocalOperators(member.operators), member.tableId)
        }
        if (countQuality == 0) {
            countQuality = 1
            edtQualityCustomer.setText(countQuality.toString())
            val view = layoutInflater.inflate(R.layout.layout_customer_service, llListCustomerService, false) as ServiceAndEmployeeLayout
            llListCustomerService.addView(view, 0)
            view.initView(0, false, locationId, arrayListOf(), arrayListOf(), null)
        }

    }

    /**
     * Shows a preset customer, locks the customer fields and asks for the customer's member cards.
     * An empty mobile, city name or district name leaves that view unchanged.
     */
    private fun initDataCustomer(customer: Customers) {

        tvFullName.setText(customer.fullName)

        if (!StringUtils.isEmpty(customer.mobile)) {
            tvPhoneNumber.setText(customer.mobile)
        }
        if ("M".equals(customer.gender)) {
            swSex.isChecked = true
            swSex.setText(R.string.Male)
        } else {
            swSex.isChecked = false
            swSex.setText(R.string.Female)
        }
        tvFullName.isClickable = false
        tvFullName.isFocusable = false

        tvPhoneNumber.isClickable = false
        tvPhoneNumber.isFocusable = false

        tvAddress.setText(customer.address)
        tvAddress.isClickable = false
        tvAddress.isFocusable = false

        swSex.isClickable = false




        rlUrbanCity!!.visibility = View.GONE
        rlUrbanDistrict!!.visibility = View.GONE
        tvUrbanCity!!.visibility = View.VISIBLE
        if (!StringUtils.isEmpty(customer.cityName)) {
            tvUrbanCity!!.text = customer.cityName
        }

        tvUrbanDistrict!!.visibility = View.VISIBLE
        if (!StringUtils.isEmpty(customer.districtName)) {
            tvUrbanDistrict!!.text = customer.districtName
        }
        mPresenter.getMemberCardsByCustomer(customer.id)
    }

    /**
     * Keeps the rows in step with countQuality, which each caller changes before calling.
     * INCREMENT_QUALITY appends at the new last index, DECREMENT_QUALITY removes the old last
     * index, and DEFAULT adds the first row. Any other type does nothing.
     */
    private fun addViewServiceAndOperator(type: String) {
        if (type == "INCREMENT_QUALITY") {
            if (countQuality <= 20) {
                val layoutInflater = LayoutInflater.from(context)
                val view = layoutInflater.inflate(R.layout.layout_customer_service, llListCustomerService, false) as ServiceAndEmployeeLayout
                // Example: raising the count from 2 to 3 places the row at index 2, the end of the
                // list.
                llListCustomerService.addView(view, countQuality - 1)
                view.initView(countQuality - 1, false, selectedLocationId, arrayListOf(), arrayListOf(), null)
                // Valid member cards that have already loaded are applied to the new row. Before
                // they arrive, finishGetMemberCardsByCustomer applies them to every row at once.
                listMemberCardByCustomer?.let { cards ->
                    val listServiceId = arrayListOf<Int>()
                    cards.forEach { listServiceId.add(it.getCardServiceId()) }
                    view.setListCardServiceOfCustomer(mPresenter.accountInteract.getListProductServiceAtFreeThread(listServiceId))
                }
            }


        } else if (type == "DECREMENT_QUALITY") {
            // The count is already lowered, so countQuality is the old last index: going from 3 to
            // 2 removes index 2.
            llListCustomerService.removeViewAt(countQuality)
        } else if (type == "DEFAULT") {
            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(R.layout.layout_customer_service, llListCustomerService, false) as ServiceAndEmployeeLayout
            // Called when countQuality is 1, so the row goes at index 0.
            llListCustomerService.addView(view, countQuality - 1)
            view.initView(countQuality - 1, false, selectedLocationId, arrayListOf(), arrayListOf(), null)
        }
    }


    override fun getLayoutMain(): Int {
        return R.layout.fragment_create_booking
    }

    /**
     * Checked means male. gender holds the code sent for a typed new customer.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            swSex.setText(R.string.Male)
            gender = "M"
        } else {
            swSex.setText(R.string.Female)
            gender = "F"
        }
    }

    /**
     * Fills the location spinner with the locations the current role may use. It selects the
     * current location, or the first entry when there is no current location or it is not in the
     * list.
     */
    private fun initLocationSelector() {
        locationListData = arrayListOf()
        locationListData.addAll(mPresenter.accountInteract.getLocationListByCurrentRole())
        val adapter = LocationAdapter(requireContext(), locationListData)
        spinnerLocation!!.adapter = adapter

        // Default select current location
        val currentLocation = mPresenter.accountInteract.getCurrentLocation()
        if (currentLocation != null) {
            val index = locationListData.indexOfFirst { it.id == currentLocation.id }
            if (index > -1) {
                // The false argument selects without animation.
                spinnerLocation!!.setSelection(index, false)
            } else {
                spinnerLocation!!.setSelection(0, false)
            }
        } else {
            spinnerLocation!!.setSelection(0, false)
        }

        // Every row is told about the new location. The loop casts children 0 until countQuality,
        // so it relies on the row count matching countQuality.
        spinnerLocation!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedLocation = locationListData[position]
                selectedLocationId = selectedLocation.id
                // Update existing service-and-employee layouts
                for (i in 0 until countQuality) {
                    val layout = llListCustomerService.getChildAt(i) as ServiceAndEmployeeLayout
                    layout.setLocationId(selectedLocationId)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Turned on here; initDataEdit turns it off afterwards for edits.
        spinnerLocation!!.isEnabled = true
    }

    /**
     * Wires the booking source, city and district spinners, then builds the location spinner.
     * initComponents runs this, and initDataEdit depends on the arrays and list it fills.
     */
    private fun eventSpinner() {
        // Labels are shown in the spinner; the value at the same position is what gets sent.
        arrayBookingSourceTranslation = requireContext().resources.getStringArray(R.array.booking_source_texts)
        arrayBookingSource = requireContext().resources.getStringArray(R.array.booking_source_values)
        val adapterBookingSource = CustomerSpinnerAdapter(requireContext(), arrayBookingSourceTranslation)
        spinnerBookingSource!!.adapter = adapterBookingSource
        spinnerBookingSource!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                bookingSource = arrayBookingSource[position]
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
        spinnerCity!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Choosing a city stores its id and replaces the district adapter and listener.
            // districtCode then updates once the district spinner reports a selection.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                cityCode = city!![position].id
                disticts = city!![position].district
                mAdapterDistrict = DistrictAdapter(requireContext(), disticts!!)
                spinnerDistict!!.adapter = mAdapterDistrict
                spinnerDistict!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        districtCode = disticts!![position].id
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>?) {

                    }
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }

        // Initialize location selector
        initLocationSelector()

    }


    /**
     * New bookings build a BookingRequest; edits change bookingDetail in place. Both paths read
     * the chosen time and every guest row. Any failed check shows a message and returns without
     * calling the presenter.
     */
    private fun createBooking(view: View) {
        // An edit needs isEditMode true and a booking. A missing bookingDetail falls back to
        // creating a new one.
        if (isEditMode == false || bookingDetail == null) {
            val bookingRequest = BookingRequest()
            if (customerSelect == null) {
                // For a typed customer the name must not be blank, and the phone, once trimmed
                // with spaces removed, must be digits only: "090 123 4567" is checked as
                // "0901234567". The * in the pattern also accepts no digits. The request still
                // receives the phone text as typed.
                val regex = "^[0-9]*$"
                val p = Pattern.compile(regex)
                if (tvFullName.text.toString().trim().isEmpty()) {
                    showMessage(R.string.Please_choose_cutomer)
                    return
                } else {
                    val phone = tvPhoneNumber.text?.trim().toString().replace(" ", "")
                    if (!p.matcher(phone).matches()) {
                        showMessage(R.string.Validate_phone)
                        return
                    } else {
                        bookingRequest.customerName = tvFullName.text.toString()
                        bookingRequest.mobile = tvPhoneNumber.text.toString()
                        // gender, cityCode and districtCode are set in initComponents, which the
                        // !! reads here rely on.
                        bookingRequest.gender = gender!!
                        bookingRequest.cityCode = cityCode!!
                        bookingRequest.districtCode = districtCode!!
                        bookingRequest.address = tvAddress.text.toString()
                    }
                }
            } else {
                // A picked customer's city and district codes are stored as strings and parsed
                // here. Empty ones leave the request's defaults in place.
                bookingRequest.customerId = customerSelect!!.id
                bookingRequest.customerName = customerSelect!!.fullName ?: ""
                bookingRequest.mobile = customerSelect!!.mobile
                if (!TextUtils.isEmpty(customerSelect!!.cityCode))
                    bookingRequest.cityCode = Integer.parseInt(customerSelect!!.cityCode!!)
                if (!TextUtils.isEmpty(customerSelect!!.districtCode))
                    bookingRequest.districtCode = Integer.parseInt(customerSelect!!.districtCode!!)
                bookingRequest.gender = if(customerSelect!!.gender!=null) customerSelect!!.gender!! else ""
            }

            // One guest per row; this count drives the member loop below.
            val totalGuss = llListCustomerService.childCount
            // Scheduled booking: the time text and the chosen day's date tag are joined with a
            // space and parsed with PATERNDATE_TIME. The tags hold PATERNDATE strings written by
            // initTextDate and showDialogDate.
            if (requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_choose).viewSelect!!.id == R.id.btn_previos_booking) {
                val timeStart = when (requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).viewSelect!!.id) {
                    R.id.ll_today -> {
                        requireView().findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + requireView().findViewById<TextViewNormal>(R.id.tv_date_today).tag as String
                    }
                    R.id.ll_tomorrow -> {
                        requireView().findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + requireView().findViewById<TextViewNormal>(R.id.tv_date_tomorrow).tag as String
                    }
                    R.id.ll_next_second -> {
                        requireView().findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + requireView().findViewById<TextViewNormal>(R.id.tv_date_next_second).tag as String
                    }
                    else -> {
                        // If Other is selected but no date has been picked, the save stops here.
                        if (requireView().findViewById<TextViewNormal>(R.id.tv_date_other).tag == null) {
                            showMessage(R.string.Please_choose_other_date)
                            return
                        } else {
                            requireView().findViewById<TextViewNormal>(R.id.tv_time).text.toString() + " " + requireView().findViewById<TextViewNormal>(R.id.tv_date_other).tag as String
                        }
                    }
                }
                val sdf = SimpleDateFormat(DateUtils.PATERNDATE_TIME)
                bookingRequest.bookedAt = sdf.parse(timeStart)
                // A scheduled booking is sent as CONFIRMED.
                bookingRequest.status = "CONFIRMED"
            } else {
                // Walk-in: booked and checked in at the same instant, now, with CHECKIN status.
                bookingRequest.bookedAt = Date()
                bookingRequest.checkinAt = (bookingRequest.bookedAt)
                bookingRequest.status = "CHECKIN"
            }
            // Set locationId from spinner selection
            val selectedLocationPos = spinnerLocation!!.selectedItemPosition
            // Read from the spinner position, which matches selectedLocationId once the spinner
            // listener has run, or selectedLocationId when nothing is selected.
            bookingRequest.locationId = if (selectedLocationPos > -1) locationListData[selectedLocationPos].id else selectedLocationId
            var totalDuration = 0
            // Builds one member per row in row order. index is the row position, name comes from
            // the row, and services, operators and table are the row's selections.
            for (i in 0 until totalGuss) {
                val member = BookingGroupMember()
                val layoutServiceAndEmployee = llListCustomerService.getChildAt(i) as ServiceAndEmployeeLayout
                member.name = layoutServiceAndEmployee.getName()
                member.index = i
                // A member's duration is the sum of the serviceDuration of its selected services.
                // For example, services of 30 and 45 give 75.
                var duration = 0
                layoutServiceAndEmployee.getListServiceSelect().forEach {
                    duration += it.serviceDuration
                    member.services.add(it.id)
                }
                layoutServiceAndEmployee.getListOperatorSelect().forEach {
                    member.operators.add(it.id)
                }
                member.duration = duration
                member.tableId = layoutServiceAndEmployee.getTableId()
                // The booking's estimatedDuration is the sum over rows: rows of 75 and 30 give
                // 105.
                totalDuration += duration
                bookingRequest.bookingGroupMembers.add(member)
            }
            bookingRequest.estimatedDuration = totalDuration
            // Always one guest, as CreateBookingDialog sends; the typed address only for a new
            // customer.
            bookingRequest.numberOfGuests = 1
            bookingRequest.address = if (customerSelect == null) tvAddress.text.toString() else ""
            bookingRequest.note = edtNote!!.text.toString()
            bookingRequest.bookingSource = bookingSource

            // The presenter answers through finishCreateBooking or errorCreateBooking.
            mPresenter.createBooking(bookingRequest)
        } else {
            val totalGuss = llListCustomerService.childCount
            // viewSelect is read null-safely here, and having no selection takes the walk-in path.
            if (requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_choose).viewSelect?.id == R.id.btn_previos_booking) {
                val timeStart = when (requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).viewSelect!!.id) {
                    R.id.ll_today -> {
                        tvTime.text.toString() + " " + tvDateToday.tag as String
                    }
                    R.id.ll_tomorrow -> {
                        tvTime.text.toString() + " " + tvDateTomorrow.tag as String
                    }
                    R.id.ll_next_second -> {
                        tvTime.text.toString() + " " + tvDateNextSecond.tag as String
                    }
                    else -> {
                        if (tvDateOther.tag == null) {
                            showMessage(R.string.Please_choose_other_date)
                            return
                        } else {
                            tvTime.text.toString() + " " + tvDateOther.tag as String
                        }
                    }
                }
                val sdf = SimpleDateFormat(DateUtils.PATERNDATE_TIME)
                // Only bookedAt changes for a scheduled edit; status and checkinAt keep their
                // stored values.
                bookingDetail!!.bookedAt = sdf.parse(timeStart)
            } else {
                // A walk-in edit keeps bookedAt and copies it into checkinAt.
                bookingDetail!!.checkinAt = (bookingDetail!!.bookedAt)
            }

            // The picked customer is kept only if the name and phone fields still match it
            // exactly, case included. Otherwise the typed name and phone are stored, and
            // customerId keeps the value it already had.
            if (customerSelect != null && customerSelect!!.fullName.equals(tvFullName.text.toString(), false) && customerSelect!!.mobile.equals(tvPhoneNumber.text.toString(), false)) {
                bookingDetail!!.customerId = customerSelect!!.id
                bookingDetail!!.customerName = customerSelect!!.fullName ?: ""
                bookingDetail!!.customerPhone = customerSelect!!.mobile
            } else {
                if (tvFullName.text.toString().trim().isEmpty()) {
                    showMessage(R.string.Please_choose_cutomer)
                    return
                } else {
                    bookingDetail!!.customerName = tvFullName.text.toString()
                    bookingDetail!!.customerPhone = tvPhoneNumber.text.toString()
                }
            }
            // Members are rebuilt from the current rows, so a removed row no longer appears in the
            // booking.
            bookingDetail!!.bookingGroupMembersParse.clear()
            for (i in 0 until totalGuss) {
                val member = BookingGroupMember()
                val layoutServiceAndEmployee = llListCustomerService.getChildAt(i) as ServiceAndEmployeeLayout
                member.name = layoutServiceAndEmployee.getName()
                member.index = i
                var duration = 0
                layoutServiceAndEmployee.getListServiceSelect().forEach {
                    duration += it.serviceDuration
                    member.services.add(it.id)
                }
                layoutServiceAndEmployee.getListOperatorSelect().forEach {
                    member.operators.add(it.id)
                }
                member.duration = duration
                member.tableId = layoutServiceAndEmployee.getTableId()
                bookingDetail!!.bookingGroupMembersParse.add(member)
            }
            bookingDetail!!.note = edtNote!!.text.toString()
            bookingDetail!!.bookingSource = bookingSource
            // The presenter answers through finishUpdateBooking or errorUpdateBooking.
            mPresenter.updateBooking(bookingDetail!!)
        }
    }

    /**
     * Shows the customer list over the form. The form is made INVISIBLE rather than GONE, so it
     * keeps its place in the layout.
     */
    private fun showListCustomer() {
        cardView.visibility = View.VISIBLE
        llViewMain.visibility = View.INVISIBLE
        btnClose.visibility = View.VISIBLE
    }

    /**
     * Clearing the search text fires the text watcher, which schedules one more search with the
     * empty text.
     */
    private fun hideListCustomer() {
        hideKeyBoard()
        edtSearch.setText("")
        edtSearch.clearFocus()
        layoutFocus = R.layout.fragment_create_booking
        btnClose.visibility = View.GONE
        cardView.visibility = View.INVISIBLE
        llViewMain.visibility = View.VISIBLE
    }

    /**
     * Pads each part to two digits for tvTime, so 9 and 5 give "09:05". The local strings shadow
     * the parameters and are parsed back, giving selectedHour 9 and selectedMinute 5.
     */
    internal fun chooseTime(hour: Int, minute: Int) {
        val hour = if (hour < 10) "0${hour}" else hour.toString()
        val minute = if (minute < 10) "0${minute}" else minute.toString()
        tvTime.text = "$hour:$minute"
        selectedHour = hour.toInt()
        selectedMinute = minute.toInt()
    }

    /**
     * Opens the date picker at the last picked date, or at today. A pick stores the Date on
     * ll_booking, a label on tvDateOther, and a PATERNDATE string in tvDateOther's tag for
     * createBooking.
     */
    private fun showDialogDate() {
        var selected = Date()
        val lastSelected = requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag
        if (lastSelected != null) {
            selected = requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag as Date
        }
        DialogUltil.showDatePickerDialog(requireContext(), selected) {
            requireView().findViewById<GroupSelectLinearLayout>(R.id.ll_booking).tag = it
            val sdfTVDate = SimpleDateFormat(DateUtils.PATERNDATE_MONTH)
            tvDateOther.text = sdfTVDate.format(it)
            tvDateOther.tag = SimpleDateFormat(DateUtils.PATERNDATE).format(it)
        }
    }

    /**
     * Labels today, tomorrow and the day after, and stores each date as a PATERNDATE string in the
     * tag that createBooking parses. It also sets tvTime and the picker start to the current time.
     */
    private fun initTextDate() {
        val dayNow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val calendar: Calendar = Calendar.getInstance()
        val sdfTVDate = SimpleDateFormat(DateUtils.PATERNDATE_MONTH)
        val sdfYYYYMMDD = SimpleDateFormat(DateUtils.PATERNDATE)
        tvDateToday.text = sdfTVDate.format(calendar.timeInMillis)
        tvDateToday.tag = sdfYYYYMMDD.format(calendar.time)
        // Adds one to the day of the month. Calendar's default lenient mode carries past the
        // month's end, so the 31st becomes the 1st of the next month.
        calendar.set(5, calendar.get(Calendar.DAY_OF_MONTH) + 1)
        tvDateTomorrow.text = sdfTVDate.format(calendar.timeInMillis)
        tvDateTomorrow.tag = sdfYYYYMMDD.format(calendar.time)
        calendar.set(5, calendar.get(Calendar.DAY_OF_MONTH) + 1)
        tvDateNextSecond.text = sdfTVDate.format(calendar.timeInMillis)
        tvDateNextSecond.tag = sdfYYYYMMDD.format(calendar.time)

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Sunday gets the CN label and every
        // other day gets T plus that number, so Monday is T2. Example: dayNow 6 gives T6, T7, then
        // CN.
        if (dayNow == 1) {
            tvDayOfWeekToday.setText(R.string.CN)
            tvDayOfWeekTomorrow.text = requireContext().resources.getString(R.string.T) + "2"
            tvDayOfWeekNextSecond.text = requireContext().resources.getString(R.string.T) + "3"
        } else {
            tvDayOfWeekToday.text = requireContext().resources.getString(R.string.T) + dayNow
            if (dayNow == 7) {
                tvDayOfWeekTomorrow.setText(R.string.CN)
                tvDayOfWeekNextSecond.text = requireContext().resources.getString(R.string.T) + "2"
            } else {
                tvDayOfWeekTomorrow.text = requireContext().resources.getString(R.string.T) + (dayNow + 1)
                if (dayNow == 6) {
                    tvDayOfWeekNextSecond.setText(R.string.CN)
                } else {
                    tvDayOfWeekNextSecond.text = requireContext().resources.getString(R.string.T) + (dayNow + 2)
                }
            }
        }
        // calendar is now two days ahead, but only hour and minute are formatted and read, so they
        // match the current time of day.
        val sdf = SimpleDateFormat(DateUtils.PATERNDATE_HOUR_MINUTE)
        tvTime.text = sdf.format(calendar.timeInMillis)

        selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
        selectedMinute = calendar.get(Calendar.MINUTE)
    }

    /**
     * Only the cancel button is registered here. It hides the keyboard and leaves through
     * onBackRoot.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_cancel -> {
                hideKeyBoard()
                onBackRoot()
            }
            else -> {
            }
        }
    }

    /**
     * Adapter callback; a null list shows no rows.
     */
    override fun getCount(): Int {
        return customers?.size ?: 0
    }

    /**
     * Adapter callback; the adapter only asks for positions below getCount.
     */
    override fun getData(position: Int): Customers {
        return customers!![position]
    }

    /**
     * Picking a customer fills and locks the customer fields, closes the list, and fetches the
     * customer's member cards for the rows.
     */
    override fun onClickItem(position: Int) {
        customerSelect = customers!![position]
        tvFullName.setText(customerSelect!!.fullName)
        tvPhoneNumber.setText(customerSelect!!.mobile)
        if ("M".equals(customerSelect?.gender)) {
            swSex.isChecked = true
            swSex.setText(R.string.Male)
        } else {
            swSex.isChecked = false
            swSex.setText(R.string.Female)
        }
        hideListCustomer()
        tvFullName.isClickable = false
        tvFullName.isFocusable = false

        tvPhoneNumber.isClickable = false
        tvPhoneNumber.isFocusable = false

        tvAddress.setText(customerSelect!!.address)
        tvAddress.isClickable = false
        tvAddress.isFocusable = false

        swSex.isClickable = false

        rlUrbanCity!!.visibility = View.GONE
        rlUrbanDistrict!!.visibility = View.GONE
        tvUrbanCity!!.visibility = View.VISIBLE
        tvUrbanCity!!.text = customerSelect?.cityName
        tvUrbanDistrict!!.visibility = View.VISIBLE
        tvUrbanDistrict!!.text = customerSelect?.districtName

        mPresenter.getMemberCardsByCustomer(customerSelect!!.id)
    }

    /**
     * Time of the most recent search text change, in milliseconds; the pending search runnable
     * compares against it.
     */
    var LAST_TYPING_SEARCH_TEXT = 0L
    val TYPING_SEARCH_TEXT_DELAY = 1000L
    private var searchCustomerTextProcess: Runnable? = null
    /**
     * Handler() uses the looper of the thread that creates the fragment, so the search runnable
     * and the list refresh run on that thread.
     */
    var searchCustomerTextHandler: Handler = Handler()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Each edit cancels the search still waiting from the previous edit.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (searchCustomerTextProcess != null) {
            searchCustomerTextHandler.removeCallbacks(searchCustomerTextProcess!!)
        }
    }

    /**
     * Records when the change happened and schedules a search 1000 ms later. The runnable searches
     * only if more than 500 ms have passed since that change: a change at t runs at t+1000, and
     * 1000 > 500 passes.
     */
    override fun afterTextChanged(searchText: Editable?) {
        LAST_TYPING_SEARCH_TEXT = System.currentTimeMillis()

        searchCustomerTextProcess = Runnable {
            if (System.currentTimeMillis() > LAST_TYPING_SEARCH_TEXT + TYPING_SEARCH_TEXT_DELAY - 500) {
                customers = mPresenter.accountInteract.getCustomersListLocalAtFreeThread(search = searchText.toString().trim())
                rcCustomer.adapter?.notifyDataSetChanged()
            }
        }
        searchCustomerTextHandler.postDelayed(searchCustomerTextProcess!!, TYPING_SEARCH_TEXT_DELAY)
    }

    /**
     * Errors are ignored, and the list keeps its current rows.
     */
    override fun errorGetCustomers(error: Throwable) {

    }

    /**
     * Status 1 replaces the list rows with the server's customers; any other status leaves them as
     * they are.
     */
    override fun finishGetCustomers(response: GetListCustomerResponse) {
        if (response.status == 1) {
            customers = response.dataListCustomer!!.customers
            rcCustomer.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * On status 1, posts "SUCCESS_CREATE_BOOKING" through accountInteract, shows the success
     * message and goes back to the root. Any other status leaves the form open and shows nothing.
     */
    override fun finishCreateBooking(response: CreateBookingResponse) {
        if (response.status == 1) {
            mPresenter.accountInteract.post(String::class.java, "SUCCESS_CREATE_BOOKING")
            showSuccessMessage(R.string.Create_booking_sucess)
            onBackRoot()
        }
    }

    /**
     * Shows the error's message, or its toString when there is no message; the form stays open for
     * another try.
     */
    override fun errorCreateBooking(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    /**
     * On status 1, posts the response through accountInteract, shows the success message and opens
     * the home phone fragment. Any other status leaves the form open.
     */
    override fun finishUpdateBooking(response: UpdateBookingResponse) {
        if (response.status == 1) {
            mPresenter.accountInteract.post(UpdateBookingResponse::class.java, response)
            showSuccessMessage(R.string.Update_booking_sucess)
            OpenFragmentUtils.openHomePhoneFragment(baseActivity.supportFragmentManager, CreateBookingFragment::class.java)
        }
    }

    override fun errorUpdateBooking(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    override fun errorGetService(error: Throwable) {

    }

    override fun finishGetService(response: GetProductsAndServices) {

    }

    override fun errorGetMemberCardsByCustomer(error: Throwable) {

    }

    /**
     * Keeps only cards that are not locked, not revoked, not expired (no expiry date, or one after
     * now), of type USING and with uses left; a card with a limit of 10 and 10 uses is dropped.
     * The kept cards' services go to every row.
     */
    override fun finishGetMemberCardsByCustomer(response: GetAllMemberCards) {
        if (response.status == 1 && response.data != null) {
            val currentDate = Date()
            listMemberCardByCustomer = response.data!!.filter { obj: MemberCard ->
                var valid = true
                if (obj.isLocked() != 0 || obj.isRevoked() != 0) {
                    valid = false
                } else if (obj.getExpiryDate() != null && !obj.getExpiryDate()!!.after(currentDate)) {
                    valid = false
                } else if (obj.getCardType() != "USING" || obj.getUseCount() >= obj.getUseLimit()) {
                    valid = false
                }
                valid
            }
            val listServiceId = arrayListOf<Int>()
            listMemberCardByCustomer!!.forEach {
                listServiceId.add(it.getCardServiceId())
            }
            val listServiceNew = mPresenter.accountInteract.getListProductServiceAtFreeThread(listServiceId)
            // Relies on countQuality matching the row count, because each child is cast to
            // ServiceAndEmployeeLayout.
            for (i in 0 until countQuality) {
                val layout = llListCustomerService.getChildAt(i) as ServiceAndEmployeeLayout
                layout.setListCardServiceOfCustomer(listServiceNew)
            }
        }

    }

    override fun errorGetPServices(error: Throwable) {

    }

    override fun finishGetServices(response: GetProductsAndServices) {


    }
}
