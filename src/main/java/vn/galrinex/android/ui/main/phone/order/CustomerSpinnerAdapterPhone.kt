/*
 * Feeds an array of strings to a spinner or list as rows inflated from item_spinner_phone, each
 * showing one string in its tvSpn text view. Rows are recycled through a holder kept in the view
 * tag.
 */
package vn.galrinex.android.ui.main.phone.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.TextViewNormal

class CustomerSpinnerAdapterPhone(context: Context, sList: Array<String>) : BaseAdapter() {
    val mInflator: LayoutInflater
    var sList: Array<String> = sList

    override fun getCount(): Int {
        return sList.size
    }

    /**
     * Returns the index itself rather than the string at it, so callers read the text from sList.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Swaps the backing array without sending a change notification, so shown rows keep their old
     * text until the adapter is refreshed.
     */
    fun setSListS(slist: Array<String>) {
        this.sList = slist
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ListRowHolder
        // A new row is inflated and its holder cached in the tag; a recycled row reuses that
        // holder and skips findViewById.
        if (convertView == null) {
            convertView = mInflator.inflate(R.layout.item_spinner_phone, parent, false)
            holder = ListRowHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ListRowHolder
        }
        holder.tvSpn.text = sList[position]
        return convertView!!
    }

    private class ListRowHolder(row: View?) {
        val tvSpn: TextViewNormal = row?.findViewById<View>(R.id.tvSpn) as TextViewNormal
    }

    init {
        mInflator = LayoutInflater.from(context)
    }
}
