/*
 * A ConstraintLayout that infers whether the soft keyboard is open from changes in its own height
 * and reports this to one registered listener. Each measure pass compares the current height with
 * the last height seen and with the tallest height seen, and calls show or hide to match.
 */
package vn.galrinex.android.ui.customview.constraintlayout

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutSoftKeyBoard : ConstraintLayout {
    private var listener: SoftKeyboardVisibilityChangeListener? = null
    var peviousHeight = 0
    var mAppHeight = 0
    private var isKeyboardShown: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && isKeyboardShown) {
            isKeyboardShown = false
            listener?.onSoftKeyboardHide()
        }
        return super.dispatchKeyEventPreIme(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // height is the size from the previous layout, not from the new spec, so a resize is
        // noticed one measure pass later.
        val curheight = height
        when {
            // When the height is unchanged, the method returns early, so repeated passes fire no
            // callback.
            curheight == peviousHeight -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            else -> peviousHeight = curheight
        }
        when {
            // mAppHeight only grows and serves as the keyboard-closed height. For example, with a
            // tallest height of 1800, a height of 1100 reports show, and a return to 1800 reports
            // hide.
            curheight >= mAppHeight -> mAppHeight = curheight
        }
        when {
            // A zero height, as before the first layout, is recorded but fires no callback.
            curheight != 0 -> {
                // a height below the largest seen means the keyboard is taking space
                when {
                    mAppHeight > curheight -> listener?.onSoftKeyboardShow()
                    else -> listener?.onSoftKeyboardHide()
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

    fun setOnSoftKeyboardVisibilityChangeListener(listener: SoftKeyboardVisibilityChangeListener) {
        // Only one listener is kept, and a later call replaces it.
        this.listener = listener
    }
}
