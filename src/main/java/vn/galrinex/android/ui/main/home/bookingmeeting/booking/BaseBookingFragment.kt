/*
 * Shows bookings for the location, date range, status and operator that a subclass supplies, as a
 * list where each day's bookings follow one header row. Rows come either from the local store
 * through mPresenter.accountInteract or from the server through the presenter. Both paths end in
 * updateUIData, which rebuilds the shared bookings list that the adapter reads through getData and
 * getCount. initComponents must run first: it creates the presenter and adapter and registers bus
 * handlers for created, updated and pushed bookings, which onDestroyViewControl later unregisters.
 * A push that arrives on the bus is parked in dataPush and typeDataPush until the next rebuild,
 * which then highlights and opens the matching booking.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.booking

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galtavan.realmmvp.utils.action.Action1
import java.text.SimpleDateFormat
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.base.ResponseException
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.CreateBookingResponse
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.booking.GetListBookingResponse
import vn.galrinex.android.remote.model.booking.ItemDateInfo
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.base.moduel.EmptyEvent
import vn.galrinex.android.ui.base.moduel.ErrorEvent
import vn.galrinex.android.ui.base.moduel.LoadingEvent
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.BookingMeetingTabFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.ItemDate
import vn.galrinex.android.ui.main.home.bookingmeeting.ItemStatus
import vn.galrinex.android.ui.main.phone.booking.BookingPhoneFragment
import vn.galrinex.android.ui.utils.DateUtils.Companion.converFormatDate
import vn.galrinex.android.ui.utils.ViewUtils.Companion.isNetworkDisConnected
import vn.galrinex.android.ui.utils.ViewUtils.Companion.showMessage

/**
 * Subclasses supply the views and filter values through the abstract getters. A null location
 * makes every loader here return without doing anything, and a null date filter stops most of
 * them.
 */
abstract class BaseBookingFragment : BaseMvpFragmentM<BookingContract.Presenter>(),
    BookingAdapter.IBookingAdapter, BookingContract.View, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        val TAG = "BaseBookingFragment"
    }

    /**
     * Registering this fragment as the refresh listener routes every swipe gesture to onRefresh.
     */
    override fun setEvents() {
        getRefresh().setOnRefreshListener(this)
    }

    protected abstract fun getRcBooking(): RecyclerView
    protected abstract fun getLocationId(): Int?
    protected abstract fun getOperator(): Operator?
    protected abstract fun getItemDate(): ItemDate?
    protected abstract fun getItemStatus(): ItemStatus?
    protected abstract fun getIvEmptyError(): ImageView
    protected abstract fun getTvEmptyError(): TextView
    protected abstract fun getRlEmptyError(): View
    protected abstract fun getRefresh(): SwipeRefreshLayout

    /**
     * Holds the last push accepted by the DataPush handler. updateUIData reads it only while
     * typeDataPush equals typeDataPushEvent.
     */
    var dataPush: DataPush? = null
    /**
     * 0 means no pending push. The push handler sets it to typeDataPushEvent and updateUIData puts
     * it back to 0, so a parked push is shown on the first rebuild only.
     */
    private var typeDataPush: Int = 0
    val typeDataPushEvent = 1

    /**
     * The handlers are kept in fields so onDestroyViewControl can unregister the same instances
     * that initEvent registered.
     */
    protected var actionCreateBooking: Action1<CreateBookingResponse>? = null
    private var actionUpdateBooking: Action1<BookingDetail>? = null
    private var actionUpdateOrder: Action1<UpdateBookingResponse>? = null
    private var actionCreateBookingSuccess: Action1<String>? = null
    private var actionEventDataPush: Action1<DataPush>? = null
    private var actionSpinnerOtherSelect: Action1<ItemDate>? = null

    /**
     * Mixed list of ItemDateInfo headers and DataBooking rows, indexed the same as adapter
     * positions. Whenever it is non-empty, index 0 holds a header, because updateUIData and
     * eventCreateDataBooking both put a header first.
     */
    protected var bookings: MutableList<Any>? = null
    protected var current: List<DataBooking>? = null

    /**
     * Registers one handler per event class on accountInteract. The String handler therefore also
     * receives the booking codes that onClickItem posts, and it ignores any string except its
     * marker.
     */
    private fun initEvent() {
        Log.d(TAG, "initEvent......")
        actionCreateBooking = object : Action1<CreateBookingResponse> {
            override fun call(data: CreateBookingResponse) {
                // Reloads the whole list, then inserts the new booking straight away so it appears
                // before the reload finishes.
                onRefresh()
                eventCreateDataBooking(data)
            }
        }
        mPresenter.accountInteract
            .register(CreateBookingResponse::class.java, actionCreateBooking!!)

        actionUpdateBooking = object : Action1<BookingDetail> {
            override fun call(data: BookingDetail) {
                updateBookingDetail(data)
            }
        }
        mPresenter.accountInteract
            .register(BookingDetail::class.java, actionUpdateBooking!!)

        actionUpdateOrder = object : Action1<UpdateBookingResponse> {
            override fun call(data: UpdateBookingResponse) {
                updateBooking(data)
            }
        }
        mPresenter.accountInteract
            .register(UpdateBookingResponse::class.java, actionUpdateOrder!!)

        actionCreateBookingSuccess = object : Action1<String> {
            override fun call(data: String) {
                // Only this exact marker triggers a reload. Booking codes posted on the same
                // String channel fall through.
                if (data == "SUCCESS_CREATE_BOOKING") {
                    // Turns the spinner on before the reload starts. The layout is looked up by id
                    // here instead of through getRefresh.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = true
                    onRefresh()
                }
            }
        }
        mPresenter.accountInteract
            .register(String::class.java, actionCreateBookingSuccess!!)

        actionEventDataPush = object : Action1<DataPush> {
            override fun call(data: DataPush) {
                data.code?.let {
                    // ORDER_REVERT and ORDER_CANCEL are ignored whatever their case, and a null
                    // code is ignored as well. Any other code is parked for the next rebuild and
                    // starts a reload.
                    if (it.uppercase().compareTo("ORDER_REVERT") != 0 &&
                        it.uppercase().compareTo("ORDER_CANCEL") != 0
                    ) {
                        Log.d(TAG, "initEvent actionEventDataPush......")
                        typeDataPush = typeDataPushEvent
                        dataPush = data
                        onRefresh()
                    }
                }
            }
        }
        mPresenter.accountInteract
            .register(DataPush::class.java, actionEventDataPush!!)

        actionSpinnerOtherSelect = object : Action1<ItemDate> {
            override fun call(data: ItemDate) {
                otherSelectBooking(data)
            }
        }
        mPresenter.accountInteract
            .register(ItemDate::class.java, actionSpinnerOtherSelect!!)

    }

    /**
     * Shows local rows at once, then fetches from the server when online. Filters are read from
     * the getters on each call.
     */
    private fun otherSelectBooking(data: ItemDate) {
        getLocationId() ?: return
        loadListBookingLocal()
        if (!isNetworkDisConnected(requireContext())) { // online
            // Online with no cached rows: posts a LoadingEvent and shows the progress indicator
            // while the server request runs.
            if (bookings == null || bookings?.size == 0) {
                mPresenter.accountInteract
                    .post(LoadingEvent::class.java, LoadingEvent("LIST_BOOKING",
                        BookingFragment::class.java.name))
                emptyBooking(false)
                showProgress()
            } else {
                updateDataNotNone()
            }
            updateDataNotNone()

            //cancel call get list
            mPresenter.destroyToReload()
            loadListBookingFromServer()
        } else { // offline
            // Offline with no cached rows, the only feedback is an ErrorEvent carrying
            // ERROR_INTERNET and the empty panel.
            if (bookings == null || bookings?.size == 0) { // khong co du lieu
                mPresenter.accountInteract
                    .post(ErrorEvent::class.java,
                        ErrorEvent("LIST_BOOKING", BookingFragment::class.java.name,
                            ResponseException(getString(R.string.Not_available_internet),
                                ResponseException.ERROR_INTERNET)))
                emptyBooking(false)
            } else {
                updateDataNotNone()
            }
        }
    }

    /**
     * The response content is not read here. The method makes the list visible and reloads it.
     */
    private fun updateBooking(data: UpdateBookingResponse) {
        getRefresh().visibility = View.VISIBLE
        onRefresh()
    }

    /**
     * The presenter must exist before initEvent, because every registration goes through
     * mPresenter.accountInteract.
     */
    override fun initComponents() {
        mPresenter = BookingPresenter(this, getAccountInteractor())

        getRcBooking().layoutManager = LinearLayoutManager(context)
        getRcBooking().adapter = BookingAdapter(this)
        Log.d(BookingFragment.TAG, "initComponents Base Booking...........")
        initEvent()
    }

    /**
     * Does nothing unless the location, date and status filters are all set. Online, it defers to
     * the server load. Offline, it rebuilds from the local store at once.
     */
    override fun onRefresh() {
        val locationId = getLocationId() ?: return

        val filterItemDate = getItemDate()
        val filterStatus = getItemStatus()
        val filterOperator = getOperator()
        if (filterItemDate != null && filterStatus != null) {
            if (!isNetworkDisConnected(requireContext())) { // online
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                loadListBookingFromServer()
            } else { // offline
                // The spinner is stopped here because no server callback follows in the offline
                // branch.
                getRefresh().isRefreshing = false
                // This local query passes no search text and no operator id, unlike
                // loadListBookingLocal.
                val bookings = mPresenter.accountInteract
                    .getBookingListLocalAtFreeThread(null, filterItemDate.startDate,
                        filterItemDate.endDate, filterStatus.status,
                        locationId)
                updateUIData(bookings)

                /**
                 * reset push
                 */
                onResetBundlePhone()

                if (this.bookings == null || this.bookings?.size == 0) {
                    mPresenter.accountInteract
                        .post(EmptyEvent::class.java, EmptyEvent("LIST_BOOKING",
                            BookingFragment::class.java.name))
                    // Passing true shows the error image and the Error_load_data text instead of
                    // the plain empty message.
                    emptyBooking(true)
                } else {
                    updateDataNotNone()
                }
            }
        }
    }

    /**
     * Inserts a newly created booking without waiting for the reload, but only if bookedAt lies
     * within startDate..endDate, both ends included, in milliseconds. The !! operators throw if
     * the response lacks data or bookedAt.
     */
    protected fun eventCreateDataBooking(data: CreateBookingResponse) {
        val filterItemDate = getItemDate() ?: return
        if (!(filterItemDate.startDate.time <= data.data?.bookedAt?.time!!
                    && filterItemDate.endDate.time >= data.data?.bookedAt?.time!!)) return

        val sdf = SimpleDateFormat("dd/MM/yyyy")
        // Example: the first header and bookedAt both format to the same dd/MM/yyyy text, so [H,
        // B1, B2] becomes [H, new, B1, B2]. Otherwise it becomes [Hnew, new, H, B1, B2]. The
        // adapter is then told how many rows went in ahead of the existing ones.
        if (bookings != null && bookings?.size != 0) {
            // This cast relies on index 0 always holding a header.
            if ((bookings?.get(0) as ItemDateInfo).dateName == sdf.format(
                    data.data?.bookedAt!!)
            ) {
                this.bookings?.add(1, data.data!!)

                val adapter = getRcBooking().adapter as BookingAdapter
                adapter.increaseCurrentPosition(1)

                getRcBooking().adapter?.notifyItemInserted(1)
            } else {
                val itemDateInfo = ItemDateInfo(data.data?.bookedAt, sdf.format(data.data?.bookedAt!!))
                this.bookings?.add(0, itemDateInfo)
                this.bookings?.add(1, data.data!!)
                getRcBooking().adapter?.notifyItemRangeInserted(0, 2)

                val adapter = getRcBooking().adapter as BookingAdapter
                adapter.increaseCurrentPosition(2)
            }
        } else {
            // With no list yet, a new list of one header and one booking is built and the adapter
            // is refreshed in full.
            bookings = mutableListOf()
            val itemDateInfo = ItemDateInfo(data.data?.bookedAt, sdf.format(data.data?.bookedAt!!))
            bookings?.add(0, itemDateInfo)
            bookings?.add(data.data!!)
            val adapter = getRcBooking().adapter as BookingAdapter
            adapter.notificationDataChange()
        }
        updateDataNotNone()
    }

    /**
     * Finds the first DataBooking whose id matches, copies the new status onto it and redraws only
     * that row. A list of size 0 or 1 can hold at most a header, so it is skipped.
     */
    private fun updateBookingDetail(bookingDetail: BookingDetail) {
        bookings?.let {
            if (it.size <= 1) return
            for (i in 0 until it.size) {
                val item = it[i]
                if (item is DataBooking) {
                    if (item.id == bookingDetail.id) {
                        item.status = bookingDetail.status
                        view?.findViewById<RecyclerView>(R.id.rc_booking)?.adapter!!.notifyItemChanged(i)
                        return
                    }
                }
            }
        }
    }

    /**
     * An empty input clears the rows and posts an EmptyEvent, but only if rows were shown before.
     * Otherwise the bookings are grouped by their dd/MM/yyyy text into headers, and each header
     * carries its total and canceled counts.
     */
    protected fun updateUIData(listBooking: List<DataBooking>) {
        if (listBooking.isNullOrEmpty()) {
            if (bookings != null && (bookings?.size ?: 0) > 0) {
                bookings?.clear()
                getRcBooking().adapter?.notifyDataSetChanged()
                mPresenter.accountInteract
                    .post(EmptyEvent::class.java, EmptyEvent("LIST_BOOKING",
                        BookingFragment::class.java.name))
            }
            return
        }
        // LinkedHashMap keeps the dates in the order first seen, so headers follow the input order
        // and are not sorted. Example: bookings on days A, B, A (the third CANCELED) give [H(A)
        // 2/1, b1, b3, H(B) 1/0, b2].
        var listBookingTemp: LinkedHashMap<String, MutableList<DataBooking>> = LinkedHashMap()
        listBooking.forEach {
            val date = it.bookedAt.converFormatDate("dd/MM/yyyy")
            var listBookingByDate = listBookingTemp[date]
            if (listBookingByDate == null) {
                listBookingByDate = mutableListOf()
                listBookingTemp[date] = listBookingByDate
            }
            listBookingByDate.add(it)
        }

        // A new list object replaces the old one. The adapter reads through getData and getCount,
        // so it needs no new reference.
        bookings = mutableListOf()
        listBookingTemp.entries.forEach {
            val date = it.key
            val booking = it.value
            // Each header takes its date object from the first booking in its group.
            val data = ItemDateInfo(booking[0].bookedAt, date)
            bookings?.add(data)

            // add item
            var totalBook = 0
            var totalCancel = 0
            booking.forEach {
                totalBook++
                if (it.status == "CANCELED") {
                    totalCancel++
                }
                bookings?.add(it)
            }
            data.countTotalBooking = totalBook
            data.countTotalCancelBooking = totalCancel
        }

        getRcBooking().adapter?.notifyDataSetChanged()
        mPresenter.accountInteract
            .post(LoadingEvent::class.java, LoadingEvent("LIST_BOOKING",
                BookingFragment::class.java.name))

        /**
         * xet hien thi push
         */
        if (typeDataPush == typeDataPushEvent) {
            Log.d(TAG, "updateUIData ......")
            typeDataPush = 0
            onShowBookingPush(dataPush)
        } else {
            val dataPush = if (ExApplication.checkIsTablet()) {
                (parentFragment as BookingMeetingTabFragment).currentDataPush
            } else {
                (parentFragment?.childFragmentManager?.findFragmentByTag(
                    BookingPhoneFragment::class.java.name
                ) as BookingPhoneFragment?)?.getCurrentDataPush()
            }

            if (dataPush == null) {
                (getRcBooking().adapter as BookingAdapter).notificationDataChange()
            } else {
                if (dataPush.code != null && dataPush.code!!.startsWith("BOOKING_")) {
                    onShowBookingPush(dataPush)
                }
            }
        }
    }

    /**
     * Phone only: clears the push bundle on the sibling BookingPhoneFragment so the same push is
     * not shown again. requireParentFragment throws if there is no parent.
     */
    fun onResetBundlePhone() {
        if (!ExApplication.checkIsTablet()) {
            val bookingPhoneFragment = requireParentFragment()
                .childFragmentManager
                .findFragmentByTag(BookingPhoneFragment::class.java.name) as BookingPhoneFragment?
            bookingPhoneFragment?.resetBundlePush()
        }
    }

    /**
     * Only shows the panel and never hides the list. true gives the error drawable and
     * Error_load_data, false gives the calendar icon and Empty_data.
     */
    protected fun emptyBooking(errorInternet: Boolean) {
        getRlEmptyError().visibility = View.VISIBLE
        if (errorInternet) {
            getIvEmptyError().setImageResource(R.drawable.error)
            getTvEmptyError().setText(R.string.Error_load_data)
        } else {
            getIvEmptyError().setImageResource(R.drawable.calender_active)
            getTvEmptyError().setText(R.string.Empty_data)
        }
    }

    /**
     * Hides the empty panel and makes the refresh layout, and with it the list, visible.
     */
    protected fun updateDataNotNone() {
        getRlEmptyError().visibility = View.GONE
        getRefresh().visibility = View.VISIBLE
    }

    /**
     * Only the null check uses location. The reload reads getLocationId, so the subclass must
     * already report the new location when this is called.
     */
    fun changeLocation(location: Location?) {
        if (location == null) return
        loadListBookingLocal()
        if (!isNetworkDisConnected(requireContext())) { // online
            if (bookings == null || bookings?.size == 0) {
                mPresenter.accountInteract
                    .post(LoadingEvent::class.java, LoadingEvent("LIST_BOOKING",
                        BookingFragment::class.java.name))
                emptyBooking(false)
                showProgress()
            } else {
                updateDataNotNone()
            }
            updateDataNotNone()

            //cancel call get list
            mPresenter.destroyToReload()
            loadListBookingFromServer()
        } else { // offline
            if (bookings == null || bookings?.size == 0) { // khong co du lieu
                mPresenter.accountInteract
                    .post(ErrorEvent::class.java,
                        ErrorEvent("LIST_BOOKING", BookingFragment::class.java.name,
                            ResponseException(getString(R.string.Not_available_internet),
                                ResponseException.ERROR_INTERNET)))
                emptyBooking(false)
            } else {
                updateDataNotNone()
            }
        }
    }

    /**
     * Needs both a location and a date filter. Only the date range and the location reach
     * getListBooking, so status and operator filtering are not sent to the server here.
     */
    protected fun loadListBookingFromServer() {
        var filterLocation = getLocationId() ?: return

        val filterItemDate = getItemDate() ?: return

        mPresenter.destroyToReload()

        mPresenter.getListBooking(
            null, null, null,
            filterItemDate.startDate, filterItemDate.endDate, null, filterLocation
        )
    }

    /**
     * Queries the local store on the calling thread with the optional search text and operator id,
     * and needs both the date and status filters.
     */
    fun loadListBookingLocal(searchText: String? = null) {
        var filterLocation = getLocationId() ?: return
        val filterItemDate = getItemDate()
        val filterStatus = getItemStatus()
        val filterOperator = getOperator()

        if (filterItemDate != null && filterStatus != null) {
            val bookings = mPresenter.accountInteract
                .getBookingListLocalAtFreeThread(searchText, filterItemDate.startDate,
                    filterItemDate.endDate, filterStatus.status,
                    filterLocation, filterOperator?.id)
            updateUIData(bookings)
        }
    }

    /**
     * Stops the progress and the spinner. A message appears only when no rows are shown, so a
     * failed refresh leaves the existing rows in place.
     */
    override fun errorGetBooking(error: Throwable) {
        hideProgress()
        getRefresh()?.isRefreshing = false
        if (bookings == null || bookings?.size == 0) {
            if (isNetworkDisConnected(requireContext())) showMessage(R.string.Not_available_internet)
            else showMessage(error)
        }
    }

    /**
     * Non-empty result: rebuilds the list and clears the phone push bundle. Empty result: clears
     * any rows, shows the empty panel and posts an EmptyEvent.
     */
    override fun finishGetBooking(response: GetListBookingResponse) {
        hideProgress()
        getRefresh().isRefreshing = false
        if (response.bookings.size > 0) {
            updateDataNotNone()
            updateUIData(response.bookings)
            /**
             * reset push
             */
            onResetBundlePhone()
        } else {
            if (bookings != null && (bookings?.size ?: 0) > 0) {
                bookings?.clear()
                getRcBooking().adapter?.notifyDataSetChanged()
            }
            emptyBooking(false)
            mPresenter.accountInteract
                .post(EmptyEvent::class.java, EmptyEvent("LIST_BOOKING",
                    BookingFragment::class.java.name))
        }
    }

    /**
     * Throws if bookings is null. The adapter is expected to ask only for positions below
     * getCount.
     */
    override fun getData(position: Int): Any = bookings!![position]

    override fun getCount() = bookings?.size ?: 0

    /**
     * position must point to a booking row, since a header fails the DataBooking cast.
     */
    override fun getCountOperator(position: Int): Int {
        var dataBooking = DataBooking()
        dataBooking = bookings!![position] as DataBooking
        return dataBooking.operators.size
    }

    /**
     * Out-of-range positions are ignored. The booking and its bookingCode are posted on the bus
     * for any listeners, and on phones the parent HomePhoneFragment opens the detail screen.
     */
    override fun onClickItem(position: Int) {
        if (position < 0 || position >= bookings!!.size) return
        mPresenter.accountInteract
            .post(DataBooking::class.java, bookings!![position] as DataBooking)
        mPresenter.accountInteract.post(String::class.java,
            (bookings!![position] as DataBooking).bookingCode!!)

        if (!ExApplication.checkIsTablet()) {
            val dataBooking = bookings!![position] as DataBooking
            (parentFragment as HomePhoneFragment).openDetailBooking(HomePhoneFragment::class.java,
                dataBooking,
                dataBooking.id)
        }
    }

    /**
     * Phone path for pushes. There is no range check, so callers pass an index already matched to
     * a DataBooking.
     */
    fun onOpenDetailPushPhone(position: Int) {
        mPresenter.accountInteract
            .post(DataBooking::class.java, bookings!![position] as DataBooking)
        val dataBooking = bookings!![position] as DataBooking
        (parentFragment as HomePhoneFragment).openDetailBooking(HomePhoneFragment::class.java,
            dataBooking,
            dataBooking.id)
    }

    /**
     * Highlights and scrolls to the first booking whose id matches the push. Tablets post the
     * booking and reset the tab fragment's push bundle, while phones open the detail screen. A
     * missing id, an empty list or no match only refreshes the adapter.
     */
    fun onShowBookingPush(dataPush: DataPush?) {
        if (dataPush?.id == null) {
            (getRcBooking().adapter as BookingAdapter).notificationDataChange()
            return
        }
        if (bookings == null || bookings!!.size <= 0) {
            (getRcBooking().adapter as BookingAdapter).notificationDataChange()
            return
        }
        var isFindBooking = false
        for (i in 0 until bookings!!.size) {
            if (bookings!![i] is DataBooking) {
                val id = (bookings!![i] as DataBooking).id
                if (id == dataPush.id) {
                    (getRcBooking().adapter as BookingAdapter).notifiPosition(i)

                    getRcBooking().scrollToPosition(i)

                    if (ExApplication.checkIsTablet()) {
                        mPresenter.accountInteract
                            .post(DataBooking::class.java, bookings!![i] as DataBooking)

                        val bookingMeetingTabFragment = parentFragment as BookingMeetingTabFragment
                        bookingMeetingTabFragment.resetBundlePush()
                    } else {
                        onOpenDetailPushPhone(i)
                    }

                    isFindBooking = true
                    break
                }
            }
        }

        if (!isFindBooking) {
            (getRcBooking().adapter as BookingAdapter).notificationDataChange()
        }
    }

    /**
     * Unregisters each handler using the same instance that was registered, then clears the field
     * so a second call unregisters nothing. super runs last, after the presenter has been used
     * here.
     */
    override fun onDestroyViewControl() {
        if (actionCreateBooking != null) {
            mPresenter.accountInteract
                .unregister(CreateBookingResponse::class.java, actionCreateBooking!!)
            actionCreateBooking = null
        }

        if (actionUpdateBooking != null) {
            mPresenter.accountInteract
                .unregister(BookingDetail::class.java, actionUpdateBooking!!)
            actionUpdateBooking = null
        }

        if (actionUpdateOrder != null) {
            mPresenter.accountInteract
                .unregister(UpdateBookingResponse::class.java, actionUpdateOrder!!)
            actionUpdateOrder = null
        }

        if (actionCreateBookingSuccess != null) {
            mPresenter.accountInteract
                .unregister(String::class.java, actionCreateBookingSuccess!!)
            actionCreateBookingSuccess = null
        }

        if (actionEventDataPush != null) {
            mPresenter.accountInteract
                .unregister(DataPush::class.java, actionEventDataPush!!)
            actionEventDataPush = null
        }

        if (actionSpinnerOtherSelect != null) {
            mPresenter.accountInteract
                .unregister(ItemDate::class.java, actionSpinnerOtherSelect!!)
            actionSpinnerOtherSelect = null
        }

        super.onDestroyViewControl()
    }
}
