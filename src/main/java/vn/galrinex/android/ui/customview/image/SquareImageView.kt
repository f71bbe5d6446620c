/*
 * Makes the view square by deriving its height from the width constraint.
 */
package vn.galrinex.android.ui.customview.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView as tall as it is wide (grid cells).
 */
class SquareImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both sides, so the height is measured under the same
        // constraint as the width and the layout's height request is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
