/*
 * Binds a customer's order history rows in a RecyclerView, taking the item count, each item and
 * click handling from an IHistoryBookingAdater host instead of holding a list itself. Each row's
 * view carries a tag object that reports the row's current adapter position. The adapter is the
 * one click listener for every row and forwards that position back to the host.
 */
package vn.galrinex.android.ui.main.home.customer.detail.historybooking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.DataOrderCustomer
import vn.galrinex.android.ui.base.IGetPosition
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils

class HistoryBookingAdater(var mInterf: IHistoryBookingAdater) :
    RecyclerView.Adapter<HistoryBookingAdater.Companion.ViewHolderHistoryBooking>(), View.OnClickListener {

    override fun onBindViewHolder(holder: ViewHolderHistoryBooking, position: Int) {
        val getItem = mInterf.getData(position)
        holder.tvTime.text = DateUtils.converFormatDate(getItem.createAt!!, DateUtils.PATERNDATE_TIME)
        holder.tvOrderCode.text = "#${getItem.orderId}"
        // Status maps to three labels: COMPLETED and DRAFT each get their own string, and any
        // other value, including null, shows the VOID label.
        if (getItem.status == "COMPLETED") {
            holder.tvStatus.setText(R.string.COMPLETE)
        } else if (getItem.status == "DRAFT") {
            holder.tvStatus.setText(R.string.DRAFT)
        } else {
            holder.tvStatus.setText(R.string.VOID)
        }
        holder.tvMoney.text = StringUtils.onFormatMoney(getItem.total)
        // The debt line shows only for completed orders with debt above zero, so a DRAFT order
        // with debt 50000 still hides it. Both branches set visibility because recycled holders
        // keep whatever an earlier row set, and INVISIBLE keeps the view's space in the layout.
        if (getItem.debt_amount > 0 && "COMPLETED" == getItem.status) {
            holder.tvDebtAmount.text = "Nợ: " + StringUtils.onFormatMoney(getItem.debt_amount)
            holder.tvDebtAmount.visibility = View.VISIBLE
        } else {
            holder.tvDebtAmount.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHistoryBooking {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history_transaction, parent, false)
        // Passing the adapter as the listener means one listener instance serves every row.
        return ViewHolderHistoryBooking(itemView, this)
    }

    override fun getItemCount(): Int {
        return mInterf.getCount()
    }

    /**
     * The position is read through the tag set in the holder's init, so it is looked up when the
     * click happens rather than fixed at bind time.
     */
    override fun onClick(view: View?) {
        val position = view!!.tag as IGetPosition
        mInterf.onClickItem(position.getPosition())
    }

    companion object {
        class ViewHolderHistoryBooking(itemView: View, onClick: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
            var tvTime: TextView = itemView.findViewById<View>(R.id.tv_time) as TextView
            var tvStatus: TextView = itemView.findViewById<View>(R.id.tv_status) as TextView
            var tvMoney: TextView = itemView.findViewById<View>(R.id.tv_total) as TextView
            var tvOrderCode: TextView = itemView.findViewById<View>(R.id.tv_order_code) as TextView
            var tvDebtAmount: TextView = itemView.findViewById<View>(R.id.tv_debt_amount) as TextView

            init {
                // The tag lets the shared click listener resolve the clicked row
                itemView.setTag(object : IGetPosition {
                    override fun getPosition(): Int {
                        return adapterPosition
                    }
                })
                itemView.setOnClickListener(onClick)
            }
        }
    }

    /**
     * Host contract: getCount bounds the positions later passed to getData, and onClickItem
     * receives the clicked row's adapter position.
     */
    interface IHistoryBookingAdater {
        fun getCount(): Int
        fun getData(position: Int): DataOrderCustomer
        fun onClickItem(position: Int)
    }
}
