/*
 * Shows the payment history of one order in a dialog. initComponents creates a HistoryPayPresenter
 * and attaches a HistoryPayOrderAdapter to rc_his_pay, with this dialog as the adapter's data
 * source. On success the response is stored and the adapter is refreshed, and the adapter then
 * reads the count and rows back through getCount and getDataHistoryPayOrder. Errors are shown as a
 * message, and the close button dismisses the dialog.
 */
package vn.galrinex.android.ui.main.home.order.dialoghistorypay

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.dialog_his_pay_order_detail.*

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.order.DataHistoryPayOrder
import vn.galrinex.android.remote.model.order.HistoryPayOrderResponse
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.utils.ViewUtils

class HistoryPayOrderDialog(context: Context, val orderId: Int) : BaseDialog(context),
    HistoryPayOrderContact.View,
    HistoryPayOrderAdapter.IHistoryPayOrderAdapter, View.OnClickListener {
    override fun findViewByIds() {

    }

    override fun getLayoutMain(): Int {
        return R.layout.dialog_his_pay_order_detail
    }

    private lateinit var mPresenter: HistoryPayOrderContact.Presenter
    var historyPayOrderResponse: HistoryPayOrderResponse? = null

    init {
        mPresenter.getOrderHistory(orderId)
    }

    override fun setEvents() {
        btn_close_history.setOnClickListener(this)
    }

    override fun initComponents() {
        val accountInteract = ViewUtils.getAccountInteract(context)
        mPresenter = HistoryPayPresenter(this, accountInteract)

        rc_his_pay.layoutManager = LinearLayoutManager(context)
        rc_his_pay.adapter = HistoryPayOrderAdapter(this)
    }

    override fun finishGetOrderHistory(reponse: HistoryPayOrderResponse) {
        historyPayOrderResponse = reponse
        rc_his_pay.adapter?.notifyDataSetChanged()
    }

    override fun errorGetOrderHitory(error: Throwable) {
        // Falls back to toString when the Throwable has no message, so some text is always shown.
        showMessage(error.message ?: error.toString())
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.btn_close_history) {
            dismiss()
        }
    }

    override fun getCount(): Int {
        if (historyPayOrderResponse == null) {
            return 0
        } else {
            // Before any response arrives, the list counts as empty. Once a response is stored,
            // its dataHistoryPay list is expected to be non-null.
            return historyPayOrderResponse!!.dataHistoryPay!!.size
        }
    }

    override fun getDataHistoryPayOrder(position: Int): DataHistoryPayOrder {
        return historyPayOrderResponse!!.dataHistoryPay!![position]
    }
}
