/*
 * Shows a report screen whose spinners and buttons pick a report type, content, date range,
 * location and time grouping, and turns those picks into presenter requests. initComponents fills
 * the backing lists and sets the adapters, then attaches cascading listeners: the type listener
 * installs the content listener, which installs the date listener. Every selection ends in
 * initEvent or, for a custom range, in onSelectDate. initEvent turns the chosen preset into start
 * and end strings and picks one presenter call from isReportType, isReportContentType and
 * locationId. The presenter answers through the finish and error callbacks, which keep the latest
 * response and pass responses with status 1 to accountInteract.post, or show the error and hide
 * progress.
 */
package vn.galrinex.android.ui.main.home.report

import android.view.View
import android.widget.AdapterView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_report_tab.*
import vn.galrinex.android.R
import vn.galrinex.android.common.Constants
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.report.revenue.ReportByCustomerResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByLocationResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByOperatorResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.IChangeLocation
import vn.galrinex.android.ui.main.home.IHomeTab
import vn.galrinex.android.ui.main.home.bookingmeeting.TextSpinnerAdapter
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Serves as the ReportContact view and as an IChangeLocation target. The fields below are the only
 * input to each request, so any handler that changes a selection must update its field before
 * calling initEvent.
 */
class ReportFragment : BaseMvpFragmentM<ReportContact.Presenter>(), IReport, ReportContact.View, IChangeLocation {
    private var inter: IHomeTab? = null
    /**
     * Latest response of each report kind, replaced on every reply, including replies whose status
     * is not 1.
     */
    var reportByTimeReponse: ReportByTimeResponse? = null
    var reportByLocationResponse: ReportByLocationResponse? = null
    var reportByCustomerResponse: ReportByCustomerResponse? = null
    var reportByOperatorResponse: ReportByOperatorResponse? = null
    /**
     * Backing lists that the TextSpinnerAdapter callbacks read live. contentRevenue is reused for
     * the customer and operator entries as well.
     */
    private val status: MutableList<ItemStatus> = ArrayList()
    private val contentRevenue: MutableList<ItemContent> = ArrayList()
    private val dateStatus: MutableList<ItemDate> = ArrayList()
    /**
     * Grouping sent as reportBy: day, week, month or quarter. It defaults to day in initComponents
     * and must be non-null before initEvent sends a request.
     */
    var reportBy: String? = null
    /**
     * Selected positions in sp_type, sp_content_type and sp_date. initEvent branches on these
     * indexes, so they must match the order of status, contentRevenue and dateStatus.
     */
    private var isReportType = 0
    private var isReportContentType = 0
    private var isReportDate = 0
    /**
     * 0 selects the all-locations request, and any other value is a real location id.
     */
    var locationId: Int? = null
    /**
     * Request bounds in yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form, recomputed by every initEvent call.
     */
    var endDate: String? = null
    var startDate: String? = null

    private var locations: MutableList<Location> = ArrayList()
    /**
     * Custom range set by the date dialog. initEvent reuses it whenever isReportDate is 8, and
     * both values stay empty until the dialog has parsed a range once.
     */
    var tempStartDate: String = ""
    var tempEndDate: String = ""

    override fun getLayoutMain(): Int = R.layout.fragment_report_tab

    override fun findViewByIds() {}

    /**
     * Each grouping button highlights itself in ll_time, stores its grouping and refetches with
     * the current dates and location.
     */
    override fun setEvents() {
        btn_day.setOnClickListener {
            ll_time.selectView(R.id.btn_day)
            reportBy = "day"
            initEvent()
        }

        btn_week.setOnClickListener {
            ll_time.selectView(R.id.btn_week)
            reportBy = "week"
            initEvent()
        }

        btn_month.setOnClickListener {
            ll_time.selectView(R.id.btn_month)
            reportBy = "month"
            initEvent()
        }

        btn_quarter.setOnClickListener {
            ll_time.selectView(R.id.btn_quarter)
            reportBy = "quarter"
            initEvent()
        }
    }

    /**
     * Order matters here: the presenter is created and the lists are filled before any adapter or
     * listener is set, because the selection listeners call initEvent, which reads those lists and
     * mPresenter.
     */
    override fun initComponents() {
        //Set visible
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            rl_content_report.visibility = View.GONE
            rl_empty_error.visibility = View.VISIBLE
        } else {
            rl_content_report.visibility = View.VISIBLE
            rl_empty_error.visibility = View.GONE
        }

        //Set default group - Check day
        ll_time.selectView(R.id.btn_day)
        reportBy = "day"

        locations = arrayListOf()

        val accountCount = requireActivity().applicationContext as ExApplication
        mPresenter = ReportPresenter(this, accountCount.component.getAccountCount())

        initDate()
        initStatus()
        initContentRevenue()
        initLocation()

        // When the parent is an IHomeTab, start from its current location. The loop leaves the
        // last matching index selected.
        val fragment = parentFragment
        if (fragment is IHomeTab) {
            inter = fragment
            locationId = inter!!.getCurrentLocation()?.id ?: null
            for (i in locations.indices) {
                if (locations[i].id == this.locationId) {
                    sp_location.setSelection(i)
                }
            }
        } else {
            // Overrides the 0 set by initLocation, so without an IHomeTab parent locationId is
            // null until a location is picked.
            locationId = null
        }

        sp_type.adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
            override fun getCount(): Int {
                return status.size
            }

            override fun getData(position: Int): String {
                return status[position].nameStatus
            }
        })

        sp_content_type.adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
            override fun getCount(): Int {
                return contentRevenue.size
            }

            override fun getData(position: Int): String {
                return contentRevenue[position].nameContent
            }
        })

        sp_date.adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
            override fun getCount(): Int {
                return dateStatus.size
            }

            override fun getData(position: Int): String {
                return dateStatus[position].nameStatus
            }
        })

        // Starts on the Today preset, without animation.
        sp_date.setSelection(0, false);

        sp_location.adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
            override fun getCount(): Int {
                return locations.size
            }

            override fun getData(position: Int): String {
                return locations[position].name
            }
        })

        // indexOfFirst gives -1 when locationId matches no entry, for example when it is null, and
        // maxOf turns that into 0, the all-locations entry.
        sp_location.setSelection(maxOf(0, locations.indexOfFirst { it.id == locationId }), false)
        // Listeners are attached only after the adapters and initial selections are in place.
        initSpinner()
        initSpinnerLocation()

        // Tells the home tab that this child has finished setting up.
        if (parentFragment is HomeTabFragment) {
            (parentFragment as HomeTabFragment).isLoadingFragment = false
        }
    }

    private fun initSpinnerLocation() {
        sp_location.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // The cast requires the TextSpinnerAdapter set in initComponents, not the
                // LocationAdapter from initLocation.
                val adapter = sp_location.adapter as TextSpinnerAdapter

                adapter.currentSelect = position
                sp_location.setTag(position)

                // Index 0 is the synthetic all-locations entry. Every other index maps to that
                // location's id, so the branches for 1 to 4 and the else branch give the same
                // result.
                if (position == 0) {
                    locationId = 0
                } else if (position == 1) {
                    locationId = locations[position].id
                } else if (position == 2) {
                    locationId = locations[position].id
                } else if (position == 3) {
                    locationId = locations[position].id
                } else if (position == 4) {
                    locationId = locations[position].id
                } else {
                    locationId = locations[position].id
                }

                initEvent()
            }
        }
    }

    /**
     * The content and date listeners are created inside the outer callbacks, so the date spinner
     * reacts only after a type and then a content entry have been selected. Each type selection
     * replaces the content adapter, and each content selection replaces the date adapter.
     */
    private fun initSpinner() {
        sp_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                val adapter = sp_type.adapter as TextSpinnerAdapter

                adapter.currentSelect = position
                sp_type.setTag(position)

                isReportType = position

                // initStatus adds only REVENUE, so with the current list this branch runs for
                // position 0.
                if (status[position].status == "REVENUE") {
                    initContentRevenue()
                } else if (status[position].status == "CUSTOMER") {
                    initContentCustomer()
                } else {
                    initContentOperator()
                }

                sp_content_type.adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
                    override fun getCount(): Int {
                        return contentRevenue.size
                    }

                    override fun getData(position: Int): String {
                        return contentRevenue[position].nameContent
                    }
                })

                sp_content_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                        val adapter = sp_content_type.getAdapter() as TextSpinnerAdapter

                        adapter.currentSelect = position
                        sp_content_type.setTag(position)

                        isReportContentType = position

                        // The grouping buttons apply only to the by-day revenue report.
                        if (contentRevenue[position].content == "REVENUE_BY_DAY") {
                            ll_time.visibility = View.VISIBLE
                        } else {
                            ll_time.visibility = View.GONE
                        }

                        sp_date.adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
                            override fun getCount(): Int {
                                return dateStatus.size
                            }

                            override fun getData(position: Int): String {
                                return dateStatus[position].nameStatus
                            }
                        })

                        sp_date.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onNothingSelected(parent: AdapterView<*>?) {

                            }

                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                                val adapter1 = sp_date.getAdapter() as TextSpinnerAdapter

                                adapter1.currentSelect = position
                                sp_date.setTag(position)

                                isReportDate = position
                                // 8 is SELECT_OTHER, the last of the nine entries from initDate.
                                // It opens the range dialog instead of sending a request.
                                if (position == 8) {
                                    onSelectDate()
                                } else {
                                    // Remembered so onSelectDate can roll the spinner back.
                                    postSelectDate = position;
                                    initEvent()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

     /**
      * Turns isReportDate into start and end strings, then sends at most one presenter request.
      * Nothing is requested unless isReportType is 0. In that case, content 0 asks for the by-time
      * report, for one location or for all when locationId is 0. Contents 1, 2 and anything higher
      * ask for the by-location, by-customer and by-operator reports.
      */
     fun initEvent() {
        val c = Calendar.getInstance()
        val day = c.get(Calendar.DAY_OF_MONTH)
        // 'Z' is a quoted literal, so the string holds the local clock fields of the shifted time
        // rather than a converted UTC value.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val currentDate = format.format(c.time)

        when (isReportDate) {
            0 -> {
                //Lấy ngày hôm nay
                startDate = format.format(DateUtils.getDateRange(0, "day").first.time - Constants.TIME)
                endDate = format.format(DateUtils.getDateRange(0, "day").second.time - Constants.TIME)
            }
            1 -> {
                //Ngày hôm qua
                startDate = format.format(DateUtils.getDateRange(1, "day").first.time - Constants.TIME)
                endDate = format.format(DateUtils.getDateRange(1, "day").second.time - Constants.TIME)
            }
            2 -> {
                //Ngày 7 ngày gần đây
                startDate = format.format(DateUtils.getDateRange(6, "day").first.time - Constants.TIME)
                endDate = format.format(DateUtils.getDateRange(6, "day").second.time - Constants.TIME)
            }
            3 -> {
                //Ngày 30 ngày gần đây
                startDate = format.format(DateUtils.getDateRange(29, "day").first.time - Constants.TIME)
                endDate = format.format(DateUtils.getDateRange(29, "day").second.time - Constants.TIME)
            }
            4 -> {
                //Tháng này
                startDate = format.format(DateUtils.getDateRange(day - 1, "day").first.time - Constants.TIME)
                endDate = format.format(DateUtils.getDateRange(0, "day").second.time - Constants.TIME)
            }
            5 -> {
                //Tháng trước
                startDate = format.format(DateUtils.getDateRange(1, "month").first.time - Constants.TIME)
                endDate = format.format(DateUtils.getDateRange(1, "month").second.time - Constants.TIME)
            }
            6 -> {
                //Ba tháng gần đây
                startDate = format.format(DateUtils.getDateRange(3, "month").first.time - Constants.TIME)
                endDate = format.format(DateUtils.getDateRange(3, "month").second.time - Constants.TIME)
            }

            7 -> {
                //Sáu tháng gần đây
                startDate = format.format(DateUtils.getDateRange(6, "month").first.time - Constants.TIME)
                endDate = format.format(DateUtils.getDateRange(6, "month").second.time - Constants.TIME)
            }
            else -> {
                // Position 8 (custom), and any index not listed above, reuses the dialog's last
                // range, which is empty before the first pick.
                startDate = tempStartDate
                endDate = tempEndDate
            }
        }

        if (isReportType == 0) {
            if (isReportContentType == 0) {
                if (locationId != 0) {
                    // locationId, reportBy and both dates are unwrapped with !!, so each must be
                    // non-null on the path that uses it. The by-location report takes no location.
                    mPresenter.getListOrderReportByTime(endDate!!,  locationId!!, reportBy!!, startDate!!, Constants.TIME_ZONE)
                } else {
                    mPresenter.getListOrderReportByTimeAllLocation(endDate!!, reportBy!!, startDate!!, Constants.TIME_ZONE)
                }
            } else if (isReportContentType == 1) {
                mPresenter.getDataReportByLocations(startDate!!, endDate!!)
            } else if (isReportContentType == 2) {
                mPresenter.getDataReportByCustomer(startDate!!, endDate!!, locationId!!)
            } else {
                mPresenter.getDataReportByOperator(startDate!!, endDate!!, locationId!!)
            }
        }
    }

    /**
     * Copies an external location change into the spinner and ignores null. When the position
     * changes, the location listener runs, sets locationId again and refetches.
     */
    override fun changeLocation(location: Location?) {
        if (location != null) {
            locationId = location.id

            for (i in locations.indices) {
                if (locations[i].id == locationId) {
                    sp_location.setSelection(i)
                }
            }
        }
    }

    /**
     * Last preset position chosen in sp_date, used to roll the spinner back from the custom entry.
     */
    var postSelectDate: Int = 0;

    /**
     * The dialog's first callback receives the picked range. The second callback resets sp_date to
     * postSelectDate, which, when the position changes, runs the date listener and refetches that
     * preset.
     */
    fun onSelectDate() {
        DialogUltil.onShowDialogTimerCustom(requireContext(), {

            val currentDate: String
            val c = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            currentDate = dateFormat.format(c.time)
            val dateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val currentdate2 = dateFormat2.format(c.time)
            // Picked range arrives as "<start> - <end>"
            val startDate = it.subSequence(0, it.indexOf("-"))
            // For text of the form dd/MM/yyyy - dd/MM/yyyy, the first '-' is at index 11. The
            // start text is indexes 0 to 10, with a trailing space that parse ignores, and the end
            // text begins at 13, after "- ".
            val endDate = it.subSequence((it.indexOf("-") + 2), it.length)
            val setformat = SimpleDateFormat("dd/MM/yyyy")

            try {
                // When the end is today, the end bound is the end of today's DateUtils range.
                // Otherwise it is the picked end day's midnight plus 86400000 ms (24 hours), so
                // the whole last day is included. Both bounds are moved back by Constants.TIME.
                if (endDate == currentDate) {
                    // dateend holds the picked start and dateBegin holds the picked end.
                    val dateend = setformat.parse(startDate.toString())
                    val dateBegin = setformat.parse(endDate.toString())
                    val s2 = dateFormat2.format(dateend.time - Constants.TIME)
                    tempStartDate = s2
                    val s = dateFormat2.format(DateUtils.getDateRange(0, "day").second.time - Constants.TIME)
                    tempEndDate = s
                } else {
                    val dateend = setformat.parse(startDate.toString())
                    val dateBegin = setformat.parse(endDate.toString())
                    val s2 = dateFormat2.format(dateend.time - Constants.TIME)
                    tempStartDate = s2
                    val s = dateFormat2.format(dateBegin.time + 86400000L - Constants.TIME)
                    tempEndDate = s
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Requests the by-time report directly, without initEvent and whatever type or content
            // is selected.
            if (locationId != 0) {
                mPresenter.getListOrderReportByTime(tempEndDate, locationId!!, reportBy!!, tempStartDate, Constants.TIME_ZONE)
            } else {
                mPresenter.getListOrderReportByTimeAllLocation(tempEndDate, reportBy!!, tempStartDate, Constants.TIME_ZONE)
            }

        }, {
            sp_date.setSelection(postSelectDate)
        })
    }

    /**
     * This order fixes the indexes that initEvent and the date listener use: 0 today through 7
     * last six months, then 8 custom.
     */
    private fun initDate() {
        dateStatus.add(ItemDate("TODAY", getString(R.string.Today)))
        dateStatus.add(ItemDate("YESTERDAY", getString(R.string.Yesterday)))
        dateStatus.add(ItemDate("LAST_WEEK", getString(R.string.Last_week)))
        dateStatus.add(ItemDate("LAST_30_DAYS", getString(R.string.Last_30_days)))
        dateStatus.add(ItemDate("THIS_MONTH", getString(R.string.This_month)))
        dateStatus.add(ItemDate("LAST_MONTH", getString(R.string.Last_month)))
        dateStatus.add(ItemDate("LAST_THREE_MONTH", getString(R.string.Last_three_month)))
        dateStatus.add(ItemDate("LAST_SIX_MONTH", getString(R.string.Last_six_month)))
        dateStatus.add(ItemDate("SELECT_OTHER", getString(R.string.Select_other)))
    }

    /**
     * Only one report type is offered.
     */
    private fun initStatus() {
        status.add(ItemStatus("REVENUE", getString(R.string.Report_revenue)))
    }

    /**
     * Each initContent method clears and refills the shared contentRevenue list. A spinner shows
     * the change only once a new adapter is set, as initSpinner does.
     */
    fun initContentRevenue() {
        contentRevenue.clear()
        contentRevenue.add(ItemContent("REVENUE_BY_DAY", getString(R.string.Revenue_by_day)))
    }

    fun initContentCustomer() {
        contentRevenue.clear()
        contentRevenue.add(ItemContent("CUSTOMER_REPORT", getString(R.string.Customer_report)))
        contentRevenue.add(ItemContent("BOOKING_STATISTICS", getString(R.string.Booking_statistics)))
        contentRevenue.add(ItemContent("UNPAID_CUSTOMERS", getString(R.string.Unpaid_customers)))
        contentRevenue.add(ItemContent("MEMBER_CARDS", getString(R.string.Member_cards)))
    }

    fun initContentOperator() {
        contentRevenue.clear()
        contentRevenue.add(ItemContent("OPERATOR_COMMISTION", getString(R.string.Operator_commission)))
        contentRevenue.add(ItemContent("COMMISTION_REFFERAL", getString(R.string.Commission_referral)))
    }

    /**
     * Puts a synthetic all-locations entry with id 0 first, then the entries from
     * getLocationListLocalAtFreeThread, so index 0 always means all locations. initComponents
     * later replaces the LocationAdapter set here, and locationId is reset to 0.
     */
    private fun initLocation() {
        locations.clear()
        val location = Location()
        location.id = 0
        location.name = requireContext().getString(R.string.All_location)
        locations.add(location)
        locations.addAll(ViewUtils.getAccountInteract(requireContext()).getLocationListLocalAtFreeThread())
        sp_location.adapter = LocationAdapter(requireContext(), locations)
        locationId = location.id
    }

    override fun getItemStatus(): ItemStatus? = null

    override fun getItemContent(): ItemContent? = null

    override fun getItemDate(): ItemDate? = null

    /**
     * Each success callback stores the response and passes it to accountInteract.post, keyed by
     * its class, only when status is 1. Other statuses are stored but not passed on, and no
     * success callback hides progress.
     */
    override fun finishGetListOrderReportByTime(reponse: ReportByTimeResponse) {
        this.reportByTimeReponse = reponse

        if (reportByTimeReponse!!.status == 1) {
            mPresenter.accountInteract.post(ReportByTimeResponse::class.java, reportByTimeReponse!!)
        }
    }

    /**
     * Each error callback shows the message, or toString when the message is null, and then hides
     * progress.
     */
    override fun errorGetListOrderReportByTime(error: Throwable) {
        showMessage(error.message ?: error.toString())
        hideProgress()
    }

    override fun finishGetListOrderReportByTimeAllLocation(reponse: ReportByTimeResponse) {
        this.reportByTimeReponse = reponse

        if (reportByTimeReponse!!.status == 1) {
            mPresenter.accountInteract.post(ReportByTimeResponse::class.java, reportByTimeReponse!!)
        }
    }

    override fun errorGetListOrderReportByTimeAllLocation(error: Throwable) {
        showMessage(error.message ?: error.toString())
        hideProgress()
    }

    override fun finishGetDataReportByLocation(reponse: ReportByLocationResponse) {
        this.reportByLocationResponse = reponse

        if (reportByLocationResponse!!.status == 1) {
            mPresenter.accountInteract.post(ReportByLocationResponse::class.java, reportByLocationResponse!!)
        }
    }

    override fun errorGetDataReportByLocation(error: Throwable) {
        showMessage(error.message ?: error.toString())
        hideProgress()
    }

    override fun finishGetDataReportByCustomer(reponse: ReportByCustomerResponse) {
        this.reportByCustomerResponse = reponse

        if (reportByCustomerResponse!!.status == 1) {
            mPresenter.accountInteract.post(ReportByCustomerResponse::class.java, reportByCustomerResponse!!)
        }
    }

    override fun errorGetDataReportByCustomer(error: Throwable) {
        showMessage(error.message ?: error.toString())
        hideProgress()
    }

    override fun finishGetDataReportByOperator(reponse: ReportByOperatorResponse) {
        this.reportByOperatorResponse = reponse

        if (reportByOperatorResponse!!.status == 1) {
            mPresenter.accountInteract.post(ReportByOperatorResponse::class.java, reportByOperatorResponse!!)
        }
    }

    override fun errorGetDataReportByOperator(error: Throwable) {
        showMessage(error.message ?: error.toString())
        hideProgress()
    }
}
