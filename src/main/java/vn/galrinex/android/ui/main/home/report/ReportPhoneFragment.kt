/*
 * Shows a revenue report grouped by time, for one branch or for all branches, as money totals, a
 * line chart and a table of rows. The date spinner and the branch spinner write startDate, endDate
 * and locationId. Each selection, the refresh button and the first setup pass a permission check
 * for "reports.time.read" before getReportDataFromServerAPI sends those fields and reportBy to the
 * presenter. Results arrive two ways: the presenter's finish callbacks call initData, and an
 * Action1 registered on the account interactor calls initDataReportByTime; both fill the same
 * views, chart and row adapter. initChart must run before initDataChart, and the action registered
 * in initComponents is removed in onDestroyViewControl.
 */
package vn.galrinex.android.ui.main.home.report

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import com.galtavan.realmmvp.utils.action.Action1
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import vn.galrinex.android.R
import vn.galrinex.android.common.Constants
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.report.revenue.DataReportByTime
import vn.galrinex.android.remote.model.report.revenue.ReportByCustomerResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByLocationResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByOperatorResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.phone.order.SelectTimeAdapter
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class ReportPhoneFragment : BaseMvpFragmentM<ReportContact.Presenter>(), View.OnClickListener,
    ReportContact.View, OnChartValueSelectedListener {

    /**
     * Range bounds sent to the server. They are written by onSelectDateTimeRange, by the
     * custom-range dialog or by the seed at the end of initDateTimeSelector, always through
     * formatDateLocal, so they hold UTC instants as text.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Selected branch id. 0 is the synthetic all-locations entry added in initLocationSelector,
     * and it sends getReportDataFromServerAPI to the all-location request.
     */
    var locationId: Int? = null
    /**
     * Grouping passed to the presenter. initComponents sets it to "day" before the first fetch,
     * and no code here changes it.
     */
    var reportBy: String? = null
    /**
     * Formats every range bound with a literal 'Z' suffix. initComponents sets its zone to UTC so
     * that the suffix matches the text. Example: local midnight on a device at UTC+7 formats as
     * 17:00:00.000Z of the previous day.
     */
    private lateinit var formatDateLocal: SimpleDateFormat
    private var formatDate: SimpleDateFormat? = null

    var day: Int? = null
    private lateinit var calender: Calendar
    private var currentDateStr: String? = null
    var adapterSelectTime: SelectTimeAdapter? = null

    var locationsData: MutableList<Location> = ArrayList()

    /**
     * Last response from either delivery path. The switch-view listener reads its row count to
     * choose between the panels and the placeholder.
     */
    var reportByTimeReponse: ReportByTimeResponse? = null

    /**
     * Held in a field so onDestroyViewControl can unregister the same instance that initComponents
     * registered.
     */
    private var actionReportByTime: Action1<ReportByTimeResponse>? = null

    var mChart: LineChart? = null

    /**
     * Parallel lists that initChart rebuilds. Entry i has x = i and valueTime[i] as its axis
     * label, so both lists must be filled in the same order.
     */
    var yValues: ArrayList<Entry>? = null
    var valueTime: ArrayList<String>? = null
    var set: LineDataSet? = null

    /**
     * Table adapter for the time rows. It gets a single blank row when the response has none.
     */
    var mReporRowAdapter: ReportDataByTimeRowAdapter? = null

    /**
     * Chart deselection needs no handling here.
     */
    override fun onNothingSelected() = Unit

    override fun getLayoutMain(): Int = R.layout.fragment_report_phone

    /**
     * The chart is the only view cached in a field; every other view is looked up on each use.
     */
    override fun findViewByIds() {
        mChart = view?.findViewById(R.id.lineChartReportByTime)
    }

    override fun setEvents() {
        view?.findViewById<ImageViewLocal>(R.id.btn_filter)?.setOnClickListener(this)
        view?.findViewById<ImageViewLocal>(R.id.btn_refresh)?.setOnClickListener(this)
    }

    /**
     * Setup runs in a fixed order. The date spinner is wired first. The presenter is created next,
     * because initLocationSelector reads its account interactor. reportBy is set before the first
     * fetch, because getReportDataFromServerAPI forces it with !!. The first fetch goes out with
     * locationId 0 from initLocationSelector, so it asks for all locations.
     */
    override fun initComponents() {
        calender = Calendar.getInstance()
        day = calender.get(Calendar.DAY_OF_MONTH)
        formatDateLocal =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatDateLocal.timeZone = TimeZone.getTimeZone("UTC")

        formatDate = SimpleDateFormat("dd/MM/yyyy")
        currentDateStr = formatDateLocal.format(calender.time)
        initDateTimeSelector()

        mPresenter = ReportPresenter(
            this,
            (requireActivity().applicationContext as ExApplication).component.getAccountCount()
        )
        initLocationSelector()
        // Adds a second delivery path: any ReportByTimeResponse published on the account
        // interactor renders through initDataReportByTime, apart from the presenter callbacks.
        actionReportByTime = Action1 { initDataReportByTime(it) }
        mPresenter.accountInteract
            .register(ReportByTimeResponse::class.java, actionReportByTime!!)
        reportBy = "day"
        view?.findViewById<RecyclerView>(R.id.rc_list_reportdata_by_time)?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mReporRowAdapter = ReportDataByTimeRowAdapter()
        view?.findViewById<RecyclerView>(R.id.rc_list_reportdata_by_time)?.adapter =
            mReporRowAdapter
        initSwitchViewButton()
        // Checks the permission against the current role for the chosen branch. When it is denied,
        // a message is shown and no request is made. The same gate guards every fetch in this
        // class.
        val isCheckPermission = PermissionUtils.checkPermissionByCurrentRole(
            ViewUtils.getAccountInteract(requireContext()),
            "reports.time.read", locationId
        )
        if (isCheckPermission)
            getReportDataFromServerAPI()
        else
            showMessage(R.string.Error_No_Permission)
    }

    /**
     * Switches between the table and the chart. INVISIBLE keeps the hidden panel's space in the
     * layout. After the switch, a missing or empty response overrides the choice: the placeholder
     * shows and both panels are hidden.
     */
    private fun initSwitchViewButton() {
        view?.findViewById<RadioGroup>(R.id.radioGroup_SwitchView)
            ?.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.radio_ViewDetail -> {
                        view?.findViewById<LinearLayout>(R.id.view_datatable)?.visibility =
                            View.VISIBLE
                        view?.findViewById<LinearLayout>(R.id.ll_chart)?.visibility =
                            View.INVISIBLE
                    }
                    R.id.radio_ViewChart -> {
                        view?.findViewById<LinearLayout>(R.id.view_datatable)?.visibility =
                            View.INVISIBLE
                        view?.findViewById<LinearLayout>(R.id.ll_chart)?.visibility = View.VISIBLE
                    }
                }
                // A null response or a null row list counts as zero rows.
                if ((reportByTimeReponse?.data?.dataReportByTime?.size ?: 0) > 0) {
                    view?.findViewById<RelativeLayout>(R.id.rl_default)?.visibility = View.GONE
                } else {
                    view?.findViewById<RelativeLayout>(R.id.rl_default)?.visibility = View.VISIBLE
                    view?.findViewById<LinearLayout>(R.id.view_datatable)?.visibility = View.INVISIBLE
                    view?.findViewById<LinearLayout>(R.id.ll_chart)?.visibility = View.INVISIBLE
                }
            }
    }

    /**
     * Fills the date spinner with the named ranges and handles each pick. Position 8 opens a
     * custom-range dialog; every other position goes through onSelectDateTimeRange. Both paths
     * then run the permission-gated fetch.
     */
    private fun initDateTimeSelector() {
        adapterSelectTime =
            SelectTimeAdapter(resources.getStringArray(R.array.array_order_time), getString(R.string.otherDate))
        view?.findViewById<AppCompatSpinner>(R.id.report_selectDate)?.adapter = adapterSelectTime
        view?.findViewById<AppCompatSpinner>(R.id.report_selectDate)?.setSelection(0, false)
        view?.findViewById<AppCompatSpinner>(R.id.report_selectDate)?.onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    id: Long
                ) {
                    // Custom range picked through a dialog
                    if (position == 8) {
                        DialogUltil.onShowDialogTimerCustom(
                            requireContext(),
                            { value ->
                                adapterSelectTime!!.onUpdateTime(value)
                                // The dialog's text is split on "-". Its first two parts become
                                // the start and end days, and each is widened to the beginning or
                                // end of its day before it is formatted to UTC.
                                val valueArray = value.split("-")

                                val firstDate = DateUtils.converFormatDate(valueArray[0], DateUtils.PATERNDATE)
                                val lastDate = DateUtils.converFormatDate(valueArray[1], DateUtils.PATERNDATE)
                                val startDateFake = Calendar.getInstance()
                                startDateFake.time = firstDate
                                DateUtils.setTimeToBeginningOfDay(startDateFake)
                                startDate = formatDateLocal.format(startDateFake.time)

                                // Reuses the same Calendar for the end bound. The start string is
                                // already formatted, so changing the instance no longer affects
                                // it.
                                startDateFake.time = lastDate
                                DateUtils.setTimeToEndofDay(startDateFake)

                                endDate = formatDateLocal.format(startDateFake.time)
                                val isCheckPermission = PermissionUtils.checkPermissionByCurrentRole(
                                    ViewUtils.getAccountInteract(requireContext()),
                                    "reports.time.read", locationId
                                )
                                if (isCheckPermission)
                                    getReportDataFromServerAPI()
                                else
                                    showMessage(R.string.Error_No_Permission)
                            },
                            {
                                // Cancelling the dialog moves the spinner back to position 0. The
                                // selection changes from 8, so the listener fires again and
                                // fetches the position 0 range.
                                view!!.findViewById<AppCompatSpinner>(R.id.report_selectDate)!!
                                    .setSelection(0)
                            }
                        )
                    } else {
                        // Sets the custom entry's label back to its default text once a named
                        // range replaces a custom one.
                        adapterSelectTime!!.onUpdateTime(getString(R.string.otherDate))
                        onSelectDateTimeRange(position)
                        val isCheckPermission = PermissionUtils.checkPermissionByCurrentRole(
                            ViewUtils.getAccountInteract(requireContext()),
                            "reports.time.read", locationId
                        )
                        if (isCheckPermission)
                            getReportDataFromServerAPI()
                        else
                            showMessage(R.string.Error_No_Permission)
                    }
                }
            }
        // No callback here: the listener runs at the first layout, once the presenter, branch and
        // grouping are set.
        view?.findViewById<AppCompatSpinner>(R.id.report_selectDate)?.setSelection(0, false)
        // Seeds both bounds before any fetch, so the !! reads in getReportDataFromServerAPI hold
        // even before the listener has run.
        startDate = formatDateLocal.format(DateUtils.getDateRange(0, "day").first)
        endDate = formatDateLocal.format(DateUtils.getDateRange(0, "day").second)
    }

    /**
     * Turns a preset position into a range from 00:00:00.000 to 23:59:59.999 in local time, then
     * formats both ends into the startDate and endDate fields. The local Calendar named startDate
     * shadows the field, and this.startDate at the end writes the field. Position 0 and any
     * unmatched value keep today. Example with today the 15th: position 2 starts on the 9th, seven
     * days counting today; position 3 starts 29 days back, thirty days in all.
     */
    fun onSelectDateTimeRange(pos: Int) {
        val startDate = Calendar.getInstance()
        startDate.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val endDateTime = Calendar.getInstance()
        endDateTime.apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        when (pos) {
            0 -> {
            }
            1 -> {
                startDate.add(Calendar.DAY_OF_YEAR, -1)
                endDateTime.add(Calendar.DAY_OF_YEAR, -1)
            }
            2 -> {
                startDate.add(Calendar.DAY_OF_YEAR, -6)
            }
            3 -> {
                startDate.add(Calendar.DAY_OF_YEAR, -29)
            }
            4 -> {
                startDate.set(Calendar.DAY_OF_MONTH, 1)
            }
            // Previous whole month. The start is the 1st of last month. The end is the 1st of this
            // month stepped back one day, so it lands on the last day of last month at
            // 23:59:59.999 whatever that month's length.
            5 -> {
                startDate.add(Calendar.MONTH, -1)
                startDate.set(Calendar.DAY_OF_MONTH, 1)

                endDateTime.set(Calendar.DAY_OF_MONTH, 1)
                endDateTime.add(Calendar.DAY_OF_YEAR, -1)
            }
            // Same shape, spanning the three whole months before the current one; the current
            // month is left out.
            6 -> {
                startDate.add(Calendar.MONTH, -3)
                startDate.set(Calendar.DAY_OF_MONTH, 1)

                endDateTime.set(Calendar.DAY_OF_MONTH, 1)
                endDateTime.add(Calendar.DAY_OF_YEAR, -1)
            }
            // Six whole months before the current one, ending on the last day of last month.
            7 -> {
                startDate.add(Calendar.MONTH, -6)
                startDate.set(Calendar.DAY_OF_MONTH, 1)

                endDateTime.set(Calendar.DAY_OF_MONTH, 1)
                endDateTime.add(Calendar.DAY_OF_YEAR, -1)
            }
        }
        this.startDate = formatDateLocal.format(startDate.time)
        this.endDate = formatDateLocal.format(endDateTime.time)
    }

    /**
     * Builds the branch list with a synthetic entry of id 0 at index 0, ahead of the role's
     * branches, so that spinner position equals list index. A selection sets locationId, marks the
     * adapter, updates the title and runs the gated fetch.
     */
    private fun initLocationSelector() {
        locationsData = ArrayList()
        val allLocation = Location()
        allLocation.id = 0
        allLocation.name = requireContext().getString(R.string.All_location)

        locationsData.add(allLocation)
        locationsData.addAll(mPresenter.accountInteract.getLocationListByCurrentRole())

        view?.findViewById<AppCompatSpinner>(R.id.report_selectLocation)?.adapter =
            LocationAdapter(requireContext(), locationsData)
        view?.findViewById<AppCompatSpinner>(R.id.report_selectLocation)
            ?.setSelection(0, false)
        view?.findViewById<AppCompatSpinner>(R.id.report_selectLocation)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes locationsData directly, because the adapter was built
                    // from this same list.
                    val location = locationsData[position]
                    locationId = location.id
                    (view?.findViewById<AppCompatSpinner>(R.id.report_selectLocation)?.adapter as LocationAdapter).currentSelect = position
                    view?.findViewById<TextViewNormal>(R.id.tv_title_location)?.text =
                        "( ${location.name} )"
                    val isCheckPermission = PermissionUtils.checkPermissionByCurrentRole(
                        ViewUtils.getAccountInteract(requireContext()),
                        "reports.time.read", locationId
                    )
                    if (isCheckPermission)
                        getReportDataFromServerAPI()
                    else
                        showMessage(R.string.Error_No_Permission)
                }
            }
        // Defaults to the all-locations entry without waiting for the listener, so locationId is 0
        // before the first fetch.
        val location = locationsData[0]
        locationId = location.id
        view?.findViewById<TextViewNormal>(R.id.tv_title_location)?.text =
            "( ${location.name} )"
    }

    /**
     * Reads the shared range, branch and grouping fields, each forced with !!, so the seeds in
     * initDateTimeSelector, initLocationSelector and initComponents must run first. Id 0 calls the
     * all-location request, which takes no branch; any other id is sent as the branch.
     */
    fun getReportDataFromServerAPI() {
        if (locationId == null || locationId != 0)
            mPresenter.getListOrderReportByTime(
                endDate!!,
                locationId!!,
                reportBy!!,
                startDate!!,
                Constants.TIME_ZONE
            )
        else
            mPresenter.getListOrderReportByTimeAllLocation(
                endDate!!,
                reportBy!!,
                startDate!!,
                Constants.TIME_ZONE
            )
    }

    /**
     * Renders a response delivered through the interactor action. The amount paid is the sum of
     * six payment fields. Example: cash 100, debt cash 20, card 30, transfer 50, debt card 0 and
     * debt transfer 10 give 210, shown beside cash 100, debt cash 20, card and transfer 80, and
     * debt card and transfer 10. Unlike initData, it also sets the branch title from the response
     * and shows the chart without checking the radio buttons.
     */
    private fun initDataReportByTime(reportDate: ReportByTimeResponse) {
        reportByTimeReponse = reportDate
        val totalAmountPaid =
            reportDate.data!!.totalPaymentCash + reportDate.data!!.totalPaymentDebtCash +
                    reportDate.data!!.totalPaymentCard + reportDate.data!!.totalPaymentTransfer +
                    reportDate.data!!.totalPaymentDebtCard + reportDate.data!!.totalPaymentDebtTransfer
        val amountCash = reportDate.data!!.totalPaymentCash
        val debtAmountCashOnly = reportDate.data!!.totalPaymentDebtCash
        val amountCardTransfer =
            reportDate.data!!.totalPaymentCard + reportDate.data!!.totalPaymentTransfer
        val debtAmountCardTransferOnly =
            reportDate.data!!.totalPaymentDebtCard + reportDate.data!!.totalPaymentDebtTransfer

        view?.findViewById<TextViewNormal>(R.id.tv_title_location)?.text =
            "( ${reportDate.data!!.locationName} )"
        view?.findViewById<TextView>(R.id.tv_total_revenue_new_orders)?.text =
            StringUtils.onFormatMoney(reportDate.data!!.totalRevenue)
        view?.findViewById<TextView>(R.id.tv_total_amount_paid)?.text =
            StringUtils.onFormatMoney(totalAmountPaid)
        view?.findViewById<TextView>(R.id.tv_number_orders)?.text =
            reportDate.data!!.totalOrder.toString()
        view?.findViewById<TextView>(R.id.tv_total_amount_cash)?.text =
            StringUtils.onFormatMoney(amountCash)
        view?.findViewById<TextView>(R.id.tv_total_debt_amount_cash)?.text =
            StringUtils.onFormatMoney(debtAmountCashOnly)
        view?.findViewById<TextView>(R.id.tv_total_amount_card_transfer)?.text =
            StringUtils.onFormatMoney(amountCardTransfer)
        view?.findViewById<TextView>(R.id.tv_total_debt_amount_card_transfer)?.text =
            StringUtils.onFormatMoney(debtAmountCardTransferOnly)

        view?.findViewById<TextView>(R.id.tv_total_debt)?.text =
            StringUtils.onFormatMoney(reportDate.data!!.totalDebt)
        view?.findViewById<TextView>(R.id.tv_total_paid_by_membercard)?.text =
            StringUtils.onFormatMoney(reportDate.data!!.totalMembercardCharge)
        view?.findViewById<TextView>(R.id.tv_total_tip)?.text = StringUtils.onFormatMoney(reportDate.data!!.totalTip)
        view?.findViewById<TextView>(R.id.tv_total_voucher)?.text =
            StringUtils.onFormatMoney(reportDate.data!!.totalVoucher)
        // With rows, the chart is rebuilt, initChart before initDataChart, and the rows are sorted
        // newest createdAt first. With none, the chart is cleared, dragging is turned off and the
        // table gets one blank row.
        if (reportDate.data!!.dataReportByTime!!.size > 0) {
            view?.findViewById<RelativeLayout>(R.id.rl_default)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_chart)?.visibility = View.VISIBLE
            initChart()
            initDataChart(reportDate)
            mReporRowAdapter!!.setDataRows(reportDate.data!!.dataReportByTime!!.toTypedArray().apply { sortByDescending { it.createdAt } })
        } else {
            view?.findViewById<RelativeLayout>(R.id.rl_default)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_chart)?.visibility = View.GONE
            mChart?.clear()
            mChart!!.setDragEnabled(false)
            mReporRowAdapter!!.setDataRows(arrayOf(DataReportByTime()))
        }
        mReporRowAdapter!!.notifyDataSetChanged()
    }

    /**
     * Sets interaction, offsets and the marker each time data arrives, then replaces yValues and
     * valueTime with new empty lists. initDataChart forces both lists with !!, so it must run
     * after this.
     */
    private fun initChart() {
        mChart!!.setDragEnabled(true)
        mChart!!.setScaleEnabled(true)
        mChart!!.setDrawGridBackground(false)
        mChart!!.setHighlightPerDragEnabled(true)

        mChart!!.setPinchZoom(true)
        mChart!!.getXAxis().setDrawGridLines(false)
        mChart!!.getAxisRight().setDrawGridLines(false)
        mChart!!.setOnChartValueSelectedListener(this)
        mChart!!.setExtraRightOffset(18f)

        mChart!!.description.isEnabled = false

        val mv = MyMarkerView(requireContext(), R.layout.custom_marker_view)
        mv.setChartView(mChart) // For bounds control
        mChart!!.marker = mv // Set the marker to the chart

        yValues = ArrayList<Entry>()
        valueTime = ArrayList<String>()
    }

    /**
     * Maps each row to an entry with x = index and y = revenue, records its label and tracks the
     * largest revenue to size the left axis. Below 10,000,000 the axis top is the maximum plus
     * 1,000,000; otherwise it is the maximum plus 10,000,000. Example: a maximum of 4,200,000
     * gives 5,200,000, and 12,000,000 gives 22,000,000. The axis starts at 0.
     */
    private fun initDataChart(dataReportByTime: ReportByTimeResponse) {
        yValues!!.clear()
        valueTime!!.clear()
        var amountMax = 0f
        if (dataReportByTime.data!!.dataReportByTime!!.size > 0) {
            var y = 0
            for (item in dataReportByTime.data!!.dataReportByTime!!) {
                if (item.revenue.toFloat() > amountMax)
                    amountMax = item.revenue.toFloat()
                yValues!!.add(
                    Entry(
                        y.toFloat(),
                        item.revenue.toFloat()
                    )
                )
                valueTime!!.add(item.time)
                y++
            }

            // These calls act on whatever data the chart still holds; the new LineData is assigned
            // at the end of this block.
            mChart!!.notifyDataSetChanged()
            mChart!!.invalidate()
            val leftAxis: YAxis = mChart!!.axisLeft
            leftAxis.setTextColor(ColorTemplate.getHoloBlue())
            leftAxis.axisMinimum = 0f
            leftAxis.setDrawGridLines(true)
            leftAxis.setGranularityEnabled(true)
            if (amountMax < 10000000) leftAxis.axisMaximum = amountMax + 1000000
            else leftAxis.axisMaximum = amountMax + 10000000
            val rightAxis: YAxis = mChart!!.axisRight
            rightAxis.isEnabled = false
            set = LineDataSet(
                yValues,
                getString(R.string.Revenue) + " " + Constants.CURRENCY
            )
            set!!.setFillAlpha(110)
            set!!.setDrawValues(false)
            set!!.setDrawCircles(true)
            set!!.setCircleColor(Color.BLUE)

            set!!.setLineWidth(2f)
            set!!.setCircleRadius(3f)
            val dataSets: ArrayList<ILineDataSet> =
                ArrayList<ILineDataSet>()
            dataSets.add(set!!)
            val xAxis: XAxis = mChart!!.xAxis
            // Labels are looked up by x index in valueTime. Granularity 1 keeps ticks on whole
            // indices, so each tick lines up with one entry and its label.
            xAxis.valueFormatter = MyXAxisValueFormatter(valueTime!!)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.labelRotationAngle = 45f
            xAxis.granularity = 1f
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            val data =
                LineData(dataSets)
            mChart!!.data = data
        }
    }

    /**
     * The filter button asks the parent HomePhoneFragment to open its filter. Refresh reruns the
     * gated fetch with the current fields.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_filter -> {
                (parentFragment as HomePhoneFragment).openFilterPhone(HomePhoneFragment::class.java)
            }
            R.id.btn_refresh -> {
                val isCheckPermission = PermissionUtils.checkPermissionByCurrentRole(
                    ViewUtils.getAccountInteract(requireContext()), "reports.time.read",
                    locationId
                )
                if (isCheckPermission)
                    getReportDataFromServerAPI()
                else
                    showMessage(R.string.Error_No_Permission)
            }
        }
    }

    /**
     * Stores the response whatever its status but renders only when the status is 1; any other
     * status leaves the previous views in place.
     */
    override fun finishGetListOrderReportByTime(reponse: ReportByTimeResponse) {
        reportByTimeReponse = reponse
        if (reponse.status == 1) {
            initData()
        }
    }

    /**
     * Renders the stored response from the presenter path. Payment fields are converted to Double
     * before they are summed, with the same six-field total as initDataReportByTime. When rows
     * exist it follows the radio selection. With no rows it hides both the chart and the table and
     * shows the placeholder.
     */
    private fun initData() {
        view?.findViewById<TextView>(R.id.tv_number_orders)?.text =
            reportByTimeReponse!!.data!!.totalOrder.toString()
        val totalAmountPaid = reportByTimeReponse!!.data!!.totalPaymentCash.toDouble() +
                reportByTimeReponse!!.data!!.totalPaymentDebtCash.toDouble() +
                reportByTimeReponse!!.data!!.totalPaymentCard.toDouble() + reportByTimeReponse!!.data!!.totalPaymentTransfer.toDouble() +
                reportByTimeReponse!!.data!!.totalPaymentDebtCard.toDouble() + reportByTimeReponse!!.data!!.totalPaymentDebtTransfer.toDouble()

        val amountCash = reportByTimeReponse!!.data!!.totalPaymentCash.toDouble()
        val debtAmountCashOnly = reportByTimeReponse!!.data!!.totalPaymentDebtCash.toDouble()
        val amountCardTransfer =
            reportByTimeReponse!!.data!!.totalPaymentCard.toDouble() + reportByTimeReponse!!.data!!.totalPaymentTransfer.toDouble()
        val debtAmountCardTransferOnly =
            reportByTimeReponse!!.data!!.totalPaymentDebtCard.toDouble() + reportByTimeReponse!!.data!!.totalPaymentDebtTransfer.toDouble()

        view?.findViewById<TextView>(R.id.tv_total_revenue_new_orders)?.text =
            StringUtils.onFormatMoney(reportByTimeReponse!!.data!!.totalRevenue)
        view?.findViewById<TextView>(R.id.tv_total_amount_paid)?.text =
            StringUtils.onFormatMoney(totalAmountPaid)
        view?.findViewById<TextView>(R.id.tv_total_amount_cash)?.text =
            StringUtils.onFormatMoney(amountCash)
        view?.findViewById<TextView>(R.id.tv_total_debt_amount_cash)?.text =
            StringUtils.onFormatMoney(debtAmountCashOnly)
        view?.findViewById<TextView>(R.id.tv_total_amount_card_transfer)?.text =
            StringUtils.onFormatMoney(amountCardTransfer)
        view?.findViewById<TextView>(R.id.tv_total_debt_amount_card_transfer)?.text =
            StringUtils.onFormatMoney(debtAmountCardTransferOnly)

        view?.findViewById<TextView>(R.id.tv_total_debt)?.text =
            StringUtils.onFormatMoney(reportByTimeReponse!!.data!!.totalDebt)
        view?.findViewById<TextView>(R.id.tv_total_paid_by_membercard)?.text =
            StringUtils.onFormatMoney(reportByTimeReponse!!.data!!.totalMembercardCharge)
        view?.findViewById<TextView>(R.id.tv_total_tip)?.text =
            StringUtils.onFormatMoney(reportByTimeReponse!!.data!!.totalTip)
        view?.findViewById<TextView>(R.id.tv_total_voucher)?.text =
            StringUtils.onFormatMoney(reportByTimeReponse!!.data!!.totalVoucher)
        if ((reportByTimeReponse!!.data!!.dataReportByTime?.size ?: 0) > 0) {
            view?.findViewById<RelativeLayout>(R.id.rl_default)?.visibility = View.GONE
            if (view?.findViewById<RadioButton>(R.id.radio_ViewChart)?.isChecked!!) {
                view?.findViewById<LinearLayout>(R.id.ll_chart)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.view_datatable)?.visibility = View.INVISIBLE
            } else {
                view?.findViewById<LinearLayout>(R.id.ll_chart)?.visibility = View.INVISIBLE
                view?.findViewById<LinearLayout>(R.id.view_datatable)?.visibility = View.VISIBLE
            }

            // Copies the rows into a new array and sorts it newest createdAt first; the response's
            // own list keeps its order.
            val dataRows = reportByTimeReponse!!.data!!.dataReportByTime!!.toTypedArray()

            dataRows.sortByDescending { it.createdAt }

            initChart()
            initDataChart(reportByTimeReponse!!)
            mReporRowAdapter!!.setDataRows(dataRows)
            mReporRowAdapter!!.notifyDataSetChanged()
        } else {
            view?.findViewById<RelativeLayout>(R.id.rl_default)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_chart)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.view_datatable)?.visibility = View.GONE
            mChart?.clear()
            mChart!!.setDragEnabled(false)
            var item = DataReportByTime()
            mReporRowAdapter!!.setDataRows(arrayOf(item))
            mReporRowAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Tapping a point shows its revenue formatted as money.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        showMessage(StringUtils.onFormatMoney(e!!.y.toString()))
    }

    /**
     * Falls back to toString when the throwable has no message.
     */
    override fun errorGetListOrderReportByTime(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    /**
     * The shared contract also covers other report kinds; this screen leaves their callbacks
     * empty.
     */
    override fun finishGetDataReportByCustomer(reponse: ReportByCustomerResponse) {
    }

    override fun finishGetListOrderReportByTimeAllLocation(reponse: ReportByTimeResponse) {
        reportByTimeReponse = reponse
        if (reponse.status == 1) {
            initData()
        }
    }

    override fun finishGetDataReportByLocation(reponse: ReportByLocationResponse) {
    }

    /**
     * Same message fallback as the per-branch error.
     */
    override fun errorGetListOrderReportByTimeAllLocation(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    override fun finishGetDataReportByOperator(reponse: ReportByOperatorResponse) {
    }

    override fun errorGetDataReportByCustomer(error: Throwable) {
    }

    override fun errorGetDataReportByLocation(error: Throwable) {
    }

    override fun errorGetDataReportByOperator(error: Throwable) {
    }

    /**
     * Unregisters the action with the same instance registered in initComponents, then drops the
     * reference so the interactor no longer holds this fragment. The base cleanup runs last.
     */
    override fun onDestroyViewControl() {
        mPresenter.accountInteract.unregister(ReportByTimeResponse::class.java, actionReportByTime!!)
        actionReportByTime = null
        super.onDestroyViewControl()
    }
}
