/*
 * One-button message dialog built from either string resources or plain strings. Both paths end in
 * inits, and pressing ok dismisses the dialog before invoking the clickOk lambda.
 */
package vn.galrinex.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import androidx.annotation.StringRes
import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal

class MessageDialog : Dialog {
    /**
     * -1 marks an absent title: it becomes an empty string, which inits treats as no title.
     * Because content follows a defaulted title, callers that omit the title must name the later
     * arguments.
     */
    constructor(context: Context, @StringRes title: Int = -1, @StringRes content: Int, clickOk: () -> Unit) : super(context) {
        if (title == -1) {
            this.inits("", context.resources.getString(content), clickOk)
        } else {
            this.inits(context.getString(title), context.resources.getString(content), clickOk)
        }

    }

    constructor(context: Context, title: String = "", content: String, clickOk: () -> Unit) : super(context) {
        this.inits(title, content, clickOk)
    }

    private fun inits(title: String, content: String, clickOk: () -> Unit) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message)
        findViewById<TextViewNormal>(R.id.tv_content).text = content
        // An empty title hides the view with GONE, so no blank row is left above the content.
        if (title == "") {
            findViewById<TextViewNormal>(R.id.tv_title).visibility = View.GONE
        } else {
            findViewById<TextViewNormal>(R.id.tv_title).text = title
        }
        findViewById<ButtonNormal>(R.id.btn_ok).setOnClickListener {
            dismiss()
            clickOk()
        }
    }
}
