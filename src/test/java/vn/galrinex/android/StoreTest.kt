/*
 * Exercises StoreManager directly, reached through the AccountInteraction that ViewUtils returns
 * for the application. One test logs in, checks the stored salon data, then restarts through
 * StartActivity and reads the schedule's branch spinner. The other tests seed rows with the
 * customer and booking builders at the bottom and check how the store's list queries filter and
 * order them. Tests that seed rows work on the same store, so a test that needs an exact list
 * clears the customers first.
 */
package vn.galrinex.android

import androidx.appcompat.widget.AppCompatSpinner
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.galrinex.android.remote.database.StoreManager
import vn.galrinex.android.remote.interact.main.AccountInteraction
import vn.galrinex.android.remote.model.BookingGroupMember
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.Tags
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.report.LocationAdapter
import vn.galrinex.android.ui.main.phone.booking.BookingPhoneFragment
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.ViewUtils
import java.util.Date

/** The app's local store (StoreManager): what a login leaves in it, and the rules the lists query it by. */
class StoreTest : AppTest() {
    /**
     * A getter, not a stored field, so every use looks the store up again from the application.
     */
    private val store: StoreManager
        get() = (ViewUtils.getAccountInteract(RuntimeEnvironment.getApplication()) as AccountInteraction).store

    @Test
    fun theSalonDataALoginStoresIsWhatTheScreensListAfterARestart() {
        val first = login()
        waitFor("salon data stored") {
            store.countLocationLocalAtMainThread() == 2 && store.countOperator() == 4 && store.countProductServiceAtFreeThread() == 9L
        }
        // The first activity is finished before the store is read and the app is started again.
        first.finish()
        // staff of a branch: by any of their location fields; services with and without a card
        assertEquals(listOf("Nguyễn Văn Bình", "Võ Ngọc Lan"), store.getAllOperator(2).map { it.name })
        // Branch 1's services split by the boolean flag: 101–103 on one side and 105–106 on the
        // other.
        assertEquals(listOf(101, 102, 103), store.getListProductServiceAtFreeThread(1, "SERVICE", false).map { it.id })
        assertEquals(listOf(105, 106), store.getListProductServiceAtFreeThread(1, "SERVICE", true).map { it.id })

        // a restart resumes the stored session without fetching the salon data again
        val start = startApp()
        // Lets the splash run before waiting for MainActivity to start.
        later(2500)
        waitFor("main screen") { shadowOf(start).peekNextStartedActivity() != null }
        val main = follow(start, MainActivity::class.java)
        waitFor("schedule") { fragment<BookingPhoneFragment>(main)?.isResumed == true }
        val branches = view<AppCompatSpinner>(fragment<BookingPhoneFragment>(main)!!, R.id.selectLocation)
        // The adapter holds both branches in the given order.
        assertEquals(listOf("Hoa Mai - Quận 1", "Hoa Mai - Quận 3"), (branches.adapter as LocationAdapter).sList.map { it.name })
        // The spinner shows only its selected item, the first branch.
        assertEquals(listOf("Hoa Mai - Quận 1"), texts(branches))
    }

    @Test
    fun savingARowTwiceByItsIdKeepsOneRowWithTheNewValues() {
        // Saving the same id 9001 twice must replace the row: one customer is left, with the
        // second name and mobile.
        store.saveAtFreeThread(customer(9001, "Hà Cũ", "0900000001"))
        store.saveAtFreeThread(customer(9001, "Hà Mới", "0900000002"))
        assertEquals(listOf("Hà Mới 0900000002"),
                store.getCustomerListLocalAtFreeThread(debt_type = null).filter { it.id == 9001 }.map { "${it.fullName} ${it.mobile}" })
        // After the delete, looking up the id returns null.
        store.deleteRealmCustomerAtFreeThread(9001)
        assertNull(store.getCustomerAtFreeThread(9001))
    }

    @Test
    fun theBookingListIsABranchsBookingsInTheRangeNewestFirstByStatusSearchAndStaff() {
        // at(days, hour) adds whole days to the start of today, then hours; at(0, 15) is 15:00
        // today and at(3, 9) is 09:00 three days later.
        val today = DateUtils.startOfDay(Date())
        fun at(days: Int, hour: Int) = Date(DateUtils.addDayToDate(today, days).time + hour * 3600_000L)
        // 8003 belongs to branch 78, 8004 is three days out, 8005 is flagged as deleted, and 8002
        // is canceled.
        store.saveAtFreeThread(listOf(
                booking(8001, 77, at(0, 10), "CONFIRMED", "Nguyễn Thị Lan", "0912345678", operator = 2),
                booking(8002, 77, at(0, 15), "CANCELED", "Trần Văn Nam", "0987654321", operator = 1),
                booking(8003, 78, at(0, 11), "CONFIRMED", "Lê Thu Trang", "0903111222"),
                booking(8004, 77, at(3, 9), "CONFIRMED", "Lê Thu Trang", "0903111222"),
                booking(8005, 77, at(0, 12), "CONFIRMED", "Phạm Hoa", "0911111111").apply { isDeleted = 1 }))
        // Queries branch 77 from the start of today to the end of the day `days` ahead, with
        // optional search, status and operator filters.
        fun ids(search: String? = null, status: String? = null, days: Int = 0, operator: Int? = null) =
                store.getBookingListLocalAtFreeThread(search, today, DateUtils.endOfDay(at(days, 0)), status, 77, operator).map { it.id }

        // Today in branch 77 gives 8002 (15:00) before 8001 (10:00), so the list is newest first;
        // the canceled booking is kept when no status is given.
        assertEquals(listOf(8002, 8001), ids())
        // Extending the range to three days ahead adds 8004, at the front.
        assertEquals(listOf(8004, 8002, 8001), ids(days = 3))
        assertEquals(listOf(8002), ids(status = "CANCELED"))
        // The search is trimmed and ignores case, matching part of 8001's customer name.
        assertEquals(listOf(8001), ids(search = " lan "))
        // A phone-number prefix matches 8002.
        assertEquals(listOf(8002), ids(search = "0987"))
        // The lowercase "bk8001" matches the booking code "BK8001".
        assertEquals(listOf(8001), ids(search = "bk8001"))
        // Operator 2 is attached to 8001 only, through its group member.
        assertEquals(listOf(8001), ids(operator = 2))
    }

    @Test
    fun theCustomerListFiltersByTagBirthdayAndDebtAndIsSortedByName() {
        // All customers are cleared first, so only the three seeded rows are listed.
        store.deleteAllRealmObjectAtFreeThread(Customers::class.java)
        store.saveAtFreeThread(listOf(
                customer(9101, "Cuong", "0900000101", tag = 901, dob = "12/5", debt = 0.0),
                customer(9102, "An", "0900000102", tag = 902, dob = "3/11", debt = 150000.0),
                customer(9103, "Binh", "0900000103", tag = 901, dob = "12/6", debt = 0.0)))
        fun names(tags: Array<Int>? = null, debt: String? = null, day: String? = null, month: String? = null, search: String? = null) =
                store.getCustomerListLocalAtFreeThread(search = search, tagIds = tags, debt_type = debt, dobDay = day, dobMonth = month).map { it.fullName }

        // Sorted by name whatever the insert order: An, then Binh, then Cuong.
        assertEquals(listOf("An", "Binh", "Cuong"), names())
        assertEquals(listOf("Binh", "Cuong"), names(tags = arrayOf(901)))
        // With two tags given, a customer matches either one.
        assertEquals(listOf("An", "Binh", "Cuong"), names(tags = arrayOf(901, 902)))
        assertEquals(listOf("An"), names(debt = "IN_DEBT"))
        assertEquals(listOf("Binh", "Cuong"), names(debt = "NO_DEBT"))
        // Day "12" matches both customers born on the 12th, whatever the month.
        assertEquals(listOf("Binh", "Cuong"), names(day = "12"))
        // Day and month together narrow the match to "12/5".
        assertEquals(listOf("Cuong"), names(day = "12", month = "5"))
        assertEquals(listOf("An"), names(search = "0900000102"))
    }

    /**
     * Builds an unsaved customer; a tag becomes a Tags row named after its id, and a birthday
     * "d/m" is split into its parts, e.g. "3/11" into dobDate "3" and dobMonth "11".
     */
    private fun customer(id: Int, name: String, mobile: String, tag: Int? = null, dob: String? = null, debt: Double? = null) = Customers().apply {
        this.id = id
        fullName = name
        this.mobile = mobile
        debtAmount = debt
        if (tag != null) tags.add(Tags().apply { this.id = tag; tagName = "Nhãn $tag" })
        // The birthday string must contain a slash, otherwise it[1] throws.
        if (dob != null) dob.split("/").let { dobDate = it[0]; dobMonth = it[1] }
    }

    /**
     * Builds an unsaved booking with code "BK" plus the id and source PHONE; an operator, if
     * given, goes into a single BookingGroupMember.
     */
    private fun booking(id: Int, branch: Int, at: Date, status: String, name: String, phone: String, operator: Int? = null) =
            DataBooking(id = id, locationId = branch, bookedAt = at, status = status, customerName = name, customerPhone = phone,
                    bookingCode = "BK$id", bookingSource = "PHONE").apply {
                if (operator != null) bookingGroupMembersParse = RealmList(BookingGroupMember().apply { operators.add(operator) })
            }
}
