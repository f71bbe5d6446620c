/*
 * Sets up the report tab, where three spinners pick a report type, a report content and a date
 * period. The layout shows either the report content or an empty/error panel, depending on network
 * availability. findViewByIds binds the spinners, and initComponents fills them from string-array
 * resources and calls eventSpinner to attach listeners. Picking a report type swaps the content
 * spinner's list. The date spinner either records the chosen period or opens a custom date dialog
 * whose callbacks write back to the date adapter and the spinner.
 */
package vn.galrinex.android.ui.main.home.report

import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import vn.galrinex.android.R
import vn.galrinex.android.ui.main.home.order.CustomerSpinnerAdapter
import vn.galrinex.android.ui.main.home.order.SelectTimerPeriodAdapter
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.ViewUtils

class ReportTabFragment : BaseFragment(), IReport {

    var spinnerType: AppCompatSpinner? = null
    var spinnerContentType: AppCompatSpinner? = null
    var spSelectDate: AppCompatSpinner? = null

    var arrayReportType: Array<String>? = null
    var arrayReportContentType: Array<String>? = null
    var arrayOderTime: Array<String>? = null

    var adaterType: CustomerSpinnerAdapter? = null
    var adapterSpnReportContentType: CustomerSpinnerAdapter? = null
    var adaterSelectDate: SelectTimerPeriodAdapter? = null

    /**
     * Holds the last date-spinner position other than 8, which the dialog's second callback
     * selects again. Because 8 is never stored, that restore cannot reopen the dialog.
     */
    var postSelectDate = 0

    override fun getLayoutMain(): Int
        = R.layout.fragment_report_tab

    override fun getItemDate(): ItemDate {
        TODO("not implemented")
    }

    override fun getItemStatus(): ItemStatus {
        TODO("not implemented")
    }

    override fun getItemContent(): ItemContent {
        TODO("not implemented")
    }

    override fun setEvents() {

    }

    /**
     * Every later use dereferences these spinners with !!, so this must run before initComponents.
     * requireView throws if the fragment has no view yet.
     */
    override fun findViewByIds() {
        spinnerContentType = requireView().findViewById(R.id.sp_content_type)
        spinnerType = requireView().findViewById(R.id.sp_type)
        spSelectDate = requireView().findViewById(R.id.sp_date)
    }

    override fun initComponents() {
        // The content spinner starts on the revenue list, which matches what type position 0 loads
        // in eventSpinner.
        arrayReportType = resources.getStringArray(R.array.array_report_type)
        arrayReportContentType = resources.getStringArray(R.array.array_report_revenue)
        arrayOderTime = resources.getStringArray(R.array.array_order_time)

        //Adapter
        adaterType = CustomerSpinnerAdapter(requireContext(), arrayReportType!!)
        spinnerType!!.adapter = adaterType
        adapterSpnReportContentType = CustomerSpinnerAdapter(requireContext(), arrayReportContentType!!)
        spinnerContentType!!.adapter = adapterSpnReportContentType
         adaterSelectDate = SelectTimerPeriodAdapter(arrayOderTime!!, getString(R.string.otherDate))
        spSelectDate!!.adapter = adaterSelectDate

        eventSpinner()

        // Connectivity is checked only here, so the panels stay as they are if the network drops
        // or returns while the tab is open.
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            requireView().findViewById<RelativeLayout>(R.id.rl_content_report).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_content_report).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.GONE
        }

    }

    private fun eventSpinner()
    {
        spinnerType!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The tag keeps the chosen type index on the spinner itself, for example 1 when
                // the customer list is chosen.
                spinnerType!!.tag = position
                // Position 0 loads revenue, 1 loads customer, and any other position, such as 2,
                // loads operator. Each case builds a fresh adapter that replaces the content
                // spinner's list.
                if (position == 0) {
                    arrayReportContentType = resources.getStringArray(R.array.array_report_revenue)
                    adapterSpnReportContentType = CustomerSpinnerAdapter(requireContext(), arrayReportContentType!!)
                    spinnerContentType!!.adapter = adapterSpnReportContentType
                } else {
                    if (position == 1) {
                        arrayReportContentType = resources.getStringArray(R.array.array_report_customer)
                        adapterSpnReportContentType = CustomerSpinnerAdapter(requireContext(), arrayReportContentType!!)
                        spinnerContentType!!.adapter = adapterSpnReportContentType
                    } else {
                        arrayReportContentType = resources.getStringArray(R.array.array_report_operator)
                        adapterSpnReportContentType = CustomerSpinnerAdapter(requireContext(), arrayReportContentType!!)
                        spinnerContentType!!.adapter = adapterSpnReportContentType
                    }
                }

                spinnerContentType!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {}
                    override fun onNothingSelected(parent: AdapterView<*>) {}
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        //Sp select date
        spSelectDate!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Item 8 opens the custom date range dialog
                if (position == 8) {
                    onSelectDate()
                } else {
                    // A regular period puts the otherDate label back, clearing any custom range
                    // text, then records the position. For example, picking 3 sets postSelectDate
                    // to 3.
                    adaterSelectDate!!.onUpdateTime(getString(R.string.otherDate))
                    postSelectDate = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }

    fun onSelectDate() {

        // The first callback shows the picked range text s in the date adapter. The second moves
        // the spinner back to postSelectDate, and that selection runs the listener's branch for
        // positions other than 8.
        DialogUltil.onShowDialogTimerCustom(requireContext(), { s: String -> adaterSelectDate!!.onUpdateTime(s) }) { spSelectDate!!.setSelection(postSelectDate) }
    }
}
