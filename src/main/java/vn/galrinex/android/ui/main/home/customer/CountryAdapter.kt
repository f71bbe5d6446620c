/*
 * Supplies Country entries to an adapter-driven widget, one spinner address row per country
 * showing its country field. Rows are recycled: a new view is inflated only when convertView is
 * null, and its CountryViewHolder lives in the view tag for later reuse. Rows are read from data,
 * which is seeded from countryList; assigning countryList afterwards leaves data untouched.
 */
package vn.galrinex.android.ui.main.home.customer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.place.Country
import vn.galrinex.android.ui.customview.text.TextViewNormal

class CountryAdapter(private val context: Context, var countryList: List<Country>) : BaseAdapter() {
    var data: List<Country> = countryList
    val mInflator: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: CountryViewHolder
        if (convertView == null) {
            view = mInflator.inflate(R.layout.item_spinner_address, parent, false)
            holder = CountryViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // This is safe only for views built by this adapter, because the inflate branch is the
            // one place that sets the tag.
            holder = convertView.tag as CountryViewHolder
        }
        // The text is rebound on every call, so a recycled row never keeps the previous country
        // name.
        with(holder) { tvName.text = data[position].country }
        return view
    }

    override fun getItem(position: Int): Country {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object {
        class CountryViewHolder(row: View) {
            /**
             * The lookup runs once per inflated row, and reuse then goes through this holder
             * instead of another search.
             */
            val tvName: TextViewNormal = row.findViewById(R.id.tv_spn_address)
        }
    }
}
