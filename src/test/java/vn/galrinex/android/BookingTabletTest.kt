package vn.galrinex.android

import android.view.View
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
        click(view(detail, R.id.btn_update_status)) // CONFIRMED -> customer came
        confirm()
        waitFor("checked in") { view<TextView>(detail, R.id.btn_update_status).text == main.getString(R.string.Seat_into) }
        click(view(detail, R.id.btn_cancelled))
        confirm()
        waitFor("cancelled") { !view<View>(detail, R.id.ll_update_status).isShown }
        list.onRefresh() // the pull-to-refresh listener
        waitFor("cancelled in the list") { main.getString(R.string.Status_canceled) in rowOf(list, name) }
        popupPick(detail, main.getString(R.string.Delete_booking))
        confirm()
        waitFor("row gone") { name !in rows(list) }
    }

    @Test
    fun j14j11OnTheTabletEditsABookingThenFinishesItIntoAnOrder() {
        val main = login()
        val name = unique("Khách bảng sửa")
        val list = tabletBook(main, name, "0988333444")
        val detail = tabletDetail(main, list, name)
        click(view(detail, R.id.btn_edit_status))
        val edit = ShadowDialog.getLatestDialog() as CreateBookingDialog
        click(edit.findViewById(R.id.ll_next_second))
        type(edit.findViewById(R.id.edt_note), "Đổi giờ")
        click(edit.findViewById(R.id.btn_save))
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
