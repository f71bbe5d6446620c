/*
 * Dialog for choosing between camera and gallery, built the same way as DialogConfirm: the
 * listener is stored first, then an untitled dialog_select_image layout is installed, its message
 * set and both buttons routed to onClick.
 */
package vn.galrinex.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import vn.galrinex.android.R

class DialogSelectImage : Dialog, View.OnClickListener {
    var mInterf: IDialogSelectImage? = null

    constructor(context: Context, themeResId: Int, content: String, interf: IDialogSelectImage) : super(context, themeResId) {
        this.mInterf = interf
        this.inits()
        this.initViews(content)
    }

    constructor(context: Context, content: String, interf: IDialogSelectImage) : super(context) {
        this.mInterf = interf
        this.inits()
        this.initViews(content)

    }

    /**
     * Feature requests come before setContentView because the window rejects them once content has
     * been added.
     */
    private fun inits() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_select_image)
    }

    private fun initViews(content: String) {
        (this.findViewById(R.id.tv_content_image) as TextView).text = content
        (this.findViewById(R.id.btn_camera) as AppCompatButton).setOnClickListener(this)
        (this.findViewById(R.id.btn_gallery) as AppCompatButton).setOnClickListener(this)
    }

    /**
     * Each branch closes the dialog and then calls exactly one listener method. Clicks from any
     * other view id are ignored, and a null mInterf throws.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btn_camera -> {
                this.dismiss()
                this.mInterf!!.camera()
            }
            R.id.btn_gallery -> {
                this.dismiss()
                this.mInterf!!.gallery()

            }
        }
    }

    interface IDialogSelectImage {
        fun camera()

        fun gallery()
    }
}
