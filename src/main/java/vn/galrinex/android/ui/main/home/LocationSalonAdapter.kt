/*
 * Adapts a list of Location objects for a spinner. getView builds the collapsed row, which shows
 * only a name. getDropDownView builds the expanded row with name, address and a check icon for the
 * entry whose isSelect is set. Both methods reuse recycled rows by keeping a holder in the view
 * tag, so a row handed back must come from the same method's layout.
 */
package vn.galrinex.android.ui.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.ui.customview.text.TextViewNormal

// region -- override --
class LocationSalonAdapter(var locationList: List<Location>) : BaseAdapter() {

    override fun getView(position: Int, row: View?, parent: ViewGroup): View {
        val holder: ListDropDownHolder?
        val rowView: View?
        if (row == null) {
            val inflater = LayoutInflater.from(parent.context)
            rowView = inflater.inflate(R.layout.item_drop_down_location_salon, parent, false)
            holder = ListDropDownHolder(rowView)
            rowView.tag = holder
        } else {
            // A recycled row is expected to carry the ListDropDownHolder stored in its tag when it
            // was inflated above; a row from the other layout would fail this cast.
            holder = row.tag as ListDropDownHolder
            rowView = row
        }
        holder.tvName.run {
            if (position == 0) setText(R.string.All_employee)
            text = locationList[position].name
        }
        return rowView!!
    }

    override fun getDropDownView(position: Int, row: View?, parent: ViewGroup): View {
        val holder: ListRowHolder?
        val rowView: View?
        if (row == null) {
            val inflater = LayoutInflater.from(parent.context)
            rowView = inflater.inflate(R.layout.item_location_salon, parent, false)
            holder = ListRowHolder(rowView)
            rowView.tag = holder
        } else {
            // Same tag contract as getView, but with the expanded-row holder.
            holder = row.tag as ListRowHolder
            rowView = row
        }
        if (position == 0) {
            holder.tvName.setText(R.string.All_employee)
            holder.tvAddress.visibility = View.INVISIBLE
        }
        holder.run {
            tvAddress.visibility = View.VISIBLE
            tvName.text = locationList[position].name
            tvAddress.text = locationList[position].address
            // GONE rather than INVISIBLE frees the icon's space on unselected rows.
            if (locationList[position].isSelect) btnSelect.visibility = View.VISIBLE
            else btnSelect.visibility = View.GONE
        }
        return rowView!!
    }

    override fun getItem(position: Int): Location {
        return locationList[position]
    }

    /**
     * Ids are plain positions, so they follow the current locationList and shift if it is
     * replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return locationList.size
    }
    // endregion

    // region -- holder --
    companion object {
        /**
         * Caches the three views of the expanded row so findViewById runs once per inflated row,
         * not on every rebind.
         */
        class ListRowHolder(row: View) {
            val tvName: TextViewNormal = row.findViewById(R.id.tv_name) as TextViewNormal
            val tvAddress: TextViewNormal = row.findViewById(R.id.tv_address) as TextViewNormal
            val btnSelect: AppCompatImageView = row.findViewById(R.id.btn_select) as AppCompatImageView
        }

        /**
         * Holder for the collapsed row; only the name view is looked up.
         */
        class ListDropDownHolder(view: View) {
            val tvName: TextViewNormal = view.findViewById(R.id.tv_test) as TextViewNormal
        }
    }
    // endregion
}
