/*
 * Spinner adapter over a fixed array of time labels, with a closed view that differs from its
 * dropdown. In the closed view, the last position shows the separate str value instead of its
 * array entry. onUpdateTime replaces str and triggers a redraw. The dropdown always shows the raw
 * data entries. Both views inflate item_spinner_phone and cache a holder in the view tag.
 */
package vn.galrinex.android.ui.main.phone.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.TextViewNormal

class SelectTimeAdapter(val data: Array<String>, var str: String) : BaseAdapter() {

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Changing str alone would not redraw the spinner; notifyDataSetChanged makes it rebuild the
     * shown view with the new text.
     */
    fun onUpdateTime(newTime: String) {
        this.str = newTime
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ListDropDownHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_phone, parent, false)
            holder = ListDropDownHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ListDropDownHolder
        }
        // The last item shows the value set through onUpdateTime
        if (position == data.size-1){
            holder.tvName.text = str
        }else{
            holder.tvName.text = data[position]
        }

        return convertView!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ListRowHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_phone, parent, false)
            holder = ListRowHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ListRowHolder
        }

        // Unlike getView, the last row here shows its array entry, not str.
        holder.tvName.text = data[position]

        return convertView!!
    }

    companion object {
        class ListDropDownHolder(view: View) {
            val tvName: TextViewNormal

            init {
                tvName = view.findViewById<View>(R.id.tvSpn) as TextViewNormal
            }
        }

        class ListRowHolder(row: View) {
            val tvName: TextViewNormal

            init {
                tvName = row.findViewById<View>(R.id.tvSpn) as TextViewNormal
            }
        }
    }
}
