package vn.galrinex.android.ui.customview.text

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

import vn.galrinex.android.R

/**
 * EditText that draws a fixed suffix (attribute app:suffix, e.g. a domain) right after the typed
 * text, in the hint colour. The suffix is not part of the text.
 */
class EditTextWithSuffix : AppCompatEditText {

    private var suffix: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithSuffix)
        suffix = a.getString(R.styleable.EditTextWithSuffix_suffix) ?: ""
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (suffix.isNotEmpty()) {
            val textPaint = paint
            val color = textPaint.color
            textPaint.color = currentHintTextColor
            val x = compoundPaddingLeft + textPaint.measureText(text.toString())
            canvas.drawText(suffix, x, getLineBounds(0, null).toFloat(), textPaint)
            textPaint.color = color
        }
    }
}
