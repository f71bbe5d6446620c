/*
 * Open AppCompatEditText subclass with no added behaviour, serving as the base class that
 * EditTextEventKeyBoard extends.
 */
package vn.galrinex.android.ui.customview.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class EditTextNormal : AppCompatEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
