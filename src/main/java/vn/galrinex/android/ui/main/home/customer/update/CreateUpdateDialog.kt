/*
 * Dialog form that collects a customer's city, district, gender, birth date and photo.
 * findViewByIds must run before setEvents and initComponents, because both of those use the views
 * it assigns through !!. The city spinner is filled from the locally stored city list, and each
 * city selection rebuilds the district spinner from that city's districts. The gender switch and
 * the date picker keep the gender, day, month and year fields in step with what the form shows.
 * Tapping the image area opens DialogSelectImage, whose camera callback checks storage permission
 * before it launches the capture intent.
 */
package vn.galrinex.android.ui.main.home.customer.update

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.realm.RealmList
import java.util.Calendar
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.dialog.DialogSelectImage
import vn.galrinex.android.ui.main.home.customer.CityAdater
import vn.galrinex.android.ui.main.home.customer.DistrictAdapter
import vn.galrinex.android.ui.utils.ViewUtils

class CreateUpdateDialog(context: Context, val position: Int, val customerId: Int) : BaseDialog(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, DialogSelectImage.IDialogSelectImage {
    var spinnerCity: AppCompatSpinner? = null
    var spinnerDistict : AppCompatSpinner? = null
    var swSex: SwitchCompat? = null
    var edtBirth: EditTextInputNormal? = null
    var calender: Calendar? = null
    var city : List<City>? = null
    var disticts: List<District>? = null
    var mAdapterDistrict : DistrictAdapter?= null
    /**
     * These start empty; updateTime fills day, month and year, and initComponents and
     * onCheckedChanged set gender.
     */
    var day:String = ""
    var month:String = ""
    var year :String = ""
    var gender:String = ""
    var mContext : Context? = context
    /**
     * Request codes that tell the camera and gallery results apart when they reach the owning
     * activity. REQUEST_CAMERA also tags the storage permission request.
     */
    private val PICK_IMAGE = 123
    private val REQUEST_CAMERA = 1234
    private var imageUri: Uri? = null
    private var dialogSelectImage: DialogSelectImage? = null
    override fun getLayoutMain(): Int {
        return R.layout.fragment_update_customer
    }

    /**
     * Copies the picked date into calender, then reformats the text field. The month arrives
     * zero-based, which is what Calendar.MONTH expects, so it is stored without conversion.
     */
    internal var d: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            calender!!.set(Calendar.YEAR, year)
            calender!!.set(Calendar.MONTH, month)
            calender!!.set(Calendar.DAY_OF_MONTH, day)
            updateTime()
        }

    override fun findViewByIds() {
        spinnerCity = findViewById(R.id.sp_city_update)
        spinnerDistict = findViewById(R.id.sp_district_update)
        swSex = findViewById(R.id.sw_sex_update)
        edtBirth = findViewById(R.id.edt_customer_birth_update)

    }

    override fun setEvents() {
        edtBirth!!.setOnClickListener(this)
        swSex!!.setOnCheckedChangeListener(this)
        findViewById<RelativeLayout>(R.id.rl_image).setOnClickListener(this)
    }

    override fun initComponents() {
        // The switch starts on so that it agrees with the initial gender "M".
        swSex!!.isChecked = true
        gender = "M"
        calender = Calendar.getInstance()
        city = ViewUtils.getAccountInteract(context).getLocationCity()
        // The cast requires getLocationCity to return a RealmList; any other List type throws
        // ClassCastException here.
        var cityAdapter = CityAdater(context, city as RealmList<City>)
        spinnerCity!!.adapter = cityAdapter
        // Seeds the district spinner with the first city's districts. If the city list is empty,
        // city!![0] throws.
        disticts = city!![0].district
        mAdapterDistrict = DistrictAdapter(context, disticts!!)
        spinnerDistict!!.adapter = mAdapterDistrict
        eventSpinner()
        dialogSelectImage = DialogSelectImage(context, "Cap nhat anh khach hang", this)


    }

    private fun eventSpinner() {
        spinnerCity!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            // Each city pick replaces both the district list and its adapter, so the district
            // spinner shows the districts of the city at index. The district listener is attached
            // again on every city change.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, index: Int, p3: Long) {
                disticts = city!![index].district
                mAdapterDistrict = DistrictAdapter(context, disticts!!)
                spinnerDistict!!.adapter = mAdapterDistrict
                spinnerDistict!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                    override fun onNothingSelected(p0: AdapterView<*>?) {

                    }

                    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {

                    }


                }
            }


        }
    }

    override fun onClick(p0: View?) {
        // p0!! throws if the view is null. Clicks with any id other than the birth field or the
        // image area do nothing.
        when(p0!!.id) {
            R.id.edt_customer_birth_update -> {
                openDialogDate()
            }
            R.id.rl_image ->{
                // The back key and outside taps won't dismiss the image picker, so it closes only
                // through its own actions.
                dialogSelectImage!!.setCancelable(false)
                dialogSelectImage!!.setCanceledOnTouchOutside(false)
                dialogSelectImage!!.show()
            }
        }
    }

    /**
     * On maps to "M" with the Male label, and off maps to "F" with the Female label.
     */
    override fun onCheckedChanged(p0: CompoundButton?, isCheck: Boolean) {
        when(isCheck) {
            true -> {
               swSex!!.setText(R.string.Male)
                gender = "M"
            }
            false -> {
                swSex!!.setText(R.string.Female)
                gender = "F"
            }
        }
    }

    private fun openDialogDate() {
        // Opens the picker at the date held in calender. That is the current date until the user
        // picks one, and the last picked date after that.
        var dialog = DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, d,
            calender!!.get(Calendar.YEAR),calender!!.get(Calendar.MONTH),
            calender!!.get(Calendar.DAY_OF_MONTH))
        dialog.show()

    }

    private fun updateTime() {
        var monthS = ""
        var dayS = ""
        // Calendar.MONTH is zero-based, so one is added and values below ten are zero-padded. For
        // example, a stored 2 becomes 3 and then "03", while a stored 11 becomes "12".
        val month = calender!!.get(Calendar.MONTH) + 1
        if (month < 10) {
            monthS = "0" + month.toString()
        } else {
            monthS = month.toString()
        }
        // The day is not padded, so day 5 with stored month 2 and year y is shown as "5/03/y".
        day = calender!!.get(Calendar.DAY_OF_MONTH).toString()
        dayS = day
        val year = calender!!.get(Calendar.YEAR).toString()
        val time = dayS + "/" + monthS + "/" + year
        edtBirth!!.setText(time)
        // Stores the same parts that were shown, so the fields match the text set by the last
        // pick.
        this.day = dayS
        this.month = monthS
        this.year = year

    }
    override fun camera() {
        // Launches the capture intent only when read-storage permission is already granted.
        // Otherwise it asks for that permission under REQUEST_CAMERA.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            requestStoragePermission()
        }
    }

    override fun gallery() {
    }
    private fun requestStoragePermission() {
        // mContext is cast to Activity for both the rationale check and the request, so a
        // non-Activity context throws ClassCastException. When a rationale is due, the permission
        // is requested only after the user taps ok.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mContext as Activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Permission needed")
                .setMessage("This permission is needed because of this and that")
                .setPositiveButton("ok") { _, _ ->
                    ActivityCompat.requestPermissions(mContext as Activity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CAMERA) }
                .setNegativeButton("cancel") { dialog, _ ->
                    dialog.dismiss() }
                .create().show()
        } else {
            ActivityCompat.requestPermissions(
                mContext as Activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CAMERA)
        }

    }
    private fun openCamera() {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The result goes to the owning activity under REQUEST_CAMERA, not to this dialog.
            // ownerActivity!! throws if no owner is set.
            ownerActivity!!.startActivityForResult(intent, REQUEST_CAMERA)
        }

        private fun openGallery() {
            // Picks from the internal image store, and the result returns to the owning activity
            // under PICK_IMAGE.
            val pickIntent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            ownerActivity!!.startActivityForResult(pickIntent, PICK_IMAGE)
        }
}
