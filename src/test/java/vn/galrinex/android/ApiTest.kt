/*
 * Calls the account interaction's API methods straight from test code after a real login through
 * the screens, and checks each answer against both what the stub server holds and what was stored
 * locally. await turns an Observable into a blocking result by polling the main looper. loggedIn
 * first waits for the main screen's own background sync to finish, so that sync cannot overwrite
 * data a test reads back. The default time zone is switched to the salon's zone before each test
 * and restored afterwards, because today's day bounds are computed in that zone.
 */
package vn.galrinex.android

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.model.BookingGroupMember
import vn.galrinex.android.remote.model.booking.BookingRequest
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.ViewUtils
import java.util.Date
import java.util.TimeZone

/** The login and a list of each area, from the stub server through the app's AccountInteraction and ApiConnector. */
class ApiTest : AppTest() {

    /** The first answer of [o], running the main looper (where most answers are delivered) meanwhile. */
    private fun <T : Any> await(o: Observable<T>): T {
        var answer: T? = null
        var error: Throwable? = null
        // The subscription fills answer or error; waitFor stops at the first one set.
        o.subscribe({ answer = it }, { error = it })
        waitFor("the server's answer") { answer != null || error != null }
        // An error is rethrown as the test's failure, so a failed request shows its own cause
        // rather than a timeout.
        error?.let { throw it }
        return answer!!
    }

    private fun loggedIn(): IAccountInteraction {
        val ai = ViewUtils.getAccountInteract(login())
        // the main screen's own sync (staff, customers) done, so it does not overwrite what a test reads back
        waitFor("the salon's data") { ai.countOperator() == 4 && ai.getCustomersListLocalAtFreeThread(debt_type = null).size >= 3 }
        return ai
    }

    // The app reads the server's UTC dates as the salon's local time (UTC+7): the device is in the salon's zone.
    private val zone = TimeZone.getDefault()
    @Before fun inVietnam() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"))
    @After fun zoneBack() = TimeZone.setDefault(zone)

    /**
     * These are getters, so each use recomputes the dates; from and to are the start and end of
     * today in the salon's zone, as ISO strings.
     */
    private val today get() = Date()
    private val from get() = DateUtils.toISOString(DateUtils.startOfDay(today))
    private val to get() = DateUtils.toISOString(DateUtils.endOfDay(today))

    @Test
    fun theLoginBringsTheSalonUserAndTokenAndAWrongPasswordIsRefused() {
        val ai = loggedIn()
        assertEquals("hoamai", ai.getSubdomain())
        assertEquals("Trần Thu Hà", ai.getInforSalonLocal()!!.name)
        assertEquals("Hoa Mai - Quận 1", ai.getCurrentLocation()!!.name)
        assertTrue(ai.getLoginToken()!!.isNotEmpty())
        val refused = await(ai.loginGetInforSalon(EMAIL, "saimatkhau", SALON))
        // A refused login answers with a status other than 1 and the server's error message, not
        // with an error.
        assertNotEquals(1, refused.status)
        assertEquals("Email hoặc mật khẩu không đúng", refused.message)
    }

    @Test
    fun aBookingMadeByTheAppComesBackInItsBranchsList() {
        val ai = loggedIn()
        // 10 * 3600_000 = 36,000,000 ms, which is 10 hours after the start of tomorrow.
        val at = Date(DateUtils.startOfDay(DateUtils.addDayToDate(today, 1)).time + 10 * 3600_000L) // tomorrow 10:00
        val made = await(ai.createBooking(BookingRequest().apply {
            customerId = 1; locationId = 1; customerName = "Nguyễn Thị Lan"; mobile = "0912345678"
            status = "CONFIRMED"; numberOfGuests = 1; estimatedDuration = 45; bookingSource = "PHONE"; bookedAt = at
            // A single group member: index 0 on table 1, service 101, with staff member 1.
            bookingGroupMembers.add(BookingGroupMember().apply { index = 0; tableId = 1; duration = 45; services.add(101); operators.add(1) })
        }))
        assertEquals(1, made.status)
        // Lists location 1 over the booking's whole day, so the new booking must appear in it.
        val list = await(ai.getListBooking(null, null, null, DateUtils.startOfDay(at), DateUtils.endOfDay(at), null, 1))
        val booking = list.bookings.single { it.id == made.data!!.id }
        assertEquals(listOf("Nguyễn Thị Lan", "Cắt tóc nữ", "CONFIRMED"), listOf(booking.customerName, booking.productNames, booking.status))
        // The booking time must come back unchanged after the server's UTC round trip, which
        // depends on the zone set in inVietnam.
        assertEquals(at, booking.bookedAt)
        assertEquals(listOf("Lê Minh Anh"), booking.operators.map { it.name })
        // The same booking must also have been written to the local store by the list call.
        assertEquals(listOf(booking.id), ai.getBookingListLocalAtFreeThread(null, DateUtils.startOfDay(at), DateUtils.endOfDay(at), null, 1)
                .filter { it.id == booking.id }.map { it.id })
    }

    @Test
    fun anOrderMadeByTheAppComesBackInItsBranchsList() {
        val ai = loggedIn()
        // A null first argument creates a new order for location 1, dated today in the web date
        // pattern.
        val made = await(ai.onAddOrUpdateOrder(null, 1, "abc", "F", "1", "Nguyễn Thị Lan", "0912345678", "79", "Hồ Chí Minh",
                "760", "Quận 1", null, null, DateUtils.getDateRequestServer(today, DateUtils.PATERNDATE_WEB)))
        assertEquals(1, made.status)
        // Today's orders of location 1, up to 100 rows from offset 0; the new order must be among
        // them as DRAFT.
        val list = await(ai.getListOrder(1, null, from, to, null, null, null, 100, 0))
        val order = list.data!!.data.single { it.id == made.data!!.id }
        assertEquals(listOf("Nguyễn Thị Lan", "DRAFT"), listOf(order.customerFullname, order.status))
        assertEquals(listOf(order.orderId), ai.getLocalListOrderAtFreeThread(1, null, null, null, null).filter { it.id == order.id }.map { it.orderId })
    }

    @Test
    fun theCustomerListComesBackSearchedAndIsStored() {
        val ai = loggedIn()
        val all = await(ai.getCustomerList(200, 0, null, null, null, null, null, null, null))
        assertTrue(all.dataListCustomer!!.customers.map { it.fullName }.containsAll(listOf("Nguyễn Thị Lan", "Trần Văn Nam", "Lê Thu Trang")))
        // Searching by phone number returns one customer.
        val found = await(ai.getCustomerList(200, 0, "0987654321", null, null, null, null, null, null))
        assertEquals(listOf("Trần Văn Nam"), found.dataListCustomer!!.customers.map { it.fullName })
        // The local customer list holds only the searched result, so the last fetch replaces what
        // was stored.
        assertEquals(listOf("Trần Văn Nam"), ai.getCustomersListLocalAtFreeThread(debt_type = null).map { it.fullName })
    }

    @Test
    fun aPaidOrderIsCountedInTheDaysRevenueReport() {
        val ai = loggedIn()
        // Day report for location 1 over today, with offset +07:00.
        fun report() = await(ai.getListOrderReportByTime(to, 1, "day", from, "+07:00")).data!!
        // Only the change between before and after is checked, so orders that other tests made on
        // the shared server do not matter.
        val before = report()
        val order = await(ai.onAddOrUpdateOrder(null, 1, "abc", null, null, null, null, null, null, null, null, null, null,
                DateUtils.getDateRequestServer(today, DateUtils.PATERNDATE_WEB))).data!!
        assertEquals(1, await(ai.addOrderItem(null, order.id, 101)).status)
        // Pays the order's one item, service 101, in cash: 150000 given and 150000 due.
        assertEquals(1, await(ai.payOrder(order.id, 0, null, null, "CASH", null, null, null, null, "150000", "150000")).status)
        val after = report()
        // The cash total and the revenue must each grow by exactly 150000.
        assertEquals(150000.0, after.totalPaymentCash - before.totalPaymentCash, 0.0)
        assertEquals(150000.0, after.totalRevenue - before.totalRevenue, 0.0)
    }
}
