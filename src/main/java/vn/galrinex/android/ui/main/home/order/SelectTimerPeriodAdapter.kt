/*
 * Backs the period spinner with a fixed array of labels; the closed spinner shows str in place of
 * the last label, while the open drop-down always shows every entry of data. onUpdateTime replaces
 * str and calls notifyDataSetChanged so the spinner redraws, which the fragment uses to show a
 * custom range or reset to its default text. Both view methods inflate item_spinner_order when
 * there is no convertView and otherwise reuse it through a holder kept in its tag.
 */
package vn.galrinex.android.ui.main.home.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.TextViewNormal

class SelectTimerPeriodAdapter(val data: Array<String>, var str: String) : BaseAdapter() {

    override fun getItem(position: Int): Any {
        return data[position]

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        val view: View?
        val listRowHolder: ListDropDownHolder?

        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.item_spinner_order, parent, false)
            listRowHolder = ListDropDownHolder(view)
            view.tag = listRowHolder
        } else {
            view = convertView
            // Reuse casts the tag to ListDropDownHolder, so the recycled view must have been made
            // by this method.
            listRowHolder = view.tag as ListDropDownHolder
        }

        // Only the last index is replaced: with 9 labels, position 8 shows str and positions 0 to
        // 7 show data.
        listRowHolder.tvName.text = if (position == data.size - 1) str else data[position]

        return view
    }

    fun onUpdateTime(newTime: String) {
        str = newTime
        this.notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val view: View?
        val listRowHolder: ListRowHolder?

        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.item_spinner_order, parent, false)
            listRowHolder = ListRowHolder(view)
            view.tag = listRowHolder
        } else {
            view = convertView
            listRowHolder = view.tag as ListRowHolder
        }

        listRowHolder.tvName.text = data[position]

        return view
    }

    companion object {
        /**
         * Both holder types find the same tvSpn view; they differ only in which view method
         * creates them.
         */
        class ListDropDownHolder(view: View) {
            val tvName: TextViewNormal = view.findViewById(R.id.tvSpn)
        }

        class ListRowHolder(row: View) {
            val tvName: TextViewNormal = row.findViewById(R.id.tvSpn)
        }
    }
}
