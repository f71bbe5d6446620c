/*
 * Titled single-button dialog. The constructors store the listener and call inits, which requests
 * an untitled window, inflates dialog_show_message, fills in the title and content, and routes ok
 * to onClick. Unlike MessageDialog, an empty title still leaves the title view visible.
 */
package vn.galrinex.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal

class ShowMessageDialog : Dialog, View.OnClickListener {
    var mInterf: IDialogSelectImage? = null

    constructor(context: Context, themeResId: Int, title: String, content: String, isCenterContent: Boolean, interf: IDialogSelectImage) : super(context, themeResId) {
        this.mInterf = interf
        this.inits(title, content, isCenterContent)
    }

    constructor(context: Context, title: String, content: String, isCenterContent: Boolean, interf: IDialogSelectImage) : super(context) {
        this.mInterf = interf
        this.inits(title, content, isCenterContent)
    }

    private fun inits(title: String, content: String, isCenterContent: Boolean) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_show_message)

        // Only centring is applied here; when the flag is false, the content keeps the gravity set
        // by the layout.
        if (isCenterContent) {
            (this.findViewById(R.id.tv_content) as TextViewNormal).gravity = Gravity.CENTER
        }

        (this.findViewById(R.id.tv_title) as TextViewNormal).text = title
        (this.findViewById(R.id.tv_content) as TextViewNormal).text = content

        (this.findViewById(R.id.btn_ok) as ButtonNormal).setOnClickListener(this)
    }

    /**
     * Ok dismisses the dialog first and then notifies mInterf, which throws if it was cleared
     * through the public property.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btn_ok -> {
                this.dismiss()
                this.mInterf!!.onClickOk()
            }
        }
    }

    /**
     * Separate from DialogSelectImage.IDialogSelectImage despite the shared name; it declares only
     * onClickOk.
     */
    interface IDialogSelectImage {
        fun onClickOk()
    }
}
