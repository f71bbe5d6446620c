/*
 * Builds spinner rows that each show one bank as its account number, bank name and owner joined by
 * " - ", and reuses recycled rows through a holder kept in the view tag.
 */
package vn.galrinex.android.ui.main.home.pay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.pay.Bank
import vn.galrinex.android.ui.customview.text.TextViewNormal

class CustomerSpinnerBankAdapter(private val context: Context, var listBanks: List<Bank>) : BaseAdapter() {
    val mInflator: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return listBanks.size
    }

    /**
     * Returns the position, not the Bank, so callers must index listBanks themselves.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    private class ListRowHolder(row: View?) {
        /**
         * The cast throws if the row lacks tvSpn or it is not a TextViewNormal.
         */
        val tvSpn: TextViewNormal = row?.findViewById(R.id.tvSpn) as TextViewNormal
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View?
        val listRowHolder: ListRowHolder
        if (convertView == null) {
            view = this.mInflator.inflate(R.layout.item_spinner_order, parent, false)
            listRowHolder = ListRowHolder(view)
            view.tag = listRowHolder
        } else {
            // A recycled row already carries the holder set when it was inflated, so no lookup is
            // repeated.
            view = convertView
            listRowHolder = view.tag as ListRowHolder
        }
        // For account "0123", bank "X" and owner "Y" the row reads "0123 - X - Y".
        listRowHolder.tvSpn.text =
            listBanks[position].accountNumber + " - " + listBanks[position].bankName +
                    " - " + listBanks[position].accountOwner
        return view!!
    }
}
