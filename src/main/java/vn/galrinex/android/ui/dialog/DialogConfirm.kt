/*
 * Two-button confirmation dialog. Each constructor stores the listener, then installs an untitled
 * layout, fills in the message and routes both buttons to onClick. A press dismisses the dialog
 * and reports ok or cancel to the listener. The constructors differ only in the optional theme
 * argument.
 */
package vn.galrinex.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import vn.galrinex.android.R

class DialogConfirm : Dialog, View.OnClickListener {
    var mInterf: IDialogConfirm? = null

    constructor(context: Context, themeResId: Int, content: String, interf: IDialogConfirm) : super(context, themeResId) {
        this.mInterf = interf
        this.inits()
        this.initViews(content)
    }

    constructor(context: Context, content: String, interf: IDialogConfirm) : super(context) {
        this.mInterf = interf
        this.inits()
        this.initViews(content)

    }

    /**
     * Window features have to be requested before setContentView, which is why this runs ahead of
     * initViews.
     */
    private fun inits() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_confirm)
    }

    private fun initViews(content: String) {
        (this.findViewById(R.id.tv_content) as TextView).text = content
        (this.findViewById(R.id.btn_cancel) as AppCompatButton).setOnClickListener(this)
        (this.findViewById(R.id.btn_ok) as AppCompatButton).setOnClickListener(this)
    }

    /**
     * The dialog is dismissed before the callback runs, so a listener may open another dialog.
     * mInterf is public, and clearing it makes a click throw.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btn_cancel -> {
                this.dismiss()
                this.mInterf!!.onClickCancel()
            }
            R.id.btn_ok -> {
                this.dismiss()
                this.mInterf!!.onClickOk()
            }
        }
    }

    interface IDialogConfirm {
        fun onClickOk()

        fun onClickCancel()
    }
}
