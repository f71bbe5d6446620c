/*
 * Builds a BookingAdapter over two hand-made rows, a day header and one booking, and runs the
 * adapter's own create and bind calls on a bare RecyclerView, with no activity. The checks read
 * each view holder's generated binding fields, so they cover the adapter's formatting as well as
 * whether the binding points at the layout's real views.
 */
package vn.galrinex.android

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.booking.ItemDateInfo
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.main.home.bookingmeeting.booking.BookingAdapter
import java.text.SimpleDateFormat

/** The booking list's rows, made by the adapter through its generated bindings. */
class BindingTest : AppTest() {

    @Test
    fun theBookingListShowsADayHeaderAndABookingRowFilledFromTheirModels() {
        // Parsed in the default zone, so the booking row's time must read back as 09:30.
        val at = SimpleDateFormat("dd/MM/yyyy HH:mm").parse("10/03/2023 09:30")
        // Two bookings and one cancellation give the header text checked below.
        val header = ItemDateInfo(at, "").apply { countTotalBooking = 2; countTotalCancelBooking = 1 }
        val booking = DataBooking(id = 1, customerName = "Nguyễn Thị Lan", bookedAt = at, numberOfQuests = 3,
                productNames = "Cắt tóc nữ", tableName = "Ghế 1", bookingSource = "PHONE", status = "CONFIRMED")
        booking.operators.add(Operator().apply { id = 1; name = "Lê Minh Anh" })
        val rows = listOf<Any>(header, booking)
        // The callback supplies the rows by position; getCountOperator casts to DataBooking, so it
        // holds only for booking positions.
        val adapter = BookingAdapter(object : BookingAdapter.IBookingAdapter {
            override fun getCount() = rows.size
            override fun getCountOperator(position: Int) = (rows[position] as DataBooking).operators.size
            override fun getData(position: Int) = rows[position]
            override fun onClickItem(position: Int) {}
        })
        // The RecyclerView only serves as the parent for inflating the rows.
        val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }

        // getItemViewType picks the holder class; the cast fails if position 0 does not get the
        // date-header type.
        val head = adapter.createViewHolder(parent, adapter.getItemViewType(0)) as BookingAdapter.Companion.DateInfoViewHolder
        adapter.bindViewHolder(head, 0)
        assertEquals("Tổng 2 lịch / 1 huỷ", head.binding.tvRightSide.text.toString())
        // The expected date uses the same pattern and default locale, so the day name matches
        // whatever the locale is.
        assertEquals(SimpleDateFormat("EEE dd/MM/yyyy").format(at), head.binding.tvDate.text.toString())

        val row = adapter.createViewHolder(parent, adapter.getItemViewType(1)) as BookingAdapter.Companion.BookingViewHolder
        adapter.bindViewHolder(row, 1)
        val b = row.binding
        // the bound views are the layout's own, found by the ids the binding maps (raw numbers too)
        assertSame(row.itemView.findViewById<View>(R.id.tv_name), b.tvName)
        assertSame(row.itemView.findViewById<View>(2131297240), b.tvTime)
        // numberOfQuests 3 shows as "x 3".
        assertEquals(listOf("Nguyễn Thị Lan", "09:30", "x 3", "Cắt tóc nữ", "Ghế 1"),
                listOf(b.tvName, b.tvTime, b.tvNumberGuest, b.tvProductNames, b.tvSeatName).map { it.text.toString() })
        assertEquals(row.itemView.context.getString(R.string.Booking_source_phone), b.tvBookingSource.text.toString())
        assertEquals(row.itemView.context.getString(R.string.Status_confirmed), b.tvStatus.text.toString())
        // The booking's id and its position are both 1, so this check cannot tell which of the two
        // is shown.
        assertEquals("1", b.viewIndex.text.toString())
        // One operator gives one child in the avatar row.
        assertEquals(1, b.llAvatarOperator.childCount)
    }
}
