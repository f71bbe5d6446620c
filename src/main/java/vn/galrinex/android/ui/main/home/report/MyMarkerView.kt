/*
 * Draws a chart marker with the highlighted value, using a candle entry's high and otherwise its
 * y, formatted with no decimals. getOffset then places the marker centred above the touched point.
 */
package vn.galrinex.android.ui.main.home.report

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import vn.galrinex.android.R

class MyMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private var viewContent: TextView = findViewById<View>(R.id.tvContent) as TextView

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e is CandleEntry) {
            val ce = e as CandleEntry?
            findViewById<TextView>(R.id.tvContent).text = "" + Utils.formatNumber(ce!!.high, 0, true)
        } else {
            findViewById<TextView>(R.id.tvContent).text = "" + Utils.formatNumber(e!!.y, 0, true)
        }
        // The base call comes after the text is set, because MarkerView measures and lays itself
        // out there, sizing the marker to the new text.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point; a 100 by 40 marker gets the offset (-50, -40).
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        // this will center the marker-view horizontally
    }

}
