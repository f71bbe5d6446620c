/*
 * Collects a new customer's details in a form and passes them to SaveCustomerPresenter when the
 * save button is tapped, after checking that every text field is filled. The city and district
 * spinners are filled from the account's stored city list, and each holds codes and names that are
 * sent with the form. A date picker writes the birthday into the day, month and year strings. A
 * gender switch keeps the gender field set to "M" or "F". An image dialog routes to a gallery pick
 * or a camera capture, and the result comes back through onActivityResult to update the avatar
 * view.
 */
package vn.galrinex.android.ui.main.home.customer.save

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment
import io.realm.RealmList
import java.io.ByteArrayOutputStream
import java.util.Calendar
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.SaveCustomerResponse
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.dialog.DialogSelectImage
import vn.galrinex.android.ui.main.home.customer.CityAdater
import vn.galrinex.android.ui.main.home.customer.DistrictAdapter
import vn.galrinex.android.ui.utils.ViewUtils

class SaveCustomerFragment : BaseMvpFragment<SaveCustomerContact.Presenter>(),
    SaveCustomerContact.View, DialogSelectImage.IDialogSelectImage, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Request code that onActivityResult uses to tell a gallery pick apart from a camera capture.
     */
    private val PICK_IMAGE = 123
    /**
     * Used both as the permission request code and as the camera activity request code, so
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    private val REQUEST_CAMERA = 1234
    /**
     * Location state sent with the form; it starts at the first city and its first district and is
     * then replaced by spinner selections.
     */
    var cityCode = 0
    var districtCode = 0
    var city: List<City>? = null
    var edtName: EditTextInputNormal? = null
    var edtBirth: EditTextInputNormal? = null
    var edtEmail: EditTextInputNormal? = null
    var edtFacebook: EditTextInputNormal? = null
    var edtAddress: EditTextInputNormal? = null
    var edtJob: EditTextInputNormal? = null
    var edtCompany: EditTextInputNormal? = null
    var edtNote: EditTextInputNormal? = null
    /**
     * Birthday parts as strings; they stay empty until updateTime runs from the date picker.
     */
    var day = ""
    var month = ""
    var year = ""
    var gender = ""
    var cityName = ""
    var districtName = ""
    /**
     * Result of the last initData run, read right after it in onClick to decide whether
     * saveCustomer is called.
     */
    var isCheck = false
    private var imageUri: Uri? = null
    var mAdapterDistrict: DistrictAdapter? = null
    private var dialogSelectImage: DialogSelectImage? = null
    var spinnerCity: AppCompatSpinner? = null
    var spinnerDistict: AppCompatSpinner? = null
    var swSex: SwitchCompat? = null
    var edtZalo: EditTextInputNormal? = null
    var btnSave: ButtonNormal? = null
    var edtPhone: MaskedEditText? = null
    var birthDayCalendar: Calendar? = null
    var disticts: List<District>? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_save_customer
    }

    /**
     * Looks up every form view from the inflated layout; it throws if the fragment has no view
     * yet, so it must run after the layout is created.
     */
    override fun findViewByIds() {
        spinnerCity = view!!.findViewById(R.id.sp_city)
        spinnerDistict = view!!.findViewById(R.id.sp_district)
        swSex = view!!.findViewById(R.id.sw_sex_customer)
        btnSave = view!!.findViewById(R.id.btn_save_customer)
        edtName = view!!.findViewById(R.id.edt_customer_name)
        edtBirth = view!!.findViewById(R.id.edt_customer_birth)
        edtPhone = view!!.findViewById(R.id.edt_customer_phone_update)
        edtEmail = view!!.findViewById(R.id.edt_customer_email)
        edtAddress = view!!.findViewById(R.id.edt_customer_address)
        edtFacebook = view!!.findViewById(R.id.edt_customer_facebook)
        edtZalo = view!!.findViewById(R.id.edt_customer_zalo)
        edtJob = view!!.findViewById(R.id.edt_customer_job)
        edtCompany = view!!.findViewById(R.id.edt_customer_company)
        edtNote = view!!.findViewById(R.id.edt_customer_note)
    }

    /**
     * Relies on findViewByIds having run first, because btnSave, swSex and edtBirth are
     * dereferenced with !!.
     */
    override fun setEvents() {
        view!!.findViewById<RelativeLayout>(R.id.ll_image).setOnClickListener(this)
        btnSave!!.setOnClickListener(this)
        view!!.findViewById<ButtonNormal>(R.id.btn_cancel_customer).setOnClickListener(this)
        swSex!!.setOnCheckedChangeListener(this)
        edtBirth!!.setOnClickListener(this)
    }

    override fun initComponents() {
        // Setting gender here keeps it at "M" to match the checked switch even if the change
        // listener is not attached yet.
        swSex!!.isChecked = true
        gender = "M"
        // The birthday picker starts 25 years before the current year
        birthDayCalendar = Calendar.getInstance()
        birthDayCalendar!!.set(
            Calendar.YEAR,
            Calendar.getInstance().get(
                Calendar.YEAR,
            ) - 25
        )
        mPresenter = SaveCustomerPresenter(
            this, (requireActivity().applicationContext as ExApplication).component
                .getAccountCount()
        )
        // The stored city list is cast to RealmList for the adapter, and index 0 is read below, so
        // an empty list or a city with no districts throws here.
        city = ViewUtils.getAccountInteract(requireContext()).getLocationCity()
        val mAdapter = CityAdater(requireContext(), city as RealmList<City>)
        spinnerCity!!.adapter = mAdapter
        disticts = city!![0].district
        mAdapterDistrict = DistrictAdapter(requireContext(), disticts!!)
        spinnerDistict!!.adapter = mAdapterDistrict
        cityCode = city!![0].id
        cityName = city!![0].cityName
        districtCode = city!![0].district[0]!!.id
        districtName = city!![0].district[0]!!.name
        eventSpinner()
        dialogSelectImage = DialogSelectImage(
            baseActivity,
            getString(R.string.Update_image_customer), this
        )
    }

    /**
     * Attaches a city listener that rebuilds the district adapter for the selected city each time.
     * It also replaces the district listener with a new one that captures that city's position.
     */
    private fun eventSpinner() {
        spinnerCity!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Selecting city position 2 swaps the district spinner to city[2].district, so
                // district indexes below refer to that city's list.
                disticts = city!![position].district
                mAdapterDistrict = DistrictAdapter(requireContext(), disticts!!)
                spinnerDistict!!.adapter = mAdapterDistrict
                // City and district are only stored once a district of the chosen city is selected
                spinnerDistict!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        districtPosition: Int,
                        id: Long
                    ) {
                        // The city position comes from the enclosing callback, which keeps the
                        // stored city and district as a matching pair.
                        cityCode = city!![position].id
                        cityName = city!![position].cityName
                        districtCode = city!![position].district[districtPosition]!!.id
                        districtName = city!![position].district[districtPosition]!!.name
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The when branches match view ids, so only the four views registered in setEvents lead to an
     * action.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_image -> {
                // The image dialog can only be closed through its own choices, not by back or by
                // tapping outside it.
                dialogSelectImage!!.setCancelable(false)
                dialogSelectImage!!.setCanceledOnTouchOutside(false)
                dialogSelectImage!!.show()
            }

            R.id.btn_cancel_customer -> baseActivity.onBackPressed()
            R.id.btn_save_customer -> {
                // initData must run first, because it sets isCheck, which gates the save call
                // below.
                initData()
                if (isCheck) {
                    // The first argument is passed as 0 and the country as "VN". The other values
                    // come straight from the fields and from the spinner and date state.
                    mPresenter.saveCustomer(
                        0,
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
                        "VN",
                        districtCode,
                        districtName,
                        cityName,
                        cityCode
                    )
                }
            }

            R.id.edt_customer_birth -> openDialogDate()
        }
    }

    /**
     * Opens the picker at the date currently held in birthDayCalendar, so a second opening shows
     * the last chosen date.
     */
    private fun openDialogDate() {
        DatePickerDialog(
            requireContext(), R.style.DatePickerDialogSpinnerStyle,
            d, birthDayCalendar!![Calendar.YEAR],
            birthDayCalendar!![Calendar.MONTH], birthDayCalendar!![Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * Writes the picked date back into birthDayCalendar before formatting it. Because of this,
     * later pickers and updateTime see the same date.
     */
    internal var d =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            birthDayCalendar!!.set(Calendar.YEAR, year)
            birthDayCalendar!!.set(Calendar.MONTH, monthOfYear)
            birthDayCalendar!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateTime()
        }

    /**
     * Calendar months are zero-based, so 1 is added, and the month is zero-padded to two digits
     * while the day is not. For example, MONTH 2, day 5 and year 1999 give "5/03/1999", with day
     * "5", month "03" and year "1999".
     */
    private fun updateTime() {
        val month = if (birthDayCalendar!![Calendar.MONTH] + 1 < 10) "0" + (birthDayCalendar!![Calendar.MONTH] + 1) else "" + (birthDayCalendar!![Calendar.MONTH] + 1)
        val CASH_FLOW = birthDayCalendar!![Calendar.DAY_OF_MONTH].toString() + "/" + month + "/" + birthDayCalendar!![Calendar.YEAR].toString()
        edtBirth!!.setText(CASH_FLOW)
        day = birthDayCalendar!![Calendar.DAY_OF_MONTH].toString()
        // The local month shadows the field, so this is needed to store the padded value in the
        // field.
        this.month = month
        year = birthDayCalendar!![Calendar.YEAR].toString()
    }

    /**
     * Checks the fields in a fixed order, and only the first empty one gets a message and an
     * inline error. isCheck becomes true only when all ten fields hold text.
     */
    private fun initData() {
        if (TextUtils.isEmpty(edtName!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_name)
            edtName!!.error = requireContext().getString(R.string.Do_not_enter_customer_name)
            isCheck = false
            return
        }
        if (TextUtils.isEmpty(edtBirth!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_birthday)
            edtBirth!!.error = requireContext().getString(R.string.Do_not_enter_customer_birthday)
            isCheck = false
            return
        }
        if (TextUtils.isEmpty(edtPhone!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_phone_number)
            edtPhone!!.error = requireContext().getString(R.string.Do_not_enter_customer_phone_number)
            isCheck = false
            return
        }
        if (TextUtils.isEmpty(edtEmail!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_email)
            edtEmail!!.error = requireContext().getString(R.string.Do_not_enter_customer_email)
            isCheck = false
            return
        }
        if (TextUtils.isEmpty(edtAddress!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_address)
            edtAddress!!.error = requireContext().getString(R.string.Do_not_enter_customer_address)
            isCheck = false
            return
        }
        if (TextUtils.isEmpty(edtFacebook!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_facebook)
            edtFacebook!!.error = requireContext().getString(R.string.Do_not_enter_customer_facebook)
            isCheck = false
            return
        }
        if (TextUtils.isEmpty(edtZalo!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_zalo)
            edtZalo!!.error = requireContext().getString(R.string.Do_not_enter_customer_zalo)
            isCheck = false
            return
        }
        if (TextUtils.isEmpty(edtJob!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_job)
            edtJob!!.error = requireContext().getString(R.string.Do_not_enter_customer_job)
            isCheck = false
            return
        }
        if (TextUtils.isEmpty(edtCompany!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_company)
            edtCompany!!.error = requireContext().getString(R.string.Do_not_enter_customer_company)
            isCheck = false
            return
        }
        if (TextUtils.isEmpty(edtNote!!.text)) {
            baseActivity.showMessage(R.string.Do_not_enter_customer_note)
            edtNote!!.error = requireContext().getString(R.string.Do_not_enter_customer_note)
            isCheck = false
            return
        }
        isCheck = true
    }

    /**
     * Only status 1 shows success and goes back to the root screen; any other status leaves the
     * form as it is with no message.
     */
    override fun finishSaveCustomer(response: SaveCustomerResponse) {
        if (response.status == 1) {
            showSuccessMessage(R.string.update_success)
            baseActivity.onBackRoot()
        }
    }

    /**
     * Falls back to the exception's toString when it has no message.
     */
    override fun errorSaveCustomer(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    /**
     * Checked means male and unchecked means female; the switch label and the gender code change
     * together.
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
     * Opens the camera only when the storage read permission is already granted. Otherwise it only
     * asks for the permission, and a later grant does not open the camera by itself.
     */
    override fun camera() {
        if (ContextCompat.checkSelfPermission(
                baseActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) openCamera() else requestStoragePermission()
    }

    /**
     * Shows an explanation dialog first when the system says a rationale should be shown. Both
     * paths then request the same permission under REQUEST_CAMERA.
     */
    private fun requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                (baseActivity),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            AlertDialog.Builder(context)
                .setTitle("Permission needed")
                .setMessage("This permission is needed because of this and that")
                .setPositiveButton("ok", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            REQUEST_CAMERA
                        )
                    }
                })
                .setNegativeButton("cancel", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
                .create()
                .show()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CAMERA
            )
        }
    }

    /**
     * The gallery path makes no permission check before launching the picker.
     */
    override fun gallery() {
        openGallery()
    }

    /**
     * Without an output URI, the capture activity returns only a small bitmap in the result
     * extras, which onActivityResult reads.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    private fun openGallery() {
        // Images are picked from the external-storage media collection.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, PICK_IMAGE)
    }

    /**
     * Results other than RESULT_OK are ignored. Any request code other than PICK_IMAGE is treated
     * as a camera capture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_IMAGE) {
                // A gallery result carries a content URI, which is shown directly in the avatar
                // view.
                imageUri = data!!.data
                view!!.findViewById<CircleImageView>(R.id.iv_customer)
                    .setImageURI(imageUri)
            } else {
                // Returns without changes when the capture result has no extras. The bitmap is
                // read from the "data" extra.
                val newBitmap = (data!!.extras ?: return)["data"] as Bitmap
                val bytes = ByteArrayOutputStream()
                newBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    bytes
                )
                // The bitmap is saved to the media store to get a URI, and the method returns
                // early if the insert yields null.
                imageUri = Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        requireContext().contentResolver,
                        newBitmap,
                        "image",
                        null
                    ) ?: return
                )
                view!!.findViewById<CircleImageView>(R.id.iv_customer)
                    .setImageURI(imageUri)
            }
        }
    }

    /**
     * Only reports the grant result as a message. Because it shares REQUEST_CAMERA with the camera
     * intent, it only reacts to that code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // An empty grant array is treated as a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showSuccessMessage("Permission GRANTED")
            } else {
                showMessage("Permission DENIED")
            }
        }
    }
}
