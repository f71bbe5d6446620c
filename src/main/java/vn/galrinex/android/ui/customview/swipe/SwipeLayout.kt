/*
 * onInterceptTouchEvent watches each gesture and takes it once it becomes a horizontal drag.
 * onTouchEvent then moves the content by translationX between -revealWidth() and 0, and on release
 * snaps it fully open or closed. onLayout lets FrameLayout lay out every child, then moves the
 * actions to the right edge. A click on an action closes the row before reporting it. The
 * content's translationX is the row's only open state, and close() resets it.
 */
package vn.galrinex.android.ui.customview.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Swipe-to-reveal row. The last child is the row's content; the children before it are action
 * views laid side by side at the right edge, under the content. Dragging the content to the left
 * shows them, and a tap on one is reported with its index (0 = first child) and the view, whose
 * tag setTagRight sets.
 */
class SwipeLayout : FrameLayout {

    interface OnSwipeItemClickListener {
        /**
         * The one call in this class always passes left as false.
         */
        fun onSwipeItemClick(view: View?, left: Boolean, index: Int)
    }

    private var listener: OnSwipeItemClickListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var isDragging = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setOnSwipeItemClickListener(listener: OnSwipeItemClickListener) {
        this.listener = listener
    }

    fun setTagRight(tag: Any?, index: Int) {
        // Only action views take a tag; the index of the content view, childCount - 1, is ignored.
        if (index < childCount - 1) {
            getChildAt(index).tag = tag
        }
    }

    private fun content(): View? = if (childCount > 0) getChildAt(childCount - 1) else null

    /**
     * This is the sum of the action widths, which is how far left the content can move. For
     * example, two 80 px actions give 160.
     */
    private fun revealWidth(): Int {
        var width = 0
        for (i in 0 until childCount - 1) {
            width += getChildAt(i).width
        }
        return width
    }

    fun close() {
        content()?.translationX = 0f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are set once, after inflation, so action views added later get none.
        for (i in 0 until childCount - 1) {
            getChildAt(i).setOnClickListener { view ->
                close()
                listener?.onSwipeItemClick(view, false, i)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        var x = width - paddingRight
        // The loop goes from the action nearest the content back to child 0. For example, with
        // width 400, no padding and two 80 px actions, child 1 takes 320 to 400 and child 0 takes
        // 240 to 320.
        for (i in childCount - 2 downTo 0) {
            val child = getChildAt(i)
            child.layout(x - child.measuredWidth, paddingTop, x, height - paddingBottom)
            x -= child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startTranslation = content()?.translationX ?: 0f
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // The gesture is claimed only when horizontal travel passes the touch slop and
                // exceeds vertical travel, so vertical scrolling stays with the parent. Once it is
                // claimed, the parent is asked not to intercept.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.y - downY)) {
                    isDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returning true sends the rest of the gesture to onTouchEvent, which then gets no
        // ACTION_DOWN. So downX and startTranslation come from the down event recorded here.
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = content() ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                // This case is reached when no child consumed the down event, and it resets the
                // drag origin.
                startTranslation = content.translationX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val translation = startTranslation + event.x - downX
                // The position is clamped to between -revealWidth() and 0. For example, with
                // revealWidth 160, a start of 0 and a finger moved 200 px left, it gives -160.
                content.translationX = Math.max(-revealWidth().toFloat(), Math.min(0f, translation))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Settles open when dragged past half of the actions' width, closed otherwise.
                content.translationX = if (-content.translationX > revealWidth() / 2f) -revealWidth().toFloat() else 0f
                isDragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
