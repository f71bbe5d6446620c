/*
 * Shows one of four revenue report panels: by time, by location, by customer or by operator. Each
 * panel is filled when its response type arrives through the presenter's accountInteract.
 * initComponents builds the presenter and registers one Action1 per response class. The matching
 * initData method then shows its included panel, hides the other three, fills the panel's views
 * and hides the progress bar. For the time report, initViewReportByTime writes the totals and,
 * when there are time points, calls initChart and then initDataChart to plot revenue on the
 * LineChart bound in findViewByIds.
 */
package vn.galrinex.android.ui.main.home.report.revenue

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.galtavan.realmmvp.utils.action.Action1

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.report.revenue.ReportByCustomerResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByLocationResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByOperatorResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.main.home.report.MyMarkerView
import vn.galrinex.android.ui.main.home.report.MyXAxisValueFormatter
import vn.galrinex.android.ui.utils.StringUtils

class ReportByRevenueDetailFragment : BaseMvpFragmentM<ReportByRevenueContact.Presenter>(), ReportByRevenueContact.View, OnChartValueSelectedListener {
    /**
     * Bound in findViewByIds and dereferenced with !! by every chart method, so those methods need
     * findViewByIds to have run first.
     */
    var mChart: LineChart? = null
    /**
     * Rebuilt from yValues on each chart load and wrapped in a fresh LineData, so no data set
     * carries over between loads.
     */
    var set: LineDataSet? = null

    /**
     * The four callbacks are kept in fields so that onDestroyViewControl can pass the same
     * instances to unregister that initComponents passed to register.
     */
    private var actionReportByTime: Action1<ReportByTimeResponse>? = null
    private var actionReportByLocation: Action1<ReportByLocationResponse>? = null
    private var actionReportByCustomer: Action1<ReportByCustomerResponse>? = null
    private var actionReportByOperator: Action1<ReportByOperatorResponse>? = null

    /**
     * yValues and valueTime are parallel lists: the entry at x = i and the label at index i come
     * from the same report item. Both are allocated in initChart.
     */
    var yValues: ArrayList<Entry>? = null
    var valueTime: ArrayList<String>? = null

    /**
     * Shows the progress bar while the presenter is built, then hides it once the four callbacks
     * are registered; each initData method hides it again after filling its panel.
     */
    override fun initComponents() {
        setMProgressBar(requireView().findViewById(R.id.progress_report) as ProgressRelative?)
        showProgress()
        // mPresenter must be assigned here before the register calls below, because they reach
        // accountInteract through it.
        mPresenter = ReportByRevenuePresenter(this, (requireActivity().applicationContext as ExApplication).component.getAccountCount())

        actionReportByTime = Action1 { data ->
            initDataReportByTime(data)
        }

        actionReportByLocation = Action1 { data ->
            initDataReportByLocation(data)
        }

        actionReportByCustomer = Action1 { data ->
            initDataReportByCustomer(data)
        }

        actionReportByOperator = Action1 { data ->
            initDataReportByOperator(data)
        }

        // Each response class gets its own callback, so a ReportByTimeResponse is routed only to
        // initDataReportByTime, and likewise for the other three.
        mPresenter.accountInteract.register(ReportByTimeResponse::class.java, actionReportByTime!!)
        mPresenter.accountInteract.register(ReportByLocationResponse::class.java, actionReportByLocation!!)
        mPresenter.accountInteract.register(ReportByCustomerResponse::class.java, actionReportByCustomer!!)
        mPresenter.accountInteract.register(ReportByOperatorResponse::class.java, actionReportByOperator!!)

        hideProgress()
    }

    /**
     * Same pattern as the other initData methods: one included layout is made VISIBLE and the
     * other three are set to GONE, so only one panel shows at a time.
     */
    private fun initDataReportByCustomer(data: ReportByCustomerResponse) {
        showMessage("Customer")
        requireView().findViewById<View>(R.id.inc_report_customer).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.inc_report_operator).visibility = View.GONE
        requireView().findViewById<View>(R.id.inc_report_revenue).visibility = View.GONE
        requireView().findViewById<View>(R.id.inc_report_location).visibility = View.GONE

        initViewReportByCustomer(data)
        hideProgress()
    }

    private fun initDataReportByOperator(data: ReportByOperatorResponse) {
        showMessage("Operator")
        requireView().findViewById<View>(R.id.inc_report_operator).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.inc_report_customer).visibility = View.GONE
        requireView().findViewById<View>(R.id.inc_report_revenue).visibility = View.GONE
        requireView().findViewById<View>(R.id.inc_report_location).visibility = View.GONE

        initViewReportByOperator(data)
        hideProgress()
    }

    private fun initDataReportByTime(data: ReportByTimeResponse) {
        requireView().findViewById<View>(R.id.inc_report_revenue).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.inc_report_location).visibility = View.GONE
        requireView().findViewById<View>(R.id.inc_report_operator).visibility = View.GONE
        requireView().findViewById<View>(R.id.inc_report_customer).visibility = View.GONE
        // An empty time list shows the rl_default panel in place of ll_chart; a list with one or
        // more points shows the chart instead.
        if (data.data!!.dataReportByTime!!.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.rl_default).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_chart).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_default).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_chart).visibility = View.GONE
        }
        initViewReportByTime(data)
        hideProgress()
    }

    private fun initDataReportByLocation(data: ReportByLocationResponse) {
        showMessage("Location")
        requireView().findViewById<View>(R.id.inc_report_location).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.inc_report_operator).visibility = View.GONE
        requireView().findViewById<View>(R.id.inc_report_customer).visibility = View.GONE
        requireView().findViewById<View>(R.id.inc_report_revenue).visibility = View.GONE

        initViewReportByLocation(data)
        hideProgress()
    }

    private fun initViewReportByCustomer(data: ReportByCustomerResponse) {
        // A null revenue shows "0" in both revenue fields instead of a formatted amount. The
        // average is the revenue over all customers, and "0" when there are none.
        if (data.dataOfCustomer!!.totalRevenue!!.revenue != null) {
            requireView().findViewById<TextView>(R.id.tv_total_revenue_customer)
                .setText(StringUtils.onFormatMoney(data.dataOfCustomer!!.totalRevenue!!.revenue!!))
            requireView().findViewById<TextView>(R.id.tv_avg_revenue_per_customer)
                .setText(StringUtils.onFormatMoney(if (data.dataOfCustomer!!.totalRevenue!!.totalCustomer > 0)
                    StringUtils.convertToDouble(data.dataOfCustomer!!.totalRevenue!!.revenue!!) / data.dataOfCustomer!!.totalRevenue!!.totalCustomer else 0))
        } else {
            requireView().findViewById<TextView>(R.id.tv_total_revenue_customer).setText("0")
            requireView().findViewById<TextView>(R.id.tv_avg_revenue_per_customer).setText("0")
        }
        // New and retained customer counts are written whether or not revenue is null.
        requireView().findViewById<TextView>(R.id.tv_number_new_customers)
            .setText(data.dataOfCustomer!!.totalRevenue!!.totalNewCustomer.toString())
        requireView().findViewById<TextView>(R.id.tv_number_retained_customers)
            .setText(data.dataOfCustomer!!.totalRevenue!!.totalOldCustomer.toString())
    }

    /**
     * Only the first element of dataReport is shown. With an empty list, the four text views keep
     * whatever they held before.
     */
    private fun initViewReportByLocation(data: ReportByLocationResponse) {
        if (data.dataOfLocation!!.dataReport!!.size > 0) {
            requireView().findViewById<TextView>(R.id.tv_total_revenue_location)
                .setText(StringUtils.onFormatMoney(data.dataOfLocation!!.dataReport!![0]!!.revenue))
            requireView().findViewById<TextView>(R.id.tv_number_orders_location)
                .setText(data.dataOfLocation!!.dataReport!![0]!!.quantity.toString())
            requireView().findViewById<TextView>(R.id.tv_total_amount_paid_location)
                .setText(StringUtils.onFormatMoney(data.dataOfLocation!!.dataReport!![0]!!.amountReceived))
            requireView().findViewById<TextView>(R.id.tv_total_debt_location)
                .setText(StringUtils.onFormatMoney(data.dataOfLocation!!.dataReport!![0]!!.totalDebt))
        }
    }

    /**
     * The four totals are always written. The chart is then rebuilt when there are time points, or
     * cleared when there are none.
     */
    private fun initViewReportByTime(data: ReportByTimeResponse) {
        requireView().findViewById<TextView>(R.id.tv_total_revenue)
            .setText(StringUtils.onFormatMoney(data.data!!.totalRevenue))
        requireView().findViewById<TextView>(R.id.tv_number_orders)
            .setText(data.data!!.totalOrder.toString())
        requireView().findViewById<TextView>(R.id.tv_total_amount_cash)
            .setText(StringUtils.onFormatMoney(data.data!!.totalCash))
        requireView().findViewById<TextView>(R.id.tv_total_amount_card_transfer)
            .setText(StringUtils.onFormatMoney(data.data!!.totalCard))
        // initChart must run before initDataChart, because it allocates the yValues and valueTime
        // lists that initDataChart clears and fills with !!.
        if (data.data!!.dataReportByTime!!.size > 0) {
            initChart()
            initDataChart(data)
        } else {
            if (mChart != null) {
                mChart!!.clear()
            }
            mChart!!.setDragEnabled(false)
        }
    }

    /**
     * Sets up drag, scale, pinch zoom and highlight, registers this fragment as the value-selected
     * listener, and attaches a MyMarkerView. It runs on every non-empty time report, so lists and
     * listener are reset each time.
     */
    private fun initChart() {
        mChart!!.setDragEnabled(true)
        mChart!!.setScaleEnabled(true)
        mChart!!.setDrawGridBackground(false)
        mChart!!.setHighlightPerDragEnabled(true)
        mChart!!.setPinchZoom(true)
        mChart!!.xAxis.setDrawGridLines(false)
        mChart!!.axisRight.setDrawGridLines(false)
        mChart!!.setOnChartValueSelectedListener(this)
        mChart!!.setExtraRightOffset(50f)
        mChart!!.getDescription().setEnabled(false)
        val mv = MyMarkerView(requireContext(), R.layout.custom_marker_view)
        mv.setChartView(mChart)
        mChart!!.setMarker(mv) // Set the marker to the chart
        yValues = ArrayList<Entry>()
        valueTime = ArrayList<String>()
    }

    /**
     * Each report item becomes one Entry with x = its index and y = its revenue as a float, and
     * its time string is added to valueTime at the same index. For example, revenues 200, 500, 300
     * give entries (0,200), (1,500), (2,300) and maxDst = 500.
     */
    private fun initDataChart(dataReportByTime: ReportByTimeResponse) {
        yValues!!.clear()
        valueTime!!.clear()
        if (dataReportByTime.data!!.dataReportByTime!!.size > 0) {
            var maxDst = 0f
            var i = 0
            for (item in dataReportByTime.data!!.dataReportByTime!!) {
                // maxDst starts at 0, so with all revenues at zero or below it stays 0 and the
                // axis top becomes 1,000,000.
                if (item.revenue.toFloat() > maxDst) {
                    maxDst = item.revenue.toFloat()
                }
                yValues!!.add(Entry(i.toFloat(), item.revenue.toFloat()))
                valueTime!!.add(item.time)
                i++
            }

            mChart!!.notifyDataSetChanged()
            mChart!!.invalidate()
            val xAxis = mChart!!.xAxis
            val leftAxis = mChart!!.axisLeft
            leftAxis.textColor = ColorTemplate.getHoloBlue()
            // The left axis is pinned to start at 0 regardless of the data.
            leftAxis.axisMinimum = 0f
            leftAxis.setDrawGridLines(true)
            leftAxis.granularityEnabled = true
            // leave headroom above the highest revenue point
            if (maxDst < 10000000) {
                leftAxis.axisMaximum = maxDst + 1000000f
            } else {
                leftAxis.axisMaximum = maxDst + 10000000f
            }
            val rightAxis = mChart!!.axisRight
            rightAxis.isEnabled = false
            set = LineDataSet(yValues, getString(R.string.Revenue))
            set!!.setFillAlpha(110)
            val dataSets = java.util.ArrayList<LineDataSet>()
            dataSets.add(set!!)
            // The formatter receives valueTime, whose index i matches the entry at x = i.
            // Granularity 1 keeps axis labels on whole-number x values, one per report item.
            xAxis.valueFormatter = MyXAxisValueFormatter(valueTime!!)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.granularity = 1f
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            val newData = LineData(dataSets)
            mChart!!.setData(newData)
        }
    }

    /**
     * Shows the selected point's revenue, the entry's y value converted to a string, formatted as
     * money.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        showMessage(StringUtils.onFormatMoney(e!!.y.toString()))
    }

    override fun onNothingSelected() {

    }

    override fun errorGetListOrderReportByTimeAllLocation(error: Throwable) {
    }

    override fun errorGetListOrderReportByTime(error: Throwable) {
    }

    override fun finishGetListOrderReportByTimeAllLocation(reponse: ReportByTimeResponse) {
    }

    override fun finishGetListOrderReportByTime(reponse: ReportByTimeResponse) {
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_report_detail
    }

    override fun setEvents() {
    }

    /**
     * Binds mChart; the chart code in initViewReportByTime, initChart and initDataChart relies on
     * this having run.
     */
    override fun findViewByIds() {
        mChart = requireView().findViewById(R.id.lineChartReportByTime) as LineChart
    }

    /**
     * Unregisters with the stored action instances before setting the fields to null, since the
     * unregister calls dereference them with !!. The base class teardown runs last.
     */
    override fun onDestroyViewControl() {
        mPresenter.accountInteract.unregister(ReportByTimeResponse::class.java, actionReportByTime!!)
        mPresenter.accountInteract.unregister(ReportByLocationResponse::class.java, actionReportByLocation!!)
        mPresenter.accountInteract.unregister(ReportByCustomerResponse::class.java, actionReportByCustomer!!)
        mPresenter.accountInteract.unregister(ReportByOperatorResponse::class.java, actionReportByOperator!!)
        actionReportByTime = null
        actionReportByLocation = null
        actionReportByCustomer = null
        actionReportByOperator = null
        super.onDestroyViewControl()
    }

    private fun initViewReportByOperator(data: ReportByOperatorResponse) {
    }
}
