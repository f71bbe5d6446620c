package vn.galrinex.android

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.bookingmeeting.booking.BookingFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail.BookingDetailFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.CreateBookingDialog

/** What the booking tests share: reading and tapping the lists, the dialogs and the pop-up, and the tablet's form. */
abstract class BookingScreens : AppTest() {
    fun unique(prefix: String) = "$prefix ${System.nanoTime() % 1000000}"

    fun day(offset: Int) = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date(System.currentTimeMillis() + offset * 86_400_000L))

    /** Every text under [v], shown or not. */
    fun all(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun layOut(rc: RecyclerView) {
        rc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rc.layout(0, 0, 1080, 20000)
    }

    fun recyclers(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row of a list under [root] that shows [text]. */
    fun pick(root: View, text: String) {
        for (rc in recyclers(root)) {
            layOut(rc)
            for (i in 0 until rc.childCount) if (text in all(rc.getChildAt(i))) return click(rc.getChildAt(i))
        }
        throw AssertionError("no row '$text' in ${recyclers(root).flatMap { all(it) }}")
    }

    fun rows(list: androidx.fragment.app.Fragment): List<String> {
        val rc = view<RecyclerView>(list, R.id.rc_booking)
        layOut(rc)
        return all(rc)
    }

    fun confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
    }

    fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView

    /** Guest row [guest]'s service picker: taps [services] and saves. */
    fun pickServices(guest: View, vararg services: String) {
        click(guest.findViewById(R.id.imgAddService)); services.forEach { pick(dialogRoot(), it) }; click(dialogRoot().findViewById(R.id.btn_save))
    }

    /** The booking of [name] as the server holds it. */
    fun stored(name: String): com.google.gson.JsonObject =
        api("/booking/getBookingList?search=" + java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20"), null, apiToken())["data"].asJsonArray[0].asJsonObject

    /** How many services each guest of the stored booking has. */
    fun servicesPerGuest(name: String) =
        com.google.gson.JsonParser.parseString(stored(name)["booking_group_members"].asString).asJsonArray.map { it.asJsonObject["services"].asJsonArray.size() }

    /** J10 in the detail: a confirmed booking's customer comes (checked in), then the booking is cancelled. */
    fun checkInThenCancel(main: MainActivity, detail: BookingDetailFragment) {
        click(view(detail, R.id.btn_update_status)) // CONFIRMED -> customer came
        confirm()
        waitFor("checked in") { view<TextView>(detail, R.id.btn_update_status).text == main.getString(R.string.Seat_into) }
        click(view(detail, R.id.btn_cancelled))
        confirm()
        waitFor("cancelled") { !view<View>(detail, R.id.ll_update_status).isShown }
    }

    /** Opens the detail's status pop-up until it offers [label] (the detail may still be loading), then picks it. */
    fun popupPick(detail: BookingDetailFragment, label: String) {
        waitFor("$label offered") {
            click(view(detail, R.id.ll_status))
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView as? ViewGroup ?: return@waitFor false
            val item = (0 until popup.childCount).map { popup.getChildAt(it) }.firstOrNull { label in all(it) }
            item?.let { click(it) } != null
        }
    }

    /** J13 on the tablet: the list's button opens CreateBookingDialog; [fill] works in it before it is saved. */
    fun tabletBook(main: MainActivity, name: String, phone: String, fill: (CreateBookingDialog) -> Unit = {}): BookingFragment {
        waitFor("tablet list") { fragment<BookingFragment>(main)?.isResumed == true }
        val list = fragment<BookingFragment>(main)!!
        click(view(list, R.id.btn_booking))
        val form = ShadowDialog.getLatestDialog() as CreateBookingDialog
        type(form.findViewById(R.id.tv_fullname), name)
        type(form.findViewById(R.id.tv_phone_number), phone)
        fill(form)
        click(form.findViewById(R.id.btn_save))
        waitFor("created") { main.getString(R.string.Create_booking_sucess) in all(dialogRoot()) }
        waitFor("new row") { name in rows(list) }
        return list
    }

    /** The texts of the list row that shows [name]. */
    fun rowOf(list: BookingFragment, name: String): List<String> {
        val rc = view<RecyclerView>(list, R.id.rc_booking)
        layOut(rc)
        return (0 until rc.childCount).map { all(rc.getChildAt(it)) }.firstOrNull { name in it } ?: emptyList()
    }

    /** Taps the booking's row; on the tablet its detail is the pane beside the list. */
    fun tabletDetail(main: MainActivity, list: BookingFragment, name: String): BookingDetailFragment {
        pick(view(list, R.id.rc_booking), name)
        val detail = fragment<BookingDetailFragment>(main)!!
        waitFor("detail loaded") { name in all(detail.requireView()) && view<TextView>(detail, R.id.tv_customer_rank).text.isNotEmpty() }
        return detail
    }
}
