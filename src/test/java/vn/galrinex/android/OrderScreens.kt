package vn.galrinex.android

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.order.detail.OrderDetailFragment
import vn.galrinex.android.ui.main.home.order.listoder.ListOrderFragment
import java.net.URLEncoder

/** What the order tests share: orders made and read through the server's API, the dialogs, and the tablet's order screen. */
abstract class OrderScreens : AppTest() {
    val token by lazy { apiToken() }
    fun post(path: String, vararg form: Pair<String, Any>) =
        api(path, form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }, token)

    /** A draft order at branch 1 for [customer] (0: a walk-in guest; a name: a new customer) with the given products. */
    fun newOrder(customer: Any, vararg products: Int): JsonObject {
        val who = if (customer is String) "fullName" to customer else "customer_id" to customer
        val o = post("/order/create-or-update-order", "location_id" to 1, "order_id" to "abc", who)["data"].asJsonObject
        for (p in products) post("/orderitem/addOrderItem", "order_id" to o["id"].asInt, "product_id" to p)
        return o
    }

    fun stored(order: JsonObject): JsonObject = stored(order["id"].asInt)
    fun stored(id: Int): JsonObject = api("/order/get-order-by-id?id=$id", null, token)["data"].asJsonObject

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    fun text(root: Dialog, id: Int) = root.findViewById<TextView>(id).text.toString()
    /** Types as a person does: the field has the focus (the code's watchers react only then). */
    fun typeIn(v: View, s: String) { v.requestFocus(); type(v, s); idle() }

    /** On the tablet (a tablet-sized screen: "sw600dp-land" alone gives a 470x320 px window): logs in, opens the
     *  Orders tab and taps the order's row; its detail opens beside the list. */
    fun openOrderOnTablet(order: JsonObject): Pair<MainActivity, OrderDetailFragment> {
        val main = login()
        waitFor("tablet home") { fragment<HomeTabFragment>(main) != null }
        click(view(main, R.id.ll_order))
        val code = "#" + order["order_id"].asString
        val list = { fragment<ListOrderFragment>(main)?.view?.findViewById<RecyclerView>(R.id.rcView) }
        waitFor("order row $code") { list()?.let { texts(it).contains(code) } == true }
        click((0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { texts(it).contains(code) })
        waitFor("order detail") { fragment<OrderDetailFragment>(main)?.data?.id == order["id"].asInt }
        return main to fragment<OrderDetailFragment>(main)!!
    }

    /** In the order's customer dialog [d]: searches for [query] and taps the row of [name]. */
    fun pickCustomer(d: Dialog, query: String, name: String) {
        typeIn(d.findViewById(R.id.edt_search), query)
        Thread.sleep(600); later(1100) // the search runs once typing stops
        val rows = d.findViewById<RecyclerView>(R.id.rc_customer)
        idle()
        click((0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(name) })
    }

    fun confirm() { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle() }

    /** In the pay dialog [d]: a transfer to Techcombank of [amount], whose change the dialog shows as [change]. */
    fun payByTransfer(d: Dialog, amount: String, change: String) {
        d.findViewById<AppCompatSpinner>(R.id.sp_payment_type).setSelection(3) // Chuyển khoản
        idle()
        d.findViewById<AppCompatSpinner>(R.id.sp_pay_card_transfer).setSelection(1) // Techcombank
        typeIn(d.findViewById(R.id.edt_amout_pay), amount)
        assertEquals(change, text(d, R.id.tv_money_return))
        click(d.findViewById(R.id.btn_complete))
    }
}
