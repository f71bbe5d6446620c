/*
 * Runs phone-layout journeys through the booking screens and checks each one against the UI, the
 * toasts, the started intents and the server's stored record read with api(). Each test logs in
 * and creates its booking with book or walkIn, which return the Schedule list only once the new
 * row shows. From there openDetail opens the row and waits for the server-fetched detail, and
 * backToList closes any detail or order screen and pulls to refresh so the next read sees the
 * server's state. Names come from unique(), so rows left by earlier runs don't match a test's own
 * booking.
 */
package vn.galrinex.android

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.bookingmeeting.BookingMeetingTabFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.booking.BookingFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.CreateBookingDialog
import vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail.BookingDetailFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.CreateBookingFragment
import vn.galrinex.android.ui.main.phone.booking.BookingPhoneFragment
import vn.galrinex.android.ui.main.phone.order.OrderDetailPhoneFragment

class BookingTest : BookingScreens() {
    private fun schedule(main: MainActivity): BookingPhoneFragment {
        // A hidden fragment stays resumed, so both checks are needed to know the list is the one
        // on screen rather than one kept under a detail.
        waitFor("schedule tab") { fragment<BookingPhoneFragment>(main)?.let { it.isResumed && !it.isHidden } == true }
        return fragment<BookingPhoneFragment>(main)!!
    }

    /** The list narrowed by the search box to [name]'s rows. */
    private fun rowsFor(list: BookingPhoneFragment, name: String): List<String> {
        // Typing narrows the list, but rows() reads whatever is laid out at that moment, so
        // callers that need the filtered result call this inside waitFor.
        type(view(list, R.id.edt_search_booking), name)
        return rows(list)
    }

    /**
     * Taps a view by id inside the window of the most recently shown dialog, such as a picker's
     * save button.
     */
    private fun dialogButton(id: Int) = click(dialogRoot().findViewById(id))

    /** J13 walk from the Schedule tab's button; [fill] types into the form before it is saved. */
    private fun book(main: MainActivity, name: String, fill: (CreateBookingFragment) -> Unit): BookingPhoneFragment {
        later(1300) // OnSingleClickListener drops taps within 1.2 s of the clock's start
        click(view(schedule(main), R.id.btn_booking))
        waitFor("create screen") { fragment<CreateBookingFragment>(main)?.isResumed == true }
        val create = fragment<CreateBookingFragment>(main)!!
        fill(create)
        click(view(create, R.id.btn_save))
        // Creation is confirmed by the success toast; the new row is awaited separately below
        // because the list reloads after the create screen closes.
        waitFor("created") { lastToast() == main.getString(R.string.Create_booking_sucess) }
        val list = schedule(main)
        waitFor("new row $name") { name in rows(list) }
        return list
    }

    /**
     * Makes a booking for a new guest with a typed name and phone and taps btn_just_arrive before
     * saving.
     */
    private fun walkIn(main: MainActivity, name: String, phone: String) = book(main, name) {
        type(view(it, R.id.tv_fullname), name)
        type(view(it, R.id.tv_phone_number), phone)
        click(view(it, R.id.btn_just_arrive))
    }

    /** Guest row [index]'s service, staff and seat, each through its picker. */
    private fun chooseFor(create: CreateBookingFragment, service: String, staff: String, seat: String, index: Int = 0) {
        // The index selects a guest row in ll_list_customer; index 1 exists only after
        // btn_increment_quality has added a second row.
        val guest = view<ViewGroup>(create, R.id.ll_list_customer).getChildAt(index)
        pickServices(guest, service)
        // Staff and seat each have their own picker dialog: one row is tapped, then that dialog's
        // save.
        click(guest.findViewById(R.id.imgAddEmployee)); pick(dialogRoot(), staff); dialogButton(R.id.btn_save)
        click(guest.findViewById(R.id.tableRow_position)); pick(dialogRoot(), seat); dialogButton(R.id.btn_save)
    }

    private fun openDetail(main: MainActivity, list: BookingPhoneFragment, name: String): BookingDetailFragment {
        pick(view(list, R.id.rc_booking), name)
        // the one on top: an earlier detail may stay hidden under the list
        val top = { main.supportFragmentManager.fragments.lastOrNull { it is BookingDetailFragment && !it.isHidden } as BookingDetailFragment? }
        // Uses the top lambda above again, so after a second openDetail it waits for the newly
        // shown detail rather than one hidden beneath it.
        waitFor("detail") { top()?.isResumed == true }
        val detail = top()!!
        // the customer's rank comes only with the detail fetched from the server
        waitFor("detail loaded") { name in all(detail.requireView()) && view<TextView>(detail, R.id.tv_customer_rank).text.isNotEmpty() }
        return detail
    }

    /** Back out of the detail (and what it opened) to the Schedule tab, then pull to refresh. */
    private fun backToList(main: MainActivity): BookingPhoneFragment {
        // Presses back up to three times, but only while a booking detail or order detail is still
        // visible. After j11 both an order detail and a booking detail can be open, and each press
        // closes one of them.
        for (i in 1..3) if (main.supportFragmentManager.fragments.any { (it is BookingDetailFragment || it is OrderDetailPhoneFragment) && !it.isHidden }) {
            main.onBackPressed(); idle()
        }
        val list = schedule(main)
        list.onRefresh() // the pull-to-refresh listener
        return list
    }

    @Test
    fun j13CreatesAWalkInBookingForANewGuest() {
        val main = login()
        val name = unique("Khách vãng lai")
        val list = walkIn(main, name, "0911222333")
        val row = rows(list)
        // A walk-in booking must be listed with the Status_waiting_proccess label.
        assertTrue(row.toString(), main.getString(R.string.Status_waiting_proccess) in row)
    }

    @Test
    fun j13AGuestsServicesAddUpAndANewGuestKeepsTheTypedAddress() {
        val main = login()
        val name = unique("Khách hai dịch vụ")
        book(main, name) { create ->
            type(view(create, R.id.tv_fullname), name)
            type(view(create, R.id.tv_phone_number), "0911222444")
            type(view(create, R.id.edt_address), "12 Lê Lợi")
            click(view(create, R.id.btn_just_arrive))
            // Both services are ticked in one picker for the only guest row before saving.
            pickServices(view<ViewGroup>(create, R.id.ll_list_customer).getChildAt(0), "Cắt tóc nữ", "Gội đầu dưỡng sinh")
        }
        val booking = stored(name)
        // The two picked services must add up on the server: the expected 75 is written as its two
        // terms.
        assertEquals(45 + 30, booking["estimated_duration"].asInt)
        // The customer is fetched by the id stored on the booking, which shows the typed address
        // was saved on the new customer record.
        val guest = api("/customer/getCustomerById?customer_id=" + booking["customer_id"].asInt, null, apiToken())["data"].asJsonObject["customer"].asJsonObject
        assertEquals("12 Lê Lợi", guest["address"].asString)
    }

    @Test
    fun j13BooksAChosenCustomerInAdvanceWithServiceStaffAndSeat() {
        val main = login()
        // Books an existing customer chosen from the search results instead of typing a new name.
        val list = book(main, "Lê Thu Trang") { create ->
            val search = view<View>(create, R.id.edt_search)
            search.requestFocus()
            type(search, "Trang")
            later(1100)
            pick(view(create, R.id.rc_customer), "Lê Thu Trang")
            click(view(create, R.id.ll_tomorrow))
            chooseFor(create, "Nhuộm tóc", "Phạm Thảo", "Giường gội 1")
            // a second guest's pickers open with nothing ticked
            click(view(create, R.id.btn_increment_quality))
            chooseFor(create, "Cắt tóc nữ", "Lê Minh Anh", "Ghế 2", 1)
            // The second guest row must show only its own service, with neither the first guest's
            // service nor its seat.
            val second = all(view<ViewGroup>(create, R.id.ll_list_customer).getChildAt(1))
            assertTrue(second.toString(), "Cắt tóc nữ" in second && "Nhuộm tóc" !in second && "Giường gội 1" !in second)
        }
        val row = rows(list)
        // The list row joins all guests' services with ", " in guest order and shows the first
        // guest's seat.
        assertTrue(row.toString(), "Nhuộm tóc, Cắt tóc nữ" in row && "Giường gội 1" in row)
        // ll_tomorrow makes the booking fall on day(1), and one of the row's texts must end with
        // that date.
        assertTrue(row.toString(), row.any { it.endsWith(day(1)) })
        // Each of the two guests is stored with exactly one service.
        assertEquals(listOf(1, 1), servicesPerGuest("Lê Thu Trang"))
    }

    @Test
    fun j13RefusesABookingWithoutACustomer() {
        val main = login()
        later(1300)
        click(view(schedule(main), R.id.btn_booking))
        waitFor("create screen") { fragment<CreateBookingFragment>(main)?.isResumed == true }
        // Saving with no customer chosen or typed is refused.
        click(view(fragment<CreateBookingFragment>(main)!!, R.id.btn_save))
        // The toast is read right after the click with no waitFor, so the refusal has to happen
        // without a server round trip.
        assertEquals(main.getString(R.string.Please_choose_cutomer), lastToast())
    }

    @Test
    fun j8ListsByStatusBranchAndSearchGroupedByDay() {
        val main = login()
        val name = unique("Khách lọc")
        val list = walkIn(main, name, "0922333444")
        // The list is grouped by day, and each group carries a summary text starting with "Tổng ".
        assertTrue(rows(list).any { it.startsWith("Tổng ") })
        // Only texts beginning with "Khách" are compared, because every unique() prefix in this
        // file starts that way, so the filter leaves just booking names.
        waitFor("search") { rowsFor(list, name).filter { it.startsWith("Khách") } == listOf(name) }
        view<AppCompatSpinner>(list, R.id.sp_fill_state).setSelection(6); idle() // CANCELED
        assertFalse(name in rows(list))
        view<AppCompatSpinner>(list, R.id.sp_fill_state).setSelection(3); idle() // CHECKIN
        assertTrue(name in rows(list))
        // The search is cleared so that only the branch filter decides what is listed.
        type(view(list, R.id.edt_search_booking), "")
        view<AppCompatSpinner>(list, R.id.selectLocation).setSelection(1); idle() // the other branch
        // The other branch has no rows, so the empty view must show.
        waitFor("other branch's list") { name !in rows(list) && view<View>(list, R.id.rl_empty_error).isShown }
        view<AppCompatSpinner>(list, R.id.selectLocation).setSelection(0); idle()
        waitFor("first branch again") { name in rows(list) }
        view<AppCompatSpinner>(list, R.id.sp_fill_booking).setSelection(1); idle() // yesterday
        waitFor("empty yesterday") { view<View>(list, R.id.rl_empty_error).isShown }
        // The empty view's text must be the Empty_data string.
        assertEquals(main.getString(R.string.Empty_data), view<TextView>(list, R.id.tv_empty_error).text.toString())
    }

    @Test
    fun j9ShowsTheDetailWithServicesStaffAndContacts() {
        val main = login()
        val name = unique("Khách chi tiết")
        val list = book(main, name) { create ->
            type(view(create, R.id.tv_fullname), name)
            type(view(create, R.id.tv_phone_number), "0933444555")
            chooseFor(create, "Cắt tóc nữ", "Lê Minh Anh", "Ghế 2")
            // The source spinner is set to the position of "HOTLINE" in the values array; the
            // detail must then show the label "Hotline".
            view<AppCompatSpinner>(create, R.id.sp_come_in).setSelection(main.resources.getStringArray(R.array.booking_source_values).indexOf("HOTLINE")); idle()
        }
        val detail = openDetail(main, list, name)
        val shown = all(detail.requireView())
        assertTrue(shown.toString(), "Cắt tóc nữ" in shown && "Lê Minh Anh" in shown && "Ghế 2" in shown)
        assertEquals("Hotline", view<TextView>(detail, R.id.tv_booking_source).text.toString())
        click(view(detail, R.id.btn_call))
        val dial = shadowOf(main).nextStartedActivity
        // Spaces are removed from the URI before comparing, so a formatted phone number still
        // matches.
        assertEquals(Intent.ACTION_DIAL to "tel:0933444555", dial.action to dial.dataString.replace(" ", ""))
        click(view(detail, R.id.btn_sms))
        assertEquals("sms:0933444555", shadowOf(main).nextStartedActivity.dataString.replace(" ", ""))
        click(view(detail, R.id.btn_call_zalo))
        val zalo = shadowOf(main).nextStartedActivity
        // The Zalo link is opened as an ACTION_VIEW intent with the phone number in the path.
        assertEquals(Intent.ACTION_VIEW to "https://zalo.me/0933444555", zalo.action to zalo.dataString)
    }

    @Test
    fun j10j12MovesCancelsAndDeletesABooking() {
        val main = login()
        val name = unique("Khách trạng thái")
        var list = book(main, name) { create ->
            type(view(create, R.id.tv_fullname), name)
            type(view(create, R.id.tv_phone_number), "0944555666")
        }
        var detail = openDetail(main, list, name)
        checkInThenCancel(main, detail)
        list = backToList(main)
        // Because the search narrows the list to this unique name, its day summary must count
        // exactly one booking and one cancellation.
        waitFor("cancelled in the list") { rowsFor(list, name).containsAll(listOf("Tổng 1 lịch / 1 huỷ", name, main.getString(R.string.Status_canceled))) }
        detail = openDetail(main, list, name)
        popupPick(detail, main.getString(R.string.Delete_booking))
        confirm()
        // Deleting closes the detail, so no BookingDetailFragment is left.
        waitFor("deleted") { fragment<BookingDetailFragment>(main) == null }
        list = backToList(main)
        // The search keeps the filter on the deleted name, so the row must be absent even though
        // other bookings still exist.
        waitFor("row gone") { name !in rowsFor(list, name) }
    }

    @Test
    fun j11FinishesABookingIntoAnOrder() {
        val main = login()
        val name = unique("Khách thanh toán")
        val list = book(main, name) { create ->
            type(view(create, R.id.tv_fullname), name)
            type(view(create, R.id.tv_phone_number), "0955666777")
            click(view(create, R.id.btn_just_arrive))
            chooseFor(create, "Gội đầu dưỡng sinh", "Võ Ngọc Lan", "Ghế 1")
        }
        val detail = openDetail(main, list, name)
        // Choosing Status_proccess in the status pop-up changes the main button's label to Pay,
        // and pressing that then turns the booking into an order.
        popupPick(detail, main.getString(R.string.Status_proccess))
        confirm()
        waitFor("processing") { view<TextView>(detail, R.id.btn_update_status).text == main.getString(R.string.Pay) }
        click(view(detail, R.id.btn_update_status))
        confirm()
        // Paying opens the order on OrderDetailPhoneFragment, which backToList then closes
        // together with the detail.
        waitFor("order opened") { fragment<OrderDetailPhoneFragment>(main)?.isResumed == true }
        assertEquals(main.getString(R.string.add_order_success), lastToast())
        val back = backToList(main)
        waitFor("finished in the list") { main.getString(R.string.Finish) in rowsFor(back, name) }
    }

    @Test
    fun j14EditsTheTimeServicesStaffAndSeat() {
        val main = login()
        val name = unique("Khách sửa")
        val list = book(main, name) { create ->
            type(view(create, R.id.tv_fullname), name)
            type(view(create, R.id.tv_phone_number), "0966777888")
            chooseFor(create, "Cắt tóc nữ", "Lê Minh Anh", "Ghế 1")
        }
        val detail = openDetail(main, list, name)
        click(view(detail, R.id.btn_edit_status))
        waitFor("edit screen") { fragment<CreateBookingFragment>(main)?.isResumed == true }
        val edit = fragment<CreateBookingFragment>(main)!!
        // The date checked at the end is day(2), which matches the tablet tests, where
        // ll_next_second gives a booking two days on.
        click(view(edit, R.id.ll_next_second))
        val guest = view<ViewGroup>(edit, R.id.ll_list_customer).getChildAt(0)
        pickServices(guest, "Cắt tóc nữ", "Nhuộm tóc")
        click(guest.findViewById(R.id.imgAddEmployee)); pick(dialogRoot(), "Phạm Thảo"); dialogButton(R.id.btn_save)
        // Ghế 1, the seat chosen at creation, is tapped before Ghế 2 in the same picker.
        click(guest.findViewById(R.id.tableRow_position)); pick(dialogRoot(), "Ghế 1"); pick(dialogRoot(), "Ghế 2"); dialogButton(R.id.btn_save)
        type(view(edit, R.id.edt_note), "Đổi giờ")
        click(view(edit, R.id.btn_save))
        waitFor("updated") { lastToast() == main.getString(R.string.Update_booking_sucess) }
        val back = backToList(main)
        // Only once the list has refreshed can the row show the new service and seat.
        waitFor("edited row") { rowsFor(back, name).let { "Nhuộm tóc" in it && "Ghế 2" in it } }
        val again = openDetail(main, back, name)
        // Rows are kept in the list, but the detail reloads from the server, so the new service is
        // waited for before the texts are read once.
        waitFor("edited detail") { "Nhuộm tóc" in all(again.requireView()) }
        val shown = all(again.requireView())
        assertTrue(shown.toString(), "Nhuộm tóc" in shown && "Phạm Thảo" in shown && "Ghế 2" in shown && "Đổi giờ" in shown)
        assertTrue(shown.toString(), day(2) in shown)
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    fun j8j13OnTheTabletCreatesAWalkInAndFindsIt() {
        val main = login()
        val name = unique("Khách máy tính bảng")
        // Uses the tablet path from BookingScreens; the form is a CreateBookingDialog, and
        // btn_just_arrive is tapped in it.
        val list = tabletBook(main, name, "0977888999") { click(it.findViewById(R.id.btn_just_arrive)) }
        // On the tablet, the status and date spinners belong to BookingMeetingTabFragment, while
        // the search box belongs to the list.
        val tab = fragment<BookingMeetingTabFragment>(main)!!
        val search = view<View>(list, R.id.edt_search_customer_or_booking_code)
        // typed once the refresh that the new booking set off has come back
        waitFor("search") { type(search, name); rows(list).filter { it.startsWith("Khách") } == listOf(name) }
        view<AppCompatSpinner>(tab, R.id.sp_fill_state).setSelection(6); idle() // CANCELED, applied by the next search
        type(view(list, R.id.edt_search_customer_or_booking_code), name)
        // Checked without waiting, right after the search is typed again with the CANCELED filter
        // set.
        assertFalse(name in rows(list))
        view<AppCompatSpinner>(tab, R.id.sp_fill_booking).setSelection(1); idle() // yesterday
        waitFor("empty yesterday") { view<View>(list, R.id.rl_empty_error).isShown }
        view<AppCompatSpinner>(tab, R.id.sp_fill_booking).setSelection(8); idle() // a range of one's own
        // A range starting two days back and ending today contains today's walk-in.
        rangeFrom(-2)
        waitFor("today's walk-in in the range") { name in rows(list) }
    }

    @Test
    fun j8ACustomDateRangeFromTheDialog() {
        val main = login()
        val name = unique("Khách khoảng ngày")
        val list = walkIn(main, name, "0912000111")
        view<AppCompatSpinner>(list, R.id.sp_fill_booking).setSelection(1); idle() // yesterday
        waitFor("empty yesterday") { view<View>(list, R.id.rl_empty_error).isShown }
        view<AppCompatSpinner>(list, R.id.sp_fill_booking).setSelection(8); idle() // a range of one's own
        // A three-day range that ends today must include the booking made today.
        rangeFrom(-3)
        waitFor("today's booking in the range") { name in rowsFor(list, name) }
    }

    /** In the range dialog that preset 8 opens (today to today), picks the start [offset] days from today and accepts. */
    private fun rangeFrom(offset: Int) {
        // Preset 8 opens an AlertDialog with start and end date fields, and both must show today's
        // date at first.
        val range = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("${day(0)} - ${day(0)}", "${range.findViewById<TextView>(R.id.tvStartDate).text} - ${range.findViewById<TextView>(R.id.tvEndDate).text}")
        click(range.findViewById(R.id.tvStartDate))
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // Calendar.add moves across month and year ends; for example, offset -3 on the 2nd of a
        // month gives a day near the end of the month before.
        val start = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, offset) }
        picker.updateDate(start.get(java.util.Calendar.YEAR), start.get(java.util.Calendar.MONTH), start.get(java.util.Calendar.DAY_OF_MONTH))
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        // The chosen start is shown in the same dd/MM/yyyy form that day() produces.
        assertEquals(day(offset), range.findViewById<TextView>(R.id.tvStartDate).text.toString())
        // Accepting the range dialog applies the range to the list.
        range.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
    }
}
