/*
 * Drives the customer screens end to end through the UI on a phone layout and, in the last two
 * tests, on a tablet layout (sw600dp-land): list, search and filters, creating, editing and
 * deleting customers, and the profile's info, orders, member cards, photo album and notes pages.
 * Most tests start from customers(), which logs in and opens the list, and find rows by reading
 * the adapter's data before laying the list out so the matching view holder exists. Customers made
 * by a test get a name from unique(), so runs on the same server do not clash. Orders, card use
 * and photos are set up through the app's own API calls or faked activity results, and each
 * asynchronous step is awaited with waitFor before the next one runs.
 */
package vn.galrinex.android

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alexandrius.accordionswipelayout.library.SwipeLayout
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.Country
import vn.galrinex.android.remote.model.place.District
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.customer.detail.DetailCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.cardmember.CardMemberFragment
import vn.galrinex.android.ui.main.home.customer.detail.cardmember.details.CardMemberDetailsFragment
import vn.galrinex.android.ui.main.home.customer.detail.customernote.CustomerNoteFragment
import vn.galrinex.android.ui.main.home.customer.detail.customernote.details.CustomerNoteDetailsFragment
import vn.galrinex.android.ui.main.home.customer.detail.historybooking.HistoryBookingFragment
import vn.galrinex.android.ui.main.home.customer.detail.image.ImageCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.image.ViewImageCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.infor.InformationFragment
import vn.galrinex.android.ui.main.home.customer.detail.orderdetail.DetailOrderDialog
import vn.galrinex.android.ui.main.home.customer.listcustomer.CustomerAdapter
import vn.galrinex.android.ui.main.home.customer.listcustomer.ListCustomer
import vn.galrinex.android.ui.main.home.customer.listcustomer.ListCustomerPhone
import vn.galrinex.android.ui.main.home.customer.save.SaveCustomerDialog
import vn.galrinex.android.ui.main.home.customer.save.SaveCustomerPhoneFragment
import vn.galrinex.android.ui.main.home.customer.update.UpdateCustomerFragment
import vn.galrinex.android.ui.main.home.customer.update.UpdateCustomerPhoneFragment
import vn.galrinex.android.ui.main.phone.order.OrderDetailPhoneFragment
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Each test begins from login(), which AppTest provides, and checks both what the screen shows
 * and, where it matters, what the app's local store or the server kept.
 */
class CustomerTest : AppTest() {
    /**
     * The suffix is the nanosecond clock modulo 100000, a value from 0 to 99999; for example a
     * clock of 123456789 gives "prefix 56789".
     */
    private fun unique(prefix: String) = "$prefix ${System.nanoTime() % 100000}"

    /** Logs in and opens the Customers tab of the phone home. */
    private fun customers(): Pair<MainActivity, ListCustomerPhone> {
        // Each call logs in afresh, so every test starts from the home screen.
        val main = login()
        waitFor("phone home") { fragment<HomePhoneFragment>(main) != null }
        click(view(main, R.id.ll_customer_phone))
        // The wait ends only once the list has at least one row, which means the first load has
        // arrived.
        waitFor("customer list") { fragment<ListCustomerPhone>(main)?.getCount() ?: 0 > 0 }
        return main to fragment<ListCustomerPhone>(main)!!
    }

    /** Lays a list out on a tall screen so every row is bound, as scrolling would. */
    private fun layOut(rc: RecyclerView) = rc.apply {
        // The width is fixed at 1080 px and the height may grow up to 20000 px, so the
        // RecyclerView makes a view holder for every row instead of only those a real screen would
        // show.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 20000)
    }

    /**
     * Returns the texts of every row after the layout pass, which lets a test check what a person
     * would actually see.
     */
    private fun rows(list: Fragment): List<String> = texts(layOut(view(list, R.id.rc_list_customer)))

    /** J30 walk: the FAB, the form typed in, the birthday picked as offered (today, 25 years back). */
    private fun addCustomer(main: MainActivity, list: ListCustomerPhone, name: String, phone: String) {
        // 1300 ms clears the FAB's 1.2 s window with 100 ms to spare.
        later(1300) // the FAB ignores taps within 1.2 s of the last one
        click(view(list, R.id.fab_save_customer))
        waitFor("save form") { fragment<SaveCustomerPhoneFragment>(main)?.isResumed == true }
        val save = fragment<SaveCustomerPhoneFragment>(main)!!
        type(view(save, R.id.edt_customer_name), name)
        type(view(save, R.id.edt_customer_phone), phone)
        // Tapping the birthday field opens a DatePickerDialog already set to the offered date; the
        // next line accepts it as it is.
        click(view(save, R.id.edt_customer_birth))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // idle() lets the picker's callback fill the field before the save button reads the form.
        idle()
        click(view(save, R.id.btn_save_customer_phone))
    }

    private fun search(list: ListCustomerPhone, text: String) {
        // Typing replaces the whole search text, so an empty string clears the filter.
        type(view(list, R.id.tvSearch), text)
        Thread.sleep(600) // the debounce compares the wall clock
        // After the real sleep, 1100 ms more go by through later, so the search the field posted
        // runs before the caller reads the list.
        later(1100)
    }

    /** The row of [name] in the list (laid out), as a person would find it. */
    private fun row(list: Fragment, name: String): View {
        // Phone and tablet list fragments are both read through this interface, which lets row()
        // and names() serve both layouts.
        val rowsOf = list as CustomerAdapter.ICustomerAdapter
        // The index comes from the adapter data, not from the screen; first throws if no customer
        // has that full name, and item() then lays the list out so that index has a view holder.
        return item(view(list, R.id.rc_list_customer), (0 until rowsOf.getCount()).first { (rowsOf.getData(it) as? Customers)?.fullName == name })
    }

    private fun openDetail(main: MainActivity, list: Fragment, name: String): DetailCustomerFragment {
        click(row(list, name).findViewById(R.id.view_root))
        // Waiting for the shown name as well as the resumed state keeps a test from reading a
        // profile that is still showing another customer.
        waitFor("profile of $name") { fragment<DetailCustomerFragment>(main)?.let { it.isResumed && view<TextView>(it, R.id.tv_name_customer).text == name } == true }
        return fragment<DetailCustomerFragment>(main)!!
    }

    /** The laid-out row [i] of a list. */
    private fun item(rc: RecyclerView, i: Int): View = layOut(rc).findViewHolderForAdapterPosition(i)!!.itemView

    /** Shows page [index] of the profile (0 info, 1 orders, 2 cards, 3 photos, 4 notes). */
    private fun tab(detail: DetailCustomerFragment, index: Int) {
        // Setting currentItem pages the ViewPager directly; idle() lets the page's fragment attach
        // and load before the caller looks it up.
        view<ViewPager>(detail, R.id.vp_detail_customer).currentItem = index
        idle()
    }

    /**
     * Taps the positive button of the latest AlertDialog, then idles so the action it starts is
     * handled.
     */
    private fun confirm() {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Opens a choice dialog, ticks each wanted label and confirms it.
     */
    private fun pick(button: View, vararg items: String) {
        click(button)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Collects the labels in the order the dialog lists them, so each wanted label can be
        // turned into a position.
        val shown = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        // Each label is clicked by its position; for example, shown ["A", "B"] and items "B" gives
        // clickOnItem(1).
        for (i in items) shadowOf(dialog).clickOnItem(shown.indexOf(i))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Reads the full names straight from the adapter; entries that are not Customers are skipped
     * by mapNotNull.
     */
    private fun names(list: Fragment) = (list as CustomerAdapter.ICustomerAdapter).let { rowsOf ->
        (0 until rowsOf.getCount()).mapNotNull { (rowsOf.getData(it) as? Customers)?.fullName }.also { rows(list).containsAll(it) }
    }

    private fun choose(spinner: Spinner, label: (Any) -> String, want: String) {
        // Picks the first adapter position whose label matches, throwing if none does; the label
        // function lets one helper serve spinners of City, District or other types.
        spinner.setSelection((0 until spinner.adapter.count).first { label(spinner.adapter.getItem(it)) == want })
        idle()
    }

    /**
     * Checks the seeded list, then the effect of each search and filter in turn.
     */
    @Test
    fun j29BrowsesSearchesAndFiltersCustomers() {
        val (main, list) = customers()
        assertTrue(rows(list).containsAll(listOf("Nguyễn Thị Lan", "Trần Văn Nam", "Lê Thu Trang")))
        // A query without accents in lower case is expected to match a name that has diacritics
        // and capitals.
        search(list, "tran van")
        assertEquals(listOf("Trần Văn Nam"), names(list))
        // A run of digits is expected to match on the phone number.
        search(list, "0903")
        assertEquals(listOf("Lê Thu Trang"), names(list))
        // The search is cleared first, so the tag filter below works on the whole list.
        search(list, "")
        pick(view(list, R.id.button_filter_tag), "Khách mới")
        assertEquals(listOf("Trần Văn Nam"), names(list))
        assertEquals("Khách mới", view<TextView>(list, R.id.tv_filter_tags_selection).text.toString())
        // Tapped before the rank is picked; the next assertion expects only the rank filter's
        // match.
        click(view(list, R.id.filterResultByTag))
        pick(view(list, R.id.button_filter_rank), main.getString(R.string.GOLD))
        assertEquals(listOf("Nguyễn Thị Lan"), names(list))
    }

    /**
     * Adds a customer and expects the birthday filter to find them.
     */
    @Test
    fun j29FiltersByBirthdayToday() {
        val (main, list) = customers()
        val name = unique("Sinh Nhật")
        // addCustomer accepts the date the picker offers, whose day and month are today's, so this
        // customer has a birthday today.
        addCustomer(main, list, name, "0911000111")
        waitFor("new customer in the list") { rows(list).contains(name) }
        pick(view(list, R.id.button_filter_birthday), main.getString(R.string.filter_dob_today))
        assertTrue(names(list).contains(name))
        // A seeded customer whose birthday is not today must drop out of the filtered list.
        assertFalse(names(list).contains("Nguyễn Thị Lan"))
    }

    /**
     * Expects a new customer in the list and the success toast.
     */
    @Test
    fun j30AddsACustomerWhoJoinsTheList() {
        val (main, list) = customers()
        val name = unique("Phạm Minh")
        addCustomer(main, list, name, "0911222333")
        waitFor("new customer in the list") { rows(list).contains(name) }
        // lastToast is compared with the literal text the app shows after a successful create.
        assertEquals("Tạo mới thành công", lastToast())
    }

    /**
     * Checks that saving is refused with each validation message and that nothing is stored.
     */
    @Test
    fun j30RefusesAMissingNameAndAMalformedPhone() {
        val (main, list) = customers()
        // Same wait as in addCustomer: the FAB ignores a tap that comes too soon.
        later(1300)
        click(view(list, R.id.fab_save_customer))
        waitFor("save form") { fragment<SaveCustomerPhoneFragment>(main)?.isResumed == true }
        val save = fragment<SaveCustomerPhoneFragment>(main)!!
        // Only the phone is filled, so the name check is the one that fails.
        type(view(save, R.id.edt_customer_phone), "0911222333")
        click(view(save, R.id.btn_save_customer_phone))
        assertEquals(main.getString(R.string.Do_not_enter_customer_name), lastToast())
        val name = unique("Sai Số")
        type(view(save, R.id.edt_customer_name), name)
        // A name is now present; the phone has spaces, a plus sign and a dash, so the phone check
        // is the one that fails.
        type(view(save, R.id.edt_customer_phone), "+84 912-345")
        click(view(save, R.id.btn_save_customer_phone))
        assertEquals(main.getString(R.string.Validate_phone), lastToast())
        // The extra 500 ms gives any late save time to run before the test checks that the form is
        // still open.
        later(500)
        assertTrue(save.isResumed)
        // Reads the app's local customer store, so a record saved without showing in the list
        // would still fail the test.
        assertFalse(ViewUtils.getAccountInteract(main).getCustomersListLocalAtFreeThread().any { it.fullName == name })
    }

    /**
     * Deletes one new customer through the row's swipe action and another through the profile
     * menu.
     */
    @Test
    fun j31DeletesACustomerFromTheRowSwipeAndFromTheProfile() {
        val (main, list) = customers()
        val first = unique("Xoá Vuốt")
        val second = unique("Xoá Hồ Sơ")
        addCustomer(main, list, first, "0911000222")
        waitFor("first in the list") { rows(list).contains(first) }
        addCustomer(main, list, second, "0911000333")
        waitFor("second in the list") { rows(list).contains(second) }
        (row(list, first).findViewById<SwipeLayout>(R.id.swipe_layout).rightViews!![0]).performClick()
        // The swipe's first right-hand view asks for confirmation before deleting.
        confirm()
        waitFor("first gone") { !names(list).contains(first) }
        val detail = openDetail(main, list, second)
        click(view(detail, R.id.tvMenu))
        // The profile menu is a PopupWindow, so its delete item is reached through the application
        // shadow's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.view_delete_customer).performClick()
        confirm()
        // Deleting from the profile closes it and goes back to the list.
        waitFor("back to the list") { fragment<DetailCustomerFragment>(main) == null }
        // A seeded customer must still be listed, which shows that only the chosen record went
        // away.
        waitFor("second gone") { !names(list).contains(second) && names(list).contains("Lê Thu Trang") }
        // Both deleted names begin with this word, so an empty result shows neither came back.
        search(list, "Xoá")
        assertEquals(emptyList<String>(), names(list))
    }

    @Test
    fun j32ShowsTheProfile() {
        val (main, list) = customers()
        val detail = openDetail(main, list, "Nguyễn Thị Lan")
        assertTrue(view<TextView>(detail, R.id.tv_customer_rank).text.contains("GOLD"))
        // Points are shown as the number, a space, then the Point string resource.
        assertEquals("120 " + main.getString(R.string.Point), view<TextView>(detail, R.id.tv_loyalty_point).text.toString())
        val info = fragment<InformationFragment>(main)!!
        // The info page fills in after its own load, so the test waits for a field before reading
        // the rest.
        waitFor("information tab") { view<TextView>(info, R.id.tv_email_customer).text.toString() == "lan.nguyen@mail.example" }
        assertEquals("Giáo viên", view<TextView>(info, R.id.tv_job_customer).text.toString())
        assertTrue(view<TextView>(info, R.id.tv_customer_tag).text.contains("Khách VIP"))
        assertEquals("Quận 1", view<TextView>(info, R.id.tv_district).text.toString())
    }

    /**
     * Setup through the app's own calls (the order jobs belong to another test class): a paid order of
     * customer [customerId] with one service, taken from member card [cardId] when given. Returns its code.
     */
    private fun paidOrder(main: MainActivity, customerId: Int, cardId: Int? = null): String {
        // Three calls run in sequence: create the order, add one product line (product 102), then
        // pay in cash; each step waits for the one before it.
        val api = ViewUtils.getAccountInteract(main)
        val order = AtomicReference<UserOrder>()
        // Counts finished steps: 1 after the line is added and 2 after payment, so each waitFor
        // knows its own step ended.
        val done = AtomicInteger()
        // Uses the order_id "abc" and a fixed createdAt time for the order it creates.
        api.onAddOrUpdateOrder(location_id = 1, order_id = "abc", customer_id = "$customerId", createdAt = "2026-01-05T10:00:00.000Z")
            .subscribe { order.set(it.data) }
        waitFor("order made") { order.get() != null }
        api.addOrderItem(memberCardId = cardId, orderId = order.get().id, productId = 102).subscribe { done.incrementAndGet() }
        waitFor("line added") { done.get() == 1 }
        api.payOrder(id = order.get().id, apply_add_point = 1, payment_type = "CASH", amount_paid = "1000000").subscribe { done.incrementAndGet() }
        waitFor("order paid") { done.get() == 2 }
        // Returns the printed code (orderId), not the numeric id, because the order lists show
        // that code.
        return order.get().orderId!!
    }

    /**
     * Pays an order for customer 2, then finds it on that customer's orders page and opens it.
     */
    @Test
    fun j33ListsTheCustomersOrdersAndOpensOne() {
        val (main, list) = customers()
        val code = paidOrder(main, 2)
        val detail = openDetail(main, list, "Trần Văn Nam")
        tab(detail, 1)
        val orders = fragment<HistoryBookingFragment>(main)!!
        waitFor("orders") { orders.getCount() > 0 }
        val rc = view<RecyclerView>(orders, R.id.rc_list_order_customer)
        // Looks up the row by code in the data, since other orders may come before it.
        val at = (0 until orders.getCount()).first { orders.getData(it).orderId == code }
        assertTrue(texts(item(rc, at)).contains("#$code"))
        click(item(rc, at))
        // The detail counts as ready only when some text on it contains the order code.
        waitFor("order detail") { fragment<OrderDetailPhoneFragment>(main)?.let { it.isResumed && texts(it.requireView()).any { t -> t.contains(code) } } == true }
        assertTrue(texts(fragment<OrderDetailPhoneFragment>(main)!!.requireView()).contains("Trần Văn Nam"))
    }

    /**
     * Pays with member card 1, then checks the card list, the card detail and its use history.
     */
    @Test
    fun j34ListsMemberCardsAndOpensOnesHistory() {
        val (main, list) = customers()
        val code = paidOrder(main, 1, cardId = 1)
        val detail = openDetail(main, list, "Nguyễn Thị Lan")
        tab(detail, 2)
        val cards = fragment<CardMemberFragment>(main)!!
        // The customer holds exactly two cards in the seeded data.
        waitFor("cards") { cards.getCount() == 2 }
        val rc = view<RecyclerView>(cards, R.id.rc_card_member)
        val shown = (0 until 2).flatMap { texts(item(rc, it)) }
        assertTrue(shown.containsAll(listOf("Thẻ 10 lần gội", "TV00001", "3/10", "Thẻ trả trước 2 triệu", "TV00002")))
        // Finds the card by its code rather than by position, since the order of the two rows is
        // not fixed.
        val using = (0 until 2).first { texts(item(rc, it)).contains("TV00001") }
        click(item(rc, using))
        waitFor("card detail") { fragment<CardMemberDetailsFragment>(main)?.isResumed == true }
        val card = fragment<CardMemberDetailsFragment>(main)!!
        assertEquals("Thẻ 10 lần gội", view<TextView>(card, R.id.tv_card_name).text.toString())
        assertEquals("3 / 10", view<TextView>(card, R.id.tv_used_count).text.toString())
        assertEquals("Sử dụng", view<TextView>(card, R.id.tv_status).text.toString())
        // The one paid order taken from this card is expected to be its only use.
        waitFor("use history") { card.getCount() == 1 }
        val used = texts(item(view(card, R.id.rc_card_member), 0))
        // The failure message shows the whole row text, to make a mismatch easy to read.
        assertTrue(used.toString(), used.contains("#$code") && used.contains("1"))
    }

    /** Types [text] into the first text field of [dialog] and taps its positive button. */
    private fun answer(dialog: AlertDialog, text: String) {
        // Searches the view tree depth first and returns the first EditText it meets, or null.
        fun field(v: View): EditText? = if (v is EditText) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        // The !! throws if the dialog has no text field.
        field(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Adds a photo through DialogSelectImage ([source] = btn_gallery or btn_camera); the picked image comes back as the result. */
    private fun addPhoto(main: MainActivity, album: ImageCustomerFragment, source: Int, caption: String) {
        // Remembered so the end wait can tell that exactly one photo was added.
        val before = album.getCount()
        // Position 0 of the album is not a photo; tapping it opens the source picker, and the
        // photos start at position 1.
        click(item(view(album, R.id.rc_list_image_customer), 0))
        click(ShadowDialog.getLatestDialog().findViewById(source))
        // Takes the activity the app started for a result, so the test can answer it with a file
        // of its own.
        val asked = shadowOf(main).nextStartedActivityForResult
        val result = Intent()
        if (source == R.id.btn_gallery) {
            assertEquals(Intent.ACTION_PICK, asked.intent.action)
            // The gallery result carries a file URI in its data; the file holds 64 bytes of sample
            // data.
            val picked = File(main.cacheDir, "anh_${System.nanoTime()}.jpg")
            picked.writeBytes(ByteArray(64) { it.toByte() })
            result.data = Uri.fromFile(picked)
        } else {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.action)
            // For the camera, the app chooses the output URI; the test writes the file under the
            // same last path segment in the app's external DCIM folder, and the result intent
            // stays empty.
            val out = asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            File(main.getExternalFilesDir(Environment.DIRECTORY_DCIM), out.lastPathSegment!!).writeBytes(ByteArray(64) { it.toByte() })
        }
        // Delivers RESULT_OK to the request the app made, as if the user had picked or taken a
        // photo.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, result)
        // The app asks for a caption in an AlertDialog once the image is back.
        waitFor("caption asked") { (ShadowAlertDialog.getLatestAlertDialog() as? AlertDialog)?.isShowing == true }
        answer(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog, caption)
        // The wait ends when the album holds one more photo than before.
        waitFor("photo in the album") { album.getCount() == before + 1 }
    }

    /**
     * Adds photos from the gallery and the camera, opens one in the viewer, then deletes it.
     */
    @Test
    fun j35AddsViewsAndDeletesAlbumPhotos() {
        val (main, list) = customers()
        // Granted up front so reading the picked file is not stopped by a permission request.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val detail = openDetail(main, list, "Trần Văn Nam")
        tab(detail, 3)
        val album = fragment<ImageCustomerFragment>(main)!!
        // Waits for the album's first load, so before counts the loaded photos.
        waitFor("album loaded") { album.imageCustomerResponse != null }
        val before = album.getCount()
        val caption = unique("Sau khi nhuộm")
        addPhoto(main, album, R.id.btn_gallery, caption)
        // Searching from 1 skips the tile at position 0.
        val photo = (1 until album.getCount()).first { album.getData(it).note == caption }
        // The stored URL points at the test server, which shows the image was uploaded rather than
        // kept locally.
        assertTrue(album.getData(photo).url!!.startsWith(server.url()))
        addPhoto(main, album, R.id.btn_camera, "Ảnh chụp")
        val rc = view<RecyclerView>(album, R.id.rc_list_image_customer)
        click(item(rc, photo).findViewById(R.id.iv_bg_selected_image))
        waitFor("viewer") { fragment<ViewImageCustomerFragment>(main)?.isResumed == true }
        // The caption is expected at the end of the viewer's text.
        assertTrue(view<TextView>(fragment<ViewImageCustomerFragment>(main)!!, R.id.tv_image_caption).text.endsWith(caption))
        click(view(fragment<ViewImageCustomerFragment>(main)!!, R.id.btn_back))
        waitFor("viewer closed") { fragment<ViewImageCustomerFragment>(main) == null }
        click(item(rc, photo).findViewById(R.id.btn_delete_image))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok))
        // After the delete the count is still before + 1, since the camera photo remains, and no
        // photo carries the caption.
        waitFor("photo removed") { album.getCount() == before + 1 && (1 until album.getCount()).none { album.getData(it).note == caption } }
    }

    /**
     * Creates a note with an extra line, then opens it again and edits its content.
     */
    @Test
    fun j36AddsAndEditsANote() {
        val (main, list) = customers()
        val detail = openDetail(main, list, "Lê Thu Trang")
        tab(detail, 4)
        val notes = fragment<CustomerNoteFragment>(main)!!
        val before = notes.getCount()
        val text = unique("Da khô, dùng dầu dưỡng")
        click(view(notes, R.id.fab_add_customer_note))
        waitFor("note form") { fragment<CustomerNoteDetailsFragment>(main)?.isResumed == true }
        // A var, because the edit form is a new fragment instance that is looked up again later.
        var form = fragment<CustomerNoteDetailsFragment>(main)!!
        type(view(form, R.id.edt_note_content), text)
        type(view(form, R.id.edt_additional_note_content_1), "Gội thảo dược")
        click(view(form, R.id.btn_save_customer_note))
        // The wait needs both the list growing by one and the form closing, so the save has
        // finished.
        waitFor("note listed") { notes.getCount() == before + 1 && fragment<CustomerNoteDetailsFragment>(main) == null }
        // The notes page's list uses the id rc_card_member.
        val rc = view<RecyclerView>(notes, R.id.rc_card_member)
        val at = (0 until notes.getCount()).first { notes.getData(it).content == text }
        // The row joins the main content and the extra line into one text that starts with one and
        // ends with the other.
        assertTrue(texts(item(rc, at)).any { it.startsWith(text) && it.endsWith("Gội thảo dược") })
        click(item(rc, at))
        waitFor("note edit form") { fragment<CustomerNoteDetailsFragment>(main)?.isResumed == true }
        form = fragment<CustomerNoteDetailsFragment>(main)!!
        assertEquals(text, view<TextView>(form, R.id.edt_note_content).text.toString())
        type(view(form, R.id.edt_note_content), "$text (sửa)")
        click(view(form, R.id.btn_save_customer_note))
        // The count must stay at before + 1, so saving an edit changes the note in place.
        waitFor("note edited") { fragment<CustomerNoteDetailsFragment>(main) == null && notes.getCount() == before + 1 && (0 until notes.getCount()).any { notes.getData(it).content == "$text (sửa)" } }
    }

    /**
     * Edits a new customer's name, job, city, district and avatar, then checks the profile, the
     * local store and the server.
     */
    @Test
    fun j37EditsTheCustomerAndTheAvatar() {
        val (main, list) = customers()
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val name = unique("Đổi Tên")
        addCustomer(main, list, name, "0911000444")
        waitFor("new customer in the list") { rows(list).contains(name) }
        val detail = openDetail(main, list, name)
        // The birth date is read from the local store before editing, so the server's values can
        // be compared with it at the end.
        val born = ViewUtils.getAccountInteract(main).getCustomersListLocalAtFreeThread(search = name).single().let { listOf(it.dobDate, it.dobMonth, it.dobYear) }
        click(view(detail, R.id.btn_edit_customer))
        waitFor("edit form filled") { fragment<UpdateCustomerPhoneFragment>(main)?.let { it.isResumed && view<TextView>(it, R.id.edt_customer_name).text.toString() == name } == true }
        val edit = fragment<UpdateCustomerPhoneFragment>(main)!!
        // The country spinner starts on the country shown here.
        assertEquals("Việt Nam", (view<Spinner>(edit, R.id.sp_country_update).selectedItem as Country).country)
        // The city is chosen first, and each choose() idles, so the district spinner is read after
        // the city change is handled.
        choose(view(edit, R.id.sp_city_update), { (it as City).cityName }, "Đà Nẵng")
        choose(view(edit, R.id.sp_district_update), { (it as District).name }, "Sơn Trà")
        type(view(edit, R.id.edt_customer_name), "$name Mới")
        type(view(edit, R.id.edt_customer_job), "Kế toán")
        click(view(edit, R.id.rl_image))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery))
        val asked = shadowOf(main).nextStartedActivityForResult
        // A 64-byte file in the cache folder stands in for the picked avatar.
        val picked = File(main.cacheDir, "avatar_${System.nanoTime()}.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Saving waits for the upload response, so the saved avatar can be compared with it.
        waitFor("avatar uploaded") { edit.uploadImageResponse != null }
        click(view(edit, R.id.btn_update_customer))
        waitFor("profile shows the new name") { fragment<UpdateCustomerPhoneFragment>(main) == null && view<TextView>(detail, R.id.tv_name_customer).text == "$name Mới" }
        val info = fragment<InformationFragment>(main)!!
        assertEquals("Đà Nẵng", view<TextView>(info, R.id.tv_city).text.toString())
        assertEquals("Sơn Trà", view<TextView>(info, R.id.tv_district).text.toString())
        assertEquals("Kế toán", view<TextView>(info, R.id.tv_job_customer).text.toString())
        val stored = ViewUtils.getAccountInteract(main).getCustomersListLocalAtFreeThread(search = "$name Mới").single()
        // The local record keeps the uploaded file's thumbnail as the avatar.
        assertEquals(edit.uploadImageResponse!!.fileUpload!!.thumbnail, stored.avatar)
        val server = api("/customer/getCustomerById?customer_id=${stored.id}", null, apiToken())["data"].asJsonObject["customer"].asJsonObject
        // The server's date of birth must still equal the one read before the edit.
        assertEquals(born, listOf("dob_date", "dob_month", "dob_year").map { server[it].asString })
    }

    /**
     * Runs on a tablet layout, where creating uses SaveCustomerDialog and editing uses
     * UpdateCustomerFragment.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    fun tabletAddsOpensEditsAndDeletesACustomer() {
        val main = login()
        waitFor("tablet home") { fragment<HomeTabFragment>(main) != null }
        click(view(main, R.id.ll_customer))
        waitFor("tablet customer list") { fragment<ListCustomer>(main)?.getCount() ?: 0 > 0 }
        val list = fragment<ListCustomer>(main)!!
        val name = unique("Máy Tính Bảng")
        click(view(list, R.id.fab_save_customer))
        val save = ShadowDialog.getLatestDialog() as SaveCustomerDialog
        // Saving with no name is refused with the same message as on the phone.
        click(save.findViewById(R.id.btn_save_customers))
        assertEquals(main.getString(R.string.Do_not_enter_customer_name), lastToast())
        type(save.findViewById(R.id.edt_save_customer_name), name)
        type(save.findViewById(R.id.edt_save_customer_phone), "0911000555")
        choose(save.findViewById(R.id.sp_save_city), { (it as City).cityName }, "Hải Phòng")
        click(save.findViewById(R.id.btn_save_customers))
        // The wait needs the dialog closed and the name listed, so the save has gone through.
        waitFor("new customer listed") { !save.isShowing && names(list).contains(name) }
        val detail = openDetail(main, list, name)
        assertEquals("Hải Phòng", fragment<InformationFragment>(main)!!.let { view<TextView>(it, R.id.tv_city).text.toString() })
        click(view(detail, R.id.btn_edit_customer))
        waitFor("tablet edit form") { fragment<UpdateCustomerFragment>(main)?.let { it.isResumed && view<TextView>(it, R.id.edt_customer_name).text.toString() == name } == true }
        val edit = fragment<UpdateCustomerFragment>(main)!!
        type(view(edit, R.id.edt_customer_job), "Thợ may")
        click(view(edit, R.id.btn_update_customer))
        waitFor("profile updated") { fragment<UpdateCustomerFragment>(main) == null && fragment<InformationFragment>(main)?.let { view<TextView>(it, R.id.tv_job_customer).text.toString() } == "Thợ may" }
        // Deletes from the swipe action of the tablet list's row, then confirms.
        row(list, name).findViewById<SwipeLayout>(R.id.swipe_layout).rightViews!![0].performClick()
        confirm()
        waitFor("deleted") { !names(list).contains(name) }
    }

    /**
     * On the tablet, an order opened from the profile shows in DetailOrderDialog instead of a
     * fragment.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    fun tabletOpensACustomersOrderInTheDialog() {
        val main = login()
        waitFor("tablet home") { fragment<HomeTabFragment>(main) != null }
        // The order is paid before the list opens, so the profile's orders page already includes
        // it.
        val code = paidOrder(main, 2)
        click(view(main, R.id.ll_customer))
        waitFor("tablet customer list") { fragment<ListCustomer>(main)?.getCount() ?: 0 > 0 }
        val detail = openDetail(main, fragment<ListCustomer>(main)!!, "Trần Văn Nam")
        tab(detail, 1)
        val orders = fragment<HistoryBookingFragment>(main)!!
        waitFor("orders") { orders.getCount() > 0 }
        val at = (0 until orders.getCount()).first { orders.getData(it).orderId == code }
        click(item(view(orders, R.id.rc_list_order_customer), at))
        val dialog = ShadowDialog.getLatestDialog() as DetailOrderDialog
        waitFor("order dialog filled") { texts(dialog.window!!.decorView).any { it.contains(code) } }
        // The first line of the dialog's item list shows the service that paidOrder added.
        assertTrue(texts(item(dialog.findViewById(R.id.rc_order_detail), 0)).contains("Gội đầu dưỡng sinh"))
    }
}
