/*
 * Drives push notifications end to end under Robolectric. An order or booking is created through
 * the server's API, and a message carrying its id and a code is fed to the messaging service. The
 * tap intent of the resulting notification then starts MainActivity, which must land on the
 * matching detail screen. One test sends the same extras to StartActivity on a cold start, where
 * the booking opens only after both login steps, and then checks that a later tap goes straight on
 * while StartActivity finishes. The last test checks that the instance-ID service writes the
 * current token to shared preferences.
 */
package vn.galrinex.android

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.galrinex.android.pushnotification.AppFireBaseInstanceIDService
import vn.galrinex.android.pushnotification.AppFireBaseMessagingService
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.start.StartActivity
import vn.galrinex.android.ui.start.loginstep2.LoginStepTwoFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail.BookingDetailFragment
import vn.galrinex.android.ui.main.phone.order.OrderDetailPhoneFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PushTest : AppTest() {

    /**
     * Formats epoch millis as an ISO-8601 timestamp with milliseconds; for example, 0 gives
     * 1970-01-01T00:00:00.000Z. The pattern writes T and Z as literals, so the zone must be set to
     * UTC for the trailing Z to be true.
     */
    private fun iso(at: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(at))

    /** The push service receives the message; returns the notification's tap intent. */
    private fun push(id: Int, code: String, message: String): Intent {
        // A fresh service is built and created on each call, so onMessageReceived runs after
        // onCreate; the payload is a plain data map, with the id turned into a string.
        Robolectric.buildService(AppFireBaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("id" to "$id", "code" to code, "message" to message)))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() takes the most recent notification, so earlier pushes in the same process don't
        // affect the check; it throws if no notification was posted.
        val shown = shadowOf(manager).allNotifications.last()
        assertEquals(AppFireBaseMessagingService.NOTIFICATON_CHANNEL_ID, shown.channelId)
        // The title is a fixed string whatever the payload, while the body must echo the message
        // that was sent.
        assertEquals("Thông báo", shadowOf(shown).contentTitle)
        assertEquals(message, shadowOf(shown).contentText)
        // This is the Intent wrapped in the notification's PendingIntent, so the caller can start
        // the activity exactly as a tap would.
        return shadowOf(shown.contentIntent).savedIntent
    }

    @Test
    fun orderMessageOpensTheOrder() {
        login()
        // The nanoTime suffix keeps each run's customer name distinct; the order's id and
        // customer_fullname are read from the "data" object below.
        val order = api("/order/create-or-update-order", "location_id=1&fullName=Khach+push+${System.nanoTime()}&createdAt=${iso(System.currentTimeMillis())}", apiToken())["data"].asJsonObject
        val tap = push(order["id"].asInt, "ORDER_REVERT", "Hoá đơn mở lại")
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        waitFor("order detail") { fragment<OrderDetailPhoneFragment>(main)?.isResumed == true }
        // The detail must show the id after "#DH" (id 42 gives "#DH42") together with the
        // customer's name.
        waitFor("order shown") { texts(fragment<OrderDetailPhoneFragment>(main)!!.requireView()).containsAll(listOf("#DH${order["id"]}", order["customer_fullname"].asString)) }
    }

    @Test
    fun bookingMessageOpensTheBooking() {
        login()
        // Booked one hour (3,600,000 ms) ahead, and sent as a JSON body instead of form fields.
        val booking = api("/booking/createBooking", """{"location_id":1,"customer_id":2,"booked_at":"${iso(System.currentTimeMillis() + 3600_000)}"}""", apiToken(), json = true)["data"].asJsonObject
        val tap = push(booking["id"].asInt, "BOOKING_NEW", "Lịch hẹn mới")
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        waitFor("booking detail") { fragment<BookingDetailFragment>(main)?.isResumed == true }
        waitFor("booking shown") { texts(fragment<BookingDetailFragment>(main)!!.requireView()).contains("Mã lịch:BK${booking["id"]}") }
    }

    @Test
    fun startActivityWithPushExtrasOpensTheBookingAfterLoginAndHandsLaterOnesToMain() {
        // Must be set before StartActivity starts, so that the extras are held back until the
        // login finishes.
        ExApplication.isRunningMain = false // a cold start: no MainActivity in this process
        val booking = api("/booking/createBooking", """{"location_id":1,"customer_id":3,"booked_at":"${iso(System.currentTimeMillis() + 7200_000)}"}""", apiToken(), json = true)["data"].asJsonObject
        // The push extras go on the launcher intent as strings, as a notification tap would
        // deliver them.
        val start = startApp(Intent(RuntimeEnvironment.getApplication(), StartActivity::class.java)
            .putExtra("id", booking["id"].asString).putExtra("code", "BOOKING_NEW").putExtra("message", "Lịch hẹn mới"))
        type(view(start, R.id.edt_name_salon), SALON)
        click(view(start, R.id.btn_login))
        waitFor("step two") { fragment<LoginStepTwoFragment>(start)?.isResumed == true }
        type(view(start, R.id.edt_update_email), EMAIL)
        type(view(start, R.id.edt_password), PASSWORD)
        click(view(start, R.id.btn_login))
        // peekNextStartedActivity leaves the intent queued, so follow can still pick it up.
        waitFor("main screen started") { shadowOf(start).peekNextStartedActivity() != null }
        val main = follow(start, MainActivity::class.java)
        waitFor("booking detail") { fragment<BookingDetailFragment>(main)?.isResumed == true }
        waitFor("booking shown") { texts(fragment<BookingDetailFragment>(main)!!.requireView()).contains("Mã lịch:BK${booking["id"]}") }

        // With MainActivity running, a tap is handed on at once, without the login screen.
        val order = api("/order/create-or-update-order", "location_id=1&customer_id=3&createdAt=${iso(System.currentTimeMillis())}", apiToken())["data"].asJsonObject
        val again = startApp(Intent(RuntimeEnvironment.getApplication(), StartActivity::class.java)
            .putExtra("id", order["id"].asString).putExtra("code", "ORDER_REVERT"))
        // Finishing right after start shows that StartActivity handed the tap on without showing
        // the login screen; no "message" extra is needed for this.
        assertTrue(again.isFinishing)
        val next = follow(again, MainActivity::class.java)
        waitFor("order shown") { fragment<OrderDetailPhoneFragment>(next)?.view?.let { texts(it).contains("#DH${order["id"]}") } == true }
    }

    @Test
    fun tokenRefreshIsStored() {
        // The intent carries the instance-ID action, and startCommand(0, 1) drives onStartCommand
        // the way the system would.
        Robolectric.buildService(AppFireBaseInstanceIDService::class.java, Intent(FirebaseInstanceId.ACTION_INSTANCE_ID_EVENT)).create().startCommand(0, 1)
        // The preferences file and key are read directly, so the test depends on the exact names
        // the service writes.
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("realmmvp_permission", Context.MODE_PRIVATE).getString("KEY_DEVICE_TOKEN", null)
        assertEquals(FirebaseInstanceId.getInstance().token, stored)
    }
}
