/*
 * Drives the tablet cashier tab end to end. openCashier logs in and moves from home to the pay
 * tab. newDraft creates a draft order for a new guest through the floating button's dialog and
 * waits until the order header shows the name. add picks a product or service from a catalogue tab
 * by the code shown on its row and waits for the order to gain exactly one line. The first test
 * edits, deletes, discounts and pays, then checks the order on the server; the second seeds drafts
 * in two branches through the API and checks that the draft spinner follows the chosen branch.
 */
package vn.galrinex.android

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import android.widget.RadioButton
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.alexandrius.accordionswipelayout.library.SwipeLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.pay.PayTabFragment
import vn.galrinex.android.ui.main.home.pay.listpay.ListPayFragment
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.ServiceProductCardFragment

/** A tablet screen of a real size (Robolectric's default 470x320dp leaves the order lines no height). */
@Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
class CashierTest : AppTest() {

    private fun openCashier(): MainActivity {
        val main = login()
        waitFor("tablet home") { fragment<HomeTabFragment>(main)?.isResumed == true }
        later(500)
        click(view(main, R.id.ll_pay))
        waitFor("cashier") { fragment<PayTabFragment>(main)?.isResumed == true }
        later(500)
        return main
    }

    private fun newDraft(main: MainActivity, name: String) {
        // The header showing the name is what confirms the new draft became the current order.
        click(view(fragment<ListPayFragment>(main)!!, R.id.btnFab))
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById<RadioButton>(R.id.raNewGuest))
        type(dialog.findViewById(R.id.tv_fullname), name)
        click(dialog.findViewById(R.id.btn_save))
        waitFor("order $name shown") { texts(view(fragment<ListPayFragment>(main)!!, R.id.ll_header)).contains(name) }
    }

    private fun lines(main: MainActivity) = view<RecyclerView>(fragment<ListPayFragment>(main)!!, R.id.rc_pay)

    /** Opens a tab of the catalogue and taps the row showing [sku]; waits for the order to show one more line. */
    private fun add(main: MainActivity, tab: Int, sku: String) {
        val panel = fragment<ServiceProductCardFragment>(main)!!
        view<TabLayout>(panel, R.id.tab).getTabAt(tab)!!.select()
        idle()
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds the page that belongs to the selected tab.
        val page = panel.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_service_product}:$tab")!!
        val grid = view<RecyclerView>(page, R.id.rc_product_service)
        // The line count before the tap is what lets the wait below detect one added line; tapping
        // an item that merges into an existing line would not satisfy it.
        val before = lines(main).adapter!!.itemCount
        // Only rows that are laid out are searched, and first() throws if none of them shows the
        // code.
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.first { texts(it).contains(sku) }
        click(row.findViewById(R.id.rl_content))
        waitFor("line $sku added") { lines(main).adapter!!.itemCount == before + 1 }
    }

    /**
     * Reads the customer name of each UserOrder in the draft spinner, in spinner order.
     */
    private fun orderNames(orders: Spinner) = (0 until orders.count).map { (orders.adapter.getItem(it) as UserOrder).customerFullname }

    private fun lineTexts(main: MainActivity): List<String> { later(100); return texts(lines(main)) }

    /**
     * Returns the first visible order line that shows the text, and throws if there is none.
     */
    private fun row(main: MainActivity, text: String): View { later(100); return lines(main).let { l -> (0 until l.childCount).map { l.getChildAt(it) }.first { texts(it).contains(text) } } }

    @Test
    fun cashierPicksADraftAddsLinesEditsDiscountsAndPaysIt() {
        val main = openCashier()
        val first = "Quầy A " + System.nanoTime()
        val second = "Quầy B " + System.nanoTime()
        newDraft(main, first)
        newDraft(main, second)
        val orders = view<Spinner>(fragment<PayTabFragment>(main)!!, R.id.sp_fill)
        // The draft is chosen by name, since the two drafts' positions in the spinner are not
        // fixed.
        orders.setSelection(orderNames(orders).indexOf(first))
        // The chosen order is kept so its id can be used to read it from the server at the end.
        val picked = orders.selectedItem as UserOrder
        waitFor("first order picked") { later(200); texts(view(fragment<ListPayFragment>(main)!!, R.id.ll_header)).contains(first) }

        add(main, 0, "DV-CAT")
        add(main, 1, "SP-DAUGOI")
        add(main, 2, "THE-10GOI")
        // With one line from each of the three catalogue tabs, the total is 1,130,000 VND.
        assertEquals("1,130,000 VND", view<TextView>(fragment<ListPayFragment>(main)!!, R.id.tvTotal).text.toString())

        click(row(main, "Cắt tóc nữ"))
        val edit = ShadowDialog.getLatestDialog()
        click(edit.findViewById(R.id.btn_increment_quality))
        click(edit.findViewById(R.id.btn_save))
        // After the quantity is raised once, the haircut line reads quantity 2 with a line total
        // of 300,000 VND.
        waitFor("line edited") { texts(row(main, "Cắt tóc nữ")) == listOf("2", "Cắt tóc nữ", "300,000 VND") }

        (row(main, "Dầu gội thảo dược") as SwipeLayout).rightViews!![1].performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("line deleted") { !lineTexts(main).contains("Dầu gội thảo dược") }
        // With the haircut doubled and the shampoo removed, the total is 1,100,000 VND.
        assertEquals("1,100,000 VND", view<TextView>(fragment<ListPayFragment>(main)!!, R.id.tvTotal).text.toString())

        click(view(fragment<ListPayFragment>(main)!!, R.id.view_total_sale))
        val discount = ShadowDialog.getLatestDialog()
        click(discount.findViewById(R.id.raSaleAmount))
        discount.findViewById<View>(R.id.edt_sale).requestFocus()
        type(discount.findViewById(R.id.edt_sale), "100000")
        click(discount.findViewById(R.id.btn_save))
        // An amount discount of 100000 is shown on the order as -100,000 VND.
        waitFor("discount shown") { view<TextView>(fragment<ListPayFragment>(main)!!, R.id.tvPriceSale).text.toString() == "-100,000 VND" }

        click(view(fragment<ListPayFragment>(main)!!, R.id.btn_pay))
        val pay = ShadowDialog.getLatestDialog()
        // The pay dialog shows the total less the discount: 1,100,000 - 100,000 = 1,000,000 VND.
        assertEquals("1,000,000 VND", pay.findViewById<TextView>(R.id.tv_total).text.toString())
        click(pay.findViewById(R.id.btn_complete))
        // A paid order leaves the draft spinner, while the second draft stays listed.
        waitFor("paid order leaves the drafts") { orderNames(orders).none { it == first } }
        assertEquals("Thanh toán thành công", lastToast())
        assertEquals(listOf(second), orderNames(orders).filter { it == first || it == second })
        val stored = api("/order/get-order-by-id?id=${picked.id}", token = apiToken())["data"].asJsonObject
        assertEquals("COMPLETED", stored["status"].asString)
        // On the server the order is COMPLETED, and its total matches the discounted amount.
        assertEquals(1_000_000.0, stored["total"].asDouble, 0.0)
    }

    @Test
    fun cashierListsTheDraftsOfTheChosenBranchOnly() {
        val here = "Quận 1 " + System.nanoTime()
        val there = "Quận 3 " + System.nanoTime()
        // The drafts are created through the API before login, so the cashier's first load already
        // includes them.
        api("/order/create-or-update-order", "location_id=1&fullName=" + URLEncoder.encode(here, "UTF-8"), apiToken())
        api("/order/create-or-update-order", "location_id=2&fullName=" + URLEncoder.encode(there, "UTF-8"), apiToken())
        val main = openCashier()
        val orders = view<Spinner>(fragment<PayTabFragment>(main)!!, R.id.sp_fill)
        waitFor("branch 1 drafts") { orderNames(orders).contains(here) }
        assertFalse(orderNames(orders).contains(there))
        // Choosing the second branch on the home tab must reload the drafts so that only that
        // branch's draft is listed.
        view<Spinner>(fragment<HomeTabFragment>(main)!!, R.id.sp_branch).setSelection(1)
        waitFor("branch 2 drafts") { orderNames(orders).contains(there) && !orderNames(orders).contains(here) }
    }
}
