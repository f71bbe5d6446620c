/*
 * Clips the normal ImageView drawing to a circle centred in the view, whose radius is half the
 * shorter side. For example, a 200×100 view gives a circle of radius 50 at (100, 50).
 */
package vn.galrinex.android.ui.customview.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView drawn inside the largest circle that fits it (avatars).
 */
class CircleImageView : AppCompatImageView {

    private val clipPath = Path()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW)
        // save and restoreToCount keep the clip to this view's own drawing.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
