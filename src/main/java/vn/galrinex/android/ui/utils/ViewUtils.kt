package vn.galrinex.android.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.ui.start.StartActivity

class ViewUtils {
    companion object {

        /**
         * The one IAccountInteraction of the app, from the Dagger component of ExApplication.
         */
        fun getAccountInteract(context: Context): IAccountInteraction {
            return (context.applicationContext as ExApplication).component.getAccountCount()
        }

        fun checkIfInternetAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = cm?.activeNetworkInfo
            return info != null && info.isConnected
        }

        fun isNetworkDisConnected(context: Context): Boolean {
            return !checkIfInternetAvailable(context)
        }

        /**
         * Shows the error's message, or the generic error text when it has none.
         */
        fun showMessage(view: BaseViewUI, error: Throwable) {
            if (TextUtils.isEmpty(error.message)) {
                view.showMessage(R.string.Erroed)
            } else {
                view.showMessage(error.message!!)
            }
        }

        @JvmName("showMessageOf")
        fun BaseViewUI.showMessage(error: Throwable) {
            Companion.showMessage(this, error)
        }

        /**
         * Back to the start screen in a new task, so no screen of the old session stays behind.
         */
        fun logoutFinish(activity: Activity) {
            val intent = Intent(activity, StartActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }

        fun mapString(value: String?): String {
            return value ?: ""
        }

        /**
         * File path of a picked image; a content Uri is resolved through MediaStore, otherwise the
         * Uri's own path is returned.
         */
        fun getPathImage(context: Context, uri: Uri): String {
            if ("content" == uri.scheme) {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) {
                        return cursor.getString(index)
                    }
                }
            }
            return uri.path ?: ""
        }

        fun loadImageInternet(imageView: ImageView, url: String?) {
            Glide.with(imageView).load(url).into(imageView)
        }

        /**
         * A member card's colour ("#RRGGBB") as a drawable; an empty or unknown colour gives the
         * plain card image.
         */
        fun showColorCard(color: String): Any {
            if (!TextUtils.isEmpty(color)) {
                try {
                    return ColorDrawable(Color.parseColor(color))
                } catch (e: IllegalArgumentException) {
                }
            }
            return R.drawable.img_card
        }

        fun isSoftKeyboardShown(imm: InputMethodManager, view: View): Boolean {
            return imm.isActive(view) && imm.isAcceptingText
        }
    }
}
