/*
 * Final Material TextInputEditText subclass with no behaviour of its own, offering only the code
 * and XML-inflation constructors.
 */
package vn.galrinex.android.ui.customview.text

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class EditTextInputNormal : TextInputEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
