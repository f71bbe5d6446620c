/*
 * Shows a swipeable pager of customer images with a caption line, and saves the image on screen to
 * the device's Pictures collection when the download button is tapped. The image URLs, captions
 * and starting index arrive as fragment arguments in initComponents, which wires the pager and
 * keeps currentImageUrl in step with the selected page. downloadImage reads that field, fetches
 * the bitmap with mLoad on a background thread, then posts back to the main thread so
 * mSaveMediaToStorage can write it as a JPEG.
 */
package vn.galrinex.android.ui.main.home.customer.detail.image

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import com.galtavan.realmmvp.ui.fancytoast.FancyToast
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executors
import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.TextViewNormal

class ViewImageCustomerFragment : BaseFragment(), View.OnClickListener {

    protected var ivImage: AppCompatImageView? = null
    /**
     * URL of the page now shown; set by the page listener and the initial selection, and read by
     * downloadImage.
     */
    protected var currentImageUrl: String? = null
    protected var progressBar: ProgressBar? = null
    protected var imageViewerPager: ViewPager? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_view_image
    }

    override fun findViewByIds() {
        ivImage = requireView().findViewById(R.id.iv_image)
        progressBar = requireView().findViewById(R.id.progress)
        imageViewerPager = requireView().findViewById(R.id.img_viewPager)
    }

    override fun setEvents() {
        val ivBack: AppCompatImageButton = requireView().findViewById(R.id.btn_back)
        ivBack.setOnClickListener(this)
        val ivDownload: AppCompatImageButton = requireView().findViewById(R.id.btn_download)
        ivDownload.setOnClickListener(this)
    }

    override fun initComponents() {
        // The three argument keys must match what the opening screen puts in the bundle; a missing
        // position key reads as 0.
        val imagePosition = requireArguments().getInt("ImagePosition")
        val imageUrlList = requireArguments().getStringArray("ImageList")
        val imageCaptionList = requireArguments().getStringArray("CaptionList")
        var imageCaption = ""
        // A caption is used only when the index falls inside the caption array, so a shorter or
        // missing caption list leaves the text empty instead of throwing.
        if (imageCaptionList != null && imageCaptionList.isNotEmpty() && imagePosition < imageCaptionList.size && imagePosition >= 0) {
            imageCaption = imageCaptionList[imagePosition]
        }

        val tvImageCaption: TextViewNormal = requireView().findViewById(R.id.tv_image_caption)
        tvImageCaption.text = imageCaption

        // The URL array argument is required here; without it this line throws.
        val imageViewerPagerAdapter = ImageViewerPagerAdapter(requireContext(), imageUrlList!!)
        imageViewerPager!!.adapter = imageViewerPagerAdapter
        imageViewerPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // When the new page has no matching caption, the previous caption stays on screen.
                if (imageCaptionList != null && imageCaptionList.isNotEmpty() && position < imageCaptionList.size && position >= 0) {
                    imageCaption = imageCaptionList[position]
                    val tvImageCaption: TextViewNormal =
                        requireView().findViewById(R.id.tv_image_caption)
                    tvImageCaption.text = imageCaption
                }
                currentImageUrl = imageUrlList[position]
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The URL is also set here because with a start index of 0 the pager is already on that
        // page and fires no page-selected callback.
        if (imageUrlList.isNotEmpty() && imagePosition < imageUrlList.size && imagePosition >= 0) {
            imageViewerPager!!.setCurrentItem(imagePosition, true)
            currentImageUrl = imageUrlList[imagePosition]
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_back -> {
                getBaseActivity().onBackParent()
            }
            R.id.btn_download -> {
                downloadImage()
            }
        }
    }

    fun downloadImage() {
        // Nothing happens when no page was ever selected, for example with an empty URL list.
        if (currentImageUrl == null) {
            return
        }
        // A fresh single-thread executor is created on each tap, so repeated taps run separate
        // downloads.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        FancyToast.makeText(
            requireContext(),
            "Đang tải và lưu ảnh ...", 1, 4, false
        ).show()

        // The URL is read when the button is tapped, so swiping pages before the background task
        // runs does not change which image is fetched.
        val imageURL = currentImageUrl!!
        // Download on the background thread, then save on the main thread
        executor.execute {
            // Network I/O runs off the main thread; a null result means the fetch or decode
            // failed.
            val image: Bitmap? = mLoad(imageURL)
            // The save and its toast run on the main thread via the main-looper handler.
            handler.post {
                if (image != null) {
                    mSaveMediaToStorage(image)
                }
            }
        }
    }

    /**
     * Opens an HTTP connection, decodes the response body into a bitmap and returns it; the
     * finally block disconnects even after the early return inside use.
     */
    internal fun mLoad(string: String): Bitmap? {
        val url: URL = mStringToURL(string)!!
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val inputStream: InputStream = connection.inputStream
            val bufferedInputStream = BufferedInputStream(inputStream)
            // use closes the buffered stream before returning; BitmapFactory yields null when the
            // bytes are not a decodable image.
            bufferedInputStream.use { return BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            showMessage("Lỗi không thể tải ảnh về")
        } finally {
            connection?.disconnect()
        }
        // Reached only after an IOException, which is logged and reported to the user.
        return null
    }

    /**
     * Returns null instead of throwing when the text is not a valid URL.
     */
    private fun mStringToURL(string: String): URL? {
        try {
            return URL(string)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return null
    }

    internal fun mSaveMediaToStorage(bitmap: Bitmap?) {
        // The name comes from the current epoch milliseconds, so a save at 1234 ms writes
        // 1234.jpg.
        val filename = "${System.currentTimeMillis()}.jpg"

        var fos: OutputStream? = null
        // From Android Q the image goes through MediaStore under the Pictures relative path; older
        // versions write a file straight into the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // fos stays null if the fragment has no context or the insert returns no URI.
                fos = imageUri?.let {
                    resolver.openOutputStream(it)
                }
            }
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            fos = FileOutputStream(image)
        }

        // With no stream nothing is written and no message appears; use closes the stream after
        // JPEG compression at quality 100.
        fos?.use {
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
            showSuccessMessage("Đã lưu ảnh thành công")
        }
    }
}
