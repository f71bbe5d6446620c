/*
 * Checks the phone revenue report against orders the server records. Each test pays orders through
 * the API, opens the report from the phone home, and reads the order count, the line chart, the
 * row list and the empty-state panel. The filter helper opens FilterFragment, lets a lambda pick
 * the period and branch, runs the search and waits until the home is shown again. Every test runs
 * with the default zone set to Asia/Ho_Chi_Minh and restored afterwards, so that today() gives the
 * same day labels as the server.
 */
package vn.galrinex.android

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.report.FilterFragment
import vn.galrinex.android.ui.main.home.report.ReportPhoneFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/** J38–J40: revenue reports computed by the server from the orders paid through its API. */
class ReportTest : AppTest() {
    private val zone = TimeZone.getDefault()

    /** The salon's device is in Vietnam: the app's date ranges take the device's zone as +07:00. */
    @Before fun inVietnam() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"))
    /**
     * Puts the saved zone back so that later tests in the same JVM don't inherit the Vietnamese
     * default.
     */
    @After fun zoneBack() = TimeZone.setDefault(zone)

    /**
     * Every call must answer status 1; on failure, the assertion message is the whole response
     * JSON.
     */
    private fun call(path: String, body: String? = null, token: String? = null, json: Boolean = false): JsonObject =
        api(path, body, token, json).also { assertEquals(it.toString(), 1, it.get("status").asInt) }

    /** Creates, fills and pays an order in cash through the server's API, as another cashier would. */
    private fun paidOrder(branch: Int, product: Int, price: Int) {
        val token = apiToken()
        // The new order's id comes from data.id and is used by the next two calls.
        val id = call("/order/create-or-update-order", "location_id=$branch&order_id=abc", token).getAsJsonObject("data").get("id").asInt
        call("/orderitem/addOrderItem", "order_id=$id&product_id=$product", token)
        // The payment is sent as JSON with the amounts as strings; the paid amount equals the
        // total.
        call("/order/payment", """{"id":$id,"payment_type":"CASH","amount_paid":"$price","total":"$price"}""", token, true)
    }

    private fun openPhoneReport(main: MainActivity): ReportPhoneFragment {
        waitFor("phone home") { fragment<HomePhoneFragment>(main)?.isResumed == true }
        click(view(main, R.id.ll_report_phone))
        // Waits for the first by-time response, so the counts read afterwards come from the
        // server.
        waitFor("first report") { fragment<ReportPhoneFragment>(main)?.reportByTimeReponse != null }
        return fragment<ReportPhoneFragment>(main)!!
    }

    private fun text(f: androidx.fragment.app.Fragment, id: Int) = view<TextView>(f, id).text.toString()

    /** Today's row label as the server writes it (the salon's day). */
    private fun today(pattern: String = "dd-MM-yyyy") = SimpleDateFormat(pattern).format(Calendar.getInstance().time)

    @Test
    fun j38RevenueByTimeShowsAnOrderPaidSinceTheLastReport() {
        val main = login()
        val report = openPhoneReport(main)
        // A baseline, because orders from other tests may already be counted today.
        val before = text(report, R.id.tv_number_orders).toInt()
        paidOrder(1, 101, 150000)
        click(view(report, R.id.btn_refresh))
        // Waits for exactly one more order; for example, a count of 4 must become "5".
        waitFor("the new order in the report") { text(report, R.id.tv_number_orders) == "${before + 1}" }

        val set = view<LineChart>(report, R.id.lineChartReportByTime).data.getDataSetByIndex(0)
        val last = set.getEntryForIndex(set.entryCount - 1)
        // At least the new price rather than equal to it, because other orders paid today add to
        // the same point.
        assertTrue("today's point holds the paid order", last.y >= 150000f)
        // The x-axis formatter must turn the last point's x into today's dd-MM-yyyy label.
        assertEquals(today(), view<LineChart>(report, R.id.lineChartReportByTime).xAxis.valueFormatter.getFormattedValue(last.x, null))
        val rows = view<RecyclerView>(report, R.id.rc_list_reportdata_by_time)
        // Row 0 of the list must carry today's label.
        assertTrue(texts(rows.getChildAt(0)).toString(), texts(rows.getChildAt(0)).contains(today()))
        // The empty-state panel stays hidden while the report has data.
        assertEquals(View.GONE, view<View>(report, R.id.rl_default).visibility)
    }

    /** Opens the filter from the report, lets [pick] choose, searches and waits for the report again. */
    private fun filter(main: MainActivity, report: ReportPhoneFragment, pick: (FilterFragment) -> Unit) {
        click(view(report, R.id.btn_filter))
        waitFor("filter") { fragment<FilterFragment>(main)?.isResumed == true }
        val filter = fragment<FilterFragment>(main)!!
        pick(filter)
        click(view(filter, R.id.btn_search))
        // The filter counts as done only once FilterFragment is removed and HomePhoneFragment is
        // visible again.
        waitFor("back on the report") { fragment<FilterFragment>(main) == null && fragment<HomePhoneFragment>(main)?.isHidden == false }
    }

    @Test
    fun j39FilterByMonthAndBranch() {
        paidOrder(1, 101, 150000)
        // Orders are paid in two branches before login, so the first report counts both.
        paidOrder(2, 102, 200000)
        val main = login()
        val report = openPhoneReport(main)
        // The total across all branches, used to bound the filtered count.
        val all = text(report, R.id.tv_number_orders).toInt()

        filter(main, report) {
            click(view(it, R.id.btn_month))
            click(view(it, R.id.ll_text_date_range))
            click(view(it, R.id.btn_this_month))
            // Spinner position 2 must select the branch whose title the next assertion checks.
            view<AppCompatSpinner>(it, R.id.sp_location).setSelection(2)
        }
        assertEquals("( Hoa Mai - Quận 3 )", text(report, R.id.tv_title_location))
        val branch2 = text(report, R.id.tv_number_orders).toInt()
        // The branch count must be at least 1 (its own order) and below the all-branch total,
        // because branch 1 also holds an order.
        assertTrue("branch 2 holds $branch2 of $all", branch2 in 1 until all)
        val chart = view<LineChart>(report, R.id.lineChartReportByTime)
        // With the month period, the chart has a single point for this month.
        assertEquals(1, chart.data.getDataSetByIndex(0).entryCount)
        // The month point is labelled with the first day of the month, "01-" followed by the month
        // and year.
        assertEquals("01-" + today("MM-yyyy"), chart.xAxis.valueFormatter.getFormattedValue(0f, null))
        val rows = view<RecyclerView>(report, R.id.rc_list_reportdata_by_time)
        // Lets the RecyclerView lay out its rows before itemCount and getChildAt are read.
        idle()
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(texts(rows.getChildAt(0)).toString(), texts(rows.getChildAt(0)).contains("01-" + today("MM-yyyy")))
    }

    @Test
    fun j39CustomRangeKeepsItsLastDayAndYesterdayIsEmpty() {
        paidOrder(1, 101, 150000)
        val main = login()
        val report = openPhoneReport(main)
        // Kept as text to compare after the custom range is applied.
        val todays = text(report, R.id.tv_number_orders)

        filter(main, report) {
            click(view(it, R.id.ll_text_date_range))
            click(view(it, R.id.btn_other))
            // Accepts the range dialog's default choice, which the next assertion expects to run
            // from today to today.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            // Both ends show today, so the chosen range keeps its last day.
            assertEquals(today("dd/MM/yyyy") + " - " + today("dd/MM/yyyy"), text(it, R.id.tv_date))
        }
        // The same count as the default report, so orders paid today fall inside the custom range.
        assertEquals(todays, text(report, R.id.tv_number_orders))
        assertEquals(View.GONE, view<View>(report, R.id.rl_default).visibility)

        filter(main, report) {
            click(view(it, R.id.ll_text_date_range))
            click(view(it, R.id.btn_yesterday))
        }
        // Yesterday holds no orders: the count is "0" and the empty-state panel shows.
        assertEquals("0", text(report, R.id.tv_number_orders))
        assertEquals(View.VISIBLE, view<View>(report, R.id.rl_default).visibility)
        // The chart/table toggle reads the filtered answer: still nothing to show.
        click(view(report, R.id.radio_ViewChart))
        // Switching to the chart view still reads the filtered answer, so the panel stays visible.
        assertEquals(View.VISIBLE, view<View>(report, R.id.rl_default).visibility)
    }
}
