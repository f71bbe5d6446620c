/*
 * Tests of the order screens: each test seeds orders through the server API, drives the app's
 * screens and dialogs under Robolectric, and then checks what the screens show and what the server
 * stored. Orders come from newOrder and the payment or voucher calls; openOrders and openOrder
 * then walk from login to the phone list or to one order's detail. Screen checks read the attached
 * rows of a RecyclerView through texts. Server checks go through stored and lines, which fetch the
 * order again on every call, so they can be polled inside waitFor.
 */
package vn.galrinex.android

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alexandrius.accordionswipelayout.library.SwipeLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.Vouchers
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.order.DialogCreateNewOrder
import vn.galrinex.android.ui.main.home.order.detail.DialogEditOrderITem
import vn.galrinex.android.ui.main.home.order.detail.OrderDetailFragment
import vn.galrinex.android.ui.main.home.order.listoder.ListOrderFragment
import vn.galrinex.android.ui.main.home.order.selectcustomer.DialogSelectCustomer
import vn.galrinex.android.ui.main.home.order.selectemployee.DialogEmloyee
import vn.galrinex.android.ui.main.phone.order.ListOrderPhoneFragment
import vn.galrinex.android.ui.main.phone.order.OrderDetailPhoneFragment
import vn.galrinex.android.ui.main.phone.pay.ServiceProductCardPhoneFragment
import vn.galrinex.android.ui.utils.ViewUtils
import java.net.URLEncoder
import java.util.TimeZone

/** J15–J20: list, view and create orders, and add, edit and delete their lines (phone and tablet). */
class OrderTest : OrderScreens() {
    /**
     * Captured when the test instance is built, before inVietnam runs. JUnit builds a new instance
     * for each test, so this is the zone in force just before that test.
     */
    private val zone = TimeZone.getDefault()
    /**
     * Every test runs with the default zone set to Asia/Ho_Chi_Minh, so anything the app works out
     * from the default zone, such as which calendar day counts as today, follows that zone.
     * zoneBack puts the captured zone back afterwards.
     */
    @Before fun inVietnam() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"))
    @After fun zoneBack() = TimeZone.setDefault(zone)

    /**
     * Each call makes a new request for the order, so a waitFor on it sees lines the app has just
     * saved.
     */
    fun lines(order: JsonObject) = stored(order)["orderItems"].asJsonArray.map { it.asJsonObject }

    /**
     * Only the children the RecyclerView has laid out are returned, not every item in its adapter,
     * so rows that were never laid out are not seen.
     */
    fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    /**
     * Throws NoSuchElementException when no laid-out row shows the text; the tests use this as a
     * failure.
     */
    fun row(list: RecyclerView, text: String) = rows(list).first { texts(it).contains(text) }
    /**
     * The fragment counterpart of OrderScreens' text(Dialog, id), for reading a label in a detail
     * screen.
     */
    fun text(root: androidx.fragment.app.Fragment, id: Int) = view<TextView>(root, id).text.toString()

    /**
     * Looks the id up only inside viewPayCompleted, so the payment summary is read even where the
     * same id occurs elsewhere in the detail.
     */
    fun paid(detail: androidx.fragment.app.Fragment, id: Int) = view<View>(detail, R.id.viewPayCompleted).findViewById<TextView>(id).text.toString()

    fun openOrders(main: MainActivity): ListOrderPhoneFragment {
        click(view(main, R.id.ll_order_phone))
        // Returns only once the list fragment is resumed, so callers can query its views at once.
        waitFor("order list") { fragment<ListOrderPhoneFragment>(main)?.isResumed == true }
        return fragment<ListOrderPhoneFragment>(main)!!
    }

    /** Logs in, opens the Orders tab and taps the order's row. */
    fun openOrder(order: JsonObject): Pair<MainActivity, OrderDetailPhoneFragment> {
        val main = login()
        val list = view<RecyclerView>(openOrders(main), R.id.rcView)
        val code = "#" + order["order_id"].asString
        waitFor("order row $code") { texts(list).contains(code) }
        // The delay is 1300 minus the uptime, floored at 0: at an uptime of 400 ms it waits 900
        // ms, and past 1300 ms it does not wait.
        later(maxOf(0, 1300 - SystemClock.uptimeMillis())) // the rows take no tap within 1.2 s of the start
        click(row(list, code))
        // A non-null data means the detail has loaded the order, so its fields can be read.
        waitFor("order detail") { fragment<OrderDetailPhoneFragment>(main)?.data != null }
        return main to fragment<OrderDetailPhoneFragment>(main)!!
    }

    @Test
    fun j15ListsTodaysOrdersAndSearchesOnTheServer() {
        // The comments' sums: 101 is 150,000 and 104 is 180,000, so 330,000; 102 alone is 100,000.
        val lan = newOrder(1, 101, 104) // Nguyễn Thị Lan, 330,000
        val guest = newOrder(0, 102) // a walk-in guest, 100,000
        val main = login()
        val fragment = openOrders(main)
        val list = view<RecyclerView>(fragment, R.id.rcView)
        val lanCode = "#" + lan["order_id"].asString
        val guestCode = "#" + guest["order_id"].asString
        waitFor("both orders listed") { texts(list).containsAll(listOf(lanCode, guestCode)) }
        assertTrue(texts(row(list, lanCode)).containsAll(listOf("Nguyễn Thị Lan", "330,000 VND", "Chờ xử lý")))
        assertTrue(texts(row(list, guestCode)).containsAll(listOf("Khách lẻ", "100,000 VND")))
        view<View>(fragment, R.id.edt_search_customer).requestFocus()
        type(view(fragment, R.id.edt_search_customer), "lan")
        click(view(fragment, R.id.btn_search))
        // The guest's row leaving the list shows that the server's search result has arrived; only
        // then is it meaningful to check that Lan's row is still there.
        waitFor("the search answered") { !texts(list).contains(guestCode) }
        assertTrue(texts(list).contains(lanCode))
    }

    @Test
    fun j15StatusFilterShowsOnlyPaidOrders() {
        val paid = newOrder(2, 101)
        // The 50,000 VND later asserted on this row equals the 150,000 line less the 100,000 paid
        // here.
        api("/order/payment", """{"id":${paid["id"]},"apply_add_point":1,"payment_type":"CASH","amount_paid":"100000"}""", token, json = true)
        val draft = newOrder(2, 102)
        val main = login()
        val fragment = openOrders(main)
        val list = view<RecyclerView>(fragment, R.id.rcView)
        // Waiting for the draft makes sure the unfiltered list has loaded first, so the wait at
        // 176 proves the filter removed it.
        waitFor("orders listed") { texts(list).contains("#" + draft["order_id"].asString) }
        view<Spinner>(fragment, R.id.sp_order).setSelection(2) // Hoàn thành
        waitFor("only paid orders") { !texts(list).contains("#" + draft["order_id"].asString) }
        val row = row(list, "#" + paid["order_id"].asString)
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Hoàn thành", "50,000 VND")))
        // Every laid-out row must carry the paid status, not just the seeded one.
        assertTrue(rows(list).all { texts(it).contains("Hoàn thành") })
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun j15AndJ16OnTheTablet() {
        val order = newOrder(3, 101, 104)
        // Customer 3 is shown as Lê Thu Trang, and the detail opens beside the list.
        val (main, detail) = openOrderOnTablet(order)
        val list = view<RecyclerView>(fragment<ListOrderFragment>(main)!!, R.id.rcView)
        assertTrue(texts(row(list, "#" + order["order_id"].asString)).containsAll(listOf("Lê Thu Trang", "330,000 VND")))
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Lê Thu Trang", "Cắt tóc nữ", "Dầu gội thảo dược", "330,000 VND")))
    }

    @Test
    fun j16ShowsLinesTotalsDiscountVoucherAndMemberCard() {
        val order = newOrder(1, 101, 104) // 330,000
        // Ten percent of 330,000 is 33,000.
        post("/order/update-order", "id" to order["id"].asInt, "discount_type" to "PERCENT", "discount_percent" to 10) // -33,000
        Vouchers.give(server, order["id"].asInt, "VC20K", 20000.0) // -20,000: 277,000 to pay
        // The member card TV00002 covers 200,000 and 50,000 is paid in cash, so 277,000 − 200,000
        // − 50,000 leaves the 27,000 VND debt asserted at 209.
        api("/order/payment", """{"id":${order["id"]},"apply_add_point":1,"payment_type":"CASH","amount_paid":"50000","total":"77000","member_card_ids":[2]}""", token, json = true)
        val (_, detail) = openOrder(order)
        assertEquals("Nguyễn Thị Lan", text(detail, R.id.tvName))
        assertTrue(texts(view(detail, R.id.rcView)).containsAll(listOf("Cắt tóc nữ", "150,000 VND", "Dầu gội thảo dược", "180,000 VND")))
        assertEquals("330,000 VND", paid(detail, R.id.tv_money))
        assertEquals("-33,000 VND", paid(detail, R.id.tv_sale))
        assertTrue(paid(detail, R.id.tv_title_discount_voucher).contains("VC20K"))
        assertEquals("-20,000 VND", paid(detail, R.id.tv_discount_voucher))
        assertEquals("277,000 VND", paid(detail, R.id.tv_total_order))
        assertTrue(paid(detail, R.id.tv_title_pay_member).contains("TV00002"))
        assertEquals("-200,000 VND", paid(detail, R.id.tv_pay_member))
        assertEquals("27,000 VND", paid(detail, R.id.tv_debt))
    }

    @Test
    fun j17CreatesAnOrderForANewCustomer() {
        val main = login()
        click(view(openOrders(main), R.id.btnFab))
        // The cast fails with ClassCastException if the most recent dialog is of another kind.
        val dialog = ShadowDialog.getLatestDialog() as DialogCreateNewOrder
        click(dialog.findViewById<RadioButton>(R.id.raNewGuest))
        type(dialog.findViewById(R.id.tv_fullname), "Đỗ Mỹ Linh")
        type(dialog.findViewById(R.id.tv_phone_number), "0933444555")
        click(dialog.findViewById(R.id.btn_save))
        waitFor("order detail") { fragment<OrderDetailPhoneFragment>(main)?.data != null }
        val detail = fragment<OrderDetailPhoneFragment>(main)!!
        assertEquals("Đỗ Mỹ Linh", text(detail, R.id.tvName))
        assertEquals(main.getString(R.string.add_order_success), lastToast())
        // stored needs an object with an id, so the detail's idOrder is wrapped in one.
        val o = stored(JsonObject().apply { addProperty("id", detail.idOrder) })
        assertEquals("DRAFT", o["status"].asString)
        assertEquals("Đỗ Mỹ Linh", o["customer_fullname"].asString)
        assertEquals("0933444555", o["customer_phone"].asString)
        assertEquals(1, o["location_id"].asInt)
    }

    @Test
    fun j17ANewCustomerNeedsAName() {
        val main = login()
        click(view(openOrders(main), R.id.btnFab))
        val dialog = ShadowDialog.getLatestDialog() as DialogCreateNewOrder
        click(dialog.findViewById<RadioButton>(R.id.raNewGuest))
        click(dialog.findViewById(R.id.btn_save))
        // With New guest chosen and no name, saving sets the name field's error and does not
        // create an order.
        assertEquals(main.getString(R.string.invalid_name), dialog.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tv_message_fullname).error)
        assertTrue(dialog.isShowing)
        // Switching to the walk-in option makes the same save succeed, and the order is shown
        // under the walk-in label.
        click(dialog.findViewById<RadioButton>(R.id.raOtherGuest))
        click(dialog.findViewById(R.id.btn_save))
        waitFor("order detail") { fragment<OrderDetailPhoneFragment>(main)?.data != null }
        assertEquals(main.getString(R.string.khachle), text(fragment<OrderDetailPhoneFragment>(main)!!, R.id.tvName))
    }

    @Test
    fun j17CreatesAnOrderForAnExistingCustomer() {
        val main = login()
        click(view(openOrders(main), R.id.btnFab))
        val dialog = ShadowDialog.getLatestDialog() as DialogCreateNewOrder
        dialog.findViewById<View>(R.id.edt_search).requestFocus()
        type(dialog.findViewById(R.id.edt_search), "Nam")
        Thread.sleep(600); later(1100) // the search runs once typing stops
        click(row(dialog.findViewById(R.id.rc_customer), "Trần Văn Nam"))
        // Tapping a search result selects the existing-customer option.
        assertTrue(dialog.findViewById<RadioButton>(R.id.raOldGuest).isChecked)
        click(dialog.findViewById(R.id.btn_save))
        waitFor("order detail") { fragment<OrderDetailPhoneFragment>(main)?.data != null }
        val detail = fragment<OrderDetailPhoneFragment>(main)!!
        assertEquals("Trần Văn Nam", text(detail, R.id.tvName))
        // Trần Văn Nam is customer 2 on the server.
        assertEquals(2, stored(JsonObject().apply { addProperty("id", detail.idOrder) })["customer_id"].asInt)
    }

    @Test
    fun j18AddsAServiceAProductACardAndAMemberCardUse() {
        val order = newOrder(1)
        val (main, detail) = openOrder(order)
        // Waits until customer 1's cards in USING state are cached locally; the member card tab is
        // filled from them.
        waitFor("the customer's cards") { ViewUtils.getAccountInteract(main).getLocalAllMemberCards(1, "USING").isNotEmpty() }
        click(view(detail, R.id.btn_add_order_item))
        waitFor("catalogue") { fragment<ServiceProductCardPhoneFragment>(main)?.isResumed == true }
        val panel = fragment<ServiceProductCardPhoneFragment>(main)!!
        // Selects a catalogue tab and taps the named item. Each tab page is looked up by the tag
        // FragmentPagerAdapter gives its pages, and the helper waits until the order has exactly
        // one more line. Because each add is saved before the next tap, the order of product ids
        // at 286 is fixed.
        fun tap(tab: Int, name: String, grid: Int = R.id.rc_product_service) {
            view<TabLayout>(panel, R.id.tab).getTabAt(tab)!!.select(); idle()
            val page = panel.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_service_product}:$tab")!!
            val before = lines(order).size
            click(row(view(page, grid), name).findViewById(R.id.rl_content))
            waitFor("$name added") { lines(order).size == before + 1 }
        }
        tap(0, "Cắt tóc nữ")
        tap(1, "Dầu gội thảo dược")
        tap(2, "Thẻ 10 lần gội")
        // The member card entry sits in its own list on the cards tab.
        tap(2, "TV00001", R.id.rc_card_member)
        click(view(panel, R.id.btn_back))
        val expected = listOf("Cắt tóc nữ", "Dầu gội thảo dược", "Mua Thẻ 10 lần gội", "Dùng Gội đầu dưỡng sinh")
        waitFor("the four lines shown") { texts(view(detail, R.id.rcView)).containsAll(expected) }
        assertEquals(listOf(101, 104, 105, 102), lines(order).map { it["product_id"].asInt })
        // The card-use line is the last one and points at member card 1, shown as TV00001.
        assertEquals(1, lines(order).last()["member_card_id"].asInt)
        assertEquals("1,130,000 VND", text(detail, R.id.tvTotal))
    }

    @Test
    fun j19EditsQuantityPriceStaffAndReferrer() {
        // Customer 2 with product 103.
        val order = newOrder(2, 103) // Nhuộm tóc, 500,000, price editable
        val (main, detail) = openOrder(order)
        click(rows(view(detail, R.id.rcView)).first())
        val d = ShadowDialog.getLatestDialog() as DialogEditOrderITem
        // Raises the quantity from 1 to 2, so the new price gives 2 × 450,000 = 900,000 at 300.
        click(d.findViewById(R.id.btn_increment_quality))
        d.findViewById<View>(R.id.edt_product_price).requestFocus()
        type(d.findViewById(R.id.edt_product_price), "450000")
        assertEquals("900,000 VND", text(d, R.id.tv_price_total))
        click(d.findViewById(R.id.imgAddEmployee))
        val staff = ShadowDialog.getLatestDialog() as DialogEmloyee
        click(row(staff.findViewById(R.id.rc_employee), "Phạm Thảo"))
        click(staff.findViewById(R.id.btn_save))
        // isPressed is true only while performClick runs, as it would be during a finger tap.
        d.findViewById<CheckBox>(R.id.cb_referrall).apply { isPressed = true; performClick(); isPressed = false }
        d.findViewById<Spinner>(R.id.spn_referral).setSelection(1); idle() // Khách hàng
        click(d.findViewById(R.id.btnSearch))
        val who = ShadowDialog.getLatestDialog() as DialogSelectCustomer
        // The customer picker lists its rows under the id rc_employee.
        click(row(who.findViewById(R.id.rc_employee), "Lê Thu Trang"))
        click(who.findViewById(R.id.btn_save))
        assertEquals("Lê Thu Trang", text(d, R.id.tv_fullname))
        type(d.findViewById(R.id.tv_value_commission), "5")
        click(d.findViewById(R.id.btn_save))
        // Waiting for quantity 2 in the detail's data makes sure the save has finished before the
        // server copy is read.
        waitFor("the line redrawn") { detail.data?.orderItems?.firstOrNull()?.quantity == 2 }
        val line = lines(order).single()
        assertEquals(2, line["quantity"].asInt)
        assertEquals(450000.0, line["product_price"].asDouble, 0.0)
        // The staff member picked, Phạm Thảo, is stored under the id "2".
        assertEquals("2", line["operator_id_1"].asString)
        assertEquals("Lê Thu Trang", line["referral_name"].asString)
        val shown = texts(view(detail, R.id.rcView))
        assertTrue(shown.toString(), shown.containsAll(listOf("900,000 VND", "Phạm Thảo", "Lê Thu Trang")))
        click(rows(view(detail, R.id.rcView)).first()) // the referrer comes back from the cached list
        // Spaces are stripped because the shown phone number may be grouped with spaces.
        assertEquals("0903111222", text(ShadowDialog.getLatestDialog(), R.id.tv_phone_number).replace(" ", ""))
    }

    @Test
    fun j19AQuantityOfZeroIsRefused() {
        val order = newOrder(2, 101)
        val (_, detail) = openOrder(order)
        click(rows(view(detail, R.id.rcView)).first())
        val d = ShadowDialog.getLatestDialog() as DialogEditOrderITem
        d.findViewById<View>(R.id.edt_quality).requestFocus()
        type(d.findViewById(R.id.edt_quality), "0")
        click(d.findViewById(R.id.btn_save))
        // A quantity of 0 is refused: a toast appears, the dialog stays open, and the stored
        // quantity stays 1.
        assertEquals(detail.getString(R.string.invalid_quality), lastToast())
        assertTrue(d.isShowing)
        assertEquals(1, lines(order).single()["quantity"].asInt)
    }

    @Test
    fun j19AndJ20LinesOfAPaidOrderCannotBeEditedOrDeleted() {
        val order = newOrder(2, 101)
        api("/order/payment", """{"id":${order["id"]},"apply_add_point":1,"payment_type":"CASH","amount_paid":"150000"}""", token, json = true)
        val (_, detail) = openOrder(order)
        // Counts the dialogs shown so far, so the check at 349 proves neither the row tap nor the
        // delete action opened one.
        val shown = ShadowDialog.getShownDialogs().size
        val line = rows(view(detail, R.id.rcView)).first()
        click(line)
        // rightViews[1] is the delete action of the row's swipe layout.
        click(line.findViewById<SwipeLayout>(R.id.swipe_layout).rightViews[1])
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        // The paid order still has its single line on the server.
        assertEquals(1, lines(order).size)
    }

    @Test
    fun j20DeletesALine() {
        val order = newOrder(2, 101, 104)
        val (main, detail) = openOrder(order)
        val row = row(view(detail, R.id.rcView), "Dầu gội thảo dược")
        click(row.findViewById<SwipeLayout>(R.id.swipe_layout).rightViews[1]) // swiped open: edit, delete
        // Accepts the delete confirmation through its positive button.
        confirm()
        waitFor("the line gone") { detail.data?.orderItems?.size == 1 }
        assertEquals(main.getString(R.string.delete_sucsscess), lastToast())
        assertEquals(listOf(101), lines(order).map { it["product_id"].asInt })
        // Only product 101 remains, so the total drops from 330,000 to 150,000.
        assertEquals("150,000 VND", text(detail, R.id.tvTotal))
    }
}
