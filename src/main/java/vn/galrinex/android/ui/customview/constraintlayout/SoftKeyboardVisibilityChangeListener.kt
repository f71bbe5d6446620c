/*
 * Callbacks fired when ConstraintLayoutSoftKeyBoard's height changes.
 */
package vn.galrinex.android.ui.customview.constraintlayout

interface SoftKeyboardVisibilityChangeListener {

    fun onSoftKeyboardShow()

    fun onSoftKeyboardHide()

}
