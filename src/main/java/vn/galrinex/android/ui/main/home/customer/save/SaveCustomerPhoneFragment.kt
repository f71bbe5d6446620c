/*
 * Collects a new customer's details (name, phone, gender, birthday, contact fields, and a country,
 * city and district) and submits them through the presenter. The fields that findViewByIds assigns
 * must be set before initComponents runs, because initComponents reads them with !!.
 * initComponents fills the country, city and district spinners and picks default location values.
 * eventSpinner then chains the listeners so that the chosen country sets the city list and the
 * chosen city sets the district list. Each listener keeps the chosen codes and names in fields. On
 * save, initData sets isCheck. When the server returns status 1, finishSaveCustomer stores a
 * Customers record, goes back and notifies the callback registered through setInterf.
 */
package vn.galrinex.android.ui.main.home.customer.save

import android.app.DatePickerDialog
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ListPopupWindow
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat

import br.com.sapereaude.maskedEditText.MaskedEditText

import io.realm.RealmList

import java.lang.reflect.Field
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

import vn.galrinex.android.R
import vn.galrinex.android.common.Constants
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.SaveCustomerResponse
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.Country
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.main.home.customer.CityAdater
import vn.galrinex.android.ui.main.home.customer.CountryAdapter
import vn.galrinex.android.ui.main.home.customer.DistrictAdapter
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Acts as the view for its presenter and handles its own clicks and its gender switch changes.
 */
class SaveCustomerPhoneFragment : BaseMvpFragmentM<SaveCustomerContact.Presenter>(), View.OnClickListener, SaveCustomerContact.View, CompoundButton.OnCheckedChangeListener {

    var spinnerCity: AppCompatSpinner? = null
    var spinnerDistict: AppCompatSpinner? = null
    var spinnerCountry: AppCompatSpinner? = null
    var edtName: EditTextInputNormal? = null
    var edtPhone: MaskedEditText? = null
    var swSex: SwitchCompat? = null
    var edtBirth: EditTextInputNormal? = null
    var edtEmail: EditTextInputNormal? = null
    var edtAddress: EditTextInputNormal? = null
    var edtFacebook: EditTextInputNormal? = null
    var edtJob: EditTextInputNormal? = null
    var edtCompany: EditTextInputNormal? = null
    var edtNote: EditTextInputNormal? = null
    var btnSave: ButtonNormal? = null
    var mAdapterDistrict: DistrictAdapter? = null
    var countryList: MutableList<Country>? = null
    var city: MutableList<City>? = null
    var disticts: MutableList<District>? = null
    /**
     * Starts at today's date with the year moved back 25. Each date picked in the dialog
     * overwrites it, and it seeds the next dialog.
     */
    var birthDayCalendar: Calendar? = null
    /**
     * day, month and year stay empty strings until a date is picked, and are sent to saveCustomer
     * in that state.
     */
    var day = ""
    var month = ""
    var year = ""
    var gender = ""
    var districtCode = 0
    var cityCode = 0
    var districtName = ""
    var cityName = ""
    /**
     * Holds the result of the last initData run, and onClick reads it right after that run.
     */
    var isCheck: Boolean = false
    /**
     * Used to find the country spinner's first selection and sent with the save request. The
     * country listener replaces it.
     */
    var countryCode = Constants.CODE_VN

    override fun findViewByIds() {

        spinnerCity = requireView().findViewById(R.id.sp_city_update)
        spinnerDistict = requireView().findViewById(R.id.sp_district_update)
        spinnerCountry = requireView().findViewById(R.id.sp_country_update)
        edtName = requireView().findViewById(R.id.edt_customer_name)
        swSex = requireView().findViewById(R.id.sw_sex_update)
        edtPhone = requireView().findViewById(R.id.edt_customer_phone)
        edtBirth = requireView().findViewById(R.id.edt_customer_birth)
        edtAddress = requireView().findViewById(R.id.edt_customer_address)
        edtEmail = requireView().findViewById(R.id.edt_customer_email)
        edtFacebook = requireView().findViewById(R.id.edt_customer_facebook)
        edtJob = requireView().findViewById(R.id.edt_customer_job)
        edtCompany = requireView().findViewById(R.id.edt_customer_company)
        edtNote = requireView().findViewById(R.id.edt_customer_note)
        btnSave = requireView().findViewById(R.id.btn_save_customer_phone)

    }

    override fun setEvents() {
        // Gets views by id again instead of using the fields. A tap on the birth field opens the
        // date dialog.
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_save_customer_phone).setOnClickListener(this)
        requireView().findViewById<SwitchCompat>(R.id.sw_sex_update).setOnCheckedChangeListener(this)
        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_birth).setOnClickListener(this)
    }

    override fun initComponents() {
        //sw tính
        swSex!!.isChecked = true
        // Set here directly because setting isChecked only calls the listener on an actual change
        // to a switch that already has one. This keeps the default gender in step with the switch
        // either way.
        gender = "M"
        val calendar = Calendar.getInstance()
        birthDayCalendar = calendar
        val year = (Calendar.getInstance()[Calendar.YEAR] - 25)
        birthDayCalendar!![Calendar.YEAR] = year
        mPresenter = SaveCustomerPresenter(this, ViewUtils.getAccountInteract(requireContext()))

        countryList = ViewUtils.getAccountInteract(requireContext()).getAllCountries()
        // CountryAdapter takes a RealmList, so getAllCountries must return one for this cast to
        // succeed. The same holds for the city lists below.
        val adapter = CountryAdapter(requireContext(), countryList as RealmList<Country>)
        spinnerCountry!!.adapter = adapter

        //mPopup spiner
        try {
            // Reads Spinner's private mPopup field by reflection to cap the dropdown height at 500
            // pixels. Any failure, such as a missing field or a popup that isn't a
            // ListPopupWindow, is swallowed, and the spinner keeps its default height.
            val popup: Field = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true
            // Get private mPopup member variable and try cast to ListPopupWindow
            val popupWindow: ListPopupWindow = popup.get(spinnerCountry) as ListPopupWindow
            popupWindow.height = 500
        } catch (e: Exception) {
        }

        city = ViewUtils.getAccountInteract(requireContext()).getLocationCity()
        val adater = CityAdater(requireContext(), city as RealmList<City>)
        spinnerCity!!.adapter = adater


        //mPopup spiner
        try {
            val popup: Field = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true
            val popupWindow: ListPopupWindow = popup.get(spinnerCity) as ListPopupWindow
            popupWindow.height = 500
        } catch (e: Exception) {
        }


        // Requires at least one city and, below, a first city with at least one district, or the
        // index lookups throw.
        disticts = city!![0].district
        mAdapterDistrict = DistrictAdapter(requireContext(), disticts!!)
        spinnerDistict!!.adapter = mAdapterDistrict

        //mPopup spiner
        try {
            val popup: Field = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true
            val popupWindow: ListPopupWindow = popup.get(spinnerDistict) as ListPopupWindow
            popupWindow.height = 500
        } catch (e: Exception) {
        }

        //default city and district
        cityCode = city!![0].id
        // These defaults stand for the first entries the spinners show, so a save with the
        // spinners untouched still sends a city and a district.
        cityName = city!![0].cityName
        districtCode = city!![0].district[0]!!.id
        districtName = city!![0].district[0]!!.name
        // Runs after every adapter is set, because the listeners read the city list and rebuild
        // the adapters.
        eventSpinner()
    }

    private fun eventSpinner() {
        spinnerCountry!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Changes only the city list, its adapter and countryCode. cityCode, cityName and
                // the district values change only in the city and district listeners below.
                city = countryList!![position].cities
                val adater = CityAdater(requireContext(), city as RealmList<City>)
                spinnerCity!!.adapter = adater
                countryCode = countryList!![position].code

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        spinnerCity!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, cityPosition: Int, id: Long) {
                // Indexes the current city field, which the country listener may have replaced, so
                // cityPosition refers to the chosen country's cities.
                disticts = city!![cityPosition].district
                mAdapterDistrict = DistrictAdapter(requireContext(), disticts!!)
                spinnerDistict!!.adapter = mAdapterDistrict

                cityCode = city!![cityPosition].id
                cityName = city!![cityPosition].cityName

                // Registered again on every city selection and bound to that cityPosition. It
                // reads the district from city[cityPosition] rather than from disticts.
                spinnerDistict!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, districtPosition: Int, id: Long) {
                        districtCode = city!![cityPosition].district[districtPosition]!!.id
                        districtName = city!![cityPosition].district[districtPosition]!!.name
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        //select spinner coutry default
        var positionSelect = -1
        // The labelled return leaves forEachIndexed at the first match. If countryCode matches the
        // country at index 2, positionSelect becomes 2.
        run loop@{
            countryList!!.forEachIndexed { index, country ->
                if (country.code == countryCode) {
                    positionSelect = index
                    return@loop
                }
            }
        }
        // positionSelect stays -1 when no country has countryCode.
        spinnerCountry!!.setSelection(positionSelect)
    }

    /**
     * On means male with code "M", off means female with code "F". The switch label is updated to
     * match.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            swSex!!.setText(R.string.Male)
            gender = "M"
        } else {
            swSex!!.setText(R.string.Female)
            gender = "F"

        }
    }

    override fun onClick(v: View?) {

        // Requires a non-null view.
        when (v!!.id) {
            R.id.btn_save_customer_phone -> {
                // initData must run first so that isCheck reflects the current input. The request
                // is sent only when validation passed.
                initData()
                if (isCheck) {
                    // Sends the stored location codes and names and the day, month and year
                    // strings, which are empty if no birthday was picked.
                    mPresenter.saveCustomer(0, edtName!!.text.toString(), edtPhone!!.text.toString(), edtEmail!!.text.toString(), gender, edtJob!!.text.toString(), edtCompany!!.text.toString(), day, month, year, edtFacebook!!.text.toString(), edtAddress!!.text.toString(), edtNote!!.text.toString(), countryCode, districtCode, districtName, cityName, cityCode)
                }
            }
            R.id.btn_back -> {
                hideKeyBoard()
                onBackRoot()
            }
            R.id.edt_customer_birth -> {
                openDialogDate()
            }
        }

    }

    /**
     * Checks only the name and the phone. Any failure shows a message, clears isCheck and stops at
     * the first problem.
     */
    private fun initData() {
        if (StringUtils.isEmpty(edtName!!.text.toString())) {
            showMessage(R.string.Do_not_enter_customer_name)
            // Only the name field gets an inline error. A bad phone produces just the message.
            edtName!!.error = requireContext().getString(R.string.Do_not_enter_customer_name)
            isCheck = false
            return
        }
        val pattern: Pattern = Pattern.compile("^[0-9]*$")//có số
        // Spaces are removed before matching, so "090 123 4567" becomes "0901234567" and passes,
        // while "12-34" fails. Because of the *, an empty phone also matches. If the text is null,
        // toString gives "null", which fails.
        val matcher: Matcher = pattern.matcher(edtPhone!!.text?.trim().toString().replace(" ", ""))
        val isPhone: Boolean = matcher.matches()
        if (isPhone == false) {
            showMessage(R.string.Validate_phone)
            isCheck = false
            return
        }
        isCheck = true
    }

    /**
     * Copies the picked year, month and day into birthDayCalendar, then updateTime reformats the
     * field and the strings.
     */
    internal var d = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
        birthDayCalendar!![Calendar.YEAR] = year
        birthDayCalendar!![Calendar.MONTH] = month
        birthDayCalendar!![Calendar.DAY_OF_MONTH] = dayOfMonth
        updateTime()
    }

    /**
     * Opens on the current value of birthDayCalendar: 25 years before today at first, and the last
     * picked date after that.
     */
    private fun openDialogDate() {
        DatePickerDialog(
                requireContext(), R.style.DatePickerDialogSpinnerStyle, d, birthDayCalendar!![Calendar.YEAR],
                birthDayCalendar!![Calendar.MONTH],
                birthDayCalendar!![Calendar.DAY_OF_MONTH]
        ).show()
    }

    private fun updateTime() {
        // Calendar.MONTH counts from zero, hence the +1. Picking 5 March gives MONTH 2, so month
        // is 3 and day is 5, and the text shows "05/03/" followed by the year.
        val month = birthDayCalendar!![Calendar.MONTH] + 1
        val day = birthDayCalendar!![Calendar.DAY_OF_MONTH]
        val newDay = if (day < 10) "0$day" else day.toString()
        val newMonth = if (month < 10) "0$month" else month.toString()
        val date = newDay + "/" + newMonth + "/" + birthDayCalendar!![Calendar.YEAR].toString()
        edtBirth!!.setText(date)
        // day is stored without padding ("5"), while month keeps its padding ("03").
        this.day = birthDayCalendar!![Calendar.DAY_OF_MONTH].toString()
        this.month = newMonth
        year = birthDayCalendar!![Calendar.YEAR].toString()
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_save_customer_phone
    }

    /**
     * Responses with any status other than 1 are ignored here. Status 1 requires dataSaveCustomer
     * to be non-null, since every field is read with !!.
     */
    override fun finishSaveCustomer(response: SaveCustomerResponse) {
        if (response.status == 1) {
            saveCustomerResponse = response
            // Posts the success event before the record is stored and before navigation.
            mPresenter.accountInteract.post(String::class.java, "SUCCESS_SAVE_CUSTOMER")
            val customers = Customers()
            customers.id = saveCustomerResponse!!.dataSaveCustomer!!.id
            customers.email = saveCustomerResponse!!.dataSaveCustomer!!.email
            // Avatar and tags are set empty rather than taken from the response.
            customers.avatar = ""
            customers.avatarColor = saveCustomerResponse!!.dataSaveCustomer!!.avatarColor
            customers.mobile = saveCustomerResponse!!.dataSaveCustomer!!.mobile
            customers.fullName = saveCustomerResponse!!.dataSaveCustomer!!.fullName
            customers.dobDate = saveCustomerResponse!!.dataSaveCustomer!!.dobDate
            customers.dobMonth = saveCustomerResponse!!.dataSaveCustomer!!.dobMonth
            customers.dobYear = saveCustomerResponse!!.dataSaveCustomer!!.dobYear
            customers.countryCode = saveCustomerResponse!!.dataSaveCustomer!!.countryCode
            customers.cityCode = saveCustomerResponse!!.dataSaveCustomer!!.cityCode
            customers.cityName = saveCustomerResponse!!.dataSaveCustomer!!.cityName
            customers.districtCode = saveCustomerResponse!!.dataSaveCustomer!!.districtCode
            customers.districtName = saveCustomerResponse!!.dataSaveCustomer!!.districtName
            customers.gender = saveCustomerResponse!!.dataSaveCustomer!!.gender
            customers.loyaltyPoint = saveCustomerResponse!!.dataSaveCustomer!!.loyaltyPoint
            customers.debtAmount = saveCustomerResponse!!.dataSaveCustomer!!.debtAmount
            customers.tags = RealmList()
            // Passes the built record to accountInteract for storage.
            mPresenter.accountInteract.addRealmCustomerAtFreeThread(customers)
            showSuccessMessage("Tạo mới thành công")
            onBackRoot()
            // Runs after onBackRoot and needs setInterf to have been called, or the !! throws.
            mInterf!!.onSaveCustomerSuccess("SUCCESS_SAVE_CUSTOMER")
        }
    }

    override fun errorSaveCustomer(error: Throwable) {
        // When the error has no message, its string form is shown instead.
        showMessage(error.message ?: error.toString())
    }

    /**
     * Stays null until setInterf is called, and only finishSaveCustomer uses it.
     */
    private var mInterf: ISaveCustomerSuccess? = null
    private var saveCustomerResponse: SaveCustomerResponse? = null

    fun setInterf(interf: ISaveCustomerSuccess) {
        mInterf = interf
    }

    /**
     * Receives the string "SUCCESS_SAVE_CUSTOMER" after a successful save.
     */
    interface ISaveCustomerSuccess {
        fun onSaveCustomerSuccess(data: String)
    }


}
