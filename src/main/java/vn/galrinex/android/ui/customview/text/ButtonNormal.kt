/*
 * Open AppCompatButton subclass with no added behaviour; MessageDialog and ShowMessageDialog cast
 * their ok buttons to this type.
 */
package vn.galrinex.android.ui.customview.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class ButtonNormal : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
