/*
 * Drives the account screens through Robolectric against the stub server: each test logs in
 * through AppTest.login, reaches a screen by clicking the views a person would, waits for that
 * fragment to be resumed, then checks the screen and also the server's own state through direct
 * api calls. Tests marked sw600dp-land get the tablet layout, with its account menu in place of
 * the phone's account page. The shared logout helper checks three outcomes: the old activity
 * finishes, the login screen opens with no stored account data, and the server refuses the old
 * token. passwordBack runs after every test so that a password left changed cannot break the next
 * login.
 */
package vn.galrinex.android

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.accounts.AccountMenuTabFragment
import vn.galrinex.android.ui.main.home.accounts.AccountPhoneFragment
import vn.galrinex.android.ui.main.home.accounts.changepassword.ChangePasswordFragment
import vn.galrinex.android.ui.main.home.accounts.editaccount.EditAccountTabFragment
import vn.galrinex.android.ui.main.home.accounts.historypay.HistoryPayFragment
import vn.galrinex.android.ui.main.home.accounts.upgrade.UpgradeAccountFragment
import vn.galrinex.android.ui.main.phone.booking.BookingPhoneFragment
import vn.galrinex.android.ui.main.phone.order.ListOrderPhoneFragment
import vn.galrinex.android.ui.start.StartActivity
import vn.galrinex.android.ui.start.login.LoginFragment
import vn.galrinex.android.ui.utils.ViewUtils

/** J41–J44 and logout from the phone's account page and the tablet account menu (J7). */
class AccountTest : AppTest() {
    /**
     * Reads the current text of a TextView inside fragment f; view throws an AssertionError naming
     * the id when the layout lacks it.
     */
    private fun text(f: androidx.fragment.app.Fragment, id: Int) = view<TextView>(f, id).text.toString()

    /** Should a password test stop half-way, the next test still logs in. */
    @After fun passwordBack() {
        // apiToken gives null when login with the changed password fails, so the reset call runs
        // only when a test left the password changed; it sets the password back to the shared
        // PASSWORD that login uses.
        apiToken("matkhau456")?.let { api("/auth/changePassword", "oldPass=matkhau456&newPass=$PASSWORD&confirmPass=$PASSWORD", it) }
    }

    /**
     * Returns the menu fragment only once it is resumed, so callers can look up its buttons
     * straight away.
     */
    private fun openTabletAccount(main: MainActivity): AccountMenuTabFragment {
        // Waits for the home fragment to be resumed and done loading before the click, so the
        // click lands on a settled screen.
        waitFor("tablet home") { fragment<HomeTabFragment>(main)?.let { it.isResumed && !it.isLoadingFragment } == true }
        click(view(main, R.id.ll_account))
        waitFor("account menu") { fragment<AccountMenuTabFragment>(main)?.isResumed == true }
        return fragment<AccountMenuTabFragment>(main)!!
    }

    @Test
    fun j41ProfileAndWorkingBranchFollowedByBookingsAndOrders() {
        val main = login()
        waitFor("phone home") { fragment<HomePhoneFragment>(main)?.isResumed == true }
        click(view(main, R.id.ll_account_phone))
        waitFor("account") { fragment<AccountPhoneFragment>(main)?.isResumed == true }
        val account = fragment<AccountPhoneFragment>(main)!!
        assertEquals("Hoa Mai - Quận 1", text(account, R.id.tv_name_salon_phone))
        assertEquals("owner", text(account, R.id.tv_position))
        // The branch list holds two entries; the second one is selected below and must carry over
        // to the other tabs.
        val branches = view<RecyclerView>(account, R.id.rc_list_location)
        assertEquals(2, branches.adapter!!.itemCount)

        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // is scrolled to and the looper idled first.
        branches.scrollToPosition(1)
        idle()
        click(branches.findViewHolderForAdapterPosition(1)!!.itemView)
        // click idles the looper, so the page's salon name already shows the chosen branch.
        assertEquals("Hoa Mai - Quận 3", text(account, R.id.tv_name_salon_phone))

        // Both the orders and bookings tabs must open with their location spinner at position 1,
        // the same index as the branch chosen on the account page.
        click(view(main, R.id.ll_order_phone))
        waitFor("orders") { fragment<ListOrderPhoneFragment>(main)?.isResumed == true }
        assertEquals(1, view<AppCompatSpinner>(fragment<ListOrderPhoneFragment>(main)!!, R.id.selectLocation).selectedItemPosition)
        click(view(main, R.id.ll_schedule_phone))
        waitFor("bookings") { fragment<BookingPhoneFragment>(main)?.isResumed == true }
        assertEquals(1, view<AppCompatSpinner>(fragment<BookingPhoneFragment>(main)!!, R.id.selectLocation).selectedItemPosition)

        // The logout button is taken from the account page after it is resumed again.
        click(view(main, R.id.ll_account_phone))
        waitFor("account again") { fragment<AccountPhoneFragment>(main)?.isResumed == true }
        logout(main, view(fragment<AccountPhoneFragment>(main)!!, R.id.btn_logout))
    }

    /** J7: [button], then "Đồng ý" in the confirm dialog: the server's session ends and the login screen opens. */
    private fun logout(main: MainActivity, button: View) {
        // The token is read before logout so it can be tried against the server once the session
        // has ended.
        val token = ViewUtils.getAccountInteract(main).getLoginToken()
        click(button)
        // The logout button opens a confirm dialog; getLatestDialog returns the most recently
        // shown one.
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing)
        click(confirm.findViewById(R.id.btn_ok))
        // Advances the main looper by 400 ms so that tasks posted with a delay up to that run
        // before polling for the next activity.
        later(400)
        // peekNextStartedActivity leaves the intent in place; follow then takes it and builds
        // StartActivity from it.
        waitFor("back to login") { shadowOf(main).peekNextStartedActivity() != null }
        val start = follow(main, StartActivity::class.java)
        assertTrue(main.isFinishing)
        waitFor("login screen") { fragment<LoginFragment>(start)?.isResumed == true }
        // getData is null once logout has cleared the stored account.
        assertNull(ViewUtils.getAccountInteract(start).getData())
        // A direct request with the old token must get 401, which shows that the server ended the
        // session and not only the app.
        assertEquals(401, (java.net.URL(server.url() + "/booking/getBookingList").openConnection() as java.net.HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }.responseCode)
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    fun j42ChangePasswordAndBackOnTheTablet() {
        val main = login()
        val menu = openTabletAccount(main)
        click(view(menu, R.id.btn_edit_password))
        waitFor("change password") { fragment<ChangePasswordFragment>(main)?.isResumed == true }
        val page = fragment<ChangePasswordFragment>(main)!!
        // Fills the three fields and saves; type uses setText, so each call replaces what the last
        // call typed.
        fun change(old: String, new: String, confirm: String) {
            type(view(page, R.id.edt_old_password), old)
            type(view(page, R.id.edt_new_password), new)
            type(view(page, R.id.edt_confirm_password), confirm)
            click(view(page, R.id.btn_save_password))
        }

        // The too-short password is refused with no wait, because the toast is already there after
        // the click's idle.
        change(PASSWORD, "ngan", "ngan")
        assertEquals(main.getString(R.string.Invalid_length), lastToast())
        change(PASSWORD, "matkhau456", "matkhau457")
        assertEquals(main.getString(R.string.Retype_password_not_match), lastToast())
        // The wrong old password is refused by the server, so the toast is awaited; the failed
        // apiToken login then shows that the password did not change.
        change("saimatkhau", "matkhau456", "matkhau456")
        waitFor("refused by the server") { lastToast() == main.getString(R.string.Password_change_failed_incorrect_password) }
        assertNull(apiToken("matkhau456"))

        change(PASSWORD, "matkhau456", "matkhau456")
        waitFor("changed") { lastToast() == main.getString(R.string.Password_change_success) }
        // A successful change clears the old-password field.
        assertEquals("", text(page, R.id.edt_old_password))
        assertNotNull(apiToken("matkhau456"))
        // lastToast already equals the success text here, so waiting on it would pass at once; the
        // test waits for the old-password field, which change refilled, to be cleared again.
        change("matkhau456", PASSWORD, PASSWORD)
        waitFor("changed back") { text(page, R.id.edt_old_password).isEmpty() }
        assertNotNull(apiToken(PASSWORD))
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    fun j43UpgradeRequestStaysUnpaidWithThePaymentGuide() {
        val main = login()
        val menu = openTabletAccount(main)
        click(view(menu, R.id.btn_upgrade_account))
        waitFor("upgrade") { fragment<UpgradeAccountFragment>(main)?.isResumed == true }
        val page = fragment<UpgradeAccountFragment>(main)!!
        // The silver price shows as the number followed by the Months string.
        assertEquals("199000" + main.getString(R.string.Months), text(page, R.id.tv_price_silver))

        // Package index 1 (GOLD, as checked below) and duration index 2; idle lets the selection
        // callbacks run before the button is clicked.
        view<AppCompatSpinner>(page, R.id.sp_package_type).setSelection(1)
        view<AppCompatSpinner>(page, R.id.sp_time_using).setSelection(2)
        idle()
        click(view(page, R.id.btn_upgrade_account))
        waitFor("pending") { view<View>(page, R.id.ll_message_upgrade_account).visibility == View.VISIBLE }
        assertEquals("GOLD", text(page, R.id.tv_name_package))
        // The toast itself is passed as the assertion message, so a failure shows what was
        // actually displayed.
        assertTrue(lastToast(), lastToast()!!.contains("chờ thanh toán"))
        assertEquals(View.VISIBLE, view<View>(page, R.id.ll_message_payment_guide).visibility)
        // The last bill in the server's list is taken as the request just sent, and it must still
        // be unpaid.
        val bill = api("/merchantBilling", "", apiToken()).getAsJsonArray("data").last().asJsonObject
        assertEquals("GOLD UNPAID", bill.get("package_type").asString + " " + bill.get("payment_status").asString)

        click(view(page, R.id.tv_payment_guide))
        // nextStartedActivity consumes the intent the guide link started; only its action and the
        // start of its address are checked.
        val guide = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, guide.action)
        assertTrue(guide.dataString, guide.dataString!!.startsWith("https://vendor-support.example/hotro"))
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    fun j44BillingHistoryListsTheServersBills() {
        // A DIAMOND request for 12 months is made through the API before login, so the history
        // holds a bill the screen never created.
        api("/merchant/upgradeAccount", "pending_account_type=DIAMOND&upgrade_duration=12", apiToken())
        // The count is taken after that request; it is the number of rows the list must show.
        val bills = api("/merchantBilling", "", apiToken()).getAsJsonArray("data").size()
        val main = login()
        val menu = openTabletAccount(main)
        click(view(menu, R.id.btn_history_pay))
        // Waits for dataHistoryPay to be set, meaning the answer has arrived, not merely for the
        // fragment to resume.
        waitFor("billing history") { fragment<HistoryPayFragment>(main)?.dataHistoryPay != null }
        val list = view<RecyclerView>(fragment<HistoryPayFragment>(main)!!, R.id.rc_list_history_pay)
        idle()
        assertEquals(bills, list.adapter!!.itemCount)
        // Scrolls a row into view and binds it before reading every text it shows.
        fun row(at: Int): List<String> {
            list.scrollToPosition(at)
            idle()
            return texts(list.findViewHolderForAdapterPosition(at)!!.itemView)
        }
        // The first row is the trial, free bill and the last is the DIAMOND, unpaid one, so the
        // list runs from oldest to newest.
        assertTrue(row(0).containsAll(listOf(main.getString(R.string.TRIAL), main.getString(R.string.FREE))))
        assertTrue(row(bills - 1).containsAll(listOf(main.getString(R.string.DIAMOND), main.getString(R.string.UNPAID))))
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    fun eachMenuEntryOpensItsScreenAndLogoutReturnsToLogin() {
        val main = login()
        val menu = openTabletAccount(main)
        assertEquals("Hoa Mai - Quận 1", text(menu, R.id.tv_name_salon))
        // The profile editor is already present as soon as the menu opens, before any menu button
        // is clicked.
        assertNotNull(fragment<EditAccountTabFragment>(main))
        click(view(menu, R.id.btn_history_pay))
        waitFor("history") { fragment<HistoryPayFragment>(main) != null }
        click(view(menu, R.id.btn_infor_account))
        waitFor("profile") { fragment<EditAccountTabFragment>(main)?.isResumed == true }
        // The name field of the profile editor shows the login email.
        assertEquals(EMAIL, text(fragment<EditAccountTabFragment>(main)!!, R.id.edt_update_name))

        logout(main, view(menu, R.id.btn_logout))
    }
}
