/*
 * Feeds a list of City entries to an adapter-driven widget, one row per city showing its name in
 * the shared spinner address row layout. getView inflates a row only when no recycled view is
 * offered and keeps a holder in the view's tag. The rows come from data, which starts as the
 * constructor list; reassigning city later does not change data.
 */
package vn.galrinex.android.ui.main.home.customer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.ui.customview.text.TextViewNormal

class CityAdater(private val context: Context, var city: List<City>) : BaseAdapter() {
    var data: List<City> = city
    val mInflator: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: CityViewHolder
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the row take the parent's layout params
            // without being added to it, since the widget attaches it.
            view = mInflator.inflate(R.layout.item_spinner_address, parent, false)
            holder = CityViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // This cast holds because every view this adapter inflates is tagged with a
            // CityViewHolder just above.
            holder = convertView.tag as CityViewHolder
        }
        // This runs on both the new and the recycled path, so a reused row always has its text
        // overwritten with the city name at this position.
        with(holder) { tvAddress.text = data[position].cityName }
        return view
    }

    override fun getItem(position: Int): City {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so the same city gets a different id if the list order
        // changes.
        return position.toLong()
    }

    companion object {
        class CityViewHolder(row: View) {
            val tvAddress: TextViewNormal = row.findViewById(R.id.tv_spn_address)
        }
    }

}
