/*
 * A CardView that holds a fixed aspect ratio taken from the ViewRatio attributes. The constructors
 * read the flag and the ratio once. onMeasure then takes one side from the parent's spec,
 * multiplies it by the ratio to get the other side, and passes both to the card as EXACTLY specs.
 */
package vn.galrinex.android.ui.customview.cardview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

import vn.galrinex.android.R

class RatioCardView : CardView {

    private var allowWidth: Boolean = false
    private var ratio = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inits(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inits(attrs, defStyleAttr)
    }

    private fun inits(attibuites: AttributeSet, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attibuites, R.styleable.ViewRatio, defStyleAttr, 0)
        // index 0: allow width, index 1: ratio
        allowWidth = array.getBoolean(0, true)
        // With no attributes set, the ratio is 1 and width drives the size, so the card is square.
        ratio = array.getFloat(1, 1f)
        array.recycle()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var width: Int
        var height: Int
        if (allowWidth) {
            // getSize ignores the spec mode, so an AT_MOST bound becomes the exact width.
            width = View.MeasureSpec.getSize(widthMeasureSpec)
            // For example, width 300 and ratio 0.5 give height 150, and toInt truncates any
            // fraction.
            height = (width * ratio).toInt()
        } else {
            height = View.MeasureSpec.getSize(heightMeasureSpec)
            // Here the ratio multiplies height, so height 200 and ratio 1.5 give width 300.
            width = (height * ratio).toInt()
        }

        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }
}
