package vn.galrinex.android

import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import vn.galrinex.android.ui.main.home.bookingmeeting.booking.BookingFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.CreateBookingDialog
import vn.galrinex.android.ui.main.home.pay.listpay.ListPayFragment

/**
 * J9–J12 and J14 on the tablet, where the detail is the pane beside the list. After each reload the tablet list opens
 * its first row, so these run against their own stub server, where their booking is the first.
 */
@Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
class BookingTabletTest : BookingScreens() {
    @Test
    fun j9j10j12OnTheTabletShowsMovesCancelsAndDeletesABooking() {
        val main = login()
        val name = unique("Khách bảng trạng thái")
        val list = tabletBook(main, name, "0988111222")
        val detail = tabletDetail(main, list, name)
        click(view(detail, R.id.btn_sms))
        assertEquals("sms:0988111222", shadowOf(main).nextStartedActivity.dataString.replace(" ", ""))
        checkInThenCancel(main, detail)
        list.onRefresh() // the pull-to-refresh listener
        waitFor("cancelled in the list") { main.getString(R.string.Status_canceled) in rowOf(list, name) }
        // a booking two days on; the one deleted below is then the only one of its day
        val later = unique("Khách bảng ngày sau")
        tabletBook(main, later, "0988555666") { click(it.findViewById(R.id.ll_next_second)) }
        popupPick(tabletDetail(main, list, name), main.getString(R.string.Delete_booking))
        confirm()
        waitFor("row gone") { name !in rows(list) }
        val above = rows(list).let { it.subList(0, it.indexOf(later)) }
        assertTrue(above.toString(), above.any { it.endsWith(day(2)) } && above.none { day(0) in it })
    }

    @Test
    fun j14j11OnTheTabletEditsABookingThenFinishesItIntoAnOrder() {
        val main = login()
        val name = unique("Khách bảng sửa")
        val guests = { form: CreateBookingDialog -> form.findViewById<ViewGroup>(R.id.ll_list_customer).let { g -> (0 until g.childCount).map { g.getChildAt(it) } } }
        val list = tabletBook(main, name, "0988333444") {
            click(it.findViewById(R.id.btn_increment_quality))
            pickServices(guests(it)[0], "Cắt tóc nữ")
            pickServices(guests(it)[1], "Gội đầu dưỡng sinh") // its picker opens with nothing ticked
        }
        assertEquals(listOf(1, 1), servicesPerGuest(name))
        val detail = tabletDetail(main, list, name)
        click(view(detail, R.id.btn_edit_status))
        val edit = ShadowDialog.getLatestDialog() as CreateBookingDialog
        assertEquals(listOf(true, true), guests(edit).zip(listOf("Cắt tóc nữ", "Gội đầu dưỡng sinh")).map { (g, s) -> s in all(g) })
        click(edit.findViewById(R.id.ll_next_second))
        type(edit.findViewById(R.id.edt_note), "Đổi giờ")
        click(edit.findViewById(R.id.btn_save))
        waitFor("the server's message") { all(dialogRoot()).any { it.startsWith("Đã cập nhật lịch hẹn") } }
        assertEquals("Cắt tóc nữ, Gội đầu dưỡng sinh" to listOf(1, 1), stored(name)["product_names"].asString to servicesPerGuest(name))
        // the list reloads on the update and moves the booking under the day it now falls on
        waitFor("moved in the list") { rows(list).let { r -> r.indexOfFirst { it.endsWith(day(2)) } in 0 until r.indexOf(name) } }
        assertTrue("Đổi giờ" in all(detail.requireView()))
        popupPick(detail, main.getString(R.string.Status_proccess))
        confirm()
        waitFor("processing") { view<TextView>(detail, R.id.btn_update_status).text == main.getString(R.string.Pay) }
        click(view(detail, R.id.btn_update_status))
        confirm()
        waitFor("the order in the cashier") { fragment<ListPayFragment>(main)?.view?.let { name in all(it) } == true }
        click(view(main, R.id.ll_schedule))
        waitFor("the schedule again") { fragment<BookingFragment>(main)?.isResumed == true }
        waitFor("finished in the list") { main.getString(R.string.Finish) in rowOf(fragment<BookingFragment>(main)!!, name) }
    }
}
