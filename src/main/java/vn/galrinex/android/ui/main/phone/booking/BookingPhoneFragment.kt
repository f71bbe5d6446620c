/*
 * Shows the booking list for the current location as a fragment on top of BaseBookingFragment. The
 * base class pulls the list settings through the overridden getters: the RecyclerView, the refresh
 * layout, the empty-state views, the location id, and the chosen date and status entries. The date
 * and status spinners store the selected index in their view tag, and getItemDate and
 * getItemStatus read it back as an index into dateStatus and statuses. Update and delete events
 * reach the list through handlers that listenner registers on accountInteract and
 * onDestroyViewControl unregisters. initComponents must fill both filter lists before the spinner
 * adapters read them.
 */
package vn.galrinex.android.ui.main.phone.booking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galtavan.realmmvp.utils.action.Action1
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.booking.DeleteBookingResponse
import vn.galrinex.android.remote.model.booking.ItemDateInfo
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.base.moduel.EmptyEvent
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.OnSingleClickListener
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.ItemDate
import vn.galrinex.android.ui.main.home.bookingmeeting.ItemStatus
import vn.galrinex.android.ui.main.home.bookingmeeting.TextSpinnerAdapter
import vn.galrinex.android.ui.main.home.bookingmeeting.booking.BaseBookingFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.booking.BookingAdapter
import vn.galrinex.android.ui.main.home.report.LocationAdapter
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.ViewUtils

class BookingPhoneFragment : BaseBookingFragment(), TextWatcher {

    /**
     * Keeps the last non-null arguments so getCurrentDataPush can read the pushed payload until
     * resetBundlePush drops it.
     */
    var bundlePush: Bundle? = null
    /**
     * Last preset date index the user picked. It is restored on the date spinner when the
     * custom-range dialog takes its second callback.
     */
    var postSelectDate: Int = 0
    /**
     * Nine date presets built by initDate. Spinner positions map directly to indices, and index 8
     * is the custom range that onSelectDate overwrites.
     */
    private val dateStatus = mutableListOf<ItemDate>()
    /**
     * Seven status filters in spinner order. Index 0 has a null code and stands for all statuses.
     */
    private val statuses = mutableListOf<ItemStatus>()
    var locationsData = mutableListOf<Location>()

    override fun getLayoutMain(): Int {
        return R.layout.fragment_booking_phone
    }

    /**
     * A null argument bundle leaves any earlier bundlePush in place rather than clearing it.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            bundlePush = args
        }
    }

    /**
     * Reads the DataPush stored under "KEY_DATA", or returns null once the bundle is unset or
     * reset.
     */
    fun getCurrentDataPush(): DataPush? {
        if (bundlePush != null) {
            val dataPush = bundlePush?.getSerializable("KEY_DATA") as DataPush?
            return dataPush
        }
        return null
    }

    fun resetBundlePush() {
        bundlePush = null
    }

    private var actionUpdateBooking: Action1<UpdateBookingResponse>? = null

    private var actionDeleteBooking: Action1<DeleteBookingResponse>? = null

    override fun getOperator(): Operator? {
        return null
    }

    /**
     * Returns null when the account has no current location.
     */
    override fun getLocationId(): Int? {
        return ViewUtils.getAccountInteract(requireContext()).getCurrentLocation()?.id
    }

    override fun findViewByIds() {}

    /**
     * The "booking.create" permission only toggles the add button. Without "booking.read", the
     * filter bar, refresh layout and list are hidden, a message is shown, and the method returns
     * before the date and status lists, location spinner and filter adapters are set up.
     */
    override fun initComponents() {
        super.initComponents()
        requireView().findViewById<AppCompatTextView>(R.id.toolbar).text = getString(R.string.Schedule_meeting)
        mProgressBar = requireView().findViewById<ProgressRelative>(R.id.progress)
        if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "booking.create", 0)) {
            requireView().findViewById<FloatingActionButton>(R.id.btn_booking).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FloatingActionButton>(R.id.btn_booking).visibility = View.GONE
        }

        if (!PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "booking.read", 0)) {
            requireView().findViewById<AppBarLayout>(R.id.view_filter).visibility = View.INVISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).visibility = View.INVISIBLE
            requireView().findViewById<RecyclerView>(R.id.rc_booking).visibility = View.INVISIBLE
            showMessage(R.string.Error_No_Permission)
            return
        } else {
            requireView().findViewById<AppBarLayout>(R.id.view_filter).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rc_booking).visibility = View.VISIBLE
        }
        // initDate and initStatus must run before the adapters below, because those adapters read
        // the lists lazily by position and count.
        initDate(Date(), Date())
        initStatus()
        initLocationSelector()
        val spFillBooking =
                requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking)
        spFillBooking.adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
            override fun getData(position: Int): String {
                return dateStatus[position].statusName
            }

            override fun getCount(): Int {
                return dateStatus.size
            }
        })
        val spFillState =
                requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_state)
        spFillState.adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
            override fun getCount(): Int {
                return statuses.size
            }

            override fun getData(position: Int): String {
                return statuses[position].nameStatus
            }
        })
        // Index 4 is the next-seven-days preset. Once the spinner reports this selection, the
        // listener from setEvents stores 4 in the tag and postSelectDate.
        requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking).setSelection(4)
    }

    /**
     * Rebuilds the spinner from the locations allowed for the current role. It preselects the
     * account's current location by id without animation, and falls back to index 0 when there is
     * no current location or it is not in the list.
     */
    private fun initLocationSelector() {
        locationsData = mutableListOf()
        locationsData.addAll(mPresenter.accountInteract.getLocationListByCurrentRole())
        val selectLocation = requireView().findViewById<AppCompatSpinner>(R.id.selectLocation)
        selectLocation.adapter = LocationAdapter(requireContext(), locationsData)
        val currentLocation = mPresenter.accountInteract.getCurrentLocation()
        if (currentLocation != null) {
            val currentLocationIndex = locationsData.indexOfFirst { it.id == currentLocation.id }

            if (currentLocationIndex > -1) {
                selectLocation.setSelection(currentLocationIndex, false)
            } else {
                selectLocation.setSelection(0, false)
            }
        } else {
            selectLocation.setSelection(0, false)
        }

        selectLocation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // Picking a location saves it as the account's current location, marks it in the
            // adapter, and hands it to changeLocation from the base class.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val locationSelect = locationsData[position]
                (selectLocation.adapter as LocationAdapter).currentSelect = position
                mPresenter.accountInteract.setCurrentLocation(locationSelect)
                changeLocation(locationSelect)
            }
        }
    }

    /**
     * Both handlers are unregistered before the base teardown and set to null, so a second call
     * does not unregister them again.
     */
    override fun onDestroyViewControl() {
        if (actionUpdateBooking != null) {
            mPresenter.accountInteract.unregister(UpdateBookingResponse::class.java, actionUpdateBooking!!)
            actionUpdateBooking = null
        }
        if (actionDeleteBooking != null) {
            mPresenter.accountInteract.unregister(DeleteBookingResponse::class.java, actionDeleteBooking!!)
            actionDeleteBooking = null
        }
        super.onDestroyViewControl()
    }

    /**
     * The add button casts parentFragment to HomePhoneFragment, so this fragment has to be hosted
     * by one.
     */
    override fun setEvents() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.btn_booking).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                (parentFragment as HomePhoneFragment).openCreateBookingFragment(HomePhoneFragment::class.java)
            }
        })
        requireView().findViewById<EditTextInputNormal>(R.id.edt_search_booking).addTextChangedListener(this)
        requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // For position 8, postSelectDate is left unchanged so cancelling the dialog can return
            // to the previous preset. The tag still becomes 8, so getItemDate returns the custom
            // entry. Other positions reload through changeLocation, but only when a current
            // location exists.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The last entry lets the user pick a custom date range
                if (position == 8) {
                    onSelectDate()
                    (requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking).adapter as TextSpinnerAdapter).currentSelect = position
                    requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking).tag = position
                } else {
                    (requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking).adapter as TextSpinnerAdapter).currentSelect = position
                    postSelectDate = position
                    requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking).tag = position
                    if (ViewUtils.getAccountInteract(requireContext()).getCurrentLocation() != null) {
                        changeLocation(ViewUtils.getAccountInteract(requireContext()).getCurrentLocation())
                    }
                }
            }

        }
        requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_state).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // Stores the status index in the tag for getItemStatus and refilters the already
            // loaded list using the current search text.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_state).adapter as TextSpinnerAdapter).currentSelect = position
                requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_state).tag = position
                loadListBookingLocal(requireView().findViewById<EditTextInputNormal>(R.id.edt_search_booking).text.toString())
            }

        }
        listenner()
    }

    /**
     * Opens the range dialog. The first callback parses the result, and the second one puts the
     * date spinner back on postSelectDate.
     */
    fun onSelectDate() {
        val context = requireContext()
        DialogUltil.onShowDialogOtherTimer(context, {
            // The dialog returns the range as "start - end"
            val format1 = SimpleDateFormat("dd/MM/yyyy")
            // For text shaped "dd/MM/yyyy - dd/MM/yyyy", the start date is everything before the
            // first hyphen. The end date starts two characters after the hyphen, skipping the
            // hyphen and the space, and trim removes any leftover spaces.
            val date1 = it.subSequence(0, it.indexOf("-"))
            val date2 = it.subSequence(it.indexOf("-") + 2, it.length)
            try {
                val date = format1.parse(date1.toString().trim())
                val dateEnd = format1.parse(date2.toString().trim())
                // The range is widened to cover the whole first and last day. It is written into
                // dateStatus[8] in place, so getItemDate returns it while the tag is 8, and it is
                // also posted as an ItemDate event on accountInteract.
                val startDate = DateUtils.startOfDay(date)
                val endDate = DateUtils.endOfDay(dateEnd)
                val dateItem = ItemDate(getString(R.string.Select_other), startDate, endDate)
                dateStatus[8].startDate = startDate
                dateStatus[8].endDate = endDate

                ViewUtils.getAccountInteract(requireContext()).post(ItemDate::class.java, dateItem)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }, {
            requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking).setSelection(this.postSelectDate)
        })
    }

    /**
     * Creates the update and delete handlers and registers them on accountInteract. Each call
     * replaces the stored handler references that onDestroyViewControl later unregisters.
     */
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
        mPresenter.accountInteract.register(DeleteBookingResponse::class.java, actionDeleteBooking!!)
        mPresenter.accountInteract.register(UpdateBookingResponse::class.java, actionUpdateBooking!!)
    }

    override fun getRcBooking(): RecyclerView {
        return requireView().findViewById(R.id.rc_booking)
    }

    override fun getRefresh(): SwipeRefreshLayout {
        return requireView().findViewById(R.id.refresh)
    }

    /**
     * Returns null until a date selection has stored an index in the spinner tag.
     */
    override fun getItemDate(): ItemDate? {
        if (requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking)?.tag == null) {
            return null
        }
        return dateStatus[requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_booking).tag as Int]
    }

    /**
     * Returns null until a status selection has stored an index in the spinner tag. Otherwise the
     * tag picks an entry of statuses; index 0 means no status filter.
     */
    override fun getItemStatus(): ItemStatus? {
        if (requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_state)?.tag == null) {
            return null
        }
        return statuses[requireView().findViewById<AppCompatSpinner>(R.id.sp_fill_state).tag as Int]
    }

    override fun getRlEmptyError(): RelativeLayout {
        return requireView().findViewById(R.id.rl_empty_error)
    }

    override fun getIvEmptyError(): AppCompatImageView {
        return requireView().findViewById(R.id.iv_empty_error)
    }

    override fun getTvEmptyError(): TextViewNormal {
        return requireView().findViewById(R.id.tv_empty_error)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Each edit refilters the loaded list locally with the trimmed search text.
     */
    override fun afterTextChanged(s: Editable?) {
        loadListBookingLocal(s.toString().trim())
    }

    /**
     * The list mixes DataBooking rows with other row types. The first DataBooking whose id matches
     * the first booking in the response is replaced in place, only that row is redrawn, and the
     * loop stops. With no match, nothing changes.
     */
    private fun updateBooking(data: UpdateBookingResponse) {
        if (bookings == null) {
            return
        }

        bookings?.indices!!.forEach {
            if (bookings!![it] is DataBooking) {
                val oldBook = (bookings!![it] as DataBooking)
                if (data.data!!.booking[0].id == oldBook.id) {
                    bookings!![it] = data.data!!.booking[0]
                    getRcBooking().adapter?.notifyItemChanged(it)
                    return
                }
            }
        }
    }

    /**
     * Removes the deleted booking's row, and its date header when that leaves the header empty.
     */
    private fun deleteBooking(data: DeleteBookingResponse) {
        if (bookings == null) {
            return
        }
        val bookIndex = bookings!!.indexOfFirst { it is DataBooking && data.bookingId == it.id }
        if (bookIndex == -1) {
            return
        }
        // This case matches a two-row list, a header at 0 and the booking at 1. For example, size
        // 2 and bookIndex 1 give 1 == 2 - 1 and 0 == 0, so the list is cleared, the empty state is
        // shown, and an EmptyEvent tagged "LIST_BOOKING" is posted.
        if (bookIndex == bookings!!.size - 1 && bookIndex - 1 == 0) {
            bookings!!.clear()
            getRcBooking().adapter?.notifyDataSetChanged()
            emptyBooking(false)
            mPresenter.accountInteract.post(EmptyEvent::class.java, EmptyEvent("LIST_BOOKING", BookingPhoneFragment::class.java.name))
            return
        } else if (bookIndex > 0 && bookIndex < bookings!!.size - 1 && (bookings!![bookIndex - 1] is ItemDateInfo) && (bookings!![bookIndex + 1] is ItemDateInfo)) {
            // The booking was the only one under its date header, so the header goes too
            bookings!!.removeAt(bookIndex)
            getRcBooking().adapter?.notifyItemRemoved(bookIndex)
            bookings!!.removeAt(bookIndex - 1)
            getRcBooking().adapter?.notifyItemRemoved(bookIndex - 1)

        } else {
            bookings!!.removeAt(bookIndex)
            getRcBooking().adapter?.notifyItemRemoved(bookIndex)
        }


        // If the removed row was the adapter's current position and at least one booking remains,
        // the row that has shifted into bookIndex is kept as current and redrawn.
        if (getRcBooking().adapter is BookingAdapter) {
            if ((getRcBooking().adapter as BookingAdapter).currentPosition == bookIndex) {
                (0..(bookings?.size!! - 1)).forEach {
                    if (bookings!![it] is DataBooking) {
                        (getRcBooking().adapter as BookingAdapter).currentPosition = bookIndex
                        getRcBooking().adapter?.notifyItemChanged(bookIndex)
                        return
                    }
                }
            }
        }
    }

    /**
     * Appends the status filters in spinner order. Position 0, with a null code, is the unfiltered
     * choice.
     */
    private fun initStatus() {
        statuses.add(ItemStatus(null, getString(R.string.All_status)))
        statuses.add(ItemStatus("BOOKED", getString(R.string.BOOKED)))
        statuses.add(ItemStatus("CONFIRMED", getString(R.string.CONFIRMED)))
        statuses.add(ItemStatus("CHECKIN", getString(R.string.Check_in)))
        statuses.add(ItemStatus("PROCESSED", getString(R.string.Status_proccess)))
        statuses.add(ItemStatus("FINISHED", getString(R.string.Finished)))
        statuses.add(ItemStatus("CANCELED", getString(R.string.Canceled)))
    }

    /**
     * Fills the nine presets in order: today, yesterday, tomorrow, next three days, next seven
     * days, next thirty days, last week, last 30 days and custom. Multi-day ranges include today,
     * so next three days runs from the start of today to the end of today + 2, and last week runs
     * from today - 6 to the end of today.
     */
    private fun initDate(startDate: Date, endDate: Date) {
        val toDay = Date()
        dateStatus.add(ItemDate(getString(R.string.Today), DateUtils.startOfDay(toDay), DateUtils.endOfDay(toDay)))
        val yesterDay = DateUtils.addDayToDate(toDay, -1)
        dateStatus.add(ItemDate(getString(R.string.Yesterday), DateUtils.startOfDay(yesterDay), DateUtils.endOfDay(yesterDay)))
        val tomorrow = DateUtils.addDayToDate(toDay, +1)
        dateStatus.add(ItemDate(getString(R.string.Tomorrow), DateUtils.startOfDay(tomorrow), DateUtils.endOfDay(tomorrow)))
        val next3Day = DateUtils.addDayToDate(toDay, +2)
        dateStatus.add(ItemDate(getString(R.string.Next_three_day), DateUtils.startOfDay(toDay), DateUtils.endOfDay(next3Day)))
        val next7Day = DateUtils.addDayToDate(toDay, +6)
        dateStatus.add(ItemDate(getString(R.string.Next_seven_day), DateUtils.startOfDay(toDay), DateUtils.endOfDay(next7Day)))
        val next30Day = DateUtils.addDayToDate(toDay, +29)
        dateStatus.add(ItemDate(getString(R.string.Next_thirty_day), DateUtils.startOfDay(toDay), DateUtils.endOfDay(next30Day)))
        val iweekday = DateUtils.addDayToDate(toDay, -6)
        dateStatus.add(ItemDate(getString(R.string.Last_week), DateUtils.startOfDay(iweekday), DateUtils.endOfDay(toDay)))
        val last30day = DateUtils.addDayToDate(toDay, -29)
        dateStatus.add(ItemDate(getString(R.string.Last_30_days), DateUtils.startOfDay(last30day), DateUtils.endOfDay(toDay)))
        // The custom entry holds placeholder times until onSelectDate writes the chosen range into
        // it.
        dateStatus.add(ItemDate(getString(R.string.Select_other), Date(), Date()))
    }

    companion object {
        val TAG = "BookingPhoneFragment"
    }

}
