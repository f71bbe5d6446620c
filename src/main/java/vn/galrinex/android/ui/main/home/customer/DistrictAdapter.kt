/*
 * Feeds District entries to an adapter-driven widget, one spinner address row per district showing
 * its name field. A row is inflated only when no recycled view is offered, and its holder is kept
 * in the view tag for later reuse. Rows come from data, which starts as the constructor list;
 * reassigning city later has no effect on data.
 */
package vn.galrinex.android.ui.main.home.customer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.ui.customview.text.TextViewNormal

class DistrictAdapter(private val context: Context, var city: List<District>) : BaseAdapter() {
    var data: List<District> = city
    val mInflator: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: CityViewHolder
        if (convertView == null) {
            view = mInflator.inflate(R.layout.item_spinner_address, parent, false)
            holder = CityViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // This cast refers to the CityViewHolder nested in this adapter's companion, which is
            // a separate class from the one in CityAdater.
            holder = convertView.tag as CityViewHolder
        }
        // The text is set on both paths, so a reused row shows this position's district name.
        with(holder) { tvAddress.text = data[position].name }
        return view
    }

    override fun getItem(position: Int): District {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // Position is used as the id, so ids shift whenever the list is reordered.
        return position.toLong()
    }

    companion object {
        class CityViewHolder(row: View) {
            val tvAddress: TextViewNormal = row.findViewById(R.id.tv_spn_address)
        }
    }
}
