/*
 * Shows one row per time entry of a revenue report, with order count, revenue, amount charged to
 * member cards, debt, amount received and time label. Rows come from an array set through
 * setDataRows; until then the list is empty.
 */
package vn.galrinex.android.ui.main.home.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.report.revenue.DataReportByTime
import vn.galrinex.android.ui.utils.StringUtils

class ReportDataByTimeRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataRowArr: Array<DataReportByTime>? = null

    /**
     * Only swaps the array and does not notify the adapter, so the caller must trigger a redraw.
     */
    fun setDataRows(dataRowArr: Array<DataReportByTime>) {
        this.dataRowArr = dataRowArr
    }

    /**
     * A null array counts as zero rows, so no row is bound before setDataRows.
     */
    override fun getItemCount(): Int = dataRowArr?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report_data_by_time, parent, false)
        return DataRowViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The !! holds because getItemCount is non-zero only once the array is set.
        val dataRow = dataRowArr!![position]
        (viewHolder as DataRowViewHolder).txtNumberOrder.text = dataRow.totalOrder.toString()
        // Money fields go through StringUtils.onFormatMoney, while the order count is shown with
        // plain toString.
        viewHolder.txtRevenue.text = StringUtils.onFormatMoney(dataRow.revenue)
        viewHolder.txtPaidByMemberCard.text = StringUtils.onFormatMoney(dataRow.totalChargedInCard)
        viewHolder.txtDebtAmount.text = StringUtils.onFormatMoney(dataRow.totalDebt)
        viewHolder.txtAmountPaid.text = StringUtils.onFormatMoney(dataRow.amountReceived)
        viewHolder.txtDateTime.text = dataRow.time
    }


    companion object {
        /**
         * Looks up each TextView once when the holder is created, so binding a row does not search
         * its layout again.
         */
        class DataRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val txtNumberOrder: TextView = view.findViewById(R.id.tv_number_order)
            val txtRevenue: TextView = view.findViewById(R.id.tv_revenue)
            val txtPaidByMemberCard: TextView = view.findViewById(R.id.tv_total_paid_by_membercard)
            val txtDebtAmount: TextView = view.findViewById(R.id.tv_debt_amount)
            val txtAmountPaid: TextView = view.findViewById(R.id.tv_amount_paid)
            val txtDateTime: TextView = view.findViewById(R.id.tv_datetime)
        }
    }
}
