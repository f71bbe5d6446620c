package vn.galrinex.android.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.RelativeLayout

/**
 * Progress overlay: a spinning ProgressBar centred in the layout. It takes the touches while it is
 * shown, so the screen under it cannot be used during a load.
 */
class ProgressRelative : RelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        isClickable = true
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.addRule(CENTER_IN_PARENT, TRUE)
        val progressBar = ProgressBar(context)
        progressBar.layoutParams = params
        addView(progressBar)
    }
}
