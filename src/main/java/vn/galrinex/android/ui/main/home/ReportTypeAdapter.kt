/*
 * Adapts an array of report-type strings for a spinner. getView shows the current string in the
 * collapsed layout, and getDropDownView shows each option in a separate spinner-item layout. Rows
 * are recycled through holders kept in their view tags.
 */
package vn.galrinex.android.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.TextViewNormal

// region override
class ReportTypeAdapter(private val context: Context, data: Array<String>) : BaseAdapter() {
    /**
     * Built once from the constructor context; only dropdown rows use it, while getView inflates
     * from the parent's context.
     */
    val mInflator: LayoutInflater = LayoutInflater.from(context)
    /**
     * Being var, sList can be swapped, which changes getCount and the labels on the next redraw.
     */
    var sList: Array<String> = data

    override fun getView(position: Int, row: View?, parent: ViewGroup?): View {
        val holder: ListDropDownHolder?
        val rowView: View?
        if (row == null) {
            // parent is nullable in this signature but asserted non-null here, so a first call
            // needs a parent.
            val inflater = LayoutInflater.from(parent!!.context)
            rowView = inflater.inflate(R.layout.item_drop_down_location_salon, parent, false)
            holder = ListDropDownHolder(rowView)
            rowView.tag = holder
        } else {
            holder = row.tag as ListDropDownHolder
            rowView = row
        }
        holder.tvName.run {
            text = sList[position]
        }
        return rowView!!
    }

    override fun getDropDownView(position: Int, row: View?, parent: ViewGroup?): View {
        val rowView: View?
        val holder: ListRowHolder?
        if (row == null) {
            rowView = mInflator.inflate(R.layout.item_spinner_order, parent, false)
            holder = ListRowHolder(rowView)
            rowView.tag = holder
        } else {
            rowView = row
            holder = row.tag as ListRowHolder
        }
        holder.tvSpn.run { text = sList[position] }
        return rowView!!
    }

    /**
     * Returns the position itself rather than the string, so callers must index sList to get the
     * label.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return sList.size
    }
    // endregion

    // region  Holder
    companion object {
        /**
         * Holds the single text view of the spinner-item layout used for dropdown rows.
         */
        class ListRowHolder(row: View?) {
            val tvSpn: TextViewNormal = row?.findViewById(R.id.tvSpn) as TextViewNormal
        }

        class ListDropDownHolder(view: View) {
            val tvName: TextViewNormal = view.findViewById(R.id.tv_test) as TextViewNormal
        }
    }

    // endregion
}
