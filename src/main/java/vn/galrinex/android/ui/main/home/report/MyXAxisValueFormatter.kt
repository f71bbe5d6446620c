/*
 * Maps an x-axis position to a label from a list, returning an empty string outside the list.
 */
package vn.galrinex.android.ui.main.home.report

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class MyXAxisValueFormatter(value: ArrayList<String>): IAxisValueFormatter {

    var mValue: ArrayList<String>? = value

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // toInt truncates toward zero, so 2.9 reads label 2 and -0.5 reads label 0.
        val index = value.toInt()
        return if(mValue!!.size > index && index >=0) {
            mValue!![index]
        } else {
            ""
        }
    }
}
