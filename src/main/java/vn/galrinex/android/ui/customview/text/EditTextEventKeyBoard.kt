/*
 * Edit text that logs its focus, window-focus, touch-filter query and pre-IME key callbacks under
 * one tag and then defers to the superclass, so input behaves as in EditTextNormal. A keyboard
 * listener can be attached through setInter and is held in a nullable field.
 */
package vn.galrinex.android.ui.customview.text

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent

class EditTextEventKeyBoard : EditTextNormal {
    private var mInter: IEditTextEventKeyBoard? = null
    private var peviousHeight: Int = 0

    private var mAppHeight: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object {
        private val TAG = "EditTextEventKeyBoard"
    }

    /**
     * Replaces any earlier listener; until this is called the field stays null.
     */
    fun setInter(inter: IEditTextEventKeyBoard) {
        this.mInter = inter
    }

    /**
     * The result comes unchanged from the superclass, so the logging never consumes a key before
     * the input method sees it.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        Log.d(TAG, "dispatchKeyEventPreIme....")
        return super.dispatchKeyEventPreIme(event)
    }

    override fun getFilterTouchesWhenObscured(): Boolean {
        Log.d(TAG, "dispatchWindowFocusChanged....")
        return super.getFilterTouchesWhenObscured()
    }

    override fun dispatchWindowFocusChanged(hasFocus: Boolean) {
        Log.d(TAG, "dispatchWindowFocusChanged....")
        super.dispatchWindowFocusChanged(hasFocus)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        Log.d(TAG, "onFocusChanged....")
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    interface IEditTextEventKeyBoard {
        fun showKeyboard(isShow: Boolean)
    }
}
