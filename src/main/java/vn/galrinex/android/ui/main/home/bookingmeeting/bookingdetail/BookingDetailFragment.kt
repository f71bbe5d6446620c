/*
 * Displays one booking: the customer, the schedule, the booking source, and the services,
 * operators and seat table for each guest. From here staff can call or message the customer, move
 * the booking to its next status, cancel, edit or delete it. A booking arrives either through
 * setDataBooking before the view exists or as a DataBooking event on the account interactor.
 * changeActionBooking then shows the locally cached detail and asks the presenter for a fresh
 * copy, whose callbacks redraw through updateUI. Status updates go through the presenter's
 * updateBooking, and reaching FINISHED triggers createOrderBooking, whose result opens an order or
 * pay screen. Listeners registered in initComponents are removed in onDestroyViewControl.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.legacy.app.FragmentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import com.galtavan.realmmvp.utils.action.Action1
import com.galtavan.realmmvp.utils.permission.PermissionGrantUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import vn.galrinex.android.R
import vn.galrinex.android.common.Constants
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.common.ExApplication.Companion.checkIsTablet
import vn.galrinex.android.remote.model.BookingGroupMember
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.booking.DeleteBookingResponse
import vn.galrinex.android.remote.model.booking.GetBookingDetailResponse
import vn.galrinex.android.remote.model.booking.UpdateBookingResponse
import vn.galrinex.android.remote.model.booking.request.DeleteBookingRequest
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.AddOrUpdateOrderResponse
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.remote.model.table.Table
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.base.moduel.EmptyEvent
import vn.galrinex.android.ui.base.moduel.ErrorEvent
import vn.galrinex.android.ui.base.moduel.LoadingEvent
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.bookingmeeting.BookingMeetingTabFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.booking.BookingFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail.poup.ItemStatusBooking
import vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail.poup.PoUpChooseStatusBookingDetail
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.CreateBookingDialog
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.StringUtils.Companion.isEmpty
import vn.galrinex.android.ui.utils.ViewUtils
import vn.galrinex.android.ui.utils.ViewUtils.Companion.getAccountInteract
import vn.galrinex.android.ui.utils.ViewUtils.Companion.isNetworkDisConnected

/**
 * Serves as the presenter's view, as the data source for the first guest row's service and
 * operator lists, and as the receiver of choices from the status popup.
 */
class BookingDetailFragment : BaseMvpFragmentM<BookingDetailContract.Presenter>(),
    BookingDetailContract.View, EmployeeSmallAdapter.IEmployeeSmallAdapter,
    ServiceSmallAdapter.IServiceSmallAdapter,
    FragmentCompat.OnRequestPermissionsResultCallback,
    PoUpChooseStatusBookingDetail.IPoUpChooseStatusBookingDetail {

    companion object {
        private const val TAG = "BookingDetailFragment"
        /**
         * Request code compared in onRequestPermissionsResult and onActivityResult before the SMS
         * screen is opened for the customer's number.
         */
        private const val REQUEST_CODE_PERMISSION_CALL = 1
        private const val REQUEST_CODE_PERMISSION_SMS = 2
    }

    /**
     * Full detail of the shown booking. When it is non-null, updateUI draws from it, and the
     * status, cancel and edit handlers refuse to act until it is set. changeActionBooking compares
     * its id with the incoming booking to skip reloading the same booking.
     */
    private var bookingDetail: BookingDetail? = null
    /**
     * List-level booking data, set by setDataBooking or a DataBooking event and replaced by
     * finishUpdateBooking. The date, time and location are read from it even when bookingDetail is
     * loaded.
     */
    private var dataBooking: DataBooking? = null
    private var booker: Date? = null
    /**
     * One entry per booking group member, in member order. Entry 0 feeds the fixed first table row
     * through this fragment's getCountService/getService; later entries feed the inflated rows.
     */
    private var productAndServices: MutableList<List<ProductsAndServices>> = ArrayList()
    /**
     * Parallel to productAndServices: index i holds the operators of group member i, empty when
     * the member has none.
     */
    private var operators: MutableList<List<Operator>> = ArrayList()
    /**
     * Last order response whose status was 1, kept so its id and location can be read when the
     * order detail or pay tab is opened.
     */
    private var bookingOrderResponse: AddOrUpdateOrderResponse? = null
    private var btnUpdateStatus: ButtonNormal? = null
    private var btnCancelled: ButtonNormal? = null
    /**
     * Container of the update and cancel buttons; updateButtonPay hides it for FINISHED and
     * CANCELED.
     */
    private var llUpdateStatus: LinearLayout? = null

    //Event
    private var bookingAction: Action1<DataBooking>? = null
    /**
     * The four listeners are kept in fields so that the exact instances registered in
     * registerEvent can be passed to unregister in onDestroyViewControl.
     */
    private var emptyAction: Action1<EmptyEvent>? = null
    private var errorAction: Action1<ErrorEvent>? = null
    private var loadingEvent: Action1<LoadingEvent>? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_booking_detail
    }

    override fun findViewByIds() {
        // These lookups fill the fields that setEvents and initComponents later dereference with
        // !!, so they have to run before those methods.
        mProgressBar = requireView().findViewById(R.id.progress)
        btnUpdateStatus = requireView().findViewById(R.id.btn_update_status)
        btnCancelled = requireView().findViewById(R.id.btn_cancelled)
        llUpdateStatus = requireView().findViewById(R.id.ll_update_status)
    }

    /**
     * Binds each control to its handler. The update and cancel buttons come from the fields cached
     * in findViewByIds.
     */
    override fun setEvents() {
        requireView().findViewById<AppCompatImageButton>(R.id.btn_call).setOnClickListener {
            clickCall(it)
        }
        requireView().findViewById<AppCompatImageButton>(R.id.btn_sms).setOnClickListener {
            clickSms(it)
        }
        requireView().findViewById<AppCompatImageButton>(R.id.btn_call_zalo).setOnClickListener {
            clickZalo(it)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_status).setOnClickListener {
            clickStatus(it)
        }
        requireView().findViewById<ButtonNormal>(R.id.btn_edit_status).setOnClickListener {
            clickEdit(it)
        }
        requireView().findViewById<ButtonNormal>(R.id.btn_view_customer).setOnClickListener {
            viewCustomerDetail(it)
        }
        requireView().findViewById<CircleImageView>(R.id.iv_avatar).setOnClickListener {
            viewCustomerAvatar(it)
        }

        // The back button is wired only when checkIsTablet() is false.
        if (!checkIsTablet()) {
            requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener {
                clickBack(
                    it
                )
            }
        }
        btnUpdateStatus!!.setOnClickListener {
            clickUpdateStatus(it)
        }
        btnCancelled!!.setOnClickListener {
            clickCancelled(it)
        }
    }

    override fun initComponents() {
        // An empty Bundle is created when none was passed, so the later
        // requireArguments().putInt("BOOKING_ID", ...) in changeActionBooking cannot throw.
        if (arguments == null) {
            arguments = Bundle()
        }

        // The presenter has to exist before registerEvent, because the listeners are registered on
        // its accountInteract.
        mPresenter = BookingDetailPresenter(this, accountInteractor)
        registerEvent()
        // On a phone, a booking handed in through setDataBooking is shown at once. On a tablet,
        // the screen waits for a DataBooking event from the listener just registered.
        if (!checkIsTablet()) {
            if (dataBooking != null) {
                changeActionBooking(dataBooking!!)
            }
        }

        //set button
        if (PermissionUtils.checkPermissionByCurrentRole(
                getAccountInteract(requireContext()),
                "booking.update", 0
            )
        ) {
            // The edit, update and cancel buttons start visible only when the current role has the
            // booking.update permission. updateButtonStatus and updateButtonPay later set the same
            // views again based on the booking status.
            requireView().findViewById<ButtonNormal>(R.id.btn_edit_status).visibility = View.VISIBLE
            btnUpdateStatus!!.visibility = View.VISIBLE
            btnCancelled!!.visibility = View.VISIBLE


        } else {
            requireView().findViewById<ButtonNormal>(R.id.btn_edit_status).visibility = View.GONE
            btnUpdateStatus!!.visibility = View.GONE
            btnCancelled!!.visibility = View.GONE

        }

    }

    /**
     * Only stores the booking. It is displayed when initComponents runs on a phone, or the next
     * time updateUI runs.
     */
    fun setDataBooking(booking: DataBooking) {
        this.dataBooking = booking
    }

    /**
     * Creates the bus listeners and the adapters of the fixed first guest row. It calls
     * requireView(), so the fragment's view must already exist.
     */
    private fun registerEvent() {
        // Every DataBooking event switches this screen to the booking carried by the event.
        bookingAction = Action1<DataBooking> { data ->
            changeActionBooking(data)
        }

        // Empty, error and loading events are acted on only when their key is LIST_BOOKING and
        // they name BookingFragment as the caller. Events of the same classes from other screens
        // are ignored.
        emptyAction = Action1<EmptyEvent> { data ->
            if ("LIST_BOOKING" == data.emptyEvent && BookingFragment::class.java.name == data.nameClassCall) {
                emptyGetListBooking()
            }
        }

        errorAction = Action1<ErrorEvent> { data ->
            if ("LIST_BOOKING" == data.errorEvent && BookingFragment::class.java.name == data.nameClassCall) {
                errorGetListBookingEmpty()
            }
        }

        loadingEvent = Action1<LoadingEvent> { data ->
            if ("LIST_BOOKING" == data.errorEvent && BookingFragment::class.java.name == data.nameClassCall) {
                loadingGetListBooking()
            }
        }

        // The first guest row is part of the inflated layout, and both of its lists use this
        // fragment as the adapter callback. As a result they always read group member 0.
        requireView().findViewById<View>(R.id.first_service_operator).findViewById<RecyclerView>(
            R.id.rv_services
        ).also {
            it.tag = 0
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.adapter = ServiceSmallAdapter(this)
        }
        requireView().findViewById<View>(R.id.first_service_operator).findViewById<RecyclerView>(
            R.id.rv_employees
        ).also {
            it.tag = 0
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.adapter = EmployeeSmallAdapter(this)
        }

        // event register
        mPresenter.accountInteract.register(DataBooking::class.java, bookingAction!!)
        mPresenter.accountInteract.register(EmptyEvent::class.java, emptyAction!!)
        mPresenter.accountInteract.register(ErrorEvent::class.java, errorAction!!)
        mPresenter.accountInteract.register(LoadingEvent::class.java, loadingEvent!!)
    }


    /**
     * Returns early when the loaded detail already has this booking's id, so repeated events for
     * the same booking cause no reload or redraw.
     */
    private fun changeActionBooking(booking: DataBooking) {
        if (bookingDetail != null && bookingDetail!!.id == booking.id) {
            return
        }

        // The presenter's destroyToReload runs before any request for the new booking is issued.
        mPresenter.destroyToReload()
        // The id is stored in the arguments because errorGetBookingDetail and clickCancelled read
        // it back from there later.
        requireArguments().putInt("BOOKING_ID", booking.id)
        val id = requireArguments().getInt("BOOKING_ID")
        // The content panel is shown and the empty/error panel hidden before drawing, undoing any
        // state left by emptyGetListBooking or errorGetListBookingEmpty.
        hideProgress()
        requireView().findViewById<RelativeLayout>(R.id.view_content).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.GONE

        dataBooking = booking

        // The cached detail may be null, in which case updateUI falls back to dataBooking and the
        // locally stored customer.
        bookingDetail = mPresenter.accountInteract.getBookingDetailLocalAtFreeThread(booking.id)
        updateUI()

        // When offline, only the cached or list data is shown. When online, finishGetBookingDetail
        // replaces it once the request succeeds.
        if (!isNetworkDisConnected(requireContext())) {
            mPresenter.getBookingDetail(id)
        }
    }

    /**
     * Reacts to the booking list reporting no data: content is hidden (still taking space) and the
     * empty image and message are shown.
     */
    private fun emptyGetListBooking() {
        hideProgress()
        mPresenter.destroyToReload()
        requireView().findViewById<RelativeLayout>(R.id.view_content).visibility = View.INVISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.iv_empty_error)
            .setImageResource(R.drawable.empty)
        requireView().findViewById<TextViewNormal>(R.id.tv_empty_error).setText(R.string.Empty_data)
    }

    /**
     * Same layout switch as the empty case, but with the error image and load-error text.
     */
    private fun errorGetListBookingEmpty() {
        hideProgress()
        mPresenter.destroyToReload()
        requireView().findViewById<RelativeLayout>(R.id.view_content).visibility = View.INVISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.iv_empty_error)
            .setImageResource(R.drawable.error)
        requireView().findViewById<TextViewNormal>(R.id.tv_empty_error).setText(R.string.Error_load_data)
    }

    /**
     * Brings the content back while the list reloads and redraws from whatever data is already
     * held.
     */
    private fun loadingGetListBooking() {
        requireView().findViewById<RelativeLayout>(R.id.view_content).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.GONE
        updateUI()
    }


    /**
     * The server copy replaces any cached detail and the whole screen is redrawn from it.
     */
    override fun finishGetBookingDetail(response: GetBookingDetailResponse) {
        hideProgress()
        bookingDetail = response.data
        updateUI()
    }

    /**
     * On failure, the cached copy for the stored id is loaded again. The empty/error panel is
     * shown only when no cached copy exists, and updateUI then draws from dataBooking or
     * placeholders.
     */
    override fun errorGetBookingDetail(error: Throwable) {
        hideProgress()
        bookingDetail = mPresenter.accountInteract.getBookingDetailLocalAtFreeThread(
            requireArguments().getInt("BOOKING_ID")
        )
        if (bookingDetail == null) {
            requireView().findViewById<RelativeLayout>(R.id.view_content).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.view_content).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.GONE
        }
        updateUI()
    }

    override fun finishCreateOrderBooking(response: AddOrUpdateOrderResponse) {
        // Only a response with status 1 is acted on. On a phone, the new order is looked up in the
        // local order list of its location, and the order detail screen is opened with its
        // position and id. On a tablet, the parent tab opens payment for the order id.
        if (response.status == 1) {
            bookingOrderResponse = response
            if (!checkIsTablet()) {
                val list =
                    mPresenter.accountInteract.getLocalListOrderAtFreeThread(bookingOrderResponse!!.data!!.locationId)
                // An order detail screen is opened for each list entry whose id matches; when
                // there is no match, nothing opens.
                for (i in list.indices) {
                    if (list[i].id == bookingOrderResponse!!.data!!.id) {
                        OpenFragmentUtils.onOpenOrderDetailFragment(
                            getBaseActivity().supportFragmentManager,
                            BookingDetailFragment::class.java, i, bookingOrderResponse!!.data!!.id
                        )
                    }
                }
            } else {
                onOpenTabPay(bookingOrderResponse!!.data!!.id)
            }
        }
    }

    /**
     * The parent fragment has to be a BookingMeetingTabFragment; the cast throws for any other
     * parent.
     */
    private fun onOpenTabPay(idOrder: Int) {
        (parentFragment!! as BookingMeetingTabFragment).onOpenPayOrEditOrder(idOrder)
    }

    override fun errorCreateOrderBooking(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    /**
     * Redraws every field from one of three sources: bookingDetail when it is loaded; otherwise
     * dataBooking plus the customer read from local storage; otherwise loading placeholders. Only
     * the bookingDetail branch masks the phone number by permission and sets the pay/update
     * buttons.
     */
    private fun updateUI() {
        if (bookingDetail == null) {
            if (dataBooking != null) {
                // The local customer lookup may return null. In that case the address, loyalty
                // points and rank show empty text.
                val customers = mPresenter.accountInteract.getLocalCustomerAtFreeThread(
                    dataBooking!!.customerId
                )
                if (customers != null && !StringUtils.isEmpty(customers!!.avatar)) {
                    Glide.with(requireContext())
                        .load(customers!!.avatar)
                        .placeholder(R.drawable.placeholder_avatar_sqr)
                        .error(R.drawable.placeholder_avatar_sqr)
                        .into(requireView().findViewById<CircleImageView>(R.id.iv_avatar))
                } else {
                    Glide.with(requireContext())
                        .load(R.drawable.placeholder_avatar_sqr)
                        .into(requireView().findViewById<CircleImageView>(R.id.iv_avatar))
                }
                requireView().findViewById<TextViewNormal>(R.id.tv_name).text =
                    dataBooking!!.customerName
                // customerPhone is dereferenced with !!, so it must be non-null here; an empty
                // string shows a blank number.
                if (!isEmpty(dataBooking!!.customerPhone!!)) {
                    requireView().findViewById<TextViewNormal>(R.id.tv_phone_number).text =
                        StringUtils.telephoneNumberFormat(dataBooking!!.customerPhone!!)
                } else {
                    requireView().findViewById<TextViewNormal>(R.id.tv_phone_number).text = ""
                }
                // The booking code title is written only on phones.
                if (!checkIsTablet()) {
                    requireView().findViewById<TextViewNormal>(R.id.tv_title_booking_code).text =
                        getString(R.string.Booking_code) + dataBooking!!.bookingCode
                }
                if (customers != null) {
                    requireView().findViewById<TextViewNormal>(R.id.tv_address).text =
                        customers.districtName + ", " + customers.cityName
                } else {
                    requireView().findViewById<TextViewNormal>(R.id.tv_address).text = ""
                }
                booker = dataBooking!!.bookedAt
                updateStatus(dataBooking!!.status)
                // FINISHED is compared case-insensitively. A finished booking hides the tappable
                // status selector and shows a fixed finished title instead, so the status popup
                // can no longer be opened.
                if (dataBooking!!.status.uppercase(Locale.getDefault()) == "FINISHED") {
                    requireView().findViewById<LinearLayout>(R.id.ll_status).visibility = View.GONE
                    requireView().findViewById<TextViewNormal>(R.id.tv_title_status).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextViewNormal>(R.id.tv_title_status)
                        .setText(R.string.Finish)

                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_status).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextViewNormal>(R.id.tv_title_status).visibility =
                        View.GONE
                }
                // Both formatters use the device's default locale and time zone.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                val simpleTimeFormat = SimpleDateFormat("HH:mm")
                requireView().findViewById<TextViewNormal>(R.id.tv_date_meeting).text =
                    simpleDateFormat.format(dataBooking!!.bookedAt)
                // The end time is bookedAt plus estimatedDuration minutes. For example, 09:00 with
                // a duration of 45 adds 45 * 60 * 1000 = 2,700,000 ms, giving "09:00 - 09:45"
                // followed by the minute count.
                var time = dataBooking!!.bookedAt!!.time
                time += dataBooking!!.estimatedDuration * 60L * 1000
                val dateFinish = Date(time)
                requireView().findViewById<TextViewNormal>(R.id.tv_time_booking).text =
                    simpleTimeFormat.format(dataBooking!!.bookedAt) + " - " + simpleTimeFormat.format(
                        dateFinish
                    ) + " ( " + dataBooking!!.estimatedDuration + " phút )"
                // Known source codes map to a string resource; an unmapped code is shown as its
                // raw text.
                val resourceId =
                    Constants.BOOKING_SOURCE_TRANSLATION_MAPPING[dataBooking!!.bookingSource]
                if (resourceId != null) {
                    requireView().findViewById<TextViewNormal>(R.id.tv_booking_source)
                        .setText(resourceId)
                } else {
                    requireView().findViewById<TextViewNormal>(R.id.tv_booking_source).text =
                        dataBooking!!.bookingSource
                }
                // Rebuilds the per-guest rows from the list item's group members.
                updateServiceAndEmployeeUI(dataBooking!!.bookingGroupMembersParse)
                requireView().findViewById<TextView>(R.id.tv_node).text = dataBooking!!.note
                if (customers == null) {
                    requireView().findViewById<TextViewNormal>(R.id.tv_loyalty_point)
                        .setText(R.string.text_empty)
                } else {
                    requireView().findViewById<TextViewNormal>(R.id.tv_loyalty_point).text =
                        customers.loyaltyPoint
                            .toString()

                }
                if (customers == null) {
                    requireView().findViewById<TextViewNormal>(R.id.tv_customer_rank)
                        .setText(R.string.text_empty)
                } else {
                    requireView().findViewById<TextViewNormal>(R.id.tv_customer_rank).text =
                        resources.getString(
                            R.string.Rank
                        ) + " " + customers.rank
                }
                requireView().findViewById<TextViewNormal>(R.id.tv_location_name).text =
                    dataBooking!!.locationName
                // Only the edit button is updated in this branch; the update/cancel buttons keep
                // their previous state until bookingDetail is loaded.
                updateButtonStatus(dataBooking!!.status)

            } else {

                // No data is held yet: a grey avatar, loading texts and empty fields are shown.
                Glide.with(requireContext())
                    .load(R.drawable.bg_circle_grey_normal)
                    .into(requireView().findViewById(R.id.iv_avatar))

                requireView().findViewById<TextViewNormal>(R.id.tv_name)
                    .setText(R.string.Loading_three_dot)
                requireView().findViewById<TextViewNormal>(R.id.tv_phone_number)
                    .setText(R.string.Loading_phonenumber)
                requireView().findViewById<TextViewNormal>(R.id.tv_address)
                    .setText(R.string.Loading_address)
                requireView().findViewById<TextViewNormal>(R.id.tv_status)
                    .setText(R.string.text_empty)
                requireView().findViewById<TextViewNormal>(R.id.tv_date_meeting)
                    .setText(R.string.text_empty)
                requireView().findViewById<TextViewNormal>(R.id.tv_date_meeting)
                    .setText(R.string.text_empty)
                requireView().findViewById<TextViewNormal>(R.id.tv_time_booking)
                    .setText(R.string.text_empty)
                requireView().findViewById<TextViewNormal>(R.id.tv_booking_source).text = ""
                // Clearing here is repeated by updateServiceAndEmployeeUI, which also clears
                // operators and removes the extra guest rows when given the empty list below.
                productAndServices.clear()
                requireView().findViewById<TextView>(R.id.tv_node).setText(R.string.text_empty)
                requireView().findViewById<TextViewNormal>(R.id.tv_loyalty_point)
                    .setText(R.string.text_empty)
                requireView().findViewById<TextViewNormal>(R.id.tv_customer_rank).text = ""
                updateServiceAndEmployeeUI(ArrayList<BookingGroupMember>())
            }
        } else {
            // The placeholder is used when the customer or its avatar is missing. Otherwise the
            // URL is loaded, with the placeholder shown while loading and on failure.
            if (StringUtils.isEmpty(bookingDetail!!.customer?.avatar)) {
                Glide.with(requireContext())
                    .load(R.drawable.placeholder_avatar_sqr)
                    .into(requireView().findViewById(R.id.iv_avatar))
            } else {
                Glide.with(requireContext())
                    .load(bookingDetail!!.customer?.avatar)
                    .placeholder(R.drawable.placeholder_avatar_sqr)
                    .error(R.drawable.placeholder_avatar_sqr)
                    .into(requireView().findViewById(R.id.iv_avatar))
            }

            requireView().findViewById<TextViewNormal>(R.id.tv_name).text =
                bookingDetail!!.customerName
            // The fully formatted number is shown only with the customer.customerPhone.read
            // permission. Without it, the number goes through hidePhoneNumberFormat; an empty
            // number shows blank.
            if (!isEmpty(bookingDetail!!.customerPhone!!)) {
                if (PermissionUtils.checkPermissionByCurrentRole(
                        getAccountInteract(requireContext()),
                        "customer.customerPhone.read", 0
                    )
                ) {
                    requireView().findViewById<TextViewNormal>(R.id.tv_phone_number).text =
                        StringUtils.telephoneNumberFormat(bookingDetail!!.customerPhone!!)
                } else {
                    requireView().findViewById<TextViewNormal>(R.id.tv_phone_number).text =
                        StringUtils.hidePhoneNumberFormat(bookingDetail!!.customerPhone!!)
                }
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tv_phone_number).text = ""
            }

            if (bookingDetail!!.customer != null) {
                requireView().findViewById<TextViewNormal>(R.id.tv_address).text =
                    bookingDetail!!.customer!!.districtName + ", " + bookingDetail!!.customer!!.cityName
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tv_address).text = ""
            }
            // The booking code title is written only on phones, as in the fallback branch.
            if (!checkIsTablet()) {
                requireView().findViewById<TextViewNormal>(R.id.tv_title_booking_code).text =
                    getString(R.string.Booking_code) + bookingDetail!!.bookingCode
            }

            // The booked time, date, duration and location in this branch come from dataBooking,
            // so dataBooking must be set even when the detail is loaded.
            booker = dataBooking!!.bookedAt

            updateStatus(bookingDetail!!.status)
            // Same FINISHED handling as the fallback branch, driven by the detail's status.
            if (bookingDetail!!.status.uppercase(Locale.getDefault()) == "FINISHED") {
                requireView().findViewById<LinearLayout>(R.id.ll_status).visibility = View.GONE
                requireView().findViewById<TextViewNormal>(R.id.tv_title_status).visibility =
                    View.VISIBLE
                requireView().findViewById<TextViewNormal>(R.id.tv_title_status)
                    .setText(R.string.Finish)
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_status).visibility = View.VISIBLE
                requireView().findViewById<TextViewNormal>(R.id.tv_title_status).visibility =
                    View.GONE
            }

            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            val simpleTimeFormat = SimpleDateFormat("HH:mm")

            requireView().findViewById<TextViewNormal>(R.id.tv_date_meeting).text =
                simpleDateFormat.format(dataBooking!!.bookedAt)
            // Same end-time arithmetic as above: bookedAt in milliseconds plus estimatedDuration *
            // 60,000.
            var time = dataBooking!!.bookedAt!!.time
            time += dataBooking!!.estimatedDuration * 60L * 1000
            val dateFinish = Date(time)
            requireView().findViewById<TextViewNormal>(R.id.tv_time_booking).text =
                simpleTimeFormat.format(dataBooking!!.bookedAt) + " - " + simpleTimeFormat.format(
                    dateFinish
                ) + " ( " + dataBooking!!.estimatedDuration + " phút)"

            // The source label is taken from the detail, with the same mapping and raw-text
            // fallback.
            val resourceId =
                Constants.BOOKING_SOURCE_TRANSLATION_MAPPING[bookingDetail!!.bookingSource]
            if (resourceId != null) {
                requireView().findViewById<TextViewNormal>(R.id.tv_booking_source)
                    .setText(resourceId)
            } else {
                requireView().findViewById<TextViewNormal>(R.id.tv_booking_source).text =
                    bookingDetail!!.bookingSource
            }

            // Guest rows are built from the detail's group members, which can differ from the list
            // item's.
            updateServiceAndEmployeeUI(bookingDetail!!.bookingGroupMembersParse)
            requireView().findViewById<TextViewNormal>(R.id.tv_location_name).text =
                dataBooking!!.locationName
            requireView().findViewById<TextView>(R.id.tv_node).text = bookingDetail!!.note
            // Points show "0" when unknown, otherwise the number followed by the points label. The
            // rank line is always written, even when the customer is null.
            requireView().findViewById<TextViewNormal>(R.id.tv_loyalty_point).text =
                if (bookingDetail?.customer?.loyaltyPoint == null) "0" else "${bookingDetail?.customer?.loyaltyPoint} ${
                    getString(
                        R.string.Point
                    )
                }"
            requireView().findViewById<TextViewNormal>(R.id.tv_customer_rank)
                .also { it.text = "${getString(R.string.Rank)} ${bookingDetail?.customer?.rank}" }
            updateButtonStatus(bookingDetail!!.status)
            // Sets the update/cancel button labels and visibility for the detail's status.
            updateButtonPay(bookingDetail!!.status)
        }
    }

    /**
     * Sets the single update button's label from the status. clickUpdateStatus reads that label
     * back to choose the next status, so the two mappings must stay paired: CONFIRMED shows
     * Customer_went (next CHECKIN), CHECKIN shows Seat_into (next PROCESSED), and PROCESSED shows
     * Pay (next FINISHED). Matching is exact and case-sensitive; BOOKED and unknown values leave
     * the buttons unchanged.
     */
    private fun updateButtonPay(status: String) {
        when (status) {
            "CONFIRMED" -> {
                llUpdateStatus!!.visibility = View.VISIBLE
                btnUpdateStatus!!.visibility = View.VISIBLE
                btnCancelled!!.visibility = View.VISIBLE
                btnUpdateStatus!!.setText(R.string.Customer_went)
            }
            "CHECKIN" -> {
                llUpdateStatus!!.visibility = View.VISIBLE
                btnUpdateStatus!!.visibility = View.VISIBLE
                btnCancelled!!.visibility = View.VISIBLE
                btnUpdateStatus!!.setText(R.string.Seat_into)
            }
            "PROCESSED" -> {
                // Once processed, only payment is offered, so the cancel button is hidden.
                btnUpdateStatus!!.setText(R.string.Pay)
                llUpdateStatus!!.visibility = View.VISIBLE
                btnUpdateStatus!!.visibility = View.VISIBLE
                btnCancelled!!.visibility = View.GONE
            }
            "FINISHED" -> {
                // A finished or canceled booking hides the whole update/cancel bar.
                llUpdateStatus!!.visibility = View.GONE
            }
            "CANCELED" -> {
                llUpdateStatus!!.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    /**
     * Edit is shown while the booking is CONFIRMED, CHECKIN or PROCESSED, and hidden once it is
     * FINISHED or CANCELED. BOOKED and unknown values keep the visibility set earlier, such as by
     * the permission check in initComponents.
     */
    private fun updateButtonStatus(status: String) {
        when (status) {
            "BOOKED" -> {
            }
            "CONFIRMED" -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_edit_status).visibility =
                    View.VISIBLE
            }
            "CHECKIN" -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_edit_status).visibility =
                    View.VISIBLE
            }
            "PROCESSED" -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_edit_status).visibility =
                    View.VISIBLE
            }
            "FINISHED" -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_edit_status).visibility =
                    View.GONE
            }
            "CANCELED" -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_edit_status).visibility =
                    View.GONE
            }
            else -> {

            }
        }
    }

    /**
     * Callback of the fixed first row's EmployeeSmallAdapter: it reads group member 0 and returns
     * 0 before any member is loaded.
     */
    override fun getCountEmployee(): Int {
        return if (operators.size == 0) {
            0
        } else {
            operators[0].size
        }
    }


    /**
     * Valid only for positions below getCountEmployee(), which the adapter is expected to respect.
     */
    override fun getEmployee(position: Int): Operator {
        return operators[0][position]
    }

    /**
     * Service count for the fixed first row, taken from member 0; it returns 0 while the list is
     * empty.
     */
    override fun getCountService(): Int {
        return if (productAndServices.size == 0) {
            0
        } else {
            productAndServices[0].size
        }
    }

    override fun getService(position: Int): ProductsAndServices {
        return productAndServices[0][position]
    }

    /**
     * Rebuilds the guest table in these steps: extra rows between the fixed first row and the note
     * row are removed; one service list and one operator list are loaded per group member; then
     * rows are inflated for the second member onward, each bound to its member index; finally,
     * every row's adapters are notified.
     */
    private fun updateServiceAndEmployeeUI(listOperator: List<BookingGroupMember>) {
        //section load list or product and employee
        //check contain first service operator
        productAndServices.clear()
        operators.clear()
        // Index F of the fixed first guest row within table_content. The note row marks where the
        // guest rows end.
        val selectFirstRowContainServiceOperator =
            requireView().findViewById<TableLayout>(R.id.table_content)
                .indexOfChild(requireView().findViewById<View>(R.id.first_service_operator))
        val countChildren = requireView().findViewById<TableLayout>(R.id.table_content).childCount
        //remove row service and operator
        for (index in requireView().findViewById<TableLayout>(R.id.table_content)
            .indexOfChild(
                requireView().findViewById<TableRow>(
                    R.id.table_note
                )
            ) - 1 downTo selectFirstRowContainServiceOperator + 1
        ) {
            // Rows are removed from just above the note row down to F+1, so the indices still to
            // be removed stay valid. Afterwards, the note row sits at F+1.
            requireView().findViewById<TableLayout>(R.id.table_content).removeViewAt(index)
        }

        // Every member adds exactly one entry to both lists, empty when it has no ids, so index i
        // in either list always belongs to member i.
        for (indexSeviceAddition in 0 until listOperator.size) {

            if (listOperator[indexSeviceAddition].services.size > 0) {
                productAndServices.add(
                    mPresenter.accountInteract.getListProductServiceAtFreeThread(
                        listOperator[indexSeviceAddition].services
                    )
                )
            } else {
                productAndServices.add(ArrayList<ProductsAndServices>())
            }

            if (listOperator[indexSeviceAddition].operators.size > 0) {
                operators.add(
                    mPresenter.accountInteract.getLocalOperators(
                        listOperator[indexSeviceAddition].operators
                    )
                )
            } else {
                operators.add(ArrayList<Operator>())
            }
        }

        // Read after the removal, so for F = 3 this is 4, and countRowService is 1.
        val selectFirstRowNote =
            requireView().findViewById<TableLayout>(R.id.table_content)
                .indexOfChild(requireView().findViewById<TableRow>(R.id.table_note))
        val countRowService = selectFirstRowNote - selectFirstRowContainServiceOperator

        //set up seat table
        if (listOperator.isNotEmpty() && listOperator[0].tableId != null) {
            // Only member 0's table is bound to the fixed row, and only when it is found locally.
            // Otherwise the fixed row's table list keeps whatever adapter it had before.
            val tableId = listOperator[0].tableId!!
            var seatTable =
                mPresenter.accountInteract.getLocalSeatTableById(tableId)
            if (seatTable != null) {
                requireView().findViewById<View>(R.id.first_service_operator).findViewById<RecyclerView>(
                    R.id.rv_table
                ).also {
                    it.layoutManager = LinearLayoutManager(
                        requireContext(),
                        RecyclerView.VERTICAL, false
                    )
                    // The adapter reports one item when the table was found and zero otherwise.
                    it.adapter =
                        SeatTableSmallAdapter(object : SeatTableSmallAdapter.ISeatTableSmallAdapter {
                            override fun getCount(): Int {
                                return if (seatTable == null) 0 else 1
                            }

                            override fun getTable(position: Int): Table {
                                return seatTable!!
                            }
                        })
                }
            }
        }

        if (countRowService < productAndServices.size) {

            //add another row
            val layoutInflater = LayoutInflater.from(requireContext())
            // Inserts rows for members 1 through size-1 just before the note row. For example,
            // with F = 3 and three members, the note is at 4. The index then takes the values 4
            // and 5 (tmpIndex 1 and 2); rows labelled with the customer text plus 2 and 3 are
            // added at positions 4 and 5, and the note ends up at 6.
            for (index in selectFirstRowNote until productAndServices.size + selectFirstRowNote - 1) {
                val tmpIndex = index - selectFirstRowNote + 1
                val tableRowNew =
                    layoutInflater.inflate(
                        R.layout.layout_customer_service,
                        requireView().findViewById(R.id.table_content),
                        false
                    )

                // The label is the member's position counted from one, so tmpIndex 1 shows as
                // guest 2.
                tableRowNew.findViewById<TextView>(R.id.tv_no).text =
                    "${requireContext().getText(R.string.customer)} ${tmpIndex + 1}"

                tableRowNew.findViewById<RecyclerView>(R.id.rv_employees).also {
                    it.layoutManager =
                        LinearLayoutManager(
                            requireContext(),
                            RecyclerView.VERTICAL,
                            false
                        )
                    // The anonymous adapters capture tmpIndex and read the shared lists each time
                    // they are queried, so they show whatever the lists hold at that moment.
                    it.adapter = EmployeeSmallAdapter(object :
                            EmployeeSmallAdapter.IEmployeeSmallAdapter {
                            override fun getCountEmployee(): Int {
                                return operators[tmpIndex].size
                            }

                            override fun getEmployee(position: Int): Operator {
                                return operators[tmpIndex][position]
                            }
                        }
                    )
                }

                tableRowNew.findViewById<RecyclerView>(R.id.rv_services).also { it ->
                    it.layoutManager =
                        LinearLayoutManager(
                            requireContext(),
                            RecyclerView.VERTICAL,
                            false
                        )
                    it.adapter = ServiceSmallAdapter(object : ServiceSmallAdapter.IServiceSmallAdapter {
                        override fun getCountService(): Int {
                            return productAndServices[tmpIndex].size
                        }

                        override fun getService(position: Int): ProductsAndServices {
                            return productAndServices[tmpIndex][position]
                        }
                    })
                }

                // Each inflated row looks up its own member's seat table. A missing tableId, or a
                // table that is not found, leaves that row's table list empty.
                var seatTable: Table? = null
                val tableId = listOperator[tmpIndex].tableId
                if (tableId != null) {
                    seatTable =
                        mPresenter.accountInteract.getLocalSeatTableById(tableId)
                }

                tableRowNew.findViewById<RecyclerView>(R.id.rv_table).also { it1 ->
                    it1.layoutManager = LinearLayoutManager(
                        requireContext(),
                        RecyclerView.VERTICAL, false
                    )
                    it1.adapter =
                        SeatTableSmallAdapter(object : SeatTableSmallAdapter.ISeatTableSmallAdapter {
                            override fun getCount(): Int {
                                return if (seatTable == null) 0 else 1
                            }

                            override fun getTable(position: Int): Table {
                                return seatTable!!
                            }
                        })

                }
                // Inserting at index pushes the note row down by one, which keeps the next
                // iteration's index just above the note.
                requireView().findViewById<TableLayout>(R.id.table_content)
                    .addView(tableRowNew, index)
            }
        } else if (productAndServices.size == 0) {
            for (index in selectFirstRowContainServiceOperator + 1 until selectFirstRowNote) {
                requireView().findViewById<TableLayout>(R.id.table_content)
                    .removeViewAt(selectFirstRowContainServiceOperator + 1)
            }
        } else {
            for (index in selectFirstRowContainServiceOperator + productAndServices.size until selectFirstRowNote) {
                requireView().findViewById<TableLayout>(R.id.table_content)
                    .removeViewAt(selectFirstRowContainServiceOperator + productAndServices.size)
            }
        }

        // Rows from F up to the note row, the fixed row included, have their adapters notified so
        // they re-read the refreshed lists.
        val countRow = requireView().findViewById<TableLayout>(R.id.table_content)
            .indexOfChild(requireView().findViewById<TableRow>(R.id.table_note))
        for (indexRow in selectFirstRowContainServiceOperator until countRow) {
            val tableRow = requireView().findViewById<TableLayout>(R.id.table_content).getChildAt(
                indexRow
            )
            tableRow.findViewById<RecyclerView>(R.id.rv_employees).also {
                if (it.adapter != null) {
                    it.adapter!!.notifyDataSetChanged()
                }
            }
            tableRow.findViewById<RecyclerView>(R.id.rv_services).also {
                if (it.adapter != null) {
                    it.adapter!!.notifyDataSetChanged()
                }
            }
            // The table list is null-checked before notifying.
            tableRow.findViewById<RecyclerView>(R.id.rv_table).also {
                if (it != null && it.adapter != null) it.adapter!!.notifyDataSetChanged()
            }

            if (listOperator.size > 0 && listOperator.size < indexRow - selectFirstRowContainServiceOperator) {
                try {
                    tableRow.findViewById<TextView>(R.id.tv_no).text =
                        listOperator[indexRow - selectFirstRowContainServiceOperator].name

                } catch (ie: IndexOutOfBoundsException) {
                    ie.printStackTrace()
                }
            }
        }
    }


    /**
     * Maps the raw status to its display label; null or unknown values show empty text.
     */
    private fun updateStatus(status: String?) {
        when (status) {
            "BOOKED" -> {
                requireView().findViewById<TextViewNormal>(R.id.tv_status).setText(R.string.Status_booked)
            }
            "CONFIRMED" -> {
                requireView().findViewById<TextViewNormal>(R.id.tv_status).setText(R.string.Status_confirmed)
            }
            "CHECKIN" -> {
                requireView().findViewById<TextViewNormal>(R.id.tv_status)
                    .setText(R.string.Status_waiting_proccess)
            }
            "PROCESSED" -> {
                requireView().findViewById<TextViewNormal>(R.id.tv_status).setText(R.string.Status_proccess)
            }
            "FINISHED" -> {
                requireView().findViewById<TextViewNormal>(R.id.tv_status).setText(R.string.Finish)
            }
            "CANCELED" -> {
                requireView().findViewById<TextViewNormal>(R.id.tv_status).setText(R.string.Status_canceled)

            }
            else -> requireView().findViewById<TextViewNormal>(R.id.tv_status)
                .setText(R.string.text_empty)
        }

    }

    private fun clickCall(view: View) {

        // The detail's phone is used when present, otherwise the list item's. ACTION_DIAL only
        // opens the dialer with the number filled in and does not place the call.
        val phoneNumber = bookingDetail?.customerPhone ?: dataBooking?.customerPhone
        if (phoneNumber != null && phoneNumber.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber}"))
            startActivity(intent)
        } else {
            showMessage(R.string.Not_found_phone_number)
        }
    }

    private fun clickSms(view: View) {
        // Same phone source as clickCall; the sms: URI opens a messaging app addressed to that
        // number.
        val phoneNumber = bookingDetail?.customerPhone ?: dataBooking?.customerPhone
        if (phoneNumber != null && phoneNumber.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$phoneNumber"))
            startActivity(intent)
        } else {
            showMessage(R.string.Not_found_phone_number)
        }
    }

    private fun clickZalo(view: View) {

        val phoneNumber = bookingDetail?.customerPhone ?: dataBooking?.customerPhone
        if (phoneNumber != null && phoneNumber.isNotEmpty()) {
            // Whitespace is stripped before the number is appended to the web link, so "12 34"
            // becomes "1234".
            val stringWithoutSpaces = phoneNumber.filterNot { it.isWhitespace() }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://zalo.me/$stringWithoutSpaces")))

        } else {
            showMessage(R.string.Not_found_phone_number)
        }

    }

    private fun clickStatus(view: View) {
        // The popup receives the detail's status, or an empty string while no detail is loaded.
        // The user's choice returns through selectItemStatusBooking.
        var status: String? = if (bookingDetail != null) bookingDetail!!.status else ""
        status = status ?: dataBooking?.status
        PoUpChooseStatusBookingDetail(
            requireContext(),
            status, view, this
        ).also {
            // Outside touches and focus let the popup be dismissed by tapping elsewhere.
            it.isOutsideTouchable = true
            it.isFocusable = true
            it.showAtLocation(view, Gravity.TOP, 0, 0)
        }
    }

    /**
     * Phone-only, and does nothing until the detail is loaded, because the customer id comes from
     * bookingDetail.
     */
    private fun viewCustomerDetail(view: View) {
        if (!checkIsTablet()) {
            if (bookingDetail != null) {
                OpenFragmentUtils.openDetailCustomerFragmentPhone(
                    getBaseActivity().supportFragmentManager,
                    0, bookingDetail!!.customerId, BookingDetailFragment::class.java
                )
            }
        }
    }

    /**
     * Opens a one-image viewer with an empty caption. It returns without opening anything when the
     * customer has no avatar URL.
     */
    private fun viewCustomerAvatar(view: View) {
        if (!checkIsTablet()) {
            if (bookingDetail != null) {
                val uris = arrayOf(bookingDetail!!.customer?.avatar)
                if (uris[0].isNullOrEmpty()) return
                val names = arrayOf("")
                OpenFragmentUtils.openViewImageCustomerFragment(
                    getBaseActivity().supportFragmentManager,
                    uris, names, 0, BookingDetailFragment::class.java
                )
            }
        }
    }


    /**
     * Editing needs an internet connection and a loaded detail. Phones open the create-booking
     * screen in edit mode with the detail; tablets post the detail as a BookingDetail event and
     * then show a non-cancelable create-booking dialog for its location.
     */
    private fun clickEdit(view: View) {
        if (!ViewUtils.checkIfInternetAvailable(
                ExApplication.context
            )
        ) {
            showMessage("Lỗi kết nối mạng")
            return
        }

        if (bookingDetail == null) return

        if (!checkIsTablet()) {
            OpenFragmentUtils.openCreateBookingFragment(
                getBaseActivity().supportFragmentManager,
                BookingDetailFragment::class.java,
                0,
                true,
                bookingDetail!!
            )
        } else {

            val createBookingDialog =
                CreateBookingDialog(
                    getBaseActivity(),
                    bookingDetail!!.locationId,
                    null,
                    true
                ).also {
                    it.setCanceledOnTouchOutside(false)
                    it.setCancelable(false)
                }
            mPresenter.accountInteract.post(BookingDetail::class.java, bookingDetail!!)
            createBookingDialog.show()
        }
    }

    private fun clickBack(view: View) {
        this.hideKeyBoard()
        this.onBackRoot()
    }

    /**
     * Does nothing beyond a loading message until the detail is loaded. After confirmation, the
     * next status is chosen by comparing the button's current label with the three labels set in
     * updateButtonPay.
     */
    private fun clickUpdateStatus(view: View) {
        if (bookingDetail == null) {
            showMessage(R.string.Loading); return
        }
        DialogUltil.dialogTwobutton(
            requireActivity(), title = null, message = getString(
                R.string.request_change_status
            )
        ) {
            // The new status is written into bookingDetail before the request. finishUpdateBooking
            // later overwrites it with the server's status.
            if (getString(R.string.Customer_went) == btnUpdateStatus!!.text.toString()) {
                bookingDetail!!.status = ("CHECKIN")
                mPresenter.updateBooking(bookingDetail!!)
            } else if (getString(R.string.Seat_into) == btnUpdateStatus!!.text.toString()) {
                bookingDetail!!.status = ("PROCESSED")
                mPresenter.updateBooking(bookingDetail!!)
            } else if (getString(R.string.Pay) == btnUpdateStatus!!.text.toString()) {
                bookingDetail!!.status = ("FINISHED")
                mPresenter.updateBooking(bookingDetail!!)
            }
        }
    }

    /**
     * Without a loaded detail, the tap only starts a reload (or shows the offline message) and
     * returns. Cancelling then needs another tap once the detail has arrived.
     */
    private fun clickCancelled(view: View) {
        if (bookingDetail == null) {
            showMessage(R.string.Loading)
            if (!ViewUtils.isNetworkDisConnected(requireContext())) {
                mPresenter.getBookingDetail(requireArguments().getInt("BOOKING_ID"))
            } else {
                showMessage(R.string.Error_connect_internet)
            }
            return
        }
        DialogUltil.dialogTwobutton(
            requireActivity(), title = null, message = getString(
                R.string.request_change_status
            )
        ) {
            // Cancellation goes through the same updateBooking call as the other status changes,
            // with status CANCELED.
            bookingDetail!!.status = ("CANCELED")
            mPresenter.updateBooking(bookingDetail!!)
        }
    }


    /**
     * Kiểm tra quyền trước khi đọc số điện thoại người dùng
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When the request with this code is granted, the SMS screen opens for the customer's
        // number. The detail's number is used if loaded, otherwise the list item's, and both are
        // dereferenced with !!.
        if (requestCode == REQUEST_CODE_PERMISSION_CALL) {
            if (PermissionGrantUtils.checkPermissionFinish(this, permissions, grantResults)
            ) {
                val uri =
                    Uri.parse("sms:${if (bookingDetail != null) bookingDetail!!.customerPhone!! else dataBooking!!.customerPhone!!}")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    /**
     * Kiểm tra quyền trước khi đọc số điện thoại người dùng
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from an activity started with this code, CALL_PHONE is checked again
        // before the SMS screen is opened with the same number choice.
        if (requestCode == REQUEST_CODE_PERMISSION_CALL) {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.CALL_PHONE)
            if (PermissionGrantUtils.checkPermissionOnResult(this, permissions.toTypedArray())
            ) {
                val uri =
                    Uri.parse("sms:${if (bookingDetail != null) bookingDetail!!.customerPhone!! else dataBooking!!.customerPhone!!}")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    override fun finishUpdateBooking(response: UpdateBookingResponse) {

        // The first booking in the response is taken as the updated one. Its status is copied into
        // bookingDetail, and it becomes dataBooking before the redraw.
        bookingDetail!!.status = (response.data!!.booking[0].status)
        dataBooking = response.data!!.booking[0]
        updateUI()

        // Reaching FINISHED creates an order from the booking's location, id and booking code;
        // finishCreateOrderBooking then opens it.
        if (response.data!!.booking[0].status == "FINISHED") {
            mPresenter.createOrderBooking(
                response.data!!.booking[0].locationId,
                response.data!!.booking[0].id,
                response.data!!.booking[0].bookingCode!!
            )
        }
        // The parent's progress indicator is hidden when the parent is a BaseFragment, on success
        // here and on failure in errorUpdateBooking.
        if (parentFragment is BaseFragment) {
            (parentFragment as BaseFragment).hideProgress()
        }
    }

    override fun errorUpdateBooking(error: Throwable) {
        showMessage(R.string.Erroed)
        if (parentFragment is BaseFragment) {
            (parentFragment as BaseFragment).hideProgress()
        }

    }

    /**
     * Each listener registered in registerEvent is unregistered and set to null, so a second call
     * finds nothing to remove. The base cleanup runs last.
     */
    override fun onDestroyViewControl() {
        if (bookingAction != null) {
            mPresenter.accountInteract.unregister(DataBooking::class.java, bookingAction!!)
            bookingAction = null
        }

        if (emptyAction != null) {
            mPresenter.accountInteract.unregister(EmptyEvent::class.java, emptyAction!!)
            emptyAction = null
        }

        if (errorAction != null) {
            mPresenter.accountInteract.unregister(ErrorEvent::class.java, errorAction!!)
            errorAction = null
        }

        if (loadingEvent != null) {
            mPresenter.accountInteract.unregister(LoadingEvent::class.java, loadingEvent!!)
            loadingEvent = null
        }
        super.onDestroyViewControl()
    }
    /**
     * Handles the popup choice. DELETE_BOOKING asks for confirmation and deletes using
     * dataBooking's location and id. Choosing the current status does nothing. Any other status is
     * confirmed and then sent through updateBooking.
     */
    override fun selectItemStatusBooking(item: ItemStatusBooking) {
        if (bookingDetail == null) {
            showMessage(R.string.Loading); return
        }
        if ("DELETE_BOOKING" == item.status) {
            DialogUltil.dialogTwobutton(
                requireActivity(), title = null, message = getString(
                    R.string.request_delete
                )
            ) {
                mPresenter.deleteBooking(
                    DeleteBookingRequest(
                        dataBooking!!.locationId,
                        dataBooking!!.id
                    )
                )
            }
        } else {
            // Comparison is exact, so a choice differing only in case from the current status
            // still triggers an update.
            if (item.status == bookingDetail!!.status
            ) {
                return
            }
            DialogUltil.dialogTwobutton(
                requireActivity(), title = null, message = getString(
                    R.string.request_change_status
                )
            ) {
                bookingDetail!!.status = (item.status)
                mPresenter.updateBooking(bookingDetail!!)
            }
        }
    }

    /**
     * Shows success and hides both progress indicators. On a phone the screen then closes; on a
     * tablet it stays open.
     */
    override fun finishDeleteBooking(response: DeleteBookingResponse) {
        showSuccessMessage(R.string.Cancelled_success)
        hideProgress()
        if (parentFragment is BaseFragment) {
            (parentFragment as BaseFragment).hideProgress()
        }
        if (!checkIsTablet()) {
            onBackRoot()
        }
    }

    /**
     * The error is shown through ViewUtils, and both this fragment's and the parent's progress
     * indicators are hidden.
     */
    override fun errorDeleteBooking(error: Throwable) {
        ViewUtils.showMessage(this, error)
        hideProgress()
        if (parentFragment is BaseFragment) {
            (parentFragment as BaseFragment).hideProgress()
        }

    }

}
