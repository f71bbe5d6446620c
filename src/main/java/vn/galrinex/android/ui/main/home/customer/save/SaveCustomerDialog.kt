/*
 * Shows a form dialog for creating a customer: it reads name, phone, email, job, company, address,
 * social fields, gender, birth date, and a city and district picked from spinners. The views must
 * be bound in findViewByIds before setEvents and initComponents run, because both dereference them
 * with !!. The gender switch, the date picker and the spinners each write their choice into fields
 * of the dialog. Pressing save runs initData to validate into isCheck, then passes those fields to
 * the presenter. The presenter answers through finishSaveCustomer or errorSaveCustomer; on success
 * the returned customer is stored locally, the caller is notified and the dialog closes.
 */
package vn.galrinex.android.ui.main.home.customer.save

import android.app.DatePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat

import br.com.sapereaude.maskedEditText.MaskedEditText

import io.realm.RealmList

import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.SaveCustomerResponse
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.main.home.customer.CityAdater
import vn.galrinex.android.ui.main.home.customer.DistrictAdapter
import vn.galrinex.android.ui.utils.ViewUtils

class SaveCustomerDialog : BaseDialog, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SaveCustomerContact.View {

    private lateinit var mPresenter: SaveCustomerContact.Presenter
    var interf: ISaveCustomer?=null
    /**
     * Receives the success callback once a save completes; it is set from the constructor
     * argument.
     */
    var mInterf: ISaveCustomer
    /**
     * Day, month and year stay empty strings until a date is picked, and are sent that way if the
     * user never opens the picker.
     */
    var day = ""
    var month = ""
    var year = ""
    /**
     * Default "M" matches the switch being checked in initComponents, so gender is right even if
     * no change event fires.
     */
    var gender = "M"
    /**
     * Result of the last initData run; save proceeds only when it is true.
     */
    var isCheck = false
    var city: List<City>? = null
    var disticts: List<District>?= null
    /**
     * City and district codes and names sent on save; initComponents seeds them from the first
     * city and its first district.
     */
    var cityCode = 0
    var districtCode = 0
    var cityName = ""
    var districtName = ""
    var spinnerCity: AppCompatSpinner?=null
    var spinnerDistict: AppCompatSpinner?=null
    var mAdapterDistrict: DistrictAdapter?=null
    var swSex: SwitchCompat? = null
    var btnSave: ButtonNormal? = null
    var edtName: EditTextInputNormal? = null
    var edtBirth: EditTextInputNormal? = null
    var edtPhone: MaskedEditText? = null
    var edtEmail: EditTextInputNormal? = null
    var edtCompany: EditTextInputNormal? = null
    var edtAddress: EditTextInputNormal? = null
    var edtNote: EditTextInputNormal? = null
    var edtJob: EditTextInputNormal? = null
    var edtFacebook: EditTextInputNormal? = null
    var edtZalo: EditTextInputNormal? = null
    private var saveCustomerResponse: SaveCustomerResponse? = null
    var calender: Calendar? = null


    constructor(context: Context, interf: ISaveCustomer)


            : super(context) {



        mInterf = interf
    }

    override fun findViewByIds() {
        spinnerCity = findViewById(R.id.sp_save_city)
        spinnerDistict = findViewById(R.id.sp_save_district)
        swSex = findViewById(R.id.sw_sex_save_customer)
        btnSave = findViewById(R.id.btn_save_customers)
        edtName = findViewById(R.id.edt_save_customer_name)
        edtBirth = findViewById(R.id.edt_save_customer_birth)
        edtPhone = findViewById(R.id.edt_save_customer_phone)
        edtEmail = findViewById(R.id.edt_save_customer_email)
        edtAddress = findViewById(R.id.edt_save_customer_address)
        edtFacebook = findViewById(R.id.edt_save_customer_facebook)
        edtZalo = findViewById(R.id.edt_save_customer_zalo)
        edtJob = findViewById(R.id.edt_save_customer_job)
        edtCompany = findViewById(R.id.edt_save_customer_company)
        edtNote = findViewById(R.id.edt_save_customer_note)
    }

    override fun setEvents() {
        btnSave!!.setOnClickListener(this)
        findViewById<ButtonNormal>(R.id.btn_cancel_customers).setOnClickListener(this)
        swSex!!.setOnCheckedChangeListener(this)
        edtBirth!!.setOnClickListener(this)
    }

    override fun initComponents() {
        // The checked state means male, matching onCheckedChanged, so the form starts as male.
        swSex!!.isChecked = true
        calender = Calendar.getInstance()
        mPresenter = SaveCustomerPresenter(
            this,
            ViewUtils.getAccountInteract(context)
        )
        city = ViewUtils.getAccountInteract(context)
            .getLocationCity()
        // The cast only succeeds if getLocationCity returns a RealmList; any other List type
        // throws ClassCastException.
        val mAdapter = CityAdater(context, city as RealmList<City>)
        spinnerCity!!.adapter = mAdapter
        // Needs at least one city, and that city needs at least one district; an empty list throws
        // here or in the lines below.
        disticts = city!![0].district
        mAdapterDistrict = DistrictAdapter(context, disticts!!)
        spinnerDistict!!.adapter = mAdapterDistrict
        cityCode = city!![0].id
        cityName = city!![0].cityName
        districtCode = city!![0].district[0]!!.id
        districtName = city!![0].district[0]!!.name
        eventSpinner()
    }

    /**
     * Picking a city rebuilds the district adapter and replaces the district listener, and that
     * listener captures the city position. The saved codes change only when a district is
     * selected. For example, city 2 then district 3 gives cityCode = city[2].id and districtCode =
     * city[2].district[3].id.
     */
    private fun eventSpinner() {

        spinnerCity!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    disticts = city!![position].district
                    mAdapterDistrict = DistrictAdapter(context, disticts!!)
                    spinnerDistict!!.adapter = mAdapterDistrict

                    spinnerDistict!!.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                disticPosition: Int,
                                id: Long
                            ) {
                                cityCode = city!![position].id
                                cityName = city!![position].cityName
                                districtCode = city!![position].district[disticPosition]!!.id
                                districtName = city!![position].district[disticPosition]!!.name
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Checked maps to "M" with the Male label, and unchecked maps to "F" with the Female label.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (isChecked) {
            true -> {
                swSex!!.setText(R.string.Male)
                gender = "M"
            }
            else -> {
                swSex!!.setText(R.string.Female)
                gender = "F"
            }
        }
    }

    /**
     * One listener serves save, cancel and the birth field, which are told apart by view id.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.btn_save_customers -> {
                initData()
                // When validation fails, initData has already shown the error, so nothing is sent.
                if (isCheck) {
                    mPresenter.saveCustomer(
                        0, edtName!!.text.toString(),
                        edtPhone!!.text.toString(),
                        edtEmail!!.text.toString(),
                        gender, edtJob!!.text.toString(),
                        edtCompany!!.text.toString(),
                        day,
                        month,
                        year,
                        edtFacebook!!.text.toString(),
                        edtAddress!!.text.toString(),
                        edtNote!!.text.toString(),
                        "VN", districtCode, districtName,
                        cityName, cityCode
                    )


                }
            }
            R.id.btn_cancel_customers -> {
                this.dismiss()
            }

            R.id.edt_save_customer_birth -> {
                openDialogDate()
            }
        }
    }

    /**
     * The picker opens at calender's current value, which is today at first and the last picked
     * date after that.
     */
    private fun openDialogDate() {
        DatePickerDialog(
            context,
            R.style.DatePickerDialogSpinnerStyle,
            d,
            calender!!.get(Calendar.YEAR), calender!!.get(Calendar.MONTH),
            calender!!.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged; updateTime
     * adds one for display.
     */
    internal var d = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        calender!!.set(Calendar.YEAR, year)
        calender!!.set(Calendar.MONTH, month)
        calender!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateTime()
    }

    /**
     * Writes the dd/MM/yyyy text into the birth field and fills day, month and year. For example,
     * 5 March 1990 has Calendar.MONTH 2, so mMonth is 3. The field shows "05/03/1990", and the
     * stored values are day "5", month "03" and year "1990".
     */
    private fun updateTime() {
        val mMonth = calender!!.get(Calendar.MONTH) + 1
        val mDay = calender!!.get(Calendar.DAY_OF_MONTH)

        val sDay = if (mDay < 10) "0" + mDay else mDay.toString()
        val sMonth = if (mMonth < 10) "0" + mMonth else mMonth.toString()
        val sYear = calender!!.get(Calendar.YEAR)
        edtBirth!!.setText("$sDay/$sMonth/$sYear")
        // the day is stored without zero padding, unlike the month
        day = calender!!.get(Calendar.DAY_OF_MONTH).toString()
        month = sMonth
        year = sYear.toString()
    }

    /**
     * The name must contain something other than whitespace. The phone, with spaces removed, must
     * be digits only. Because the pattern uses *, an empty phone passes. For example, "090 123
     * 4567" becomes "0901234567" and passes, while "+84..." fails.
     */
    private fun initData() {
        if (TextUtils.isEmpty(edtName!!.text?.trim())) {
            showMessage(R.string.Do_not_enter_customer_name)
            edtName!!.error = context.getString(R.string.Do_not_enter_customer_name)
            isCheck = false
            return
        }
        val regularExpression = "^[0-9]*$"
        val pattern: Pattern = Pattern.compile(regularExpression)

        val matcher: Matcher = pattern.matcher(
            edtPhone!!.text?.trim().toString().replace(" ", "")
        )

        val valid: Boolean
        // The run block returns from initData, so valid is only ever assigned true and isCheck
        // stays false on failure.
        valid = if (matcher.matches()) true else run {
            showMessage(R.string.Validate_phone)
            isCheck = false
            return
        }
        isCheck = valid
    }

    /**
     * Only status 1 is handled; any other status leaves the dialog open with no message. A null
     * dataSaveCustomer throws on the !! below.
     */
    override fun finishSaveCustomer(response: SaveCustomerResponse) {
        if (response.status == 1) {
            showSuccessMessage("Tạo mới thành công")

            saveCustomerResponse = response
            // Copies the server's saved record into a local Customers object with an empty avatar
            // and empty tags. It is then stored before the caller is told and the dialog is
            // dismissed.
            val customer = Customers()
            customer.id = saveCustomerResponse!!.dataSaveCustomer!!.id
            customer.email = saveCustomerResponse!!.dataSaveCustomer!!.email
            customer.avatar = ""
            customer.avatarColor = saveCustomerResponse!!.dataSaveCustomer!!.avatarColor
            customer.mobile = saveCustomerResponse!!.dataSaveCustomer!!.mobile
            customer.fullName = saveCustomerResponse!!.dataSaveCustomer!!.fullName
            customer.dobDate = saveCustomerResponse!!.dataSaveCustomer!!.dobDate
            customer.dobMonth = saveCustomerResponse!!.dataSaveCustomer!!.dobMonth
            customer.dobYear = saveCustomerResponse!!.dataSaveCustomer!!.dobYear
            customer.cityCode = saveCustomerResponse!!.dataSaveCustomer!!.cityCode
            customer.cityName = saveCustomerResponse!!.dataSaveCustomer!!.cityName
            customer.districtCode = saveCustomerResponse!!.dataSaveCustomer!!.districtCode
            customer.districtName = saveCustomerResponse!!.dataSaveCustomer!!.districtName
            customer.gender = saveCustomerResponse!!.dataSaveCustomer!!.gender
            customer.loyaltyPoint = saveCustomerResponse!!.dataSaveCustomer!!.loyaltyPoint
            customer.debtAmount = saveCustomerResponse!!.dataSaveCustomer!!.debtAmount
            customer.tags = RealmList()
            mPresenter.accountInteract.addRealmCustomerAtFreeThread(customer)
            mInterf.succesSave("SUCCESS")
            dismiss()

        }
    }

    override fun errorSaveCustomer(error: Throwable) {
        // Falls back to the exception's toString when it has no message.
        showMessage(error.message ?: error.toString())
    }

    /**
     * Callback for the opener; succesSave is invoked with "SUCCESS" after a successful save.
     */
    interface ISaveCustomer {
        fun succesSave(event: String)


    }

    override fun getLayoutMain(): Int {
        return R.layout.dialog_save_customer
    }
}
