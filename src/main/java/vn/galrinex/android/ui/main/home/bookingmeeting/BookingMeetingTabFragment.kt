/*
 * Drives the filter bar of a bookings tab: three spinners pick a date range, a booking status and
 * a staff member. initComponents builds the backing lists (dateStatus, statuses, operators) and
 * attaches adapters that read them live, and the listeners from setEvents store each chosen
 * position in the spinner's tag. The getItemDate, getItemStatus and getOperator getters index the
 * lists with that tag and return null until a selection has been recorded. A location change
 * rebuilds the staff list and is passed on to the child BookingFragment, and a custom date range
 * comes from a dialog and is published through the account interactor's post.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import com.galtavan.realmmvp.utils.Constants
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.IChangeLocation
import vn.galrinex.android.ui.main.home.IHomeTab
import vn.galrinex.android.ui.main.home.bookingmeeting.booking.BookingFragment
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.ViewUtils

class BookingMeetingTabFragment : BaseFragment(), IChangeLocation, IBookingMeetingTab {
    /**
     * Parent fragment as IHomeTab, set in initComponents only when the parent implements it; while
     * null, getCurrentLocation returns null and a date change does not refresh the location.
     */
    private var inter: IHomeTab? = null
    /**
     * Positions match sp_fill_booking positions; initDate adds nine entries, and index 8 is the
     * custom range that onSelectDate overwrites.
     */
    private val dateStatus: MutableList<ItemDate> = mutableListOf()
    var is_sp_fill_booking = false
    var is_sp_fill_state = false
    var is_sp_fill_employee = false
    /**
     * Location id of the last operator load, compared by initSearch to decide whether the staff
     * selection must be reset.
     */
    private var operatorsLocationId: Int? = null
    /**
     * Index 0 carries a null code and stands for all statuses.
     */
    private val statuses: MutableList<ItemStatus> = mutableListOf()
    /**
     * Index 0 is an empty Operator() placed first by initSearch, so spinner position 0 means all
     * staff.
     */
    private val operators: MutableList<Operator> = mutableListOf()
    /**
     * Last non-null arguments; kept until resetBundlePush clears them.
     */
    var bundlePush: Bundle? = null

    /**
     * Last preset date position (never 8), restored when the custom-range dialog is cancelled.
     */
    var postSelectDate: Int = 0

    override fun getLayoutMain(): Int {
        return R.layout.fragment_booking_meeting_tab
    }

    override fun findViewByIds() {
        Log.d(TAG, "findViewByIds......................")
    }

    /**
     * Null arguments leave any earlier bundle in place.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            bundlePush = args
        }
    }

    /**
     * Reads the serializable under Constants.KEY_DATA; yields null when no bundle is held or the
     * key is absent.
     */
    val currentDataPush: DataPush?
        get() {
            return if (bundlePush != null)
                bundlePush!!.getSerializable(Constants.KEY_DATA) as DataPush?
            else
                null
        }

    /**
     * Makes currentDataPush return null until new arguments arrive.
     */
    fun resetBundlePush() {
        bundlePush = null
    }

    /**
     * Each listener copies the position into its adapter's currentSelect, for highlighting, and
     * into the spinner tag, which the getters read.
     */
    override fun setEvents() {
        (requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Position 8 is the custom range; postSelectDate is left unchanged here, so
                // cancelling the dialog falls back to the previous preset.
                if (p2 == 8) {
                    onSelectDate()
                    (requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner).adapter.let {
                        (it as TextSpinnerAdapter).currentSelect = p2
                    }
                    (requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner).tag = p2
                } else {
                    (requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner).adapter.let {
                        (it as TextSpinnerAdapter).currentSelect = p2
                        // Remembered as the fallback for a cancelled custom range.
                        postSelectDate = p2
                        (requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner).tag = p2
                        // Replays the current location, which rebuilds the operators and reloads
                        // BookingFragment; with the same location id the staff choice is kept.
                        changeLocation(inter?.getCurrentLocation())
                    }
                }
            }

        }

        (requireView().findViewById(R.id.sp_fill_state) as AppCompatSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            // Only records the choice; no reload is started from here.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                (requireView().findViewById(R.id.sp_fill_state) as AppCompatSpinner).adapter.let {
                    (it as TextSpinnerAdapter).currentSelect = p2
                }
                (requireView().findViewById(R.id.sp_fill_state) as AppCompatSpinner).tag = p2
            }
        }

        (requireView().findViewById(R.id.sp_fill_employee) as AppCompatSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            // Only records the choice; getOperator reads it later.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                (requireView().findViewById(R.id.sp_fill_employee) as AppCompatSpinner).adapter.let {
                    (it as ChooseEmployeeSpinnerAdapter).currentSelect = p2
                }
                (requireView().findViewById(R.id.sp_fill_employee) as AppCompatSpinner).tag = p2
            }
        }
    }

    /**
     * Lists are filled before the adapters are attached, so the spinners start with their full
     * counts.
     */
    override fun initComponents() {
        if (parentFragment is IHomeTab) {
            inter = (parentFragment as IHomeTab)
        }

        // Without the booking.read permission the filter card is hidden but keeps its layout
        // space.
        if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "booking.read", 0)) {
            (requireView().findViewById(R.id.viewFilter) as CardView).visibility = View.VISIBLE
        } else {
            (requireView().findViewById(R.id.viewFilter) as CardView).visibility = View.INVISIBLE
        }

        initDate()
        initStatus()
        // Initial staff list comes from the account's current location; a null id leaves it empty.
        initSearch(ViewUtils.getAccountInteract(requireContext()).getCurrentLocation()?.id)

        //spiner chọn thời gian
        (requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner).adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
            override fun getData(pos: Int): String {
                return dateStatus[pos].statusName
            }

            override fun getCount(): Int {
                return dateStatus.size
            }
        })

        (requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner).setSelection(4)

        //spiner chọn trạng thái
        (requireView().findViewById(R.id.sp_fill_state) as AppCompatSpinner).adapter = TextSpinnerAdapter(object : TextSpinnerAdapter.ITextSpinnerAdapter {
            override fun getCount(): Int {
                return statuses.size
            }

            override fun getData(pos: Int): String {
                return statuses[pos].nameStatus
            }
        })
        (requireView().findViewById(R.id.sp_fill_state) as AppCompatSpinner).setSelection(0)

        //spiner chọn nhân viên
        (requireView().findViewById(R.id.sp_fill_employee) as AppCompatSpinner).adapter = ChooseEmployeeSpinnerAdapter(object : ChooseEmployeeSpinnerAdapter.IChooseEmployeeSpinnerAdapter {
            override fun getCountEmployee(): Int {
                return operators.size
            }

            override fun getEmployee(pos: Int): Operator {
                return operators[pos]
            }
        })
        (requireView().findViewById(R.id.sp_fill_state) as AppCompatSpinner).setSelection(0)
        (parentFragment as? HomeTabFragment)?.isLoadingFragment = false
    }

    fun onSelectDate() {
        // First lambda handles the confirmed range text; the second runs on cancel and moves the
        // spinner back to postSelectDate.
        DialogUltil.onShowDialogTimer(requireContext(), {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            // the dialog returns the range as "start - end"
            val startText = it.subSequence(0, it.indexOf("-"))
            // Skips the dash and the space after it; with a 10-character start date, the dash is
            // at index 11 and the end text begins at 13.
            val endText = it.subSequence(it.indexOf("-") + 2, it.length)
            try {
                val date1 = sdf.parse(startText.toString().trim())
                val date2 = sdf.parse(endText.toString().trim())
                // Widens both picked days to whole days so the range covers them completely.
                val startDate = DateUtils.startOfDay(date1)
                val endDate = DateUtils.endOfDay(date2)
                val date: ItemDate = ItemDate(getString(R.string.Select_other), startDate, endDate)
                // Writing into entry 8 lets getItemDate return the new range while the spinner
                // stays on position 8.
                dateStatus[8].startDate = startDate
                dateStatus[8].endDate = endDate
                // Published under the ItemDate class key so listeners of that type can react to
                // the new range.
                ViewUtils.getAccountInteract(requireContext()).post(ItemDate::class.java, date)
            } catch (e: ParseException) {
                // On unparseable text nothing is updated, and entry 8 keeps its earlier range.
                e.printStackTrace()
            }
        }, {
            (requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner).setSelection(postSelectDate)
        })
    }

    /**
     * A null id leaves the current operator list untouched.
     */
    private fun initSearch(idLocation: Int?) {
        idLocation?.let {
            operators.clear()
            // Placeholder for all staff, so real operators start at position 1.
            operators.add(Operator())
            operators.addAll(ViewUtils.getAccountInteract(requireContext()).getLocalAllOperatorLocation(it))
            // Another location's operators start the staff filter again from "all"; a date change
            // keeps the chosen one.
            if (it != operatorsLocationId) (view?.findViewById(R.id.sp_fill_employee) as AppCompatSpinner?)?.let { sp ->
                sp.tag = null
                (sp.adapter as? ChooseEmployeeSpinnerAdapter)?.currentSelect = 0
                (sp.adapter as? BaseAdapter)?.notifyDataSetChanged()
                sp.setSelection(0)
            }
            // Recorded after the comparison above, so the next call with the same id keeps the
            // selection.
            operatorsLocationId = it
        }
    }

    /**
     * Order here sets the spinner positions, with all statuses at 0.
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
     * Ranges include today: next three days runs from today to today plus 2, and last week from
     * today minus 6 to today, seven days in all.
     */
    private fun initDate() {
        val today = Date()
        dateStatus.add(ItemDate(getString(R.string.Today),
            DateUtils.startOfDay(today),
            DateUtils.endOfDay(today)))
        val yesterday = DateUtils.addDayToDate(today, -1)
        dateStatus.add(ItemDate(getString(R.string.Yesterday),
            DateUtils.startOfDay(yesterday),
            DateUtils.endOfDay(yesterday)))
        val tomorrow = DateUtils.addDayToDate(today, 1)
        dateStatus.add(ItemDate(getString(R.string.Tomorrow),
            DateUtils.startOfDay(tomorrow),
            DateUtils.endOfDay(tomorrow)))
        val next3Day = DateUtils.addDayToDate(today, 2)
        dateStatus.add(ItemDate(getString(R.string.Next_three_day),
            DateUtils.startOfDay(today),
            DateUtils.endOfDay(next3Day)))
        val next7Day = DateUtils.addDayToDate(today, 6)
        dateStatus.add(ItemDate(getString(R.string.Next_seven_day),
            DateUtils.startOfDay(today),
            DateUtils.endOfDay(next7Day)))
        val next30Day = DateUtils.addDayToDate(today, 29)
        dateStatus.add(ItemDate(getString(R.string.Next_thirty_day),
            DateUtils.startOfDay(today),
            DateUtils.endOfDay(next30Day)))
        val week = DateUtils.addDayToDate(today, -6)
        dateStatus.add(ItemDate(getString(R.string.Last_week),
            DateUtils.startOfDay(week),
            DateUtils.endOfDay(today)))
        val month = DateUtils.addDayToDate(today, -29)
        dateStatus.add(ItemDate(getString(R.string.Last_30_days),
            DateUtils.startOfDay(month),
            DateUtils.endOfDay(today)))
        // Placeholder range for the custom entry, replaced once onSelectDate parses a dialog
        // result.
        dateStatus.add(ItemDate(getString(R.string.Select_other),
            Date(), Date()))

    }

    /**
     * Tag stays null until the listener first fires, so callers must handle a missing date range.
     */
    override fun getItemDate(): ItemDate? {
        if ((requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner?)?.tag == null)
            return null

        return dateStatus[(requireView().findViewById(R.id.sp_fill_booking) as AppCompatSpinner).tag as Int]
    }

    /**
     * Position 0 gives the entry with a null code, for all statuses.
     */
    override fun getItemStatus(): ItemStatus? {
        if ((requireView().findViewById(R.id.sp_fill_state) as AppCompatSpinner?)?.tag == null)
            return null
        return statuses[(requireView().findViewById(R.id.sp_fill_state) as AppCompatSpinner).tag as Int]
    }

    /**
     * Position 0 returns the empty placeholder Operator rather than null.
     */
    override fun getOperator(): Operator? {
        if ((requireView().findViewById(R.id.sp_fill_employee) as AppCompatSpinner?)?.tag == null) {
            return null
        }
        val position = (requireView().findViewById(R.id.sp_fill_employee) as AppCompatSpinner).tag as Int
        return operators[position]

    }

    /**
     * Delegates to the parent; null when no IHomeTab parent was found.
     */
    override fun getCurrentLocation(): Location? {
        return inter?.getCurrentLocation()
    }

    /**
     * Null locations are ignored; the child is looked up by its class-name tag and skipped when it
     * has not been added.
     */
    override fun changeLocation(location: Location?) {
        if (location == null)
            return
        initSearch(location.id)
        (childFragmentManager.findFragmentByTag(BookingFragment::class.java.name) as BookingFragment?)?.changeLocation(location)
    }

    /**
     * Forwards the order id to the parent HomeTabFragment, which opens the pay or edit screen.
     */
    fun onOpenPayOrEditOrder(idOrder: Int) {
        (parentFragment as HomeTabFragment).onOpenPayOrEditOrder(idOrder)
    }

    companion object {
        /**
         * Log tag used by findViewByIds.
         */
        private const val TAG = "BookingMeetingTabFragment"
    }

}
