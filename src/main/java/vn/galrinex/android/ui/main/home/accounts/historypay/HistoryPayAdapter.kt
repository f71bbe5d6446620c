/*
 * Shows payment-history records in a RecyclerView. It holds no list itself: the count and each
 * record come from a host through IHistoryPayAdapter. Each bind turns three dates from
 * PATERNDATE_WEB into PATERNDATE and maps package type, payment type and payment status codes to
 * string resources. Because the host owns the data, the host has to call notifyDataSetChanged on
 * this adapter after its data changes so the rows are read again.
 */
package vn.galrinex.android.ui.main.home.accounts.historypay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.account.DataHistoryPay
import vn.galrinex.android.ui.utils.DateUtils

class HistoryPayAdapter(interf: IHistoryPayAdapter) : RecyclerView.Adapter<HistoryPayAdapter.Companion.ViewHolderHistoryPay>() {

    /**
     * The host data source, read on every bind and count, so each row reflects whatever the host
     * holds at that moment.
     */
    var mInterf = interf

    override fun onBindViewHolder(holder: ViewHolderHistoryPay, position: Int) {
        val dataHistoryPay = mInterf.getDataHistoryPay(position)
        val fromDate = DateUtils.converFormatDate(dataHistoryPay.fromDate, DateUtils.PATERNDATE_WEB, DateUtils.PATERNDATE)
        val toDate = DateUtils.converFormatDate(dataHistoryPay.toDate, DateUtils.PATERNDATE_WEB, DateUtils.PATERNDATE)
        val purchaseDate = DateUtils.converFormatDate(dataHistoryPay.purchaseDate, DateUtils.PATERNDATE_WEB, DateUtils.PATERNDATE)
        holder.tvDateFrom.text = fromDate
        holder.tvDateTo.text = toDate
        // Codes are compared exactly, so "gold" matches no branch. An unmatched value skips
        // setText and leaves the view's text as it was, which for a recycled holder is the text
        // from its previous bind.
        if (dataHistoryPay.packageType.equals("TRIAL")) {
            holder.tvTypePackage.setText(R.string.TRIAL)
        } else if (dataHistoryPay.packageType.equals("SILVER")) {
            holder.tvTypePackage.setText(R.string.SILVER)
        } else if (dataHistoryPay.packageType.equals("GOLD")) {
            holder.tvTypePackage.setText(R.string.GOLD)
        } else if (dataHistoryPay.packageType.equals("PLATINUM")) {
            holder.tvTypePackage.setText(R.string.PLATINUM)
        } else if (dataHistoryPay.packageType.equals("DIAMOND")) {
            holder.tvTypePackage.setText(R.string.DIAMOND)
        }
        // The amount is shown exactly as received, with no number formatting.
        holder.tvPricePay.text = dataHistoryPay.paidAmount
        // Follows the same rule as the package type: only "CASH" and "TRANSFER" set text, and any
        // other value leaves the view's text unchanged.
        if (dataHistoryPay.paymentType.equals("CASH")) {
            holder.tvTypePay.setText(R.string.CASH)
        } else if (dataHistoryPay.paymentType.equals("TRANSFER")) {
            holder.tvTypePay.setText(R.string.TRANSFER)
        }
        holder.tvDateBuy.text = purchaseDate
        // Only "FREE", "UNPAID" and "PAID" set a label.
        if (dataHistoryPay.paymentStatus.equals("FREE")) {
            holder.tvStatus.setText(R.string.FREE)
        } else if (dataHistoryPay.paymentStatus.equals("UNPAID")) {
            holder.tvStatus.setText(R.string.UNPAID)
        } else if (dataHistoryPay.paymentStatus.equals("PAID")) {
            holder.tvStatus.setText(R.string.PAID)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHistoryPay {

        // attachToRoot is false because RecyclerView attaches the item view itself. Passing parent
        // still lets the layout's params be resolved.
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_pay, parent, false)

        return ViewHolderHistoryPay(itemView = itemView)
    }

    override fun getItemCount(): Int {
        // Delegates to the host, so the list is exactly as long as the host reports.
        return mInterf.getCount()
    }

    companion object {

        /**
         * Looks up each field's view once per inflated row, so later binds reuse these references
         * instead of searching the view tree.
         */
        class ViewHolderHistoryPay(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvDateFrom: TextView = itemView.findViewById(R.id.tv_date_from)
            val tvDateTo: TextView = itemView.findViewById(R.id.tv_date_to)
            val tvTypePackage: TextView = itemView.findViewById(R.id.tv_type_package)
            val tvPricePay: TextView = itemView.findViewById(R.id.tv_price_pay)
            val tvTypePay: TextView = itemView.findViewById(R.id.tv_type_pay)
            val tvDateBuy: TextView = itemView.findViewById(R.id.tv_date_buy)
            val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        }
    }

    /**
     * getDataHistoryPay must accept every position from 0 up to but not including getCount().
     */
    interface IHistoryPayAdapter {
        fun getCount(): Int
        fun getDataHistoryPay(position: Int): DataHistoryPay
    }
}
