/*
 * Adapts a list of Location values for a spinner. getView draws the closed row with only the name,
 * while getDropDownView draws each open-list row with a select button. currentSelect, set from
 * outside, marks which drop-down row appears selected. Both methods reuse recycled rows through
 * the view tag.
 */
package vn.galrinex.android.ui.main.home.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemTextSelectBlueGrayBinding
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.ui.customview.text.TextViewNormal

class LocationAdapter(val context: Context, var sList: List<Location>) : BaseAdapter() {

    val mInflator: LayoutInflater = LayoutInflater.from(context)
    /**
     * -1 matches no position, so no drop-down row shows as selected until a caller sets it.
     */
    var currentSelect: Int = -1

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ItemTextSelectBlueGrayBinding
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent.context)
            binding = ItemTextSelectBlueGrayBinding.inflate(layoutInflater, parent, false)
            // The binding is kept in the tag so a recycled convertView can skip inflation; the
            // cast below relies on this.
            binding.root.tag = binding
        } else {
            binding = convertView.tag as ItemTextSelectBlueGrayBinding
        }

        binding.tvName.text = sList[position].name
        // Button and label share one selected state, so both highlight together only for the row
        // at currentSelect.
        binding.btnSelect.isSelected = currentSelect == position
        binding.tvName.isSelected = currentSelect == position
        return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val vh: ListRowHolder
        val view: View
        if (convertView == null) {
            view = mInflator.inflate(R.layout.item_spinner_order, parent, false)
            vh = ListRowHolder(view)
            view.tag = vh
        } else {
            view = convertView
            vh = view.tag as ListRowHolder
        }

        vh.tvSpn.text = sList[position].name
        return view
    }

    override fun getItem(position: Int): Any {
        // Returns the position itself, not the Location, so callers must index sList themselves.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return sList.size
    }

    private class ListRowHolder(row: View?) {
        val tvSpn: TextViewNormal = row?.findViewById<View>(R.id.tvSpn) as TextViewNormal
    }
}
