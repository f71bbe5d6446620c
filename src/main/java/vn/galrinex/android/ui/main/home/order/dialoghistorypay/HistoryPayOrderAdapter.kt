/*
 * Binds one payment-history entry per RecyclerView row, taking both the row count and each entry
 * from the IHistoryPayOrderAdapter passed in, so the adapter keeps no list of its own.
 * onCreateViewHolder inflates item_history_order_pay and caches its four TextViews in
 * ViewHolderHistoryPayOrder. onBindViewHolder fills them with the reformatted date, the payment
 * type, the formatted amount and the collecting user. Whoever owns the data must call
 * notifyDataSetChanged after it changes, because nothing here watches it.
 */
package vn.galrinex.android.ui.main.home.order.dialoghistorypay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.order.DataHistoryPayOrder
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils

class HistoryPayOrderAdapter(var mInterf: IHistoryPayOrderAdapter) :
    RecyclerView.Adapter<HistoryPayOrderAdapter.Companion.ViewHolderHistoryPayOrder>() {
    override fun getItemCount() = mInterf.getCount()
    override fun onBindViewHolder(holder: ViewHolderHistoryPayOrder, position: Int) {
        val historyPayOrder = mInterf.getDataHistoryPayOrder(position)
        // actionDate arrives in the PATERNDATE_WEB pattern and is reformatted to PATERNDATE for
        // display.
        holder.tvDate.text = DateUtils.converFormatDate(
            historyPayOrder.actionDate,
            DateUtils.PATERNDATE_WEB,
            DateUtils.PATERNDATE
        )
        // Known payment types map to string resources, and WALLET shows the entry's own walletType
        // text. Any other value, null included, clears the field so that a recycled row does not
        // keep a stale type.
        if (historyPayOrder.paymentType == "CASH") {
            holder.tvTypePay.setText(R.string.CASH)
        } else if (historyPayOrder.paymentType == "TRANSFER") {
            holder.tvTypePay.setText(R.string.TRANSFER)
        } else if (historyPayOrder.paymentType == "CARD") {
            holder.tvTypePay.setText(R.string.card)
        } else if (historyPayOrder.paymentType == "COD") {
            holder.tvTypePay.setText(R.string.COD)
        } else if (historyPayOrder.paymentType == "WALLET") {
            holder.tvTypePay.text = historyPayOrder.walletType
        } else {
            holder.tvTypePay.text = ""
        }
        holder.tvPrice.text = StringUtils.onFormatMoney(historyPayOrder.amountPaid)
        holder.tvCollecter.text = historyPayOrder.userName

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHistoryPayOrder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history_order_pay, parent, false)
        return ViewHolderHistoryPayOrder(v)
    }

    companion object {
        class ViewHolderHistoryPayOrder(v: View) : RecyclerView.ViewHolder(v) {
            var tvDate = v.findViewById<TextView>(R.id.tv_time_pay)
            var tvTypePay = v.findViewById<TextView>(R.id.tv_type_pay)
            var tvPrice = v.findViewById<TextView>(R.id.tv_price)
            var tvCollecter = v.findViewById<TextView>(R.id.tv_collecter)
        }

    }

    interface IHistoryPayOrderAdapter {
        fun getCount(): Int
        fun getDataHistoryPayOrder(position: Int): DataHistoryPayOrder
    }
}
