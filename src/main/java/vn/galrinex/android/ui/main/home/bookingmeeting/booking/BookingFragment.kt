/*
 * Shows a location's bookings as a list and is the concrete screen behind BaseBookingFragment. It
 * hands the base its views and reads the date, status, location and operator from the parent
 * fragment, which must implement IBookingMeetingTab. initComponents sets visibility from the
 * user's booking.read and booking.create permissions. setEvents wires refresh, the create-booking
 * button, the local search filter and two event callbacks. Update and delete events that arrive
 * through accountInteract edit the shared bookings list in place and notify only the changed rows;
 * the callbacks are registered in setEvents and removed in onDestroyViewControl.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.booking

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galtavan.realmmvp.utils.action.Action1
import kotlinx.android.synthetic.main.fragment_booking.view.*
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.booking.DeleteBookingResponse
import vn.galrinex.android.remote.model.booking.ItemDateInfo
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.base.moduel.EmptyEvent
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.bookingmeeting.IBookingMeetingTab
import vn.galrinex.android.ui.main.home.bookingmeeting.ItemDate
import vn.galrinex.android.ui.main.home.bookingmeeting.ItemStatus
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.CreateBookingDialog
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.ViewUtils

class BookingFragment
    : BaseBookingFragment() {
    // The parent fragment, cast in initComponents; the accessors below read it, so they throw if
    // called before that assignment.
    private lateinit var inter: IBookingMeetingTab
    // These callback instances are kept so onDestroyViewControl can unregister the same objects
    // that listenner registered.
    private var actionUpdateBooking: Action1<UpdateBookingResponse>? = null
    private var actionDeleteBooking: Action1<DeleteBookingResponse>? = null

    // These are set by findViewByIds; getRefresh, getRlEmptyError and the search wiring
    // dereference them with !!, so they throw if read before it runs.
    private var edtSearch: EditTextInputNormal? = null
    private var btnSearch: ButtonNormal? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var errorMessageView: View? = null

    override fun getRcBooking(): RecyclerView {
        return requireView().rc_booking
    }

    override fun getRefresh(): SwipeRefreshLayout {
        return refreshLayout!!
    }

    override fun getItemDate(): ItemDate? {
        return inter.getItemDate()
    }

    override fun getItemStatus(): ItemStatus? {
        return inter.getItemStatus()
    }

    // This returns null while the parent has no current location, which the create button checks
    // before opening its dialog.
    override fun getLocationId(): Int? {
        inter.getCurrentLocation()?.let {
            return it.id
        }
        return null
    }

    override fun getOperator(): Operator? {
        return inter.getOperator()
    }

    // This caches views from the inflated layout and must run before any method that reads the
    // fields above.
    override fun findViewByIds() {
        edtSearch = requireView().edt_search_customer_or_booking_code
        btnSearch = requireView().btn_search
        refreshLayout = requireView().refresh
        errorMessageView = requireView().rl_empty_error
    }

    override fun initComponents() {
        Log.d(TAG, "initComponents Booking................")
        mProgressBar = requireView().progress
        // inter is assigned before super.initComponents() because every accessor above reads it,
        // and reading a lateinit before assignment throws.
        inter = parentFragment as IBookingMeetingTab
        super.initComponents()

        edtSearch!!.setHint(getString(R.string.hintSearch_meeting))

        // Without booking.read the list and refresh are hidden and a permission message is shown.
        if (!PermissionUtils.checkPermissionByCurrentRole(
                ViewUtils.getAccountInteract(requireContext()), "booking.read", 0
            )
        ) {
            requireView().refresh.visibility = View.INVISIBLE
            requireView().btn_booking.hide()
            showMessage(R.string.Error_No_Permission)
        } else {
            requireView().refresh.visibility = View.VISIBLE
            requireView().btn_booking.show()
        }

        // This second check sets the button's final state and overrides the first block. A user
        // with read but not create sees the list without the button. A user with create but not
        // read gets the button while the list stays hidden.
        if (PermissionUtils.checkPermissionByCurrentRole(
                ViewUtils.getAccountInteract(requireContext()), "booking.create", 0
            )
        ) {
            requireView().btn_booking.show()
        } else {
            requireView().btn_booking.hide()
        }
    }

    override fun setEvents() {
        requireView().refresh.setOnRefreshListener(this)
        requireView().btn_booking.setOnClickListener {
            val locationId = getLocationId()
            // The dialog needs a location id. Until the parent has one, the user only sees a
            // loading message.
            if (locationId != null) {
                val dialog = CreateBookingDialog(baseActivity, locationId, null, false)
                dialog.setCanceledOnTouchOutside(false)
                // The dialog can't be dismissed by back or by touching outside it, so it closes
                // only through its own controls.
                dialog.setCancelable(false)
                dialog.show()
            } else {
                showMessage(R.string.Loading)
            }
        }
        edtSearch!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
        // Filters the loaded bookings as the user types
        edtSearch!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke reruns the filter with trimmed text, so leading or trailing
                // spaces don't change the result.
                loadListBookingLocal(s.toString().trim())
            }
        })
        listenner()
    }

    // This registers one handler per event class, and each handler edits the loaded list for a
    // change made elsewhere.
    fun listenner() {
        actionUpdateBooking = object : Action1<UpdateBookingResponse> {
            override fun call(data: UpdateBookingResponse) {
                updateBooking(data)
            }
        }
        actionDeleteBooking = object : Action1<DeleteBookingResponse> {
            override fun call(data: DeleteBookingResponse) {
                deleteBooking(data)
            }
        }
        mPresenter.accountInteract.register(UpdateBookingResponse::class.java, actionUpdateBooking!!)
        mPresenter.accountInteract.register(DeleteBookingResponse::class.java, actionDeleteBooking!!)
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_booking
    }

    override fun getRlEmptyError(): View {
        return errorMessageView!!
    }

    override fun getIvEmptyError(): AppCompatImageView {
        return requireView().iv_empty_error
    }

    override fun getTvEmptyError(): TextViewNormal {
        return requireView().tv_empty_error
    }

    // Each field is unregistered and then cleared, so a second call does nothing.
    override fun onDestroyViewControl() {
        actionUpdateBooking?.let {
            mPresenter.accountInteract.unregister(UpdateBookingResponse::class.java, it)
            actionUpdateBooking = null
        }

        actionDeleteBooking?.let {
            mPresenter.accountInteract.unregister(DeleteBookingResponse::class.java, it)
            actionDeleteBooking = null
        }
        // the base list's own events and its presenter, whose answers would reach a view that is gone
        super.onDestroyViewControl()
    }

    // Only the first item whose id matches the response's first booking is replaced by it. The response
    // must carry at least one booking.
    private fun updateBooking(data: UpdateBookingResponse) {
        // Nothing is loaded yet, so there is no row to update.
        if (bookings == null) {
            return
        }
        // bookings mixes DataBooking rows with others such as ItemDateInfo headers, and only
        // DataBooking rows are compared. data.data!! throws if the response has no payload.
        bookings!!.forEachIndexed { index, any ->
            if (any is DataBooking && data.data!!.booking[0].id == any.id) {
                bookings!![index] = data.data!!.booking[0]
                getRcBooking().adapter?.notifyItemChanged(index)
                return
            }
        }
    }

    private fun deleteBooking(data: DeleteBookingResponse) {
        if (bookings == null) {
            return
        }
        var index = 0
        // index is counted by hand next to the iterator. Every branch returns right after changing
        // the list, so the loop never continues over a list it has just modified.
        for (any in bookings!!) {
            if (any is DataBooking && data.bookingId == any.id) {
                //item đang bị xóa là item cuối cùng trong danh sach
                if (index == bookings!!.size - 1 && index - 1 == 0) {
                    // This is reached only when index is 1 and the list has two rows, e.g. [date
                    // header, booking]. Removing the booking would leave a lone header, so the
                    // whole list is cleared, emptyBooking(false) is called and an EmptyEvent
                    // tagged LIST_BOOKING is posted.
                    bookings!!.clear()
                    getRcBooking().adapter?.notifyDataSetChanged()
                    emptyBooking(false)
                    mPresenter.accountInteract.post(
                        EmptyEvent::class.java,
                        EmptyEvent("LIST_BOOKING", BookingFragment::class.java.name)
                    )
                    return
                }
                // A booking between two date headers also takes its own header with it
                if (index > 0 && index < bookings!!.size - 1 &&
                    bookings!![index - 1] is ItemDateInfo && bookings!![index + 1] is ItemDateInfo
                ) {
                    // Example: for [H1, B1, H2, B2], deleting B1 at index 1 removes index 1, then
                    // index 0, and leaves [H2, B2]. The booking goes first so index - 1 still
                    // points at its header.
                    bookings!!.removeAt(index)
                    getRcBooking().adapter?.notifyItemRemoved(index)
                    // Then its own ItemDateInfo, the row before it; the next day's header stays.
                    bookings!!.removeAt(index - 1)
                    getRcBooking().adapter?.notifyItemRemoved(index - 1)
                } else {
                    // Example: for [H1, B1, B2], deleting B1 removes only index 1, because the
                    // header still has B2 under it.
                    bookings!!.removeAt(index)
                    getRcBooking().adapter?.notifyItemRemoved(index)
                }
                if (getRcBooking().adapter is BookingAdapter) {
                    // When the selected row was the deleted one, the selection stays at the same
                    // index, which now holds the row that moved up. That row is redrawn only if
                    // some DataBooking remains anywhere in the list.
                    if ((getRcBooking().adapter as BookingAdapter).currentPosition == index) {
                        val size = bookings!!.size - 1
                        // size is -1 once the list is empty, and then nothing is selected or
                        // redrawn.
                        if (size < 0) {
                            return
                        }
                        for (i in 0..size) {
                            if (bookings!![i] is DataBooking) {
                                (getRcBooking().adapter as BookingAdapter).currentPosition = index
                                getRcBooking().adapter?.notifyItemChanged(index)
                                return
                            }
                        }
                        return
                    }
                }
                return
            }
            index++
        }
    }

    companion object {
        val TAG = "BookingFragment"
    }
}
