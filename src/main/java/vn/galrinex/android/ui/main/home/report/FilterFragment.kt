/*
 * Builds the report filter screen: the user picks a grouping (day, week, month or quarter), a date
 * range from presets or a custom dialog, and a location from a spinner, and the search button
 * sends these to the report presenter. Every click goes through onClick, which writes the shared
 * fields reportBy, startDate, endDate and locationId and repaints the two button groups through
 * updateStateButtonClassify and updateStateButtonDateRange. initComponents creates the presenter,
 * fills the location spinner and sets the day/today defaults, so a search works with no further
 * input. On a successful by-time reply the fragment writes the location name into the result,
 * posts it through the presenter's accountInteract and leaves with onBackRoot; on failure it shows
 * the error text.
 */
package vn.galrinex.android.ui.main.home.report

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner

import java.text.SimpleDateFormat
import java.util.Calendar

import vn.galrinex.android.R
import vn.galrinex.android.common.Constants
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.report.revenue.ReportByCustomerResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByLocationResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByOperatorResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil

/**
 * Acts both as the click listener for every view registered in setEvents and as the
 * ReportContact.View that receives the presenter's replies. Requests therefore start in onClick,
 * and their results come back to the finish and error callbacks further down, which read the same
 * fields onClick wrote.
 */
class FilterFragment : BaseMvpFragmentM<ReportContact.Presenter>(), View.OnClickListener,
    ReportContact.View {

    /**
     * Holds the spinner's entries in the order the adapter shows them. The spinner listener
     * indexes this list by position, so the list and the adapter must stay in step. Index 0 is
     * always the all-locations entry with id 0 that initLocation adds, and the entries for the
     * current role follow it.
     */
    private var locations: MutableList<Location> = mutableListOf()

    /**
     * Layout inflated for this fragment; every view id looked up with requireView() in this class
     * is searched for in it.
     */
    override fun getLayoutMain(): Int {
        return R.layout.fragment_filter
    }

    /**
     * Set by findViewByIds and dereferenced with !! in initLocation and initSpinner, so
     * findViewByIds has to run before initComponents or those calls throw.
     */
    var spinnerLocation: AppCompatSpinner? = null
    var arrayLocation: Array<String>? = null
    /**
     * Captured once in initComponents. day and currentDateStr are both taken from this single
     * instant, so the this-month label stays tied to the moment the screen was set up, not the
     * moment the button is pressed.
     */
    private var calender: Calendar? = null
    /**
     * Formats the startDate and endDate strings sent to the presenter. The quoted 'T' and 'Z' are
     * literal characters, so no zone offset is written. SimpleDateFormat renders the time in the
     * default time zone, and every timestamp has Constants.TIME subtracted before it reaches this
     * formatter.
     */
    private var formatDateLocal: SimpleDateFormat? = null
    /**
     * Formats the dd/MM/yyyy text shown in tv_date. It is used only for display and never for a
     * request value.
     */
    private var formatDate: SimpleDateFormat? = null
    /**
     * The opening instant as formatDateLocal text. The this-month branch parses it back with the
     * same formatter; the pattern keeps milliseconds, so the round trip returns the same instant.
     */
    private var currentDateStr: String? = null
    /**
     * Day of the month, 1 to 31, at the opening instant. The this-month branch uses day - 1 as the
     * number of days back to the first of the month, e.g. 14 on the 15th.
     */
    var day: Int? = null
    /**
     * Resource id of the last chosen grouping button: btn_day, btn_week, btn_month or btn_quarter.
     * The second callback of the custom-date dialog in onSelectDate reads it to repaint the
     * grouping group.
     */
    private var isSelected: Int? = null
    /**
     * Last by-time response with status 1, kept after the location name has been written into it
     * and it has been posted.
     */
    var reportByTimeReponse: ReportByTimeResponse? = null
    /**
     * Range start text produced by formatDateLocal after the Constants.TIME shift. The presets and
     * the custom dialog all write it, and btn_search reads it with !!; initComponents sets a
     * default so it is filled before any search.
     */
    var startDate: String? = null
    /**
     * Range end text, produced the same way as startDate. It is passed to the presenter before
     * startDate in both search calls.
     */
    var endDate: String? = null
    /**
     * Grouping sent with each search: "day", "week", "month" or "quarter". The grouping buttons
     * change only this value and leave the date range untouched.
     */
    var reportBy: String? = null
    /**
     * Id of the chosen spinner entry. 0 is the all-locations entry and sends btn_search to the
     * all-locations request; any other value is passed on as the location id.
     */
    var locationId: Int? = null


    /**
     * Keeps only the spinner in a field; the other views are looked up again with requireView()
     * each time they are used.
     */
    override fun findViewByIds() {
        spinnerLocation =
            requireView().findViewById(R.id.sp_location)
    }

    /**
     * Sends every button and the date-range text row to onClick. A view added to the layout needs
     * a line here and a matching branch in onClick before it reacts to taps.
     */
    override fun setEvents() {
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_day)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_week)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_month)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_quarter)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_text_date_range)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_today)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_other)
            .setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_search)
            .setOnClickListener(this)
    }

    /**
     * Sets up the default filter: grouping by day, the today range and all locations. The
     * presenter must exist before initLocation, which reads getMPresenter().accountInteract, and
     * spinnerLocation must already be set by findViewByIds.
     */
    override fun initComponents() {
        calender = Calendar.getInstance()
        // Read from the same Calendar instance as currentDateStr below, so the two values describe
        // the same moment.
        day = calender!!.get(Calendar.DATE)
        formatDateLocal = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatDate = SimpleDateFormat("dd/MM/yyyy")
        currentDateStr = formatDateLocal!!.format(calender!!.time)
        // Must come before initLocation, which calls getMPresenter(). The second argument comes
        // from the application's component, reached by casting applicationContext to
        // ExApplication; if the application is of another class the cast throws
        // ClassCastException.
        setMPresenter(ReportPresenter(this, (requireActivity().applicationContext as ExApplication).getComponent().getAccountCount()))
        // Paints the default state so that it matches the fields set next: btn_day highlighted
        // with isSelected and reportBy set to match, and btn_today highlighted with startDate and
        // endDate for offset 0.
        updateStateButtonClassify(R.id.btn_day)
        isSelected = R.id.btn_day
        updateStateButtonDateRange(R.id.btn_today)
        // Produces the same values as the btn_today branch of onClick, except that the date-range
        // panel keeps whatever visibility the layout gives it.
        requireView().findViewById<TextView>(R.id.tv_date).text =
            formatDate!!.format(DateUtils.getDateRange(0, "day").first)
        // Constants.TIME is subtracted from the range start and end here and in every other branch
        // before formatting, so all ranges sent to the presenter carry the same shift, while
        // tv_date shows the unshifted date.
        startDate = formatDateLocal!!.format(DateUtils.getDateRange(0, "day").first.time - Constants.TIME)
        endDate = formatDateLocal!!.format(DateUtils.getDateRange(0, "day").second.time - Constants.TIME)
        reportBy = "day"

        // initLocation fills the list and adapter before initSpinner attaches the listener; either
        // way locationId starts at 0, since initLocation sets it directly and a selection event
        // for position 0 would set the same value.
        initLocation()
        initSpinner()
    }

    /**
     * Rebuilds the spinner entries from scratch: first an entry with id 0 and the localized
     * all-locations label, then the locations returned for the current role. Clearing first means
     * a second call does not duplicate entries.
     */
    private fun initLocation() {
        locations.clear()
        val location = Location().apply {
            id = 0
            name = requireContext().getString(R.string.All_location)
        }
        locations.add(location)
        // If the role returns no locations, the spinner still holds the all-locations entry, so
        // position 0 always exists.
        locations.addAll(getMPresenter().accountInteract.getLocationListByCurrentRole())
        spinnerLocation!!.adapter = LocationAdapter(requireContext(), locations)
        // Starts on the all-locations entry, matching the spinner's first position.
        locationId = location.id
    }

    /**
     * Keeps locationId in step with the spinner. The position indexes locations directly, which
     * relies on LocationAdapter showing the list in the same order it was given.
     */
    private fun initSpinner() {
        spinnerLocation!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                locationId = locations[position].id
            }

            // Nothing to do when the selection is cleared; locationId keeps its last value.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    /**
     * Single handler for every clickable view. Grouping buttons set reportBy and isSelected; range
     * presets set startDate, endDate and the tv_date label and hide the date-range panel;
     * btn_search sends the request. v is dereferenced with !!, so a null view throws.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Leaves through onBackRoot without sending a request or posting a result.
            R.id.btn_back -> {
                onBackRoot()
            }
            // The four grouping branches differ only in the button id and the reportBy text. Each
            // stores the id in isSelected so the dialog callback in onSelectDate can repaint the
            // grouping group later.
            R.id.btn_day -> {
                updateStateButtonClassify(R.id.btn_day)
                isSelected = R.id.btn_day
                reportBy = "day"
            }
            R.id.btn_week -> {
                updateStateButtonClassify(R.id.btn_week)
                isSelected = R.id.btn_week
                reportBy = "week"
            }
            R.id.btn_month -> {
                updateStateButtonClassify(R.id.btn_month)
                isSelected = R.id.btn_month
                reportBy = "month"
            }
            R.id.btn_quarter -> {
                updateStateButtonClassify(R.id.btn_quarter)
                isSelected = R.id.btn_quarter
                reportBy = "quarter"
            }
            // Shows the panel that holds the range presets; every preset branch below, and
            // btn_other, sets it back to GONE.
            R.id.ll_text_date_range -> {
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.VISIBLE
            }
            // Offset 0 with the "day" unit. The label shows only the range start because this
            // preset covers a single day.
            R.id.btn_today -> {
                updateStateButtonDateRange(R.id.btn_today)
                requireView().findViewById<TextView>(R.id.tv_date).text =
                    formatDate!!.format(DateUtils.getDateRange(0, "day").first)
                startDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        0,
                        "day"
                    ).first.time - Constants.TIME
                )
                endDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        0,
                        "day"
                    ).second.time - Constants.TIME
                )
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.GONE
            }
            // Offset 1 with the "day" unit. As with today, the label shows only the range start.
            R.id.btn_yesterday -> {
                updateStateButtonDateRange(R.id.btn_yesterday)
                requireView().findViewById<TextView>(R.id.tv_date).text =
                    formatDate!!.format(DateUtils.getDateRange(1, "day").first)
                startDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        1,
                        "day"
                    ).first.time - Constants.TIME
                )
                endDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        1,
                        "day"
                    ).second.time - Constants.TIME
                )
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.GONE
            }
            // Offset 6 with the "day" unit. From this preset on, the label shows both range ends
            // joined by " - ", each formatted as dd/MM/yyyy.
            R.id.btn_last_week -> {
                updateStateButtonDateRange(R.id.btn_last_week)
                requireView().findViewById<TextView>(R.id.tv_date).text =
                    formatDate!!.format(DateUtils.getDateRange(6, "day").first).toString() + " - " +
                            formatDate!!.format(DateUtils.getDateRange(6, "day").second)
                startDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        6,
                        "day"
                    ).first.time - Constants.TIME
                )
                endDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        6,
                        "day"
                    ).second.time - Constants.TIME
                )
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.GONE
            }
            // Offset 29 with the "day" unit; same shape as the last-week branch with a larger
            // offset.
            R.id.btn_last_thirty_day -> {
                updateStateButtonDateRange(R.id.btn_last_thirty_day)
                requireView().findViewById<TextView>(R.id.tv_date).text =
                    formatDate!!.format(DateUtils.getDateRange(29, "day").first).toString() + " - " +
                            formatDate!!.format(DateUtils.getDateRange(29, "day").second)
                startDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        29,
                        "day"
                    ).first.time - Constants.TIME
                )
                endDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        29,
                        "day"
                    ).second.time - Constants.TIME
                )
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.GONE
            }
            // The label is built from currentDateStr and day captured at opening, while the
            // request range comes from DateUtils. Example on the 15th: day - 1 = 14, and 14 ×
            // 86,400,000 = 1,209,600,000 ms is subtracted from the opening instant to give the
            // first of the month for the label. The L suffix makes the product a Long, so it
            // cannot overflow Int. The range start sent to the presenter is getDateRange(14,
            // "day").first.
            R.id.btn_this_month -> {
                updateStateButtonDateRange(R.id.btn_this_month)
                // from the first day of the current month up to now
                requireView().findViewById<TextView>(R.id.tv_date).text =
                    formatDate!!.format(formatDateLocal!!.parse(currentDateStr!!).time - (day!! - 1) * 86400000L).toString() + " - " +
                            formatDate!!.format(formatDateLocal!!.parse(currentDateStr!!).time)
                // The start uses day - 1 as the offset. On the 1st of a month the offset is 0,
                // which gives the same start as btn_today.
                startDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        day!! - 1,
                        "day"
                    ).first.time - Constants.TIME
                )
                // The end reuses the today range's end at offset 0, so the request stops where the
                // today range stops.
                endDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        0,
                        "day"
                    ).second.time - Constants.TIME
                )
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.GONE
            }
            // Month presets pass the "month" unit with offsets 1, 3 and 6. The label and the
            // request take their ends from calls with the same arguments, so the two agree apart
            // from the Constants.TIME shift.
            R.id.btn_last_month -> {
                updateStateButtonDateRange(R.id.btn_last_month)
                requireView().findViewById<TextView>(R.id.tv_date).text =
                    formatDate!!.format(DateUtils.getDateRange(1, "month").first).toString() + " - " +
                            formatDate!!.format(DateUtils.getDateRange(1, "month").second)
                startDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        1,
                        "month"
                    ).first.time - Constants.TIME
                )
                endDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        1,
                        "month"
                    ).second.time - Constants.TIME
                )
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.GONE
            }
            // Same shape as last month, with offset 3.
            R.id.btn_last_three_month -> {
                updateStateButtonDateRange(R.id.btn_last_three_month)
                requireView().findViewById<TextView>(R.id.tv_date).text =
                    formatDate!!.format(DateUtils.getDateRange(3, "month").first).toString() + " - " +
                            formatDate!!.format(DateUtils.getDateRange(3, "month").second)
                startDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        3,
                        "month"
                    ).first.time - Constants.TIME
                )
                endDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        3,
                        "month"
                    ).second.time - Constants.TIME
                )
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.GONE
            }
            // Same shape with offset 6 and the "month" unit. The last-week branch also passes 6,
            // but with the "day" unit.
            R.id.btn_last_six_month -> {
                updateStateButtonDateRange(R.id.btn_last_six_month)
                requireView().findViewById<TextView>(R.id.tv_date).text =
                    formatDate!!.format(DateUtils.getDateRange(6, "month").first).toString() + " - " +
                            formatDate!!.format(DateUtils.getDateRange(6, "month").second)
                startDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        6,
                        "month"
                    ).first.time - Constants.TIME
                )
                endDate = formatDateLocal!!.format(
                    DateUtils.getDateRange(
                        6,
                        "month"
                    ).second.time - Constants.TIME
                )
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.GONE
            }
            // Highlights btn_other and opens the custom-range dialog. startDate, endDate and
            // tv_date change only when the dialog's first callback runs, so until then the
            // previous range stays in effect for btn_search.
            R.id.btn_other -> {
                updateStateButtonDateRange(R.id.btn_other)
                onSelectDate()
                requireView().findViewById<RelativeLayout>(R.id.rl_date_range).visibility =
                    View.GONE
            }
            // A nonzero locationId sends the single-location request with that id, and 0 sends the
            // all-locations variant without an id. Both calls take endDate before startDate and
            // add Constants.TIME_ZONE; the replies arrive in finishGetListOrderReportByTime or
            // finishGetListOrderReportByTimeAllLocation, and failures in the matching error
            // callbacks.
            R.id.btn_search -> {
                if (locationId == null || locationId != 0) {
                    getMPresenter().getListOrderReportByTime(
                        endDate!!,
                        locationId!!,
                        reportBy!!,
                        startDate!!,
                        Constants.TIME_ZONE
                    )
                } else {
                    // Reached when locationId is 0, the entry that initLocation puts first in the
                    // spinner.
                    getMPresenter().getListOrderReportByTimeAllLocation(
                        endDate!!,
                        reportBy!!,
                        startDate!!,
                        Constants.TIME_ZONE
                    )
                }

            }
        }
    }

    /**
     * Shows the custom-range dialog. The first callback receives the picked range as one string
     * and splits it on "-" into start and end text, each parsed with DateUtils.PATERNDATE; the
     * text needs at least one hyphen, or strings[1] does not exist. The second callback repaints
     * from isSelected.
     */
    fun onSelectDate() {
        DialogUltil.onShowDialogTimerCustom(requireContext(),
            { s ->
                val strings = s.split("-")
                // The start gets the same Constants.TIME shift as the presets, so custom and
                // preset ranges use the same offset.
                startDate = formatDateLocal!!.format(
                    DateUtils.converFormatDate(
                        strings[0],
                        DateUtils.PATERNDATE
                    ).time - Constants.TIME
                )
                // end date is extended by one day so the last selected day is included
                endDate = formatDateLocal!!.format(
                    DateUtils.converFormatDate(
                        strings[1],
                        DateUtils.PATERNDATE
                    ).time + 24 * 60 * 60 * 1000 - Constants.TIME
                )
                // The label shows the dates as picked, without the extra day added to endDate. If
                // the parsed end is midnight of the 5th, adding 86,400,000 ms moves endDate to
                // midnight of the 6th before the shift, while the label still shows the 5th.
                requireView().findViewById<TextView>(R.id.tv_date).text =
                    formatDate!!.format(DateUtils.converFormatDate(strings[0], DateUtils.PATERNDATE))
                        .toString() + " - " +
                            formatDate!!.format(
                                DateUtils.converFormatDate(
                                    strings[1],
                                    DateUtils.PATERNDATE
                                )
                            )
            },

            {
                // Repaints the grouping buttons from isSelected, the grouping id last stored by
                // onClick or initComponents.
                updateStateButtonClassify(isSelected!!)
                updateStateButtonDateRange(isSelected!!)
            }
        )
    }

    /**
     * This screen only sends the by-time requests, so the customer, location and operator
     * callbacks of ReportContact.View have nothing to do here.
     */
    override fun errorGetDataReportByCustomer(error: Throwable) {
    }

    override fun errorGetDataReportByLocation(error: Throwable) {
    }

    override fun errorGetDataReportByOperator(error: Throwable) {
    }

    /**
     * The success callbacks for the other report kinds are empty as well; no request from this
     * fragment leads to them.
     */
    override fun finishGetDataReportByCustomer(reponse: ReportByCustomerResponse) {
    }

    override fun finishGetDataReportByLocation(reponse: ReportByLocationResponse) {
    }

    override fun finishGetDataReportByOperator(reponse: ReportByOperatorResponse) {
    }

    /**
     * Handles the single-location result. Only status 1 is acted on; any other status leaves the
     * screen open with no message. The name of the spinner entry whose id equals locationId is
     * copied into the response data, the response is posted through accountInteract together with
     * its class object, and the fragment leaves with onBackRoot.
     */
    override fun finishGetListOrderReportByTime(reponse: ReportByTimeResponse) {
        if (reponse.status == 1) {
            reportByTimeReponse = reponse
            // The loop checks every entry without stopping, so if two entries shared an id, the
            // later entry's name is the one kept.
            locations.forEach {
                if (it.id == locationId) reportByTimeReponse!!.data!!.locationName = it.name
            }
            // Posted before onBackRoot, so the response is handed over before navigation starts.
            getMPresenter().accountInteract.post(ReportByTimeResponse::class.java,reportByTimeReponse!!)
            onBackRoot()
        }

    }

    /**
     * Uses the throwable's message and falls back to toString() when the message is null, so the
     * text passed to showMessage is never null. hideProgress runs after the message is shown.
     */
    override fun errorGetListOrderReportByTime(error: Throwable) {
        showMessage(error.message ?: error.toString())
        hideProgress()
    }

    /**
     * Same handling as the single-location result. locationId was 0 when this request was sent, so
     * unless the spinner has changed since, the name copied is the localized all-locations label
     * from the first entry.
     */
    override fun finishGetListOrderReportByTimeAllLocation(reponse: ReportByTimeResponse) {
        if (reponse.status == 1) {
            reportByTimeReponse = reponse
            locations.forEach {
                if (it.id == locationId) reportByTimeReponse!!.data!!.locationName = it.name
            }
            getMPresenter().accountInteract.post(ReportByTimeResponse::class.java,reportByTimeReponse!!)
            onBackRoot()
        }
    }

    /**
     * Same error handling as errorGetListOrderReportByTime: the message, or the toString() text
     * when the message is null, then hideProgress.
     */
    override fun errorGetListOrderReportByTimeAllLocation(error: Throwable) {
        showMessage(error.message ?: error.toString())
        hideProgress()
    }

    /**
     * Makes the button with idChecked the only selected one of the four grouping buttons and gives
     * it #FFFFFF text, with #2962FF on the other three. An id outside the four matches no branch
     * and leaves all of them unchanged. Each branch sets the text color and the isSelected flag of
     * all four buttons, so the two stay consistent whichever button was chosen before.
     */
    fun updateStateButtonClassify(idChecked: Int) {
        when (idChecked) {
            R.id.btn_day -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_day)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_quarter)
                    .setTextColor(Color.parseColor("#2962FF"))
                // The check-then-set guards write isSelected only when it differs from the wanted
                // value; the result is the same as an unconditional assignment.
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_day).isSelected = true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_week).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_quarter).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_quarter).isSelected = false
                }
            }
            // Same pattern with btn_week as the chosen button and the other three reset.
            R.id.btn_week -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_week)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_quarter)
                    .setTextColor(Color.parseColor("#2962FF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_day).isSelected = false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_week).isSelected = true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_quarter).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_quarter).isSelected = false
                }
            }
            // Same pattern with btn_month as the chosen button.
            R.id.btn_month -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_month)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_quarter)
                    .setTextColor(Color.parseColor("#2962FF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_day).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_week).isSelected = false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_month).isSelected = true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_quarter).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_quarter).isSelected = false
                }
            }
            // Same pattern with btn_quarter as the chosen button.
            R.id.btn_quarter -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_quarter)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_day).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_week).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_month).isSelected = false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_quarter).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_quarter).isSelected = true
                }
            }
        }
    }

    /**
     * Does the same for the nine range buttons: the button with idChecked gets #FFFFFF text and
     * the selected state, and the other eight get #2962FF text and are unselected. An id that is
     * not one of the nine matches no branch and changes nothing. Each branch touches all nine
     * buttons, so a button added to the range group needs a line in every branch.
     */
    fun updateStateButtonDateRange(idChecked: Int) {
        when (idChecked) {
            R.id.btn_today -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_today)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_other)
                    .setTextColor(Color.parseColor("#2962FF"))
                // As in updateStateButtonClassify, these guards skip the write when the state
                // already matches.
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected = true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected = false
                }
            }
            // Chosen: btn_yesterday; the today button and the seven other range buttons are reset.
            R.id.btn_yesterday -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_today)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_other)
                    .setTextColor(Color.parseColor("#2962FF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected = false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected = true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected = false
                }
            }
            // Chosen: btn_last_week; the other eight range buttons are reset.
            R.id.btn_last_week -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_today)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_other)
                    .setTextColor(Color.parseColor("#2962FF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected = false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected = true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected = false
                }
            }
            // Chosen: btn_last_thirty_day; the other eight range buttons are reset.
            R.id.btn_last_thirty_day -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_today)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_other)
                    .setTextColor(Color.parseColor("#2962FF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected = false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected =
                        true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected = false
                }
            }
            // Chosen: btn_this_month, whose range runs from the first of the month as computed in
            // onClick.
            R.id.btn_this_month -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_today)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_other)
                    .setTextColor(Color.parseColor("#2962FF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected =
                        false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected = true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected = false
                }
            }

            // Chosen: btn_last_month, the first of the three month-unit presets.
            R.id.btn_last_month -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_today)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_other)
                    .setTextColor(Color.parseColor("#2962FF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected = false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected = true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected = false
                }
            }
            // Chosen: btn_last_three_month; the other eight range buttons are reset.
            R.id.btn_last_three_month -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_today)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_other)
                    .setTextColor(Color.parseColor("#2962FF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected = false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected =
                        true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected = false
                }
            }
            // Chosen: btn_last_six_month; the other eight range buttons are reset.
            R.id.btn_last_six_month -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_today)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_other)
                    .setTextColor(Color.parseColor("#2962FF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected =
                        false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected =
                        true
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected = false
                }
            }
            // Chosen: btn_other. onClick applies this before opening the custom-range dialog, so
            // the button is highlighted while the dialog is shown.
            R.id.btn_other -> {
                requireView().findViewById<ButtonNormal>(R.id.btn_today)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_yesterday)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_week)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_this_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month)
                    .setTextColor(Color.parseColor("#2962FF"))
                requireView().findViewById<ButtonNormal>(R.id.btn_other)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                if (requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_today).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_yesterday).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_week).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_thirty_day).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_this_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_month).isSelected = false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_three_month).isSelected =
                        false
                }
                if (requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_last_six_month).isSelected =
                        false
                }
                if (!requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_other).isSelected = true
                }
            }
        }

    }
}
