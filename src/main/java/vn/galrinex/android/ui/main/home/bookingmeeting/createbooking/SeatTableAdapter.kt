/*
 * Lists tables with a name and a check mark, and flips a table's selection on each tap. The
 * selection lives in each Table's isSelect flag, changed in place in the list passed in, so the
 * caller's list reflects every tap. After a toggle only that row is rebound, and the listener
 * receives the table. Toggling one table never clears another, so several can be selected at once.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.table.Table
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal

class SeatTableAdapter(val seatTableList: MutableList<Table>,
                       val listener: ISeatTableAdapterListener)  : RecyclerView.Adapter<SeatTableAdapter.ViewHolder>(){
    /**
     * Set during construction to the index of the first table whose isSelect is true; it stays -1
     * when none is, e.g. flags [false, true, true] give 1.
     */
    var previousSelectedPosition = - 1

    interface ISeatTableAdapterListener {
        fun onSelectedSeatTable(seatTable: Table)
    }

    init {
        for (i in 0 until seatTableList.size){
            if (seatTableList[i].isSelect) {
                previousSelectedPosition =i
                break
            }
        }
    }
    //onCreateViewHolder method is called from the Layout Manager of RecyclerView and it is responsible for creating Viewholder object
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatTableAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_list_service, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return seatTableList.size
    }
    //onBindViewHolder method is responsible for Updating data per item in Viewholder

    override fun onBindViewHolder(holder: SeatTableAdapter.ViewHolder, position: Int) {
        holder.bindView(seatTableList[position])
        // A new listener replaces the old one on every bind and captures this bind's position and
        // list element.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onSelectSeatTable(seatTableList[position], position)

            }
        })
    }

    /**
     * The listener is called the same way whether the table was just selected or cleared, so it
     * has to read seatTable.isSelect to tell which.
     */
    fun onSelectSeatTable(seatTable: Table, position: Int) {
        if (seatTable.isSelect) {
            //unselect item
            seatTable.isSelect = false
            // notifyItemChanged rebinds only this row, which is how bindView redraws the check
            // mark.
            notifyItemChanged(position)
        } else{
            //select current item
            seatTable.isSelect = true
            notifyItemChanged(position)
        }
        listener.onSelectedSeatTable(seatTable)
    }
    //ViewHolder class is responsible for Initializing UI from the single item
    class ViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val ivAvatar: CircleImageView = itemview.findViewById(R.id.iv_avatar)
        val imgCheck: ImageViewLocal = itemview.findViewById(R.id.imgCheck)
        val tvName: TextViewNormal = itemview.findViewById(R.id.tv_service)


        /**
         * Setting GONE explicitly matters because a recycled holder may still show the check mark
         * from the row it last displayed.
         */
        fun bindView(seatTable: Table) {
            tvName.text = seatTable.name
            if (seatTable.isSelect) {
                imgCheck.visibility = View.VISIBLE
            } else {
                imgCheck.visibility = View.GONE
            }
        }
    }


}
