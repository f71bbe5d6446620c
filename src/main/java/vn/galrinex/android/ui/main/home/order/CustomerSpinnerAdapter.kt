/*
 * Feeds an array of strings into a spinner, one row per element. Row views are reused through a
 * holder kept in each view's tag. The array can be swapped with setSListS, after which getCount
 * and getView read the new array.
 */
package vn.galrinex.android.ui.main.home.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import vn.galrinex.android.R
import vn.galrinex.android.ui.customview.text.TextViewNormal

class CustomerSpinnerAdapter(context: Context, sList : Array<String>): BaseAdapter() {

    var sList: Array<String>
    val mInflator: LayoutInflater

    init {
        this.sList = sList
        this.mInflator = LayoutInflater.from(context)
    }



    override fun getCount(): Int {
        return sList.size
    }

    // The position itself serves as the item.
    override fun getItem(i: Int): Any {
        return i
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    fun setSListS(slist : Array<String>){
        this.sList = slist
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        val holder: ListRowHolder
        // A recycled view already carries its ListRowHolder in its tag, so inflation and
        // findViewById run only when a row is first created.
        if (view == null) {
            view = mInflator.inflate(R.layout.item_spinner_order, parent, false)
            holder = ListRowHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ListRowHolder
        }

        // position must be below sList.size, and getCount is what limits the rows to that range.
        holder.tvSpn.text = sList[position]
        return view!!
    }

    private class ListRowHolder(row: View?) {
        val tvSpn: TextViewNormal

        init {
            // The cast requires that the tvSpn view in item_spinner_order is a TextViewNormal.
            this.tvSpn = row?.findViewById<View>(R.id.tvSpn) as TextViewNormal
        }
    }

}
