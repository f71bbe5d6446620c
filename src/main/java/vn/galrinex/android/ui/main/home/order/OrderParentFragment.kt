/*
 * Hosts the order tab: it shows the filter area only if a permission check passes, fills an
 * order-type spinner and a time-period spinner, and forwards each user choice by calling post on
 * the object from ViewUtils.getAccountInteract, keyed by the value's class (Int for order type,
 * ObjectTime for a period, Location for a location change). The period spinner either maps a
 * preset position to an ObjectTime in onPostSelecTime or, at position 8, opens a date-range dialog
 * whose text SelectTimerPeriodAdapter then shows. initComponents and eventSpinner dereference both
 * spinners with !!, so findViewByIds must run before them. Arguments given through setArguments
 * are kept until onResetBundelePush clears them.
 */
package vn.galrinex.android.ui.main.home.order

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import com.galtavan.realmmvp.utils.Constants
import java.util.Date
import kotlinx.android.synthetic.main.fragment_order_tab.*
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.order.ObjectTime
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.IChangeLocation
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.ViewUtils

class OrderParentFragment : BaseFragment(), View.OnClickListener, IChangeLocation {

    var spinnerOder: AppCompatSpinner? = null
    var spSelectDate: AppCompatSpinner? = null
    var adapterSpnOderTime: SelectTimerPeriodAdapter? = null
    /**
     * Last preset position chosen; the custom-date dialog's second callback moves the spinner back
     * here.
     */
    var postSelectDate = 0
    /**
     * Range most recently built and posted, replaced on every period choice.
     */
    var objectTime: ObjectTime? = null
    /**
     * Both flags start false so the first selection callback of each spinner only sets the flag,
     * and the initial selection made when the adapter is attached is not posted.
     */
    var isSelectTime: Boolean = false
    var isSelectTypeOrder: Boolean = false

    override fun getLayoutMain(): Int {
        return R.layout.fragment_order_tab
    }

    override fun setEvents() {

    }

    /**
     * Kept arguments; getCurrentDataPush reads from it and onResetBundelePush clears it.
     */
    var bundlePush: Bundle? = null

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            bundlePush = it
        }
    }

    override fun findViewByIds() {
        // view!! needs the fragment view to exist, so this must run after the layout is inflated.
        spinnerOder = view!!.findViewById(R.id.sp_order)
        spSelectDate = view!!.findViewById(R.id.sp_selectDate)
    }

    override fun initComponents() {
        // The filter area is visible only when the current role passes the "pos.read" check;
        // INVISIBLE rather than GONE keeps its layout space.
        if (PermissionUtils.checkPermissionByCurrentRole(
                ViewUtils.getAccountInteract(requireContext()),
                "pos.read",
                0
            )
        ) {
            viewFilter.visibility = View.VISIBLE
        } else {
            viewFilter.visibility = View.INVISIBLE
        }
        val arrOder = resources.getStringArray(R.array.array_order)
        val arrOderTime = resources.getStringArray(R.array.array_order_time)
        val adapter = CustomerSpinnerAdapter(requireContext(), arrOder)
        spinnerOder!!.adapter = adapter
        // The period adapter shows otherDate as the closed-spinner text of its last entry until a
        // custom range replaces it.
        adapterSpnOderTime = SelectTimerPeriodAdapter(arrOderTime, getString(R.string.otherDate))
        spSelectDate!!.adapter = adapterSpnOderTime
        eventSpinner()
        // Clears the loading flag of a HomeTabFragment parent; any other parent type is left
        // unchanged.
        val parent = parentFragment
        if (parent is HomeTabFragment) {
            parent.isLoadingFragment = false
        }
    }

    /**
     * Packs the detail id, list position and type under fixed keys and passes them to
     * OpenFragmentUtils with this fragment's child manager.
     */
    fun onOpenOrderDetailFragment(clazz: Class<out BaseFragment>, positionID: Int, idOrderDetail: Int, type: String) {
        val bundle = Bundle()
        bundle.putInt("order_detail", idOrderDetail)
        bundle.putInt("post_order_detail", positionID)
        bundle.putString("EMPTY_ORDER", type)
        OpenFragmentUtils.openRemoveOrderDetailFragment(childFragmentManager, clazz, bundle)

    }

    fun eventSpinner() {
        spinnerOder!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, post: Int, id: Long) {
                if (isSelectTypeOrder) {
                    ViewUtils.getAccountInteract(requireContext()).post(Int::class.java, post)
                } else {
                    isSelectTypeOrder = true
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        spSelectDate!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, post: Int, id: Long) {
                // Position 8 opens the custom-range dialog instead of a preset; the preset branch
                // resets the closed label to otherDate so an earlier custom range stops showing.
                if (post == 8) { // select other
                    onSelectDate()
                } else {
                    adapterSpnOderTime!!.onUpdateTime(getString(R.string.otherDate))
                    // Stored before the flag check, so even the skipped initial callback records a
                    // position to fall back on.
                    postSelectDate = post
                    if (isSelectTime) {
                        onPostSelecTime(post)
                    } else {
                        isSelectTime = true
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun onSelectDate() {
        // The first callback gets the range as "start-end": it shows that text on the spinner,
        // parses both halves with DateUtils.PATERNDATE and posts the range; the second callback
        // moves the spinner back to postSelectDate.
        DialogUltil.onShowDialogTimerCustom(requireContext(), {
            adapterSpnOderTime!!.onUpdateTime(it)
            val lisDate: List<String> = it.split("-")
            val startDate: Date = DateUtils.converFormatDate(lisDate[0], DateUtils.PATERNDATE)
            val endDate: Date = DateUtils.converFormatDate(lisDate[1], DateUtils.PATERNDATE)
            objectTime = ObjectTime(startDate, endDate)
            ViewUtils.getAccountInteract(requireContext()).post(ObjectTime::class.java, objectTime!!)
        }, {
            spSelectDate!!.setSelection(postSelectDate)
        })
    }

    fun onPostSelecTime(post: Int) {
        // Every preset starts from today at 0h: position 1 spans getDateBefore(1) to
        // getEndDay23h(1), positions 0, 2, 3 and 4 give ObjectTime only a start date, and
        // positions 5, 6 and 7 pass 1, 3 and 6 to getFirstDayOfMonth and all end at
        // getEndDayOfMonth(1). Only 0 to 7 assign objectTime, and the listener never sends 8 here.
        val currentDay = DateUtils.getCurrentDate0h()
        when (post) {
            0 -> {
                objectTime = ObjectTime(currentDay)
            }
            1 -> {
                val startDate = DateUtils.getDateBefore(1, currentDay)
                val endDate = DateUtils.getEndDay23h(1, currentDay)
                objectTime = ObjectTime(startDate, endDate)
            }
            2 -> {
                val startDate = DateUtils.getDateBefore(6, currentDay)
                objectTime = ObjectTime(startDate)
            }
            3 -> {
                val startDate = DateUtils.getDateBefore(29, currentDay)
                objectTime = ObjectTime(startDate)
            }
            4 -> {
                val startDate = DateUtils.getFirstDayOfMonth(0, currentDay)
                objectTime = ObjectTime(startDate)
            }
            5 -> {
                val startDate = DateUtils.getFirstDayOfMonth(1, currentDay)
                val endDate = DateUtils.getEndDayOfMonth(1)
                objectTime = ObjectTime(startDate, endDate)
            }
            6 -> {
                val startDate = DateUtils.getFirstDayOfMonth(3, currentDay)
                val endDate = DateUtils.getEndDayOfMonth(1)
                objectTime = ObjectTime(startDate, endDate)
            }
            7 -> {
                val startDate = DateUtils.getFirstDayOfMonth(6, currentDay)
                val endDate = DateUtils.getEndDayOfMonth(1)
                objectTime = ObjectTime(startDate, endDate)
            }
        }
        ViewUtils.getAccountInteract(requireContext()).post(ObjectTime::class.java, objectTime!!)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun changeLocation(location: Location?) {
        // A null location is ignored; any other is posted keyed by Location.
        if (location != null) {
            ViewUtils.getAccountInteract(requireContext()).post(Location::class.java, location)
        }
    }

    /**
     * Requires the parent to be a HomeTabFragment; the unchecked cast throws otherwise.
     */
    fun onOpenPayOrEditOrder(idOrder: Int) {
        (parentFragment as HomeTabFragment).onOpenPayOrEditOrder(idOrder)
    }

    /**
     * Returns the DataPush stored under Constants.KEY_DATA in the kept arguments, or null when no
     * arguments were set or onResetBundelePush has run.
     */
    fun getCurrentDataPush(): DataPush? {
        if (bundlePush != null) {
            return bundlePush?.getSerializable(Constants.KEY_DATA) as DataPush?
        }
        return null
    }

    fun onResetBundelePush() {
        bundlePush = null
    }
}
