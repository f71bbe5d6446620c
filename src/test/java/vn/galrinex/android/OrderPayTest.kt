/*
 * Runs the order detail's discount, points, member card, payment, customer, reopen, void, history
 * and print actions, on the phone and on the tablet layout, checking both the screen and the order
 * the server stored. Orders come from newOrder() and are read back through stored(), both in
 * OrderScreens; payCash() pays one through the API so a test can start from a paid order.
 * openOrder() or openOrderOnTablet() opens the detail, and menu() taps items of its popup menu.
 * Dialog actions are followed by waitFor until the detail or the stored order shows the result.
 */
package vn.galrinex.android

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.order.detail.OrderDetailFragment
import vn.galrinex.android.ui.main.home.order.listoder.ListOrderFragment
import vn.galrinex.android.ui.main.home.pay.PayTabFragment
import vn.galrinex.android.ui.main.home.pay.listpay.ListPayFragment
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.ServiceProductCardFragment
import vn.galrinex.android.ui.main.home.order.webprint.WebPrintOrderFragment
import vn.galrinex.android.ui.main.phone.order.OrderDetailPhoneFragment
import vn.galrinex.android.ui.main.phone.pay.ServiceProductCardPhoneFragment
import vn.galrinex.android.ui.utils.ViewUtils
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** J21–J28: discount and points, member cards, payment, customer, re-open, void, history and print of an order. */
class OrderPayTest : OrderScreens() {
    // Orders that get paid are for walk-in guests or customer 1, so customers 2 and 3 keep their seeded points.
    fun payCash(order: JsonObject, amount: Int) =
        api("/order/payment", """{"id":${order["id"]},"apply_add_point":1,"payment_type":"CASH","amount_paid":"$amount"}""", token, json = true)

    /** Logs in, opens the Orders tab and taps the order's row. */
    fun openOrder(order: JsonObject, main: MainActivity = login().also { click(view(it, R.id.ll_order_phone)) }): Pair<MainActivity, OrderDetailPhoneFragment> {
        // Rows show the order code with a leading "#".
        val code = "#" + order["order_id"].asString
        // A lambda, so each read finds the list view again instead of keeping one that may have
        // been replaced.
        val list = { main.findViewById<RecyclerView>(R.id.rcView) }
        waitFor("order row $code") { list()?.let { texts(it).contains(code) } == true }
        // Waits only for the time left; for example an uptime of 400 ms gives later(900), and one
        // of 2000 ms gives later(0).
        later(maxOf(0, 1300 - SystemClock.uptimeMillis())) // the rows take no tap within 1.2 s of the start
        // Searches only the attached children, so the row must be on screen when the wait above
        // ends.
        click((0 until list().childCount).map { list().getChildAt(it) }.first { texts(it).contains(code) })
        // The detail is ready only once its order data has loaded.
        waitFor("order detail") { fragment<OrderDetailPhoneFragment>(main)?.data != null }
        return main to fragment<OrderDetailPhoneFragment>(main)!!
    }

    /**
     * Returns a TextView's text as a String for the assertions.
     */
    fun text(root: OrderDetailPhoneFragment, id: Int) = view<TextView>(root, id).text.toString()

    /** Opens the order's menu and taps one of its items. */
    fun menu(detail: Fragment, item: Int): View {
        // The menu opens as a PopupWindow, reached through the application shadow.
        click(view(detail, R.id.tvMenu))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The item is tapped only when shown; it is returned either way, so a test can check that
        // a hidden item stays hidden.
        return popup.contentView.findViewById<View>(item).also { if (it.isShown) click(it) }
    }

    @Test
    fun j21DiscountInPercentAndLoyaltyPoints() {
        // Dialog amounts: 10% of 330,000 is 33,000, and 20 points are 20,000, so the total becomes
        // 330,000 − 33,000 − 20,000 = 277,000 and the sale line shows −53,000.
        val order = newOrder(3, 101, 104) // 150,000 + 180,000; customer 3 has 40 points, 1 point = 1,000
        val (_, detail) = openOrder(order)
        click(view(detail, R.id.view_total_sale))
        val d = dialog()
        click(d.findViewById(R.id.raSalePercent))
        typeIn(d.findViewById(R.id.edt_sale), "10")
        assertEquals("33,000 VND", text(d, R.id.tv_total_sale))
        click(d.findViewById(R.id.cb_discount))
        typeIn(d.findViewById(R.id.edt_use_point), "20")
        assertEquals("20", text(d, R.id.tv_total_point))
        assertEquals("20,000 VND", text(d, R.id.tv_transform_money))
        click(d.findViewById(R.id.btn_save))
        // The wait ends when the redrawn order reports the 20 points used.
        waitFor("the order redrawn") { detail.data?.usePoint == 20 }
        assertEquals("277,000 VND", text(detail, R.id.tv_total_amount))
        assertEquals("-53,000 VND", text(detail, R.id.tvPriceSale))
        val o = stored(order)
        assertEquals(33000.0, o["discount"].asDouble, 0.0)
        assertEquals(277000.0, o["total"].asDouble, 0.0)
    }

    @Test
    fun j21PointsAreCappedByWhatIsLeftAndOfferedOnlyToCustomersWithPoints() {
        // A 50,000 discount leaves 50,000 on a 100,000 order, so 120 points typed are cut to 50
        // (50 × 1,000 = 50,000).
        val order = newOrder(1, 102) // 100,000; customer 1 has 120 points
        val noPoints = newOrder("Khách " + System.nanoTime(), 102) // a new customer has none
        val (main, detail) = openOrder(order)
        click(view(detail, R.id.view_total_sale))
        var d = dialog()
        typeIn(d.findViewById(R.id.edt_sale), "50000")
        click(d.findViewById(R.id.cb_discount))
        typeIn(d.findViewById(R.id.edt_use_point), "120")
        assertEquals("50", text(d, R.id.edt_use_point))
        assertEquals("50,000 VND", text(d, R.id.tv_transform_money))
        // Cancel leaves the order unchanged before the second order is opened.
        click(d.findViewById(R.id.btn_cancel))

        click(view(detail, R.id.btn_back))
        // The same activity is passed in, so the second order opens without a new login.
        val (_, other) = openOrder(noPoints, main)
        click(view(other, R.id.view_total_sale))
        d = dialog()
        // A customer with no points gets no points section in the dialog.
        assertEquals(View.GONE, d.findViewById<View>(R.id.view_point).visibility)
    }

    @Test
    fun j22ChoosePrepaidCardsToPayWith() {
        // The card holds more than the 500,000 due, so it covers the whole order and 0 is left.
        val order = newOrder(1, 103) // 500,000; customer 1 holds a prepaid card with 1,500,000
        val (main, detail) = openOrder(order)
        waitFor("the customer's cards") { ViewUtils.getAccountInteract(main).getLocalAllMemberCards(1, "MONEY").isNotEmpty() }
        // The refresh comes after the cards are in the local store, so the detail reads them.
        detail.onRefresh() // pull to refresh
        waitFor("card money shown") { view<View>(detail, R.id.view_card_money).isShown }
        assertEquals("-500,000 VND", text(detail, R.id.tv_amount_pay_card_money))
        assertEquals("0 VND", text(detail, R.id.tv_total_amount))
        click(view(detail, R.id.view_click_card_money))
        val d = dialog()
        val cards = d.findViewById<RecyclerView>(R.id.rc_view)
        assertTrue(texts(cards).toString(), texts(cards).contains("TV00002"))
        // Tapping the only card clears it; after saving, the full 500,000 is due again.
        click(cards.getChildAt(0).findViewById(R.id.id_itemview))
        click(d.findViewById(R.id.btn_save))
        assertEquals("500,000 VND", text(detail, R.id.tv_total_amount))
    }

    @Test
    fun j23PartPaymentInCashLeavesTheDebt() {
        // Paying 100,000 of 250,000 leaves a debt of 250,000 − 100,000 = 150,000, and the order is
        // still marked COMPLETED.
        val order = newOrder(0, 101, 102) // 250,000, a walk-in guest
        val (main, detail) = openOrder(order)
        click(view(detail, R.id.btn_pay))
        val d = dialog()
        assertEquals("250,000 VND", text(d, R.id.tv_total))
        typeIn(d.findViewById(R.id.edt_amout_pay), "100000")
        assertEquals("150,000 VND", text(d, R.id.tv_debt_money))
        click(d.findViewById(R.id.btn_complete))
        waitFor("the detail closed") { fragment<OrderDetailPhoneFragment>(main) == null }
        assertEquals(main.getString(R.string.pay_success), lastToast())
        val o = stored(order)
        assertEquals("COMPLETED", o["status"].asString)
        assertEquals(150000.0, o["debt"].asDouble, 0.0)
        assertEquals("CASH", o["payment_type"].asString)
    }

    @Test
    fun j23OverpaymentByTransferShowsTheChange() {
        // Paying 200,000 on a 150,000 order by transfer gives change of 50,000, while the debt
        // stays 0.
        val order = newOrder(0, 101) // 150,000
        val (main, detail) = openOrder(order)
        click(view(detail, R.id.btn_pay))
        val d = dialog()
        payByTransfer(d, "200000", "50,000 VND")
        waitFor("the detail closed") { fragment<OrderDetailPhoneFragment>(main) == null }
        val o = stored(order)
        assertEquals("TRANSFER", o["payment_type"].asString)
        assertEquals("Techcombank", o["bank_name"].asString)
        assertEquals(0.0, o["debt"].asDouble, 0.0)
        assertEquals(200000.0, o["amount_paid"].asDouble, 0.0)
    }

    @Test
    fun j23PrepaidCardPaysItsShareAndTheServerTakesIt() {
        // The card takes the whole 150,000, so the payment dialog asks for 0 and the server stores
        // the card's share.
        val order = newOrder(1, 101) // 150,000, covered by customer 1's prepaid card
        val (main, detail) = openOrder(order)
        waitFor("the customer's cards") { ViewUtils.getAccountInteract(main).getLocalAllMemberCards(1, "MONEY").isNotEmpty() }
        detail.onRefresh()
        waitFor("card money shown") { view<View>(detail, R.id.view_card_money).isShown }
        click(view(detail, R.id.btn_pay))
        assertEquals("0 VND", text(dialog(), R.id.tv_total))
        click(dialog().findViewById(R.id.btn_complete))
        waitFor("the detail closed") { fragment<OrderDetailPhoneFragment>(main) == null }
        val o = stored(order)
        assertEquals(150000.0, o["total_amount_card"].asDouble, 0.0)
        assertEquals(0.0, o["debt"].asDouble, 0.0)
    }

    @Test
    fun j23PayingAnOrderWithNoLinesIsRefusedWithTheServerMessage() {
        // An order with no lines; paying it is refused by the server.
        val order = newOrder(0)
        val (main, detail) = openOrder(order)
        click(view(detail, R.id.btn_pay))
        click(dialog().findViewById(R.id.btn_complete))
        waitFor("the refusal") { lastToast() == "Hoá đơn chưa có dịch vụ hoặc sản phẩm" }
        // The detail stays open and the order stays DRAFT.
        assertTrue(fragment<OrderDetailPhoneFragment>(main) != null)
        assertEquals("DRAFT", stored(order)["status"].asString)
    }

    /**
     * Switches the order to a known customer, then to a walk-in, then to a new guest typed in.
     */
    @Test
    fun j24ChangeTheOrdersCustomer() {
        val order = newOrder(0, 101)
        val (_, detail) = openOrder(order)
        assertEquals(detail.getString(R.string.khachle), text(detail, R.id.tvName))
        click(view(detail, R.id.imgEditCustomer))
        val d = dialog()
        pickCustomer(d, "Nam", "Trần Văn Nam")
        click(d.findViewById(R.id.btn_save2))
        waitFor("the new customer shown") { text(detail, R.id.tvName) == "Trần Văn Nam" }
        assertEquals(2, stored(order)["customer_id"].asInt)
        // Counts all orders on the server, so the last assertion can show that changing the
        // customer added no order.
        val orders = { api("/order/get-all-order?status=ALL", null, token)["data"].asJsonObject["totalOrder"].asInt }
        val count = orders()

        click(view(detail, R.id.imgEditCustomer))
        click(dialog().findViewById(R.id.raOtherGuest))
        click(dialog().findViewById(R.id.btn_save2))
        waitFor("the walk-in shown") { text(detail, R.id.tvName) == detail.getString(R.string.khachle) }
        // A missing customer_id field counts the same as a JSON null.
        assertTrue(stored(order)["customer_id"]?.isJsonNull ?: true)
        // "Old guest" with nobody picked turns to the new-guest fields
        click(view(detail, R.id.imgEditCustomer))
        val guest = dialog()
        // The first save after choosing an old guest with no one picked switches the form to the
        // new-guest fields; the second save stores the typed name.
        click(guest.findViewById(R.id.raOldGuest))
        click(guest.findViewById(R.id.btn_save2))
        type(guest.findViewById(R.id.tv_fullname), "Lý Thu Trang")
        click(guest.findViewById(R.id.btn_save2))
        waitFor("the new guest shown") { text(detail, R.id.tvName) == "Lý Thu Trang" }
        assertEquals("Lý Thu Trang", stored(order)["customer_fullname"].asString)
        // The order count must not change after the three customer changes.
        assertEquals(count, orders())
    }

    @Test
    fun j25ReopenAPaidOrder() {
        // Paid first, so reopening has to turn a completed order back into a draft.
        val order = newOrder(0, 101)
        payCash(order, 150000)
        val (main, detail) = openOrder(order)
        menu(detail, R.id.viewEditOrder)
        // On the phone, reopening goes straight to the add-items screen with no confirmation.
        waitFor("the add-items screen") { fragment<ServiceProductCardPhoneFragment>(main) != null }
        assertEquals("DRAFT", stored(order)["status"].asString)
    }

    @Test
    fun j26VoidAnOrder() {
        // Voiding asks for confirmation, then closes the detail.
        val order = newOrder(3, 101)
        val (main, detail) = openOrder(order)
        menu(detail, R.id.view_cancel_order)
        confirm()
        waitFor("the detail closed") { fragment<OrderDetailPhoneFragment>(main) == null }
        assertEquals(main.getString(R.string.cancel_order_success), lastToast())
        assertEquals("VOID", stored(order)["status"].asString)
    }

    @Test
    fun j27PaymentHistoryOfAPaidOrder() {
        // 330,000 is due and 300,000 is paid, so the history shows one payment of 300,000.
        val order = newOrder(0, 101, 104) // 330,000
        payCash(order, 300000)
        val (_, detail) = openOrder(order)
        menu(detail, R.id.view_history_pay)
        val d = dialog()
        val rows = d.findViewById<RecyclerView>(R.id.rc_his_pay)
        waitFor("history rows") { rows.childCount > 0 }
        assertTrue(texts(rows).toString(), texts(rows).any { it.contains("300,000") })
    }

    @Test
    fun j27NoHistoryForADraftOrder() {
        // A draft has no payments, so the history item is expected to be hidden, and menu() does
        // not tap it.
        val (_, detail) = openOrder(newOrder(3, 101))
        assertEquals(View.GONE, menu(detail, R.id.view_history_pay).visibility)
    }

    @Test
    fun j28PrintPageLoadedFromTheServerWithTheToken() {
        // Checks the URL and Authorization header the print WebView used, then fetches the same
        // URL with that header.
        val order = newOrder(3, 101)
        val (main, detail) = openOrder(order)
        menu(detail, R.id.print_bill)
        waitFor("print page") { fragment<WebPrintOrderFragment>(main) != null }
        val web = shadowOf(view<WebView>(fragment<WebPrintOrderFragment>(main)!!, R.id.webview_order))
        val url = web.lastLoadedUrl
        assertTrue(url, url.startsWith(server.url() + "/order/printOrderForMobile?"))
        assertTrue(url, url.contains("order_id=" + order["id"].asInt))
        val auth = web.lastAdditionalHttpHeaders["Authorization"]!!
        // The header is "Bearer " followed by the token the app keeps.
        assertEquals("Bearer " + ViewUtils.getAccountInteract(main).getLoginToken(), auth)
        val page = (URL(url).openConnection() as HttpURLConnection).apply { setRequestProperty("Authorization", auth) }
        // Fetching the URL with the same header must return a page that contains the order code.
        assertTrue(page.inputStream.reader().readText().contains("#" + order["order_id"].asString))
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun j25ReopenAPaidOrderOnTheTablet() {
        // On the tablet, reopening asks for confirmation and then opens the cashier.
        val order = newOrder(0, 101)
        payCash(order, 150000)
        val (main, detail) = openOrderOnTablet(order)
        menu(detail, R.id.viewEditOrder)
        confirm()
        waitFor("the cashier screen") { fragment<PayTabFragment>(main) != null }
        assertEquals("DRAFT", stored(order)["status"].asString)
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun j26VoidAnOrderOnTheTablet() {
        // On the tablet, the detail stays in place after a void and shows the empty-error view
        // with the void message.
        val order = newOrder(3, 101)
        val (main, detail) = openOrderOnTablet(order)
        menu(detail, R.id.view_cancel_order)
        confirm()
        waitFor("the void shown") { view<View>(detail, R.id.rl_empty_error).isShown }
        assertEquals(main.getString(R.string.void_order), view<TextView>(detail, R.id.tv_empty_error).text.toString())
        assertEquals("VOID", stored(order)["status"].asString)
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun j27AndJ28HistoryAndPrintOnTheTablet() {
        // A 100,000 order paid in full, so the history row shows 100,000.
        val order = newOrder(0, 102) // 100,000
        payCash(order, 100000)
        val (main, detail) = openOrderOnTablet(order)
        menu(detail, R.id.view_history_pay)
        val rows = dialog().findViewById<RecyclerView>(R.id.rc_his_pay)
        waitFor("history rows") { rows.childCount > 0 }
        assertTrue(texts(rows).toString(), texts(rows).any { it.contains("100,000") })
        // The history dialog is closed so the next menu tap reaches the detail.
        click(dialog().findViewById(R.id.btn_close_history))
        menu(detail, R.id.print_bill)
        waitFor("print page") { fragment<WebPrintOrderFragment>(main) != null }
        val url = shadowOf(view<WebView>(fragment<WebPrintOrderFragment>(main)!!, R.id.webview_order)).lastLoadedUrl
        assertTrue(url, url.startsWith(server.url() + "/order/printOrderForMobile?") && url.contains("order_id=" + order["id"].asInt))
    }

    /** The tablet's cashier, which the order screens open for adding lines and paying. */
    fun cashier(main: MainActivity): ListPayFragment {
        // The cashier counts as ready only when its header is shown, not just when the fragment
        // exists.
        waitFor("the cashier") { fragment<ListPayFragment>(main)?.view?.findViewById<View>(R.id.ll_header)?.isShown == true }
        return fragment<ListPayFragment>(main)!!
    }

    /** Taps [sku] on the first (services) tab of the cashier's catalogue. */
    fun addService(main: MainActivity, sku: String) {
        // The tag "android:switcher:<pager id>:0" is the one FragmentPagerAdapter gives its first
        // page.
        val page = fragment<ServiceProductCardFragment>(main)!!.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_service_product}:0")!!
        val grid = view<RecyclerView>(page, R.id.rc_product_service)
        waitFor("$sku offered") { texts(grid).contains(sku) }
        // Taps the content area of the first grid tile whose texts include the SKU.
        click((0 until grid.childCount).map { grid.getChildAt(it) }.first { texts(it).contains(sku) }.findViewById(R.id.rl_content))
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun j17j18j24OnTheTabletCreateFromTheListAddAServiceAndChangeTheCustomer() {
        // Creates an order for a new guest from the tablet's order list, adds a service in the
        // cashier, then changes the customer.
        val main = login()
        waitFor("tablet home") { fragment<HomeTabFragment>(main) != null }
        click(view(main, R.id.ll_order))
        waitFor("order list") { fragment<ListOrderFragment>(main)?.isResumed == true }
        val name = "Khách bảng " + System.nanoTime()
        click(view(fragment<ListOrderFragment>(main)!!, R.id.btnFab))
        val create = dialog()
        click(create.findViewById(R.id.raNewGuest))
        type(create.findViewById(R.id.tv_fullname), name)
        click(create.findViewById(R.id.btn_save))
        var pay = cashier(main)
        waitFor("the new order in the cashier") { texts(view(pay, R.id.ll_header)).contains(name) }
        // The order being worked on is the item the cashier's spinner has selected.
        val order = view<AppCompatSpinner>(fragment<PayTabFragment>(main)!!, R.id.sp_fill).selectedItem as vn.galrinex.android.remote.model.order.UserOrder
        assertEquals(name, order.customerFullname)
        addService(main, "DV-CAT")
        // The wait ends when the server holds exactly one line for the order.
        waitFor("the line stored") { stored(order.id)["orderItems"].asJsonArray.size() == 1 }
        click(view(pay, R.id.btn_edit))
        val d = dialog()
        // a device's dialog theme gives the window a minimum width; Robolectric wraps it to 120 px,
        // too narrow for the search box to keep the focus
        d.window!!.setLayout(700, android.view.ViewGroup.LayoutParams.WRAP_CONTENT); idle()
        // The dialog was widened above first, so the search box can keep the focus while a
        // customer is picked.
        pickCustomer(d, "Nam", "Trần Văn Nam")
        click(d.findViewById(R.id.btn_save))
        // Read again, since saving the customer returns to the cashier.
        pay = cashier(main)
        waitFor("the new customer shown") { view<TextView>(pay, R.id.tv_name).text.toString() == "Trần Văn Nam" }
        assertEquals(2, stored(order.id)["customer_id"].asInt)
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun j18j22j23OnTheTabletAddFromTheDetailThenPayByTransferWithoutTheCard() {
        // 100,000 plus the 150,000 service gives 250,000, all covered by the card until the card
        // is cleared.
        val order = newOrder(1, 102) // 100,000; customer 1 holds a prepaid card with money on it
        val (main, detail) = openOrderOnTablet(order)
        click(view(detail, R.id.btnCreateProduct))
        val pay = cashier(main)
        waitFor("this order in the cashier") { texts(view(pay, R.id.ll_header)).contains("#" + order["order_id"].asString) }
        addService(main, "DV-CAT") // 150,000
        waitFor("the card covers the order") { view<TextView>(pay, R.id.tv_amount_pay_card_money).text.toString() == "-250,000 VND" }
        settle() // the cashier reloads the order, one request after another, once a line is added; each reload resets the cards
        // Clearing the card after settle() keeps a later reload from choosing it again.
        click(view(pay, R.id.view_click_card_money))
        val cards = dialog().findViewById<RecyclerView>(R.id.rc_view)
        click(cards.getChildAt(0).findViewById(R.id.id_itemview))
        click(dialog().findViewById(R.id.btn_save))
        // With the card cleared, the full 250,000 is due.
        assertEquals("250,000 VND", view<TextView>(pay, R.id.tv_total_amount).text.toString())
        click(view(pay, R.id.btn_pay))
        val d = dialog()
        // 300,000 paid by transfer on 250,000 gives 50,000 change.
        payByTransfer(d, "300000", "50,000 VND")
        waitFor("paid") { stored(order)["status"].asString == "COMPLETED" }
        val o = stored(order)
        assertEquals("TRANSFER" to 300000.0, o["payment_type"].asString to o["amount_paid"].asDouble)
        // The card pays nothing, since it was cleared before payment.
        assertEquals(0.0, o["total_amount_card"].asDouble, 0.0)
    }
}
