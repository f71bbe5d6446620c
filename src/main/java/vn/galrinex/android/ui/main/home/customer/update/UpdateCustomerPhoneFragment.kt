/*
 * Loads a customer by the id in the fragment arguments, fills an edit form with its fields, and
 * sends the edited values back through the presenter. initComponents builds the presenter and
 * starts the fetch. finishGetCustomerById then fills the text fields through initData and
 * positions the country, city and district spinners through initDataSpinner. The spinner listeners
 * keep countryCode, cityCode/cityName and districtCode/districtName in step with what the user
 * picks. A new avatar from the camera or gallery is scaled, written to a temporary JPEG and
 * uploaded separately. On a successful save the returned customer is copied into local storage, an
 * event is posted and the screen closes.
 */
package vn.galrinex.android.ui.main.home.customer.update

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.bumptech.glide.Glide
import com.galtavan.realmmvp.utils.permission.PermissionGrantUtils

import io.realm.RealmList

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

import vn.galrinex.android.R
import vn.galrinex.android.common.Constants
import vn.galrinex.android.remote.model.customer.CustomerResponses
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.UpdateCustomerResponse
import vn.galrinex.android.remote.model.customer.image.UploadImageResponse
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.Country
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.dialog.DialogSelectImage
import vn.galrinex.android.ui.main.home.customer.CityAdater
import vn.galrinex.android.ui.main.home.customer.CountryAdapter
import vn.galrinex.android.ui.main.home.customer.DistrictAdapter
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Serves as the MVP view for UpdateCustomerContact and as its own listener for clicks, the gender
 * switch and the image-source dialog. The presenter reports results back through the finish and
 * error methods below.
 */
open class UpdateCustomerPhoneFragment : BaseMvpFragmentM<UpdateCustomerContact.Presenter>(),
    View.OnClickListener,
    UpdateCustomerContact.View, DialogSelectImage.IDialogSelectImage, CompoundButton.OnCheckedChangeListener {
    /**
     * Each view field stays null until findViewByIds assigns it, and the many !! reads later on
     * depend on that having run first.
     */
    var spinnerCity: AppCompatSpinner? = null
    var spinnerDistict: AppCompatSpinner? = null
    var spinnerCountry: AppCompatSpinner? = null
    var edtName: EditTextInputNormal? = null
    var edtPhone: MaskedEditText? = null
    var edtBirth: EditTextInputNormal? = null
    var edtAddress: EditTextInputNormal? = null
    var edtEmail: EditTextInputNormal? = null
    var edtFacebook: EditTextInputNormal? = null
    var edtJob: EditTextInputNormal? = null
    var edtCompany: EditTextInputNormal? = null
    var edtNote: EditTextInputNormal? = null
    var swSex: SwitchCompat? = null
    var btnSave: ButtonNormal? = null
    /**
     * Set only by finishGetCustomerById when the status is 1. initDataSpinner and the save
     * branch's avatar fallback read it with !!.
     */
    var customerResponses: CustomerResponses? = null
    var updateCustomerResponse: UpdateCustomerResponse? = null
    /**
     * Set only after an upload returns status 1. While it is null, a save sends the avatar URL the
     * customer already has.
     */
    var uploadImageResponse: UploadImageResponse? = null
    /**
     * Gives the date picker its starting date and receives the picked date. initData rebuilds it
     * from the loaded birth date.
     */
    var birthdayCalendar: Calendar? = null
    /**
     * Read with Bundle.getInt, so a missing argument yields 0 rather than null, and the fetch in
     * initComponents still runs.
     */
    private var idCustomer: Int? = null
    /**
     * These are sent to updateCustomer exactly as stored. They come from the server, or from
     * updateTime, which pads the month but not the day. For example, picking 5 March gives day "5"
     * and month "03".
     */
    var day = ""
    var month = ""
    var year = ""
    /**
     * Holds "M" or "F". initData sets it from the loaded customer and onCheckedChanged sets it
     * from the switch.
     */
    var gender = ""
    /**
     * Starts at Constants.CODE_VN, is replaced by the loaded customer's country in initData, and
     * is then replaced by each country spinner selection.
     */
    var countryCode: String = Constants.CODE_VN
    var city: List<City>? = null
    /**
     * cityCode 0 with cityName "", and districtCode 0 with districtName "", mean that no city or
     * district has been resolved yet.
     */
    var cityCode = 0
    var cityName = ""

    var districtCode = 0
    var districtName = ""
    var disticts: List<District>? = null

    var mAdapterCountry: CountryAdapter? = null
    var mAdapterDistrict: DistrictAdapter? = null
    var countryList: List<Country>? = null
    /**
     * Index of the customer's saved city in the city list, found by initDataSpinner. The city
     * listener compares against it to restore the saved district once.
     */
    var positionCity = 0
    /**
     * Result of the most recent checkData call. The update is sent only when it is true.
     */
    var isCheck = false
    var customers: List<Customers>? = null
    /**
     * Each code serves both as a startActivityForResult request code and as a permission request
     * code, so onActivityResult and onRequestPermissionsResult can tell gallery from camera.
     */
    private val PICK_IMAGE = 12345
    private val REQUEST_CAMERA = 54321
    private var imageUri: Uri? = null
    private var dialogSelectImage: DialogSelectImage? = null
    override fun getLayoutMain(): Int {
        return R.layout.fragment_update_customer_phone
    }

    /**
     * Caches the form views. setEvents and initData look some of the same ids up again directly
     * instead of using these fields.
     */
    override fun findViewByIds() {
        spinnerCity = requireView().findViewById(R.id.sp_city_update)
        spinnerDistict = requireView().findViewById(R.id.sp_district_update)
        spinnerCountry = requireView().findViewById(R.id.sp_country_update)
        edtName = requireView().findViewById(R.id.edt_customer_name)
        edtPhone = requireView().findViewById(R.id.edt_customer_phone)
        edtBirth = requireView().findViewById(R.id.edt_customer_birth)
        edtAddress = requireView().findViewById(R.id.edt_customer_address)
        edtEmail = requireView().findViewById(R.id.edt_customer_email)
        edtFacebook = requireView().findViewById(R.id.edt_customer_facebook)
        edtJob = requireView().findViewById(R.id.edt_customer_job)
        edtCompany = requireView().findViewById(R.id.edt_customer_company)
        edtNote = requireView().findViewById(R.id.edt_customer_note)
        swSex = requireView().findViewById(R.id.sw_sex_update)

    }

    /**
     * Every registered click goes to onClick, which branches on the view id. The gender switch
     * reports to onCheckedChanged.
     */
    override fun setEvents() {
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener(this)
        requireView().findViewById<SwitchCompat>(R.id.sw_sex_update).setOnCheckedChangeListener(this)
        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_birth).setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_update_customer).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_image).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_spn).setOnClickListener(this)
    }

    /**
     * The presenter is created first because getCustomerById is called on it right away. Its
     * result arrives in finishGetCustomerById, which needs the spinners to have adapters and
     * listeners set further down.
     */
    override fun initComponents() {
        mPresenter = UpdateCustomerPresenter(
            this,
            ViewUtils.getAccountInteract(requireContext())
        )
        idCustomer = requireArguments().getInt("CUSTOMER_ID")
        idCustomer?.let { mPresenter.getCustomerById(it) }
        birthdayCalendar = Calendar.getInstance()
        mProgressBar = requireView().findViewById<ProgressRelative>(R.id.progress_update_customer)
        // The casts to RealmList below throw ClassCastException if accountInteract returns some
        // other List type.
        countryList = ViewUtils.getAccountInteract(requireContext()).getAllCountries()
        mAdapterCountry = CountryAdapter(requireContext(), countryList as RealmList<Country>)
        spinnerCountry!!.adapter = mAdapterCountry
        //khoi tao de thanh dropdown cao len 500
        try {
            // Reads Spinner's private mPopup field and caps the dropdown height at 500 px. If the
            // field is absent, or the popup is not a ListPopupWindow, the exception is swallowed
            // and the spinner keeps its default height. The same block is repeated for the city
            // and district spinners.
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true

            // Get private mPopup member variable and try cast to ListPopupWindow
            val popupWindow = popup.get(spinnerCountry) as ListPopupWindow

            // Set popupWindow height to 500px
            popupWindow.height = 500
        } catch (e: Exception) {
            // silently fail...
        }
        // Fills the city spinner from the country-less getLocationCity call as a starting list.
        // initDataSpinner reloads the list for the customer's country.
        city = ViewUtils.getAccountInteract(requireContext()).getLocationCity()
        var adapterCity = CityAdater(requireContext(), city as RealmList<City>)
        spinnerCity!!.adapter = adapterCity

        //khoi tao de thanh dropdown cao len 500
        try {
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true

            // Get private mPopup member variable and try cast to ListPopupWindow
            val popupWindow = popup.get(spinnerCity) as ListPopupWindow

            // Set popupWindow height to 500px
            popupWindow.height = 500
        } catch (e: Exception) {
            // silently fail...
        }

        // Starts the district spinner with the first city's districts. An empty city list throws
        // here.
        disticts = city!![0].district
        mAdapterDistrict = DistrictAdapter(requireContext(), disticts!!)
        spinnerDistict!!.adapter = mAdapterDistrict

        //khoi tao de thanh dropdown cao len 500
        try {
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true

            // Get private mPopup member variable and try cast to ListPopupWindow
            val popupWindow = popup.get(spinnerDistict) as ListPopupWindow

            // Set popupWindow height to 500px
            popupWindow.height = 500
        } catch (e: Exception) {
            // silently fail...
        }
        // Listeners are attached only after all three adapters exist, because each listener
        // replaces the next spinner's adapter.
        eventSpinner()
        // The dialog reports the user's choice back through camera() or gallery().
        dialogSelectImage = DialogSelectImage(baseActivity, getString(R.string.Update_image_customer), this)

    }

    /**
     * Must run after initData, which sets countryCode from the customer. indexOfFirst returns -1
     * when no country matches the code.
     */
    private fun initDataSpinner() {
        if (countryCode.isBlank()) {
            countryCode = Constants.CODE_VN
        }
        var positionCountry = countryList!!.indexOfFirst {
            it.code == countryCode
        }
        spinnerCountry!!.setSelection(positionCountry)

        // Reloads the cities for this country so the indexes searched below belong to the right
        // list. The country listener also replaces city and the city adapter when its selection is
        // delivered.
        city = ViewUtils.getAccountInteract(requireContext()).getLocationCity(countryCode)

        // The saved cityCode is parsed with toIntOrNull. Text that is not a number matches no id,
        // so positionCity keeps its earlier value, which is 0 at first. For example, cityCode "12"
        // matching the city at index 3 sets positionCity to 3.
        if (!customerResponses!!.dataCustomer?.customer!!.cityCode.isBlank()) {
            for (i in 0 until city!!.size) {
                if (city!![i].id == customerResponses!!.dataCustomer?.customer!!.cityCode.toIntOrNull()) {
                    spinnerCity!!.setSelection(i)
                    positionCity = i
                    break
                }
            }
        }
        // Looks up the saved district within the chosen city's districts. Here districtCode is
        // parsed with toInt, which throws NumberFormatException on text that is not a number.
        disticts = city!![positionCity].district
        if ((!customerResponses!!.dataCustomer?.customer!!.districtCode.isBlank())) {
            for (i in 0 until disticts!!.size) {
                if (disticts!![i].id == customerResponses!!.dataCustomer?.customer!!.districtCode.toInt()) {
                    spinnerDistict!!.setSelection(i)
                    positionDistrict = i
                    break
                }
            }
        }
        // The bounds checks fall back to 0 and "" when the stored index does not fit the current
        // lists.
        cityCode = if (positionCity >= 0 && positionCity < city!!.size)
            city!![positionCity].id
        else 0
        cityName = if (positionCity >= 0 && positionCity < city!!.size)
            city!![positionCity].cityName
        else ""

        districtCode = if (disticts != null && positionDistrict >= 0 && positionDistrict < disticts!!.size) disticts!![positionDistrict].id else 0
        districtName = if (disticts != null && positionDistrict >= 0 && positionDistrict < disticts!!.size) disticts!![positionDistrict].name else ""
    }

    /**
     * Set by initDataSpinner and used once by the city listener, which then resets it to 0.
     */
    var positionDistrict = 0
    /**
     * Chains the three spinners. Choosing a country replaces the city adapter, which fires a city
     * selection; that replaces the district adapter and installs a new district listener.
     */
    private fun eventSpinner() {
        spinnerCountry!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // The city list comes from the chosen Country's own cities here, not from
                // getLocationCity. The new adapter triggers a city selection, which updates
                // cityCode and cityName.
                city = countryList!![p2].cities
                var fgollow = CityAdater(requireContext(), city as RealmList<City>)
                spinnerCity!!.adapter = fgollow
                countryCode = countryList!![p2].code
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        spinnerCity!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                disticts = city!![p2].district
                mAdapterDistrict = DistrictAdapter(requireContext(), disticts!!)
                spinnerDistict!!.adapter = mAdapterDistrict
                // Restores the saved district only when the selected city is the saved one and the
                // index fits. positionDistrict is then reset to 0. So if the customer has city 3
                // and district 5, the first selection of city 3 picks district 5, but leaving city
                // 3 and returning to it starts at district 0.
                if (p2 == positionCity && positionDistrict < disticts!!.size) {
                    spinnerDistict!!.setSelection(positionDistrict)
                    positionDistrict = 0
                }
                cityCode = city!![p2].id
                cityName = city!![p2].cityName
                // A new district listener is built on every city selection so it captures this p2
                // and reads districts from city[p2].
                spinnerDistict!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p4: Int, p3: Long) {
                        districtCode = city!![p2].district!![p4]!!.id
                        districtName = city!![p2].district!![p4]!!.name
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

    }

    /**
     * Each read goes through dataCustomer?.customer!!, so a response without a customer throws
     * NullPointerException here.
     */
    @SuppressLint("SetTextI18n")
    private fun initData(customerResponses: CustomerResponses) {
        Glide.with(requireContext())
            .load(customerResponses.dataCustomer?.customer!!.avatar)
            .placeholder(R.drawable.placeholder_avatar_sqr)
            .error(R.drawable.placeholder_avatar_sqr)
            .into(requireView().findViewById<CircleImageView>(R.id.iv_customer_update))

        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_name).setText(customerResponses.dataCustomer!!.customer!!.fullName)

        // The day/month part appears only when both are present, and the year is appended whenever
        // it is present. dobDate "5", dobMonth "3" and dobYear "1990" give "5/3/1990". The same
        // date with no year gives "5/3", and a year alone gives "/1990".
        var birthday = if (customerResponses.dataCustomer?.customer!!.dobDate.isNullOrEmpty() || customerResponses.dataCustomer?.customer!!.dobMonth.isNullOrEmpty()) "" else "${customerResponses.dataCustomer?.customer!!.dobDate}" + "/" + "${customerResponses.dataCustomer?.customer!!.dobMonth}"
        birthday = if (customerResponses.dataCustomer?.customer!!.dobYear.isNullOrEmpty()) birthday else birthday + "/" + customerResponses.dataCustomer?.customer!!.dobYear

        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_birth).setText(
            birthday
        )
        day = customerResponses.dataCustomer?.customer!!.dobDate ?: ""
        month = customerResponses.dataCustomer?.customer!!.dobMonth ?: ""
        year = customerResponses.dataCustomer?.customer!!.dobYear ?: ""

        // With no stored year, the picker opens 25 years before the current year. The stored month
        // is 1-based, so 1 is subtracted for Calendar. toInt throws on text that is not a number.
        birthdayCalendar = Calendar.getInstance()
        if (customerResponses.dataCustomer?.customer!!.dobYear.isNullOrEmpty()) {
            birthdayCalendar!!.set(Calendar.YEAR, (Calendar.getInstance().get(Calendar.YEAR) - 25))
        } else {
            birthdayCalendar!!.set(Calendar.YEAR, customerResponses.dataCustomer?.customer!!.dobYear!!.toInt())
        }
        if (!customerResponses.dataCustomer?.customer!!.dobMonth.isNullOrEmpty()) {
            birthdayCalendar!!.set(
                Calendar.MONTH,
                (customerResponses.dataCustomer?.customer!!.dobMonth!!.toInt() - 1)
            )
        }
        if (!customerResponses.dataCustomer?.customer!!.dobDate.isNullOrEmpty()) {
            birthdayCalendar!!.set(Calendar.DAY_OF_MONTH, customerResponses.dataCustomer?.customer!!.dobDate!!.toInt())
        }

        requireView().findViewById<MaskedEditText>(R.id.edt_customer_phone).setText(customerResponses.dataCustomer?.customer!!.mobile)

        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_email).setText(customerResponses.dataCustomer?.customer!!.email)

        // After trimming, any value other than "F" counts as male and leaves the switch checked.
        // This includes a null gender, which toString turns into "null".
        var s = customerResponses.dataCustomer?.customer!!.gender.toString()
        if (s.trim() == "F") {
            swSex!!.isChecked = false
            swSex!!.setText(R.string.Female)
            gender = "F"
        } else {
            swSex!!.isChecked = true
            swSex!!.setText(R.string.Male)
            gender = "M"
        }

        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_address).setText(customerResponses.dataCustomer?.customer!!.address)

        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_facebook).setText(customerResponses.dataCustomer?.customer!!.facebookId)

        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_job).setText(customerResponses.dataCustomer?.customer!!.job)

        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_company)
            .setText(customerResponses.dataCustomer?.customer!!.organization)

        requireView().findViewById<EditTextInputNormal>(R.id.edt_customer_note).setText(customerResponses.dataCustomer?.customer!!.note)

        // initDataSpinner, which finishGetCustomerById calls next, uses this value to pick the
        // country and city lists.
        countryCode = customerResponses.dataCustomer?.customer!!.countryCode
    }

    /**
     * A checked switch means male. The label and gender are kept in step with the switch state.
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

    /**
     * Views without a branch here, such as ll_spn, do nothing when clicked.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_back -> {
                // Hides the keyboard before leaving, so it does not stay open over the previous
                // screen.
                hideKeyBoard()
                onBackRoot()
            }

            R.id.edt_customer_birth -> {
                openDialogDate()
            }

            // checkData sets isCheck, and the update is sent only when it is true. day, month and
            // year start from the loaded customer and are replaced by updateTime when the date picker is used.
            // The avatar is the uploaded thumbnail if an upload succeeded, otherwise the existing
            // one.
            R.id.btn_update_customer -> {
                checkData()
                if (isCheck) {
                    mPresenter.updateCustomer(
                        idCustomer!!,
                        edtName!!.text.toString(),
                        edtPhone!!.text.toString(),
                        edtEmail!!.text.toString(),
                        gender,
                        edtJob!!.text.toString(),
                        edtCompany!!.text.toString(),
                        day,
                        month,
                        year,
                        edtFacebook!!.text.toString(),
                        edtAddress!!.text.toString(),
                        edtNote!!.text.toString(),
                        countryCode,
                        districtCode,
                        districtName,
                        cityName,
                        cityCode,
                        if (uploadImageResponse != null) uploadImageResponse!!.fileUpload!!.thumbnail else customerResponses!!.dataCustomer!!.customer!!.avatar
                    )
                }
            }

            // The dialog can be dismissed by back or by an outside touch without choosing a
            // source.
            R.id.rl_image -> {
                dialogSelectImage!!.setCancelable(true)
                dialogSelectImage!!.setCanceledOnTouchOutside(true)
                dialogSelectImage!!.show()
            }
        }
    }


    /**
     * The name only has to be non-empty, so whitespace passes. The phone has spaces removed and
     * must be digits only. "090 123 4567" passes as "0901234567", a leading "+" fails, and an
     * empty phone passes because the pattern allows zero digits.
     */
    private fun checkData() {
        if (edtName!!.text.toString() == "") {
            baseActivity.showMessage(R.string.Do_not_enter_customer_name)
            isCheck = false
            return
        }
        val pattern = Pattern.compile("^[0-9]*$")
        val phoneNumber = edtPhone!!.text?.trim().toString().replace(" ", "")
        if (!pattern.matcher(phoneNumber).matches()) {
            showMessage(R.string.Validate_phone)
            isCheck = false
            return
        }
        isCheck = true

    }

    /**
     * The picker delivers a 0-based month, which goes straight into Calendar.MONTH. updateTime
     * then converts it to the 1-based text form.
     */
    internal var d = DatePickerDialog.OnDateSetListener { _, i, i1, i2 ->
        birthdayCalendar!![Calendar.YEAR] = i
        birthdayCalendar!![Calendar.MONTH] = i1
        birthdayCalendar!![Calendar.DAY_OF_MONTH] = i2
        updateTime()
    }

    /**
     * Opens at the date held in birthdayCalendar: the loaded birth date, the default year, or the
     * last pick.
     */
    private fun openDialogDate() {
        DatePickerDialog(
            requireContext(),
            R.style.DatePickerDialogSpinnerStyle,
            d,
            birthdayCalendar!![Calendar.YEAR],
            birthdayCalendar!![Calendar.MONTH],
            birthdayCalendar!![Calendar.DAY_OF_MONTH]
        ).show()

    }

    /**
     * Worked example for 2 March 1990: MONTH 2 becomes 3, giving "03". Day 2 gives "02", and the
     * field shows "02/03/1990". The values sent are day "2", month "03" and year "1990".
     */
    private fun updateTime() {
        val monthOfYear = birthdayCalendar!![Calendar.MONTH] + 1
        var monthOfYearString = monthOfYear.toString()
        val dayOfMonth = birthdayCalendar!![Calendar.DATE]
        val dayOfMonthString = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        monthOfYearString =
            if (monthOfYear.toInt() < 10) "0$monthOfYearString" else monthOfYearString
        val textDate = dayOfMonthString + "/" + monthOfYearString + "/" + birthdayCalendar!![Calendar.YEAR].toString()
        edtBirth!!.setText(textDate)
        day = birthdayCalendar!![Calendar.DATE].toString()
        month = monthOfYearString
        year = birthdayCalendar!![Calendar.YEAR].toString()
    }

    /**
     * A status other than 1 leaves the form empty and shows no message.
     */
    override fun finishGetCustomerById(response: CustomerResponses) {
        if (response.status == 1) {
            customerResponses = response
            initData(response)
            initDataSpinner()

        }

    }

    override fun errorGetCustomerById(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    /**
     * Only the fields copied below are written to local storage, with tags replaced by an empty
     * RealmList. The String event "SUCCESS_UPDATE_CUSTOMER" is posted through accountInteract
     * before the screen closes.
     */
    override fun finishUpdateCustomer(response: UpdateCustomerResponse) {
        if (response.status == 1) {
            updateCustomerResponse = response
            showSuccessMessage("Sửa thông tin thành công")
            val customer = response.updateCustomer!!.customer!!
            var dataUpdateCustomer = Customers()
            dataUpdateCustomer.id = customer.id
            dataUpdateCustomer.email = customer.email
            dataUpdateCustomer.avatar = customer.avatar
            dataUpdateCustomer.avatarColor = customer.avatarColor
            dataUpdateCustomer.mobile = customer.mobile
            dataUpdateCustomer.fullName = customer.fullName
            dataUpdateCustomer.dobDate = customer.dobDate
            dataUpdateCustomer.dobMonth = customer.dobMonth
            dataUpdateCustomer.dobYear = customer.dobYear
            dataUpdateCustomer.cityCode = customer.cityCode
            dataUpdateCustomer.cityName = customer.cityName
            dataUpdateCustomer.districtCode = customer.districtCode
            dataUpdateCustomer.districtName = customer.districtName
            dataUpdateCustomer.gender = customer.gender
            dataUpdateCustomer.debtAmount = customer.debtAmount
            dataUpdateCustomer.loyaltyPoint = customer.loyaltyPoint
            dataUpdateCustomer.tags = RealmList()
            mPresenter.accountInteract.updateRealmCustomerAtFreeThread(dataUpdateCustomer)
            mPresenter.accountInteract.post(String::class.java, "SUCCESS_UPDATE_CUSTOMER")

            onBackRoot()
        }
    }

    override fun errorUpdateCustomer(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }


    /**
     * The progress shown when the upload started is hidden whatever the status. A status other
     * than 1 keeps any earlier successful upload.
     */
    override fun finishUploadFile(reponse: UploadImageResponse) {
        hideProgress()
        System.out.print(reponse)
        if (reponse.status == 1) {
            uploadImageResponse = reponse
        }
    }

    /**
     * Falls back to a fixed message when the error has no message text.
     */
    override fun errorUploadFile(error: Throwable) {
        hideProgress()
        System.out.print(error)
        error.message?.apply {
            showMessage(this)
        } ?: showMessage("Có lỗi xảy ra, không thể tải ảnh lên")
    }

    /**
     * Opens the camera at once if READ_EXTERNAL_STORAGE is already granted, or if
     * PermissionGrantUtils.checkPermission returns true. Otherwise onRequestPermissionsResult
     * opens it later under REQUEST_CAMERA.
     */
    override fun camera() {
        //kiểm tra quyền truy cập
        if (ContextCompat.checkSelfPermission(
                baseActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            //mở camera
            openCamera()
        } else {
            if (PermissionGrantUtils.checkPermission(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CAMERA,true)) {
                openCamera()
            }
        }
    }

    /**
     * Same flow as camera(), but under PICK_IMAGE, so a granted result opens the gallery.
     */
    override fun gallery() {

        //kiểm tra quyền truy cập
        if (ContextCompat.checkSelfPermission(
                baseActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            //mở thư viện ảnh
            openGallery()
        } else {
            if (PermissionGrantUtils.checkPermission(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PICK_IMAGE,true)) {
                openGallery()
            }
        }
    }

    /**
     * Shows a rationale dialog before asking when the platform says one is due, and otherwise asks
     * directly. Both paths use REQUEST_CAMERA, so a grant leads to openCamera.
     */
    private fun requestStoragePermission() {
        //kiểm tra quyền truy cập
        if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity!!, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //nếu người dùng đã từ chối cho phép truy cập bộ nhớ
            //hiển thị thông báo
            AlertDialog.Builder(requireContext())
                .setTitle("Permission needed")
                .setMessage("This permission is needed because of this and that")
                .setPositiveButton("ok", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        ActivityCompat.requestPermissions(
                            baseActivity!!, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            REQUEST_CAMERA
                        )
                    }
                })
                .setNegativeButton("cancel", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, p1: Int) {
                        dialog.dismiss()
                    }
                })
                .create()
                .show()
        } else {
            ActivityCompat.requestPermissions(
                baseActivity!!, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CAMERA
            )
        }
    }

    //mở camera
    private fun openCamera() {
        // No output URI is passed, so the result carries only the small preview bitmap in the
        // "data" extra, which onActivityResult reads.
        var intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intentCamera, REQUEST_CAMERA)
    }

    //mở thư viện ảnh
    private fun openGallery() {
        var intetGallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intetGallery, PICK_IMAGE)
    }

    /**
     * nếu người dùng chọn ảnh,sẽ lấy uri ảnh và show lên giao diện
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            var bitmap: Bitmap? = null
            if (requestCode == PICK_IMAGE) {
                // The gallery image is previewed through Glide straight from its URI, then decoded
                // separately for upload. On Android Q and later it is decoded from a file
                // descriptor; earlier versions decode it from the path given by
                // ViewUtils.getPathImage.
                imageUri = data!!.data
                Glide.with(requireContext())
                    .load(imageUri)
                    .placeholder(R.drawable.placeholder_avatar_sqr)
                    .error(R.drawable.placeholder_avatar_sqr)
                    .into(requireView().findViewById<CircleImageView>(R.id.iv_customer_update))

                //lay url i uri trong bo nho
                val filee = File(ViewUtils.getPathImage(
                    requireContext(),
                    imageUri!!
                ))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        requireContext().contentResolver.openFileDescriptor(
                            imageUri!!,
                            "r"
                        )
                            .use { it ->
                                if (it != null) {
                                    bitmap = BitmapFactory.decodeFileDescriptor(it.fileDescriptor)
                                }
                            }
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        return
                    }
                } else {
                    try {
                        bitmap = BitmapFactory.decodeFile(filee.absolutePath)

                    } catch (e: IOException) {
                        e.printStackTrace()
                        return
                    }

                }
            } else {
                //mo camera- trả về bitmap từ camera
                bitmap = data!!.extras?.get("data") as Bitmap
                //lấy vị trí ảnh trước khi lưu
                imageUri = Uri.parse(MediaStore.Images.Media.insertImage(requireContext().contentResolver, bitmap, "image", null) ?: return)
                Glide.with(requireContext())
                    .load(imageUri)
                    .placeholder(R.drawable.placeholder_avatar_sqr)
                    .error(R.drawable.placeholder_avatar_sqr)
                    .into(requireView().findViewById<CircleImageView>(R.id.iv_customer_update))
            }

            //if finish get bitma
            if (bitmap == null) return
            //scale bitmap
            var finalBitmap = bitmap
            val maxWidth = 1500

            var width = finalBitmap!!.width
            var height = finalBitmap!!.height

            // Wider images are scaled to 1500 px wide, keeping the aspect ratio with integer
            // division. For example, 3000x2000 gives height 2000*1500/3000 = 1000, so the result
            // is 1500x1000. Images 1500 px wide or narrower are kept as they are.
            if (width > maxWidth) {
                val ratio: Int = height * maxWidth / width
                width = maxWidth
                height = ratio
                finalBitmap = Bitmap.createScaledBitmap(finalBitmap, width, height, false)

            }
            val absolutePath = createImageTempFile()
            //đổ ảnh vào file
            val bytes = ByteArrayOutputStream()
            // Compresses at full JPEG quality, so the only reduction in size comes from the
            // scaling above.
            finalBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

            //ghi vào file
            try {
                // If writing fails, the error is printed and shown, and no upload is made.
                absolutePath.createNewFile()
                FileOutputStream(absolutePath).use { fo ->
                    fo.write(bytes.toByteArray())
                }
            } catch (e: IOException) {
                e.printStackTrace()
                showMessage("Có lỗi xảy ra, không thể tải ảnh lên")
                return
            }
            Log.d("debug upload avatar", finalBitmap.toString())
            Log.d("debug upload avatar", absolutePath.absolutePath)
            // Progress is shown after the upload starts. finishUploadFile or errorUploadFile hides
            // it.
            mPresenter.uploadCustomerAvatar(absolutePath, idCustomer!!)
            showProgress()
        }
    }

    /**
     * File.createTempFile adds a unique part after the timestamp prefix, so two images in the same
     * second still get separate files. A null external directory makes it use the default
     * temporary directory.
     */
    private fun createImageTempFile(): File {
        val name = "JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_"
        val storage = requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val image = File.createTempFile(
            name,
            ".jpg",
            storage
        )
        return image
    }

    /**
     * Routes a permission result by request code to the gallery or camera opener.
     * PermissionGrantUtils.checkPermissionFinish decides whether the result counts as a grant.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PICK_IMAGE) {
            if(PermissionGrantUtils.checkPermissionFinish(this, permissions, grantResults)){
                openGallery()
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if(PermissionGrantUtils.checkPermissionFinish(this, permissions, grantResults)){
                openCamera()
            }
        }
    }

}
