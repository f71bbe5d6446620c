/*
 * RelativeLayout that builds one ProgressBar centred inside itself. It sizes the bar from the
 * widthProgress and heightProgress attributes and, on API 21 and later, sets its own elevation
 * from the elevation attribute or a default dimension. Every constructor goes through init, which
 * reads attributes only when XML supplied them.
 */
package com.galtavan.realmmvp.ui.customview.progress

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.galtavan.realmmvp.R

class LayoutProgressCustom : RelativeLayout {
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val params: LayoutParams
        if (attrs != null) {
            val typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.LayoutProgressCustom)
            // MeasureSpec.UNSPECIFIED is 0, so a missing size attribute yields 0 and becomes
            // WRAP_CONTENT below. An explicit 0dp also ends up as WRAP_CONTENT.
            var width = typedArray.getDimensionPixelOffset(R.styleable.LayoutProgressCustom_widthProgress, MeasureSpec.UNSPECIFIED)
            var height = typedArray.getDimensionPixelOffset(R.styleable.LayoutProgressCustom_heightProgress, MeasureSpec.UNSPECIFIED)
            if (Build.VERSION.SDK_INT >= 21) {
                elevation = typedArray.getDimensionPixelOffset(R.styleable.LayoutProgressCustom_elevation, context.resources.getDimensionPixelOffset(R.dimen.default_elevation_progress)).toFloat()
            }
            // Recycled before the values are used, because every needed attribute has already been
            // read into locals.
            typedArray.recycle()
            width = if (width == 0) LayoutParams.WRAP_CONTENT else width
            height = if (height == 0) LayoutParams.WRAP_CONTENT else height
            params = LayoutParams(width, height)
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                elevation = context.resources.getDimensionPixelOffset(R.dimen.default_elevation_progress).toFloat()
            }
            params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        // Centring applies in both branches, so a custom-sized bar also sits in the middle of the
        // layout.
        params.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        val progressBar = ProgressBar(context)
        progressBar.layoutParams = params
        addView(progressBar)
    }
}
