/*
 * Draws section headers over a RecyclerView. getItemOffsets reserves headerOffset pixels above
 * each row the callback marks as a section start, and onDrawOver paints a single shared header
 * view into that space. The header is inflated and measured on the first draw, then reused, with
 * its text replaced before each draw. When sticky, a header is clamped so it never moves above the
 * list's top edge.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.R

class RecyclerSectionItemDecoration constructor(
    headerHeight: Int,
    sticky: Boolean,
    sectionCallback: RecyclerSectionItemDecoration.SectionCallback
) : RecyclerView.ItemDecoration() {

    private val headerOffset: Int = headerHeight
    private val sticky: Boolean = sticky
    private var headerView: View? = null
    private var header: TextView? = null
    private var sectionCallback: RecyclerSectionItemDecoration.SectionCallback = sectionCallback


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for views no longer bound
        // to the adapter, and that value is passed to isSection unchanged.
        val pos = parent.getChildAdapterPosition(view)
        if (sectionCallback.isSection(pos)){
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Built on the first draw rather than in the constructor because fixLayoutSize needs the
        // parent's measured width.
        if (headerView == null){
            headerView = inflateHeaderView(parent)
            header = headerView!!.findViewById<TextView>(R.id.tv_test_header)!!
            fixLayoutSize(headerView!!, parent)
        }

        // This local shadows the header field and holds the last title drawn in this pass,
        // starting empty.
        var header: CharSequence = ""
        for (pos in 0 until parent.childCount){
            val child = parent.getChildAt(pos)
            val adapterPos = parent.getChildAdapterPosition(child)

            val title = sectionCallback.getSectionHeader(adapterPos)
            this.header!!.text = title

            // Draws for the first child whose title is not empty and for each section start. For
            // example, visible titles A, A, B with B starting a section draw A for the first row,
            // skip the second and draw B above the third.
            if (header != title || sectionCallback.isSection(adapterPos)) {
                drawHeader(c, child, headerView!!)
                header = title
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        c.save()
        // Sticky clamps the offset at 0. For example, child.top 30 and a header height of 48 give
        // 0, so the header stays pinned; without sticky it is drawn at -18, partly off screen.
        if (sticky) c.translate(0f, Math.max(0, child.top - headerView.height).toFloat())
        else c.translate(0f, (child.top - headerView.height).toFloat())
        headerView.draw(c)
        c.restore()
    }


    private fun inflateHeaderView(parent: RecyclerView): View  {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_header_sticky, parent, false)
    }

    /**
     * The width is fixed to the parent's width minus its padding, and the height is unspecified so
     * the header takes its content height; it is laid out at 0,0 and drawHeader moves it into
     * place.
     */
    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

    }

    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): CharSequence
    }
}
