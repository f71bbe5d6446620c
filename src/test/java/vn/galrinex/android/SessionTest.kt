/*
 * Covers sign-in through StartActivity: the salon look-up, both login steps with their local and
 * server refusals, the locked and expired banners, and the browser links. It also covers resuming
 * a stored session through the splash, the salon data a login stores, and the logout that follows
 * a 401. lookUp performs step one for tests that stop at step two, while login() from the base
 * class performs a full sign-in. Many checks read app state through the interaction that
 * ViewUtils.getAccountInteract returns, not from the screen.
 */
package vn.galrinex.android

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import vn.galrinex.android.common.Constants
import vn.galrinex.android.remote.interact.main.AccountInteraction
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.start.StartActivity
import vn.galrinex.android.ui.start.login.LoginFragment
import vn.galrinex.android.ui.start.loginstep2.LoginStepTwoFragment
import vn.galrinex.android.ui.start.splash.SplashFragment
import vn.galrinex.android.ui.utils.ViewUtils
import java.net.HttpURLConnection
import java.net.URL

/** J1–J7: look-up, login, browser links, resume through the splash, data load, logout on 401. */
class SessionTest : AppTest() {
    /** J1 step 1 on [salon], into step two. */
    private fun lookUp(salon: String): StartActivity {
        // Enters the salon name, submits, and returns only once step two is resumed.
        val start = startApp()
        type(view(start, R.id.edt_name_salon), salon)
        click(view(start, R.id.btn_login))
        waitFor("step two") { fragment<LoginStepTwoFragment>(start)?.isResumed == true }
        return start
    }

    @Test
    fun logsInThroughBothStepsIntoThePhoneHome() {
        val main = login()
        waitFor("phone home") { fragment<HomePhoneFragment>(main) != null }
        val account = ViewUtils.getAccountInteract(main)
        // A non-empty Firebase token shows that the device was registered during login.
        assertTrue("registered for push", account.getDeviceID().firebaseToken.isNotEmpty())
        // The login answer's user id and sub-domain, handed on by LoginGetInforSalonConsumer.
        waitFor("login info kept") { Constants.USER_ID == "1" && account.getLastLoginInfo()?.subdomain == SALON }
    }

    /**
     * The sw600dp-land qualifier selects the tablet layouts, so home opens as HomeTabFragment
     * instead of the phone fragment.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    fun logsInIntoTheTabletHome() {
        val main = login()
        waitFor("tablet home") { fragment<HomeTabFragment>(main) != null }
    }

    @Test
    fun anEmptyOrUnknownSalonNameIsRefused() {
        val start = startApp()
        // A blank name is asserted right after the click without waiting, so it is refused locally
        // before any request.
        type(view(start, R.id.edt_name_salon), "  ")
        click(view(start, R.id.btn_login))
        assertEquals(start.getString(R.string.Do_not_enter_salon_name), lastToast())
        type(view(start, R.id.edt_name_salon), "khongcosalon")
        click(view(start, R.id.btn_login))
        // An unknown name does reach the server, so the test waits for the server's toast.
        waitFor("the server's answer") { lastToast() == "Không tìm thấy salon" }
        // Lets time pass after the toast, so a late move to step two would be caught by the next
        // assertion.
        later(500)
        assertNull(fragment<LoginStepTwoFragment>(start))
    }

    @Test
    fun stepTwoRefusesBadInputAndShowsTheServersMessage() {
        val start = lookUp(SALON)
        assertEquals("Salon Hoa Mai", view<TextView>(start, R.id.tv_name_salon).text.toString())
        assertEquals(View.GONE, view<TextView>(start, R.id.tv_expiry_message).visibility)
        // An email this short is refused locally, with no request made.
        type(view(start, R.id.edt_update_email), "ha-hoamai")
        type(view(start, R.id.edt_password), PASSWORD)
        click(view(start, R.id.btn_login))
        assertEquals(start.getString(R.string.The_email_is_incorrect), lastToast())
        type(view(start, R.id.edt_update_email), EMAIL)
        // A short password is refused locally as well.
        type(view(start, R.id.edt_password), "ngan")
        click(view(start, R.id.btn_login))
        assertEquals(start.getString(R.string.The_password_is_incorrect), lastToast())
        // A well-formed but wrong password reaches the server, and the refusal text comes from
        // there.
        type(view(start, R.id.edt_password), "saimatkhau")
        click(view(start, R.id.btn_login))
        waitFor("the server's refusal") { lastToast() == "Email hoặc mật khẩu không đúng" }
        // No activity may start after any of the refusals.
        assertNull(shadowOf(start).peekNextStartedActivity())
    }

    @Test
    fun stepTwoShowsTheLockedOrExpiredBannerFromTheLookUp() {
        // Pairs each salon name with the banner string its look-up must show in step two.
        for ((salon, message) in listOf("cucvang" to R.string.merchant_is_locked, "lananh" to R.string.merchant_is_expired)) {
            val start = lookUp(salon)
            val banner = view<TextView>(start, R.id.tv_expiry_message)
            assertEquals(View.VISIBLE, banner.visibility)
            assertEquals(start.getString(message), banner.text.toString())
        }
    }

    @Test
    fun signUpAndForgotPasswordOpenTheBrowser() {
        val start = startApp()
        click(view(start, R.id.btn_register))
        // nextStartedActivity consumes the queued intent, so the later check sees only the
        // forgot-password intent.
        val signUp = shadowOf(start).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, signUp.action)
        assertEquals("https://bookingapp.example/register", signUp.dataString)
        type(view(start, R.id.edt_name_salon), SALON)
        click(view(start, R.id.btn_login))
        waitFor("step two") { fragment<LoginStepTwoFragment>(start)?.isResumed == true }
        click(view(start, R.id.tv_forgotpassword))
        val forgot = shadowOf(start).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, forgot.action)
        // The forgot-password link is built from the stub server's base URL with a fixed fragment
        // path.
        assertEquals(server.url() + "/#/forgotpassword", forgot.dataString)
    }

    @Test
    fun aSavedSessionResumesThroughTheSplash() {
        val first = login()
        // Kept to prove that the resumed session reuses the same token.
        val token = ViewUtils.getAccountInteract(first).getLoginToken()
        // Meanwhile another device adds a customer: the resume reloads the salon's data.
        api("/customer/saveCustomer", "full_name=" + java.net.URLEncoder.encode("Đỗ Thu Hà", "UTF-8") + "&mobile=0977000111", apiToken())
        // As after a restart: the login is no longer held in memory, only in the store.
        (ViewUtils.getAccountInteract(first) as AccountInteraction).mCommonData = null
        // The cached services are gone too: the splash fetches them again before home opens.
        Realm.getDefaultInstance().apply { executeTransaction { it.delete(ProductsAndServices::class.java) } }.close()
        // With a stored session, StartActivity shows the splash and never the login fragment.
        val start = startApp()
        assertNotNull(fragment<SplashFragment>(start))
        assertNull(fragment<LoginFragment>(start))
        waitFor("home opened from the splash") { shadowOf(start).peekNextStartedActivity() != null }
        // All 9 services are back in the store, fetched again after they were deleted.
        assertEquals(9L, ViewUtils.getAccountInteract(start).countProductServiceAtFreeThread())
        val main = follow(start, MainActivity::class.java)
        // This flag is false when MainActivity comes from the resume path instead of a fresh
        // login.
        assertEquals(false, MainActivity.isStartedFromLogin)
        waitFor("phone home") { fragment<HomePhoneFragment>(main) != null }
        assertEquals(token, ViewUtils.getAccountInteract(main).getLoginToken())
        // The customer added through the API during the session must be stored by the reload on
        // resume.
        waitFor("the new customer stored") { ViewUtils.getAccountInteract(main).getCustomersListLocalAtFreeThread().any { it.fullName == "Đỗ Thu Hà" } }
    }

    @Test
    fun theSalonsDataLandsInTheStoreAfterLogin() {
        val account = ViewUtils.getAccountInteract(login())
        waitFor("branches, banks, staff, services, tags, tables and customers stored") {
            // Each count must match the stub server's data: 2 branches, 2 banks, 4 staff, 9
            // services, 3 tags, 5 tables and 3 customers.
            account.countLocationLocalAtMainThread() == 2 && account.getBanks(0, 1).size == 2 &&
                account.countOperator() == 4 && account.countProductServiceAtFreeThread() == 9L &&
                account.getAllTags().size == 3 && account.getLocalListTableThread(null).size == 5 &&
                account.getCustomersListLocalAtFreeThread().size == 3
        }
    }

    @Test
    fun a401FromAnyCallLogsOutBackToLogin() {
        val main = login()
        val account = ViewUtils.getAccountInteract(main)
        // The load must finish before the session ends, so the 401 comes from the tap below.
        waitFor("data loaded") { account.getCustomersListLocalAtFreeThread().isNotEmpty() }
        // The session ends on the server, so the app's next call is answered 401.
        val ended = URL(server.url() + "/auth/logout").openConnection() as HttpURLConnection
        // Ends the session on the server with the app's own bearer token; 200 confirms the logout.
        ended.setRequestProperty("Authorization", "Bearer " + account.getLoginToken())
        assertEquals(200, ended.responseCode)
        // Opening orders makes a call that the server now answers with 401.
        click(view(main, R.id.ll_order_phone))
        waitFor("the 401 dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.login_401), dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        // The negative button of the 401 dialog leads back to StartActivity.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE))
        waitFor("back to the start") { shadowOf(main).peekNextStartedActivity() != null }
        val start = follow(main, StartActivity::class.java)
        assertNotNull(fragment<LoginFragment>(start))
        // After the logout, the account interaction no longer holds any login data.
        assertNull(account.getData())
    }
}
