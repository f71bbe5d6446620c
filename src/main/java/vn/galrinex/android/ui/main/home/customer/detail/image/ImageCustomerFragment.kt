/*
 * Shows a customer's image album in a three-column grid whose first cell adds an image, and drives
 * loading, uploading, captioning and deleting through the presenter. The list loads once from
 * initPagerData and again on each pull-to-refresh. Each presenter callback stores the response,
 * refreshes the adapter and clears the spinners. Adding an image runs from DialogSelectImage to
 * camera or gallery, then a storage permission check, then an activity result that decodes,
 * rotates and shrinks the picture into a JPEG file. That file is uploaded and then attached to the
 * album with a caption typed into an AlertDialog. Adapter positions run one ahead of list indices
 * because position 0 is the add cell.
 */
package vn.galrinex.android.ui.main.home.customer.detail.image

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment
import com.galtavan.realmmvp.utils.permission.PermissionGrantUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.fragment_image_customer.*

import vn.galrinex.android.R
import vn.galrinex.android.common.Constants
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.Customer
import vn.galrinex.android.remote.model.customer.image.AddImageIntoAlbumResponse
import vn.galrinex.android.remote.model.customer.image.DataImage
import vn.galrinex.android.remote.model.customer.image.DeleteImageResponse
import vn.galrinex.android.remote.model.customer.image.ListImageInAlbumResponse
import vn.galrinex.android.remote.model.customer.image.UploadImageResponse
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.dialog.DialogConfirm
import vn.galrinex.android.ui.dialog.DialogSelectImage
import vn.galrinex.android.ui.main.home.customer.detail.DetailCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.ICustomerFragmentPager
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Serves as the presenter's view, a customer pager page, the adapter's data source and the
 * listener for the refresh layout and both dialogs, so every adapter and dialog callback comes
 * back to this class.
 */
class ImageCustomerFragment: BaseMvpFragment<ImageCustomerContract.Presenter>(), ImageCustomerContract.View, ICustomerFragmentPager,
    ImageCustomerAdapter.IImageCustomerAdapter, DialogSelectImage.IDialogSelectImage, SwipeRefreshLayout.OnRefreshListener
, DialogConfirm.IDialogConfirm{

    // Customer whose album every request targets; it stays 0 until setCustomerId runs.
    var idCus  = 0
    // Latest album listing; while it is null, getCount reports only the add cell.
    var imageCustomerResponse : ListImageInAlbumResponse? = null
    var adapter : ImageCustomerAdapter? = null
    var manager : GridLayoutManager? = null
    // Adapter position picked for deletion, held from the delete button until the confirm dialog's
    // OK.
    var positionDelete : Int? = null
    private var dialog : DialogConfirm? = null
    var uploadImageResponse : UploadImageResponse? = null
    var addImageIntoAlbumResponde : AddImageIntoAlbumResponse? = null
    // Both request codes serve startActivityForResult and the permission requests, so
    // onActivityResult and onRequestPermissionsResult branch on the same values.
    private val PICK_IMAGE = 123
    private val REQUEST_CAMERA = 1234
    private var imageUri: Uri? = null
    private var dialogSelectImage : DialogSelectImage? = null
    // idImage and pos describe the delete in flight and are read back in
    // finishDeleteImageFromAlbum.
    var idImage : Int? = null
    var pos : Int? = null
    // Set by every createImageFile call; the camera branch of onActivityResult reads the captured
    // photo from this path.
    private var cameraFilePath: String? = null
    // Keeps initPagerData from reloading the album each time the page is shown again.
    private var isAlreadyInited : Boolean = false
    override fun initComponents() {
        showProgress()
        dialog = DialogConfirm(baseActivity, getString(R.string.Confirm_remove_image_customer), this)
        // The presenter can also be created in initPagerData, which checks first whether one
        // already exists.
        setMPresenter(ImageCustomerPresenter(this, (requireActivity().applicationContext as ExApplication).component.getAccountCount()))
        adapter = ImageCustomerAdapter(this)
        // Three columns; the add cell takes the first slot of the first row.
        manager = GridLayoutManager(context, 3)
        rc_list_image_customer.layoutManager = manager
        rc_list_image_customer.adapter = adapter
        dialogSelectImage = DialogSelectImage(baseActivity, getString(R.string.Update_image_customer), this)
    }

    // The base class's progress helpers act on this view.
    override fun findViewByIds() {
        mProgressBar = progress_image
    }

    override fun setEvents() {
        refresh_image.setOnRefreshListener(this)
    }

    // Only the id is kept; the customer object is not used.
    override fun setCustomerId(idCustomer: Int, customer: Customer?) {
        idCus = idCustomer
    }

    // The pager may call this before initComponents has set a presenter, so one is created here
    // when needed.
    override fun initPagerData() {
        if (!isAlreadyInited) {
            if (!isPresenterInitialized())
                setMPresenter(ImageCustomerPresenter(this, (requireActivity().applicationContext as ExApplication).component.getAccountCount()))
            mPresenter.getListImageInAlbum(idCus)
            isAlreadyInited = true
        }
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_image_customer
    }

    // Starts no progress bar; the finish and error callbacks both clear the refresh indicator.
    override fun onRefresh() {
        mPresenter.getListImageInAlbum(idCus)
    }

    override fun finishGetListImageInAlbum(response: ListImageInAlbumResponse) {
        imageCustomerResponse = response
        // The whole list object is replaced, so the adapter is told to rebind everything.
        adapter!!.notifyDataSetChanged()
        refresh_image.isRefreshing = false
        hideProgress()

    }

    // Falls back to toString when the throwable has no message.
    override fun errorGetListImageInAlbum(error: Throwable) {
        refresh_image.isRefreshing = false
        hideProgress()
        showMessage(error.message ?: error.toString())
    }

    // After a successful upload, asks for a caption. Only the Save button adds the image to the
    // album, passing the trimmed caption and the uploaded file's url and thumbnail. Dismissing the
    // dialog makes no album call.
    override fun finishUploadFile(reponse: UploadImageResponse) {
        uploadImageResponse = reponse
        hideProgress()
        if (uploadImageResponse != null){
            showSuccessMessage(getString(R.string.Upload_image_success))
            var builder : AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.Input_image_caption_title))

            var input : EditText = EditText(requireContext())
            input.inputType = InputType.TYPE_CLASS_TEXT
            builder.setView(input)

                builder.setPositiveButton(R.string.Save) { dialog, which ->
                    var note = input.text.toString().trim()
                    mPresenter.addImageIntoAlbum(Constants.USER_ID.toInt(), idCus, note, uploadImageResponse!!.fileUpload!!.url, uploadImageResponse!!.fileUpload!!.thumbnail)
            }
            builder.show()
        }

    }

    // Prints the message to standard output and shows a fixed error string instead of the server
    // text.
    override fun errorUploadFile(error: Throwable) {
        print(error.message)
        showMessage(getString(R.string.Error_add_image))
        hideProgress()

    }

    // On success the whole album is reloaded with the progress bar shown, rather than inserting
    // the new item locally.
    override fun finishAddImageIntoAlbum(reponse: AddImageIntoAlbumResponse) {
        addImageIntoAlbumResponde = reponse
        hideProgress()
        if (addImageIntoAlbumResponde != null){
            showProgress()
            mPresenter.getListImageInAlbum(idCus)
        }

    }

    override fun errorAddImageIntoAlbum(error: Throwable) {
        Log.d("Err upload customer img", error.message ?: "")
        error.printStackTrace()
        showMessage(R.string.Error_add_image)
        hideProgress()
    }

    // Acts only when status is 1. The loop confirms that idImage is still in the list, then
    // removes list index pos - 1 and notifies adapter position pos. For example, pos 3 removes
    // dataImage[2] and animates position 3. Other statuses show nothing.
    override fun finishDeleteImageFromAlbum(response: DeleteImageResponse) {
        if (response.status == 1){

            for (imageX in imageCustomerResponse!!.dataImage) {
                if (idImage != null && idImage == imageX.id){
                    imageCustomerResponse!!.dataImage.removeAt(pos!! - 1)
                    adapter!!.notifyItemRemoved(pos!!)
                    break
                }
            }
            showSuccessMessage(response.message)
        }

    }

    override fun errorDeleteImageFromAlbum(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    // Images plus the add cell: 5 images give 6. A missing response or a status other than 1 gives
    // 1, so only the add cell shows.
    override fun getCount(): Int {
        if (imageCustomerResponse != null){
            if (imageCustomerResponse!!.status == 1){
                return imageCustomerResponse!!.dataImage.size +1
            }
        }
        return 1
    }

    override fun getData(position: Int): DataImage {
        // position 0 is the add-image cell
        return imageCustomerResponse!!.dataImage.get(position-1)
    }

    // Position 0 is always the add cell, matching getCount's extra slot and getData's offset.
    override fun getViewTypeAdapter(position: Int): Int {
        return if (position == 0)
            ImageCustomerAdapter.VIEW_ADD_IMAGE
        else
            ImageCustomerAdapter.VIEW_IMAGE
    }

    // Builds parallel arrays of URLs and captions formatted as "[dd/MM/yyyy HH:mm] note"; a null
    // or empty note leaves only the bracketed date and a space. The viewer opens at position - 1,
    // so tapping adapter position 1 shows dataImage[0].
    override fun onClickImg(position: Int, view: View) {
        val photo : Array<String?> = arrayOfNulls(imageCustomerResponse!!.dataImage.size)
        val date : Array<String?> = arrayOfNulls(imageCustomerResponse!!.dataImage.size)
        for (i in imageCustomerResponse!!.dataImage.indices) {
            photo[i] = imageCustomerResponse!!.dataImage[i].url
            date[i] = "[" + (SimpleDateFormat("dd/MM/yyyy HH:mm").format(imageCustomerResponse!!.dataImage[i].createdAt)) + "] ${if (imageCustomerResponse!!.dataImage[i].note != null && imageCustomerResponse!!.dataImage[i].note!!.isNotEmpty()) {imageCustomerResponse!!.dataImage[i].note} else ""}"
        }
        OpenFragmentUtils.openViewImageCustomerFragment(baseActivity.supportFragmentManager, photo, date, position - 1, DetailCustomerFragment::class.java)

    }

    // Only records the position; nothing is deleted until the dialog calls onClickOk.
    override fun onClickButtonDelete(position: Int) {
        positionDelete = position
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()
    }

    // The source dialog opens only when ViewUtils reports an internet connection, since picking
    // leads straight to an upload.
    override fun onClickAddImg(position: Int) {
        if (!ViewUtils.checkIfInternetAvailable(requireContext())){
            showMessage(R.string.Error_connect_internet)
        }else {
            dialogSelectImage!!.setCancelable(true)
            dialogSelectImage!!.setCanceledOnTouchOutside(true)
            dialogSelectImage!!.show()
        }
    }

    override fun onClickCancel() {

    }

    // Sends the delete for list index positionDelete - 1, then records that image's id and adapter
    // position for the success callback.
    override fun onClickOk() {
        mPresenter.deleteImageFromAlbum(imageCustomerResponse!!.dataImage[positionDelete!! - 1].id)
        idImage = imageCustomerResponse!!.dataImage[positionDelete!! -1].id
        pos = positionDelete!!
    }

    // Checks the storage permission before the camera. If it is not granted, PermissionGrantUtils
    // is called with REQUEST_CAMERA and the camera opens at once only when that call returns true.
    // Otherwise onRequestPermissionsResult opens it later.
    override fun camera() {
        if (ContextCompat.checkSelfPermission(
                baseActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )== PackageManager.PERMISSION_GRANTED){
            openCamera()
        }else{
            // add permissions
            if (PermissionGrantUtils.checkPermission(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),REQUEST_CAMERA, true)){
                openCamera()
            }
        }
    }

    // Same flow as camera, but with the PICK_IMAGE code so the permission result opens the
    // gallery.
    override fun gallery() {
        if (ContextCompat.checkSelfPermission(
                baseActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )== PackageManager.PERMISSION_GRANTED){
            openGallery()
        }else{
            // add permissions
            if (PermissionGrantUtils.checkPermission(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),PICK_IMAGE, true)){
                openGallery()
            }
        }
    }

    private fun requestStoragePermission(requestCode: Int) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                baseActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            ActivityCompat.requestPermissions(
                baseActivity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), REQUEST_CAMERA
            )
        } else {
            ActivityCompat.requestPermissions(
                baseActivity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), REQUEST_CAMERA
            )
        }
    }

    // Creates the target file first and hands its FileProvider content URI to the camera as
    // EXTRA_OUTPUT, so the full-size photo is written there. An IOException from createImageFile
    // shows an error and starts no camera.
    private fun openCamera(){
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    requireContext(),
                    "vn.galrinex.android.provider",
                    createImageFile()
                )
            )
            startActivityForResult(intent, REQUEST_CAMERA)
        }catch (e: IOException){
            e.printStackTrace()
            showMessage("Lỗi không mở được camera")
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File{
        // createTempFile appends its own unique digits, so two files made in the same second do
        // not collide.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileNames = "JPEG_" + timeStamp + "_"
        // Uses the app's external DCIM directory.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)

        val image = File.createTempFile(imageFileNames,".jpg",storageDir)

        // Overwrites any earlier path, so the gallery branch's output file also replaces the
        // camera path.
        cameraFilePath = image.absolutePath
        return image
    }

    private fun openGallery(){
        // This spinner stays up across the picker; the cancel branch at the end of
        // onActivityResult hides it.
        showProgress()
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       // Cancelled or failed results start no upload; a cancelled gallery pick hides its progress.
       if (resultCode == Activity.RESULT_OK){
            if (requestCode == PICK_IMAGE){
                imageUri = data!!.data
                showProgress()
                val path = ViewUtils.getPathImage(requireContext(), imageUri!!)
                val file = File(path)
                // Starts as a 1x1 bitmap so the variable is non-null; either decode branch below
                // replaces it.
                var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
                // From Android Q on, the image is read through the content resolver's file
                // descriptor; older versions decode the file path returned by
                // ViewUtils.getPathImage.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    try {
                         requireContext().contentResolver.openFileDescriptor(imageUri!!, "r")?.use {
                            bitmap = BitmapFactory.decodeFileDescriptor(it.fileDescriptor) ?: run {
                                hideProgress()
                                showMessage(R.string.Error_add_image)
                                return
                            }

                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return
                    }
                }else {
                    try {
                        bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: run {
                            hideProgress()
                            showMessage(R.string.Error_add_image)
                            return
                        }
                    }catch (e: IOException){
                            e.printStackTrace()
                            return
                    }
                }

                val width = bitmap.width
                val height = bitmap.height

                // The picked image is never uploaded in place; it is re-encoded into a new
                // temporary file.
                val imageFileToUpload = try {
                    createImageFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                    hideProgress()
                    showMessage(R.string.Error_add_image)
                    return
                }

                FileProvider.getUriForFile(
                    requireContext(),
                    "vn.galrinex.android.provider",
                    imageFileToUpload
                )

                // Images wider than 1500 pixels are scaled to width 1500, keeping the ratio with
                // integer division. For example, 3000x2000 becomes 1500x1000. Both branches write
                // JPEG at quality 80.
                if (width > 1500){
                    val newWidth = 1500
                    val newHeight = height * newWidth / width
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth,newHeight, false)
                    val stream = ByteArrayOutputStream()
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG,80,stream)
                    try {
                        // The file already exists from createTempFile, so this returns false and
                        // the stream below overwrites its contents.
                        imageFileToUpload.createNewFile()
                        FileOutputStream(imageFileToUpload).use { fileOutputStream ->
                            fileOutputStream.write(stream.toByteArray())
                        }
                    }catch (e: IOException){
                        e.printStackTrace()
                        hideProgress()
                        showMessage(R.string.Error_add_image)
                        return
                    }
                }else{
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG,80,stream)
                    try {
                        imageFileToUpload.createNewFile()
                        FileOutputStream(imageFileToUpload).use { fileOutputStream ->
                            fileOutputStream.write(stream.toByteArray())
                        }
                    }catch (e: IOException){
                        e.printStackTrace()
                        hideProgress()
                        showMessage(R.string.Error_add_image)
                        return
                    }
                }

               mPresenter.uploadCustomerImage(imageFileToUpload, idCus)
            }else {
                // The camera wrote its photo to cameraFilePath; it is decoded, corrected and
                // written back over the same file.
                val imageFileToUpload = File(cameraFilePath)
                val exif = ExifInterface(cameraFilePath!!)
                // A missing orientation tag reads as 0, which maps to no rotation.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,0)
                val rotation: Float = when(orientation){
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
                val matrix = Matrix()
                matrix.postRotate(rotation)
                // Decoding failure returns before any spinner has been shown in this branch.
                var bitmap = BitmapFactory.decodeFile(cameraFilePath) ?: run {
                    showMessage(R.string.Error_add_image)
                    return
                }
                var width = bitmap.width
                var height = bitmap.height
                if (rotation != 0f){
                    // Rotation is applied only when the EXIF orientation needs it, producing a new
                    // bitmap.
                    bitmap = Bitmap.createBitmap(bitmap,0,0,width, height, matrix, false)
                }
                // Re-read because a 90 or 270 degree turn swaps the sides. For example, 4000x3000
                // turned 90 degrees becomes 3000x4000, then scales to 1500x2000.
                width = bitmap.width
                height = bitmap.height
                if (width > 1500){
                    val newWidth = 1500
                    val newHeight = height * newWidth / width
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth,newHeight,false)
                    val stream = ByteArrayOutputStream()
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG,80,stream)
                    try {
                        FileOutputStream(imageFileToUpload).use { fileOutputStream ->
                            fileOutputStream.write(stream.toByteArray())
                        }
                    }catch (e: IOException){
                        e.printStackTrace()
                        showMessage(R.string.Error_add_image)
                        return
                    }
                }else {
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG,80,stream)
                    try {
                        FileOutputStream(imageFileToUpload).use { fileOutputStream ->
                            fileOutputStream.write(stream.toByteArray())
                        }
                    }catch (e: IOException){
                        e.printStackTrace()
                        showMessage(R.string.Error_add_image)
                        return
                    }
                }
                // The spinner starts only after the file is written; the upload callbacks hide it.
                showProgress()
                mPresenter.uploadCustomerImage(imageFileToUpload, idCus)
            }
        } else if (requestCode == PICK_IMAGE) {
            hideProgress()
        }
    }

    // Routes on the same request codes used when asking for permission. The matching action opens
    // only when checkPermissionFinish returns true.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when{
            requestCode == PICK_IMAGE -> {
                if (PermissionGrantUtils.checkPermissionFinish(this,permissions,grantResults)){
                    openGallery()
                }
            }
            requestCode == REQUEST_CAMERA -> {
                if (PermissionGrantUtils.checkPermissionFinish(this,permissions,grantResults)){
                    openCamera()
                }
            }

        }
    }
}
