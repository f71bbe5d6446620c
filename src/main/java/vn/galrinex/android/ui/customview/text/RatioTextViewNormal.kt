/*
 * Text view whose measured size is forced to a fixed aspect ratio taken from the ViewRatio
 * attributes; onMeasure turns one incoming dimension into two exact specs.
 */
package vn.galrinex.android.ui.customview.text

import android.content.Context
import android.util.AttributeSet
import android.view.View
import vn.galrinex.android.R

class RatioTextViewNormal : TextViewNormal {

    //Ratio of width/height or height/width - DEFAULT is 1.0
    private var ratio = 0f
    // Which value 'ratio' will multiply to calculate the other - DEFAULT is width
    private var allowWidth = false

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inits(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inits(attrs, 0)
    }

    /**
     * Runs after the field initialisers and overwrites them; when the attributes are absent,
     * sizing is driven by width at ratio 1, which gives a square view.
     */
    private fun inits(attrs: AttributeSet, defStyle: Int) {
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.ViewRatio, defStyle, 0)
        // Index 0: allowWidth, index 1: ratio
        allowWidth = a.getBoolean(0, true)
        ratio = a.getFloat(1, 1f)
        a.recycle()
    }

    /**
     * Despite the local names, the first spec passed on is the width. With allowWidth, a 300 px
     * width at ratio 1.5 measures 300 x 450; otherwise a 200 px height at ratio 0.5 measures 100 x
     * 200. Both specs are EXACTLY, and the incoming spec modes are ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height: Int
        if (allowWidth) {
            height = View.MeasureSpec.getSize(widthMeasureSpec)
            width = (height * ratio).toInt()
        } else {
            width = View.MeasureSpec.getSize(heightMeasureSpec)
            height = (width * ratio).toInt()
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY))
    }
}
