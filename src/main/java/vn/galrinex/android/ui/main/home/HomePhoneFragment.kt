/*
 * Shows a phone-layout home screen with six tab buttons. Each tap swaps a child fragment into one
 * content container and moves the highlight to that tab. Push messages arrive two ways: a DataPush
 * in the arguments bundle, read once in initComponents, and a listener that setEvents registers
 * through ViewUtils.getAccountInteract and that works while the view exists. Order revert or
 * cancel pushes change the local order status and show the order list, and other pushes open the
 * schedule screen with the push bundle. The open methods at the end hand detail and create screens
 * to OpenFragmentUtils using the activity's fragment manager, not this fragment's child manager.
 */
package vn.galrinex.android.ui.main.home

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import com.galtavan.realmmvp.utils.Constants
import com.galtavan.realmmvp.utils.action.Action1

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.ui.main.home.accounts.AccountPhoneFragment
import vn.galrinex.android.ui.main.home.customer.listcustomer.ListCustomerPhone
import vn.galrinex.android.ui.main.home.customer.save.SaveCustomerPhoneFragment
import vn.galrinex.android.ui.main.home.pay.listpay.ListPayPhoneFragment
import vn.galrinex.android.ui.main.home.report.ReportPhoneFragment
import vn.galrinex.android.ui.main.phone.booking.BookingPhoneFragment
import vn.galrinex.android.ui.main.phone.order.ListOrderPhoneFragment
import vn.galrinex.android.ui.main.phone.order.OrderDetailPhoneFragment
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.ViewUtils

class HomePhoneFragment : BaseFragment(), View.OnClickListener {

    /**
     * Container that every child screen replaces into. It stays null until findViewByIds runs, and
     * while it is null a tab switch still moves the highlight but shows no new screen.
     */
    private var flHomePhone: ViewGroup? = null
    /**
     * Id of the highlighted tab view, or -1 before any tab is chosen. Each switch deselects this
     * view before selecting the new one, so at most one tab stays selected.
     */
    private var viewIdFocus = -1
    /**
     * Kept in a field so that onDestroyView can unregister the same instance that listenner
     * registered.
     */
    private var actionEventDataPush: Action1<DataPush>? = null
    /**
     * Set by setArguments and by the listener for pushes that are not order pushes. Only
     * onpenFirst and showViewOrder pass it on as arguments; screens opened by tab taps never get
     * it.
     */
    var bundlePush: Bundle? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_home_phone
    }

    override fun findViewByIds() {
        // The id of this container is the target of every replace transaction in this class.
        flHomePhone = view!!.findViewById<FrameLayout>(R.id.content) as ViewGroup
    }

    override fun setEvents() {
        // All six tabs share this fragment as their click listener, and onClick picks the action
        // by view id.
        view!!.findViewById<View>(R.id.ll_schedule_phone).setOnClickListener(this)
        view!!.findViewById<View>(R.id.ll_order_phone).setOnClickListener(this)
        view!!.findViewById<View>(R.id.ll_pay_phone).setOnClickListener(this)
        view!!.findViewById<View>(R.id.ll_customer_phone).setOnClickListener(this)
        view!!.findViewById<View>(R.id.ll_report_phone).setOnClickListener(this)
        view!!.findViewById<View>(R.id.ll_account_phone).setOnClickListener(this)
        // The listener is registered as part of setting up the view, and onDestroyView undoes the
        // registration.
        listenner()
    }

    override fun initComponents() {
        // bundlePush comes from setArguments, so a push passed in as fragment arguments decides
        // which screen opens first.
        if (bundlePush != null) {
            // Expects a DataPush under Constants.KEY_DATA. Without that key, or without a code,
            // the first tab opens.
            val push = bundlePush!!.getSerializable(Constants.KEY_DATA) as DataPush?
            // Codes are compared in upper case, so "order_cancel" matches too.
            when (push?.code?.toUpperCase()) {
                "ORDER_REVERT" -> {
                    // push is non-null here because a code matched. The status becomes "DRAFT"
                    // before showViewOrder is called, so the local change is made before the order
                    // list is created.
                    ViewUtils.getAccountInteract(requireContext()).updateStatusOrderLocal(push!!.id!!, "DRAFT")
                    showViewOrder()
                }
                "ORDER_CANCEL" -> {
                    // The same path as the revert case, but the local status is set to "VOID".
                    ViewUtils.getAccountInteract(requireContext()).updateStatusOrderLocal(push!!.id!!, "VOID")
                    showViewOrder()
                }
                else -> onpenFirst()
            }
            // Logged at error level whenever a push bundle was present, whatever its code.
            Log.e("PushData", "HomPhoneFragment")
        } else {
            onpenFirst()
        }
    }

    fun listenner() {
        // Reverted or cancelled orders update the local order status and show the order list;
        // any other push opens the schedule screen with the push data
        actionEventDataPush = Action1 { dataPush ->
            when (dataPush.code!!.toUpperCase()) {
                "ORDER_REVERT" -> {
                    ViewUtils.getAccountInteract(requireContext()).updateStatusOrderLocal(dataPush.id!!, "DRAFT")
                    showViewOrder()
                }
                "ORDER_CANCEL" -> {
                    ViewUtils.getAccountInteract(requireContext()).updateStatusOrderLocal(dataPush.id!!, "VOID")
                    showViewOrder()
                }
                else -> {
                    // A new bundle replaces any earlier push bundle. Later calls to showViewOrder
                    // therefore also pass this push to the order list.
                    bundlePush = Bundle()
                    bundlePush!!.putSerializable(Constants.KEY_DATA, dataPush)
                    onpenFirst()
                }
            }
        }
        // Registration is keyed by the DataPush class, and unregister must receive this same
        // Action1 instance.
        ViewUtils.getAccountInteract(requireContext()).register(DataPush::class.java, actionEventDataPush!!)
    }

    fun onpenFirst() {
        // If the schedule screen is already visible it stays in place. A second non-order push
        // then only updates bundlePush, and the visible screen does not get the new data.
        val currentFragment = getCurrentFragment(childFragmentManager)
        if (currentFragment != null && currentFragment.isVisible) {
            if (currentFragment is BookingPhoneFragment) {
                return
            }
        }
        if (viewIdFocus != -1) {
            val view = view!!.findViewById<View>(viewIdFocus)
            view.isSelected = false
        }
        viewIdFocus = R.id.ll_schedule_phone
        // The tab is highlighted before the container check, so the highlight moves even if no
        // fragment is shown.
        var view = view!!.findViewById<View>(viewIdFocus)
        view.isSelected = true
        if (flHomePhone != null) {
            val scheduleFragment = BookingPhoneFragment()
            scheduleFragment.arguments = bundlePush
            // The tag is the class name. replace removes whatever child is in the container.
            // commit schedules the transaction and does not run it at once.
            childFragmentManager.beginTransaction().replace(flHomePhone!!.id, scheduleFragment, BookingPhoneFragment::class.java.name).commit()
        }
    }

    /**
     * Every branch follows one pattern: return if a visible child is already of the target type,
     * replace the child, then move the highlight. Example: tapping Pay while the pay list is
     * visible does nothing. Tapping Pay while Report is shown replaces the child, deselects
     * ll_report_phone and selects ll_pay_phone.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_report_phone -> {
                val currentFragment = getCurrentFragment(childFragmentManager)
                if (currentFragment != null && currentFragment.isVisible) {
                    if (currentFragment is ReportPhoneFragment) {
                        return
                    }

                }
                if (flHomePhone != null) {
                    val reportPhoneFragment = ReportPhoneFragment()
                    childFragmentManager.beginTransaction().replace(flHomePhone!!.id, reportPhoneFragment, ReportPhoneFragment::class.java.name).commit()
                }
                if (viewIdFocus != -1) {
                    val view = view!!.findViewById<View>(viewIdFocus)
                    view.isSelected = false
                }
                viewIdFocus = R.id.ll_report_phone
                // v is the tapped tab. It has the id just stored, so the next switch finds and
                // deselects it.
                v.isSelected = true
            }
            R.id.ll_schedule_phone -> {
                val currentScheduleFragment = getCurrentFragment(childFragmentManager)
                if (currentScheduleFragment != null && currentScheduleFragment.isVisible) {

                    if (currentScheduleFragment is BookingPhoneFragment) {
                        return
                    }
                }
                if (flHomePhone != null) {
                    val scheduleFragment = BookingPhoneFragment()
                    // Unlike onpenFirst, no arguments are set here, so a user tap never passes
                    // push data to the schedule screen.
                    childFragmentManager.beginTransaction().replace(flHomePhone!!.id, scheduleFragment, BookingPhoneFragment::class.java.name).commit()
                }
                if (viewIdFocus != -1) {
                    val view = view!!.findViewById<View>(viewIdFocus)
                    view.isSelected = false
                }
                viewIdFocus = R.id.ll_schedule_phone
                v.isSelected = true
            }
            R.id.ll_order_phone -> {
                val fragment = getCurrentFragment(childFragmentManager)
                if (fragment != null && fragment.isVisible) {
                    if (fragment is ListOrderPhoneFragment) {
                        return
                    }
                }
                if (flHomePhone != null) {
                    val listOrderFragment = ListOrderPhoneFragment()
                    childFragmentManager.beginTransaction().replace(flHomePhone!!.id, listOrderFragment, ListOrderPhoneFragment::class.java.name).commit()
                }
                if (viewIdFocus != -1) {
                    val view = view!!.findViewById<View>(viewIdFocus)
                    view.isSelected = false
                }
                viewIdFocus = R.id.ll_order_phone
                v.isSelected = true
            }
            R.id.ll_pay_phone -> {
                val payPhoneFragment = getCurrentFragment(childFragmentManager)
                if (payPhoneFragment != null && payPhoneFragment.isVisible) {
                    if (payPhoneFragment is ListPayPhoneFragment) {
                        return
                    }
                }
                if (flHomePhone != null) {
                    val fragment = ListPayPhoneFragment()
                    childFragmentManager.beginTransaction().replace(flHomePhone!!.id, fragment, ListPayPhoneFragment::class.java.name).commit()
                }
                if (viewIdFocus != -1) {
                    val view = view!!.findViewById<View>(viewIdFocus)
                    view.isSelected = false
                }
                viewIdFocus = R.id.ll_pay_phone
                v.isSelected = true
            }
            R.id.ll_customer_phone -> {
                val fragment = getCurrentFragment(childFragmentManager)
                if (fragment != null && fragment.isVisible) {
                    if (fragment is ListCustomerPhone) {
                        return
                    }
                }
                if (flHomePhone != null) {
                    val listCustomerFragment = ListCustomerPhone()
                    childFragmentManager.beginTransaction().replace(flHomePhone!!.id, listCustomerFragment, ListCustomerPhone::class.java.name).commit()
                }
                if (viewIdFocus != -1) {
                    val view = view!!.findViewById<View>(viewIdFocus)
                    view.isSelected = false
                }
                viewIdFocus = R.id.ll_customer_phone
                v.isSelected = true
            }
            R.id.ll_account_phone -> {
                val currentFragment = getCurrentFragment(childFragmentManager)
                if (currentFragment != null && currentFragment.isVisible) {
                    if (currentFragment is AccountPhoneFragment) {
                        return
                    }
                }
                if (flHomePhone != null) {
                    val fragment = AccountPhoneFragment()
                    childFragmentManager.beginTransaction().replace(flHomePhone!!.id, fragment, AccountPhoneFragment::class.java.name).commit()
                }
                if (viewIdFocus != -1) {
                    val view = view!!.findViewById<View>(viewIdFocus)
                    view.isSelected = false
                }
                viewIdFocus = R.id.ll_account_phone
                v.isSelected = true
            }
        }
    }


    /**
     * Works like onpenFirst, but for the order tab. If the order list is already visible, a revert
     * or cancel push only changes the local status and the list is not rebuilt.
     */
    fun showViewOrder() {
        val fragment = getCurrentFragment(childFragmentManager)
        if (fragment != null && fragment.isVisible) {
            if (fragment is ListOrderPhoneFragment) {
                return
            }
        }
        if (viewIdFocus != -1) {
            val view = view!!.findViewById<View>(viewIdFocus)
            view.isSelected = false
        }
        viewIdFocus = R.id.ll_order_phone
        var view = view!!.findViewById<View>(viewIdFocus)
        view.isSelected = true
        if (flHomePhone != null) {
            val fragment = ListOrderPhoneFragment()
            // bundlePush may be null, may hold the launch push, or may hold a later non-order push
            // stored by the listener.
            fragment.arguments = bundlePush
            childFragmentManager.beginTransaction().replace(flHomePhone!!.id, fragment, ListOrderPhoneFragment::class.java.name).commit()
        }
    }

    /**
     * The listener is unregistered before super.onDestroyView, while requireContext can still
     * return the attached context. The field is nulled so that a second call skips unregistering.
     */
    public override fun onDestroyView() {
        if (actionEventDataPush != null) {
            ViewUtils.getAccountInteract(requireContext()).unregister(DataPush::class.java, actionEventDataPush!!)
            actionEventDataPush = null
        }
        super.onDestroyView()
    }

    /**
     * Keeps bundlePush in step with the fragment arguments, so initComponents sees a push handed
     * over through arguments.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        bundlePush = args
    }

    /**
     * These open methods use the activity's supportFragmentManager, so the screens they open sit
     * outside this fragment's content container.
     */
    fun openDetailCustomer(clazz: Class<out BaseFragment>, idPosition: Int, idCustomer: Int) {
        OpenFragmentUtils.openDetailCustomerFragmentPhone(baseActivity.supportFragmentManager, idPosition, idCustomer, clazz)
    }

    fun openSaveCustomerPhone(clazz: Class<out BaseFragment>, inter: SaveCustomerPhoneFragment.ISaveCustomerSuccess) {
        OpenFragmentUtils.openSaveCustomerPhoneFragment(baseActivity.supportFragmentManager, clazz, inter)
    }

    fun openFilterPhone(clazz: Class<out BaseFragment>) {
        OpenFragmentUtils.openFilterFragmentPhone(baseActivity.supportFragmentManager, clazz)
    }

    /**
     * The order id is stored under "order_detail" and the position under "post_order_detail", and
     * OpenFragmentUtils hands this bundle to the new OrderDetailPhoneFragment.
     */
    fun onOpenOrderDetailFragment(clazz: Class<out BaseFragment>, post: Int, orderID: Int) {
        val args = Bundle()
        args.putInt("order_detail", orderID)
        args.putInt("post_order_detail", post)
        OpenFragmentUtils.openFragmentPhone(baseActivity.supportFragmentManager, OrderDetailPhoneFragment(), clazz, args)
    }

    fun openDetailBooking(clazz: Class<out BaseFragment>, booking: DataBooking, bookingId: Int) {
        OpenFragmentUtils.openDetailBookingFragment(baseActivity.supportFragmentManager, clazz, booking, bookingId)
    }

    fun openCreateBookingFragment(clazz: Class<out BaseFragment>) {
        // Always passes the fixed values 0 and false and a new BookingDetail along with clazz.
        OpenFragmentUtils.openCreateBookingFragment(baseActivity.supportFragmentManager, clazz, 0, false, BookingDetail())
    }
}
