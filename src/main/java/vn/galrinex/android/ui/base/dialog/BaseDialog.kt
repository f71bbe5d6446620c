/*
 * Base dialog for BaseViewUI screens. Each constructor drops the title bar, sets the
 * getLayoutMain() layout, then calls findViewByIds, initComponents and setEvents in that order.
 * These hooks run from the base constructor, before subclass property initializers. mIsDestroyView
 * is cleared by show() and set by dismiss() or detach. While it is set, the progress, message and
 * delayed keyboard-hide paths do nothing. Touch dispatch hides the soft keyboard when a tap or
 * drag lands above or below the focused EditText.
 */
package vn.galrinex.android.ui.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.galtavan.realmmvp.ui.base.BaseViewUI
import com.galtavan.realmmvp.ui.fancytoast.FancyToast

abstract class BaseDialog : Dialog, BaseViewUI {
    /**
     * True while a delayed keyboard hide is pending, so further touches skip the check until it
     * runs.
     */
    private var isFocus: Boolean = false
    private var mIsDestroyView = false
    protected var mViewRoot: View? = null
    /**
     * If a subclass never assigns this, showProgress and hideProgress have no effect.
     */
    protected var mProgress: View? = null

    constructor(context: Context) : super(context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutMain())
        findViewByIds()
        initComponents()
        setEvents()
    }

    constructor(
        context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutMain())
        findViewByIds()
        initComponents()
        setEvents()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutMain())
        findViewByIds()
        initComponents()
        setEvents()
    }


    override fun onDetachedFromWindow() {
        mIsDestroyView = true
        super.onDetachedFromWindow()
    }

    override fun show() {
        mIsDestroyView = false
        super.show()
    }

    override fun dismiss() {
        mIsDestroyView = true
        super.dismiss()
    }


    override fun onPauseControl() {}

    override fun onResumeControl() {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isFocus) {
            return super.dispatchTouchEvent(ev)
        }
        val v = currentFocus
        // Passes the event straight through unless an EditText has focus and the action is UP or
        // MOVE; && binds tighter than ||.
        if (v == null || ev.action != MotionEvent.ACTION_UP && ev.action != MotionEvent.ACTION_MOVE || v is EditText == false) {
            return super.dispatchTouchEvent(ev)
        }
        val scrcoords = IntArray(2)
        v.getLocationOnScreen(scrcoords)
        val x = ev.rawX + v.x - scrcoords[0]
        // Maps screen y into the field's parent coordinates. With the field at top 200 in its
        // parent and at 500 on screen, a tap at rawY 450 gives 150, which lies above the field.
        val y = ev.rawY + v.top - scrcoords[1]
        // Touch outside the focused field vertically: hide the keyboard shortly after
        if (y < v.top || y > v.bottom) {
            // Set before posting, so a stream of MOVE events schedules only one hide.
            isFocus = true
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Returns early if the dialog was dismissed during the 100 ms delay.
                    if (mIsDestroyView) {
                        return
                    }
                    isFocus = false
                    val viewFocus = currentFocus
                    // Hides the keyboard only if the same field still has focus, so tapping into
                    // another EditText keeps it open.
                    if (viewFocus != null && viewFocus is EditText && viewFocus == v) {
                        hideKeyBoard()
                    }
                }
            }, 100)
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun hideKeyBoard(): Boolean {
        val viewFocus = currentFocus
        if (viewFocus != null) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return inputMethodManager.hideSoftInputFromWindow(viewFocus.windowToken, 0)
        }
        // With nothing focused there is no window token to pass, so the call reports false.
        return false
    }

    /**
     * Dialog.onBackPressed cancels the dialog only when it is cancelable.
     */
    override fun onBackRoot() {
        onBackPressed()
    }

    override fun showProgress() {
        if (mIsDestroyView) return
        if (mProgress != null) {
            mProgress?.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        if (mIsDestroyView) return
        if (mProgress != null) {
            mProgress?.visibility = View.GONE
        }
    }

    override fun isDestroyView(): Boolean {
        return mIsDestroyView
    }

    override fun showMessage(message: String) {
        if (mIsDestroyView) return
        // The message variants pass 3 as the fourth argument and the success variants pass 1;
        // everything else is the same.
        FancyToast.makeText(context, message, 1, 3, false).show()
    }

    override fun showMessage(messageId: Int) {
        if (mIsDestroyView) return
        FancyToast.makeText(context, context.getString(messageId), 1, 3, false).show()
    }

    override fun showSuccessMessage(message: String) {
        if (mIsDestroyView) return
        FancyToast.makeText(context, message, 1, 1, false).show()
    }

    override fun showSuccessMessage(messageId: Int) {
        if (mIsDestroyView) return
        FancyToast.makeText(context, context.getString(messageId), 1, 1, false).show()
    }
}
