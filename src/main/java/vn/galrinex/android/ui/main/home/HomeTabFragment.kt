/*
 * Hosts the home screen's tab bar. Six tab rows each swap a child fragment into
 * childFragmentManager through OpenFragmentUtils. viewIdFocus remembers which row is highlighted,
 * and isLoadingFragment blocks a second switch. initComponents builds the HomeTabPresenter, shows
 * the cached salon logo and locations, asks for a fresh location list that arrives in
 * finishGetLocationList, and then routes any push payload from the arguments. Later push events
 * and booking codes published through accountInteract reach two Action1 callbacks that listenner
 * registers and onDestroyViewControl removes. Picking a branch in the spinner stores it and
 * forwards it to the current child if that child implements IChangeLocation.
 */
package vn.galrinex.android.ui.main.home

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment
import com.galtavan.realmmvp.utils.Constants
import com.galtavan.realmmvp.utils.action.Action1
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.login.User
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.accounts.AccountTabFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.BookingMeetingTabFragment
import vn.galrinex.android.ui.main.home.customer.CustomerTabFragment
import vn.galrinex.android.ui.main.home.order.OrderParentFragment
import vn.galrinex.android.ui.main.home.pay.PayTabFragment
import vn.galrinex.android.ui.main.home.report.ReportFragment
import vn.galrinex.android.ui.utils.OpenFragmentUtils

class HomeTabFragment : BaseMvpFragment<HomeTabContract.Presenter>(),HomeTabContract.View ,View.OnClickListener, AdapterView.OnItemSelectedListener, IHomeTab {

    /**
     * Callback for DataPush events published through accountInteract. It is kept so
     * onDestroyViewControl can unregister the same instance.
     */
    private var actionEventDataPush: Action1<DataPush>? = null
    /**
     * Callback that receives a booking code string and shows it in bookingTitle. It is also
     * unregistered in onDestroyViewControl.
     */
    private var actionShowBookingCode: Action1<String>? = null
    /**
     * Guard read by onClick, openEventTabMetting and onOpenPayOrEditOrder: while it is true they
     * return before opening another child fragment. initComponents sets it to true before the
     * first tab is opened.
     */
    var isLoadingFragment: Boolean = false
    var inforSlaon: User? = null
    /**
     * Bundle handed to the schedule and order child fragments. It holds the launch arguments or,
     * once a non-order push arrives while another tab is focused, a new bundle with that DataPush
     * under Constants.KEY_DATA.
     */
    var bundlePush: Bundle? = null


    var locationSelectbox: AppCompatSpinner? = null
    /**
     * Branch list backing the spinner. It is filled from local storage in initComponents and
     * replaced by the server list on a successful response, so it must be assigned before
     * onItemSelected or getCurrentLocation run.
     */
    private lateinit var locationSalon: List<Location>
    /**
     * Id of the highlighted tab row, or -1 when none. Each switch clears isSelected on this id
     * before selecting the new row, so a single row stays highlighted.
     */
    private var viewIdFocus = -1

    /**
     * Keeps non-null arguments as bundlePush; a null argument leaves any earlier bundle in place.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null){
            bundlePush = args
        }
    }

    /**
     * Must run before initComponents, which dereferences locationSelectbox with !! and would throw
     * while it is still null.
     */
    override fun findViewByIds() {
        bookingTitle = view!!.findViewById(R.id.tv_title_booking_code)
        locationSelectbox = view!!.findViewById(R.id.sp_branch)
    }
    var bookingTitle : TextViewNormal? =null
    /**
     * All six tab rows share onClick, which dispatches on the clicked view's id.
     */
    override fun setEvents() {
        view!!.findViewById<LinearLayout>(R.id.ll_schedule).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_order).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_pay).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_customer).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_report).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_account).setOnClickListener(this)
    }

    override fun initComponents() {
        Log.d(TAG,"initComponents................." )
        // The schedule row starts highlighted to match the schedule child opened in the non-order
        // cases at the end of this method.
        view!!.findViewById<LinearLayout>(R.id.ll_schedule).isSelected = true
        viewIdFocus = R.id.ll_schedule
        // The presenter must exist before the accountInteract calls below, which all go through
        // it.
        setMPresenter(HomeTabPresenter(this, (requireActivity().applicationContext as ExApplication).component.getAccountCount()))
        inforSlaon = this.mPresenter.accountInteract.getInforSalonLocal()
        // The cached list fills the spinner at once. getLocationList then requests a new list,
        // which replaces this one in finishGetLocationList.
        locationSalon = getMPresenter().accountInteract.getLocationListLocalAtFreeThread()
        getMPresenter().getLocationList()
        initDataSalon()
        locationSelectbox!!.onItemSelectedListener = this
        locationSelectbox!!.adapter = LocationSalonAdapter(locationSalon)
        // Set before the first child is opened, so tab taps during that load are ignored.
        isLoadingFragment = true
        // Callbacks are registered only after the presenter exists, since listenner reaches
        // accountInteract through it.
        listenner()
        if (bundlePush != null){
            // The code is upper-cased before comparing, so order_cancel matches too. A bundle
            // without a DataPush, or a push with a null code, makes both comparisons false and
            // falls through to the schedule tab.
            val tmpDataPush = bundlePush!!.getSerializable(Constants.KEY_DATA) as DataPush?
            if (tmpDataPush?.code?.toUpperCase().equals("ORDER_REVERT")){
                // An ORDER_REVERT push sets the local order back to DRAFT and shows the order tab.
                // The push id must be non-null here or the !! throws.
                getMPresenter().accountInteract.updateStatusOrderLocal(tmpDataPush!!.id!!,"DRAFT")
                showViewOrder()
            }else if(tmpDataPush?.code?.toUpperCase().equals("ORDER_CANCEL")){
                getMPresenter().accountInteract.updateStatusOrderLocal(tmpDataPush!!.id!!,"VOID")
                showViewOrder()
            }else{
                // Any other push code opens the schedule tab with the push bundle, so that tab can
                // read the payload.
                OpenFragmentUtils.openFirstScheduleMeetingTabFragment(childFragmentManager,bundlePush)
            }
            Log.e("PushData","HomTabFragment")
        }else{
            OpenFragmentUtils.openFirstScheduleMeetingTabFragment(childFragmentManager,bundlePush)
        }
    }

    fun listenner(){
        // Mirrors the launch-time routing in initComponents for pushes that arrive while the
        // screen is open; a push with a null code is ignored.
        actionEventDataPush = object : Action1<DataPush> {
            override fun call(data: DataPush) {
                if (data.code == null){
                    return
                }
                if (data.code!!.toUpperCase().equals("ORDER_REVERT")){
                    getMPresenter().accountInteract.updateStatusOrderLocal(data.id!!,"DRAFT")
                    showViewOrder()
                }else if(data.code!!.toUpperCase().equals("ORDER_CANCEL")){
                    getMPresenter().accountInteract.updateStatusOrderLocal(data.id!!,"VOID")
                    showViewOrder()
                }else{
                    if (viewIdFocus == R.id.ll_schedule){
                        //schedule tab already focused ->> no process anything
                        return
                    }

                    // A new bundle replaces bundlePush, so later schedule opens through onClick
                    // pass this push again.
                    bundlePush = Bundle()
                    bundlePush!!.putSerializable(Constants.KEY_DATA,data)
                    // openEventTabMetting still honours isLoadingFragment, so a push that arrives
                    // while a tab is loading only changes the title.
                    openEventTabMetting()
                }

            }

        }


        getMPresenter().accountInteract.register(DataPush::class.java, actionEventDataPush!!)



        // Shows the Booking_code string with the received text appended directly after it, with no
        // separator added.
        actionShowBookingCode = object : Action1<String> {
            override fun call(data: String) {
                // bookingTitle stays null until findViewByIds has run.
                if (bookingTitle != null){
                    bookingTitle!!.visibility = View.VISIBLE
                    bookingTitle!!.setText(resources.getString(R.string.Booking_code)+data)

                }
            }

        }

        getMPresenter().accountInteract.register(String::class.java, actionShowBookingCode!!)
    }


    /**
     * Loads the salon logo only when the user, its salonData and generalInfo are all non-null. The
     * same drawable serves as placeholder and as the image on load error.
     */
    private fun initDataSalon() {
        if (inforSlaon != null) {
            if (inforSlaon!!.salonData != null) {
                if (inforSlaon!!.salonData!!.generalInfo != null) {
                    Glide.with(requireContext()).load(inforSlaon!!.salonData!!.generalInfo!!.getLogoImg()).placeholder(
                        R.drawable.ic_logo_salon
                    ).error(
                        R.drawable.ic_logo_salon
                        ).into(view!!.findViewById<CircleImageView>(R.id.iv_logo_salon))
                }

            }
        }
    }

    /**
     * The title changes before the loading guard, so it updates even when no fragment is opened.
     */
    fun openEventTabMetting(){
        baseActivity.hideKeyBoard()
        view!!.findViewById<TextViewNormal>(R.id.tv_title).setText(R.string.Schedule_meeting)
        if (isLoadingFragment) return
        isLoadingFragment = true
        OpenFragmentUtils.openScheduleMeetingTabFragment(childFragmentManager,bundlePush)
        if (viewIdFocus != -1) {
            view!!.findViewById<View>(viewIdFocus)!!.isSelected = false
        }
        viewIdFocus = R.id.ll_schedule
        view!!.findViewById<View>(viewIdFocus)!!.isSelected = true

    }

    /**
     * Every branch follows one pattern: hide the keyboard and set the title. It then returns if
     * the visible child already has the target type or a load is in progress. Otherwise it opens
     * the target child and moves the highlight from viewIdFocus to the tapped row.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Only this branch leaves the booking code title as it is; every other tab hides it.
            R.id.ll_schedule -> {
                baseActivity.hideKeyBoard()
                view!!.findViewById<TextViewNormal>(R.id.tv_title).setText(R.string.Schedule_meeting)
                val curFragment =
                    BaseFragment.getCurrentFragment(childFragmentManager)
                if (curFragment != null && curFragment.isVisible) {
                    if (curFragment is BookingMeetingTabFragment) {
                        return
                    }
                }
                if (isLoadingFragment) return
                isLoadingFragment = true
                // bundlePush is passed, so a stored push payload reaches the schedule fragment
                // again.
                OpenFragmentUtils.openScheduleMeetingTabFragment(childFragmentManager,bundlePush)

                if (viewIdFocus != -1) {
                    view!!.findViewById<View>(viewIdFocus)!!.isSelected = false
                }
                viewIdFocus = R.id.ll_schedule
                v.isSelected = true

            }
            R.id.ll_order -> {
                baseActivity.hideKeyBoard()
                view!!.findViewById<TextViewNormal>(R.id.tv_title).setText(R.string.Order)
                view!!.findViewById<TextViewNormal>(R.id.tv_title_booking_code).visibility = View.GONE
                val curFragment =
                    BaseFragment.getCurrentFragment(childFragmentManager)
                if (curFragment != null && curFragment.isVisible) {
                    if (curFragment is OrderParentFragment) {
                        return
                    }
                }
                if (isLoadingFragment) return
                isLoadingFragment = true
                // The order tab opened from a tap gets no bundle, unlike showViewOrder, which
                // passes bundlePush.
                OpenFragmentUtils.openOrderTabFragment(childFragmentManager,null)

                if (viewIdFocus != -1) {
                    view!!.findViewById<View>(viewIdFocus)!!.isSelected = false
                }
                viewIdFocus = R.id.ll_order
                v.isSelected = true

            }
            R.id.ll_pay -> {
                baseActivity.hideKeyBoard()
                view!!.findViewById<TextViewNormal>(R.id.tv_title).setText(R.string.Pay)
                view!!.findViewById<TextViewNormal>(R.id.tv_title_booking_code).visibility = View.GONE
                val curFragment =
                    BaseFragment.getCurrentFragment(childFragmentManager)
                if (curFragment != null && curFragment.isVisible) {
                    if (curFragment is PayTabFragment) {
                        return
                    }
                }
                if (isLoadingFragment) return
                isLoadingFragment = true
                // The current child's tag goes along with the open request; when no child exists
                // the tag is null.
                OpenFragmentUtils.openPayTabFragment(childFragmentManager,curFragment?.tag,null)
                if (viewIdFocus != -1) {
                    view!!.findViewById<View>(viewIdFocus)!!.isSelected = false
                }
                viewIdFocus = R.id.ll_pay
                v.isSelected = true
            }
            R.id.ll_customer -> {
                baseActivity.hideKeyBoard()
                view!!.findViewById<TextViewNormal>(R.id.tv_title).setText(R.string.Customer)
                view!!.findViewById<TextViewNormal>(R.id.tv_title_booking_code).visibility = View.GONE
                val curFragment =
                    BaseFragment.getCurrentFragment(childFragmentManager)
                if (curFragment != null && curFragment.isVisible) {
                    if (curFragment is CustomerTabFragment) {
                        return
                    }
                }
                if (isLoadingFragment) return
                isLoadingFragment = true
                OpenFragmentUtils.openCustomerTabFragment(childFragmentManager,curFragment?.tag)
                if (viewIdFocus != -1) {
                    view!!.findViewById<View>(viewIdFocus)!!.isSelected = false
                }
                viewIdFocus = R.id.ll_customer
                v.isSelected = true
            }
            R.id.ll_report ->
                {
                    baseActivity.hideKeyBoard()
                    view!!.findViewById<TextViewNormal>(R.id.tv_title).setText(R.string.Report)
                    view!!.findViewById<TextViewNormal>(R.id.tv_title_booking_code).visibility =
                        View.GONE
                    val curFragment =
                        BaseFragment.getCurrentFragment(childFragmentManager)
                    if (curFragment != null && curFragment.isVisible) {
                        if (curFragment is ReportFragment) {
                            return
                        }
                    }
                if (isLoadingFragment) return
                isLoadingFragment = true
                    OpenFragmentUtils.openReportTabFragment(childFragmentManager,curFragment?.tag)
                    if (viewIdFocus != -1) {
                        view!!.findViewById<View>(viewIdFocus)!!.isSelected = false
                    }
                    viewIdFocus = R.id.ll_report
                    v.isSelected = true
                }

            R.id.ll_account ->
                {
                    baseActivity.hideKeyBoard()
                    view!!.findViewById<TextViewNormal>(R.id.tv_title).setText(R.string.Account)
                    view!!.findViewById<TextViewNormal>(R.id.tv_title_booking_code).visibility =
                        View.GONE
                    val curFragment =
                        BaseFragment.getCurrentFragment(childFragmentManager)
                    if (curFragment != null && curFragment.isVisible) {
                        if (curFragment is AccountTabFragment) {
                            return
                        }
                    }
                if (isLoadingFragment) return
                isLoadingFragment = true
                    OpenFragmentUtils.openAccountTabFragment(childFragmentManager,curFragment?.tag)
                if (viewIdFocus != -1) {
                    view!!.findViewById<View>(viewIdFocus)!!.isSelected = false
                }
                viewIdFocus = R.id.ll_account
                v.isSelected = true
            }
        }
    }

    /**
     * Used for order push events. Unlike onClick, it neither checks nor sets isLoadingFragment and
     * does not hide the booking code title. It returns early only when the order fragment is
     * already visible.
     */
    fun showViewOrder(){
        val curFragment1 =
            BaseFragment.getCurrentFragment(childFragmentManager)
        if (curFragment1 != null && curFragment1.isVisible) {
            if (curFragment1 is OrderParentFragment) {
                return
            }
        }
        baseActivity.hideKeyBoard()
        view!!.findViewById<TextViewNormal>(R.id.tv_title).setText(R.string.Order)

        if (viewIdFocus != -1) {
            view!!.findViewById<View>(viewIdFocus)!!.isSelected = false
        }
        viewIdFocus = R.id.ll_order
        view!!.findViewById<View>(viewIdFocus)!!.isSelected = true
        OpenFragmentUtils.openOrderTabFragment(childFragmentManager,bundlePush)
    }

    /**
     * Opens the pay tab for one order, with the id carried in a bundle under KEY_ORDER_ID; idOrder
     * 42 gives KEY_ORDER_ID = 42. The title is set to Pay before the guards, so it changes even
     * when the pay tab is already shown.
     */
    fun onOpenPayOrEditOrder(idOrder:Int){
        baseActivity.hideKeyBoard()
        view!!.findViewById<TextViewNormal>(R.id.tv_title).setText(R.string.Pay)
        val curFragment = BaseFragment.getCurrentFragment(childFragmentManager)
        if (curFragment != null && curFragment.isVisible) {
            if (curFragment is PayTabFragment) {
                return
            }
        }
        if (isLoadingFragment) return
        isLoadingFragment = true
        val bundle = Bundle()
        bundle.putInt("KEY_ORDER_ID",idOrder)
        OpenFragmentUtils.openPayTabFragment(childFragmentManager,curFragment?.tag,bundle)
        if (viewIdFocus != -1) {
            view!!.findViewById<View>(viewIdFocus)!!.isSelected = false
        }
        viewIdFocus = R.id.ll_pay
        view!!.findViewById<View>(viewIdFocus)!!.isSelected = true
    }

    /**
     * Only status 1 replaces the list. Any other status is dropped without notice, and the cached
     * list stays in the spinner.
     */
    override fun finishGetLocationList(response: GetLocationListResponse) {
        if (response.status == 1) {
            locationSalon = response.data!! as List<Location>
            initData()
        }
    }

    /**
     * A new adapter is built around the replaced list; the spinner tag keeps the previously chosen
     * position.
     */
    private fun initData() {
        locationSelectbox!!.onItemSelectedListener = this
        locationSelectbox!!.adapter = LocationSalonAdapter(locationSalon)


    }

    /**
     * Falls back to the throwable's string form when it has no message.
     */
    override fun errorGetLocationList(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    /**
     * Marks the chosen entry's isSelect flag, publishes it through setCurrentLocation and records
     * the position in the spinner tag for getCurrentLocation. With three branches and position 1,
     * entries 0 and 2 get false and entry 1 gets true.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.d(TAG,"onItemSelected...")
        for (itemLocation in locationSalon){
            itemLocation.isSelect = itemLocation == locationSalon[position]
        }
        getMPresenter().accountInteract.setCurrentLocation(locationSalon[position])
        locationSelectbox!!.tag = position
        (locationSelectbox!!.adapter as LocationSalonAdapter).notifyDataSetChanged()
        var curFragment = BaseFragment.getCurrentFragment(childFragmentManager)
        // When no child is found, the lookup is retried once after 100 ms; if the child is still
        // missing then, the change is not forwarded.
        if (curFragment == null){
            // child fragment may not be attached yet, retry shortly
            Handler().postDelayed(object : Runnable{
                override fun run() {
                    curFragment = BaseFragment.getCurrentFragment(childFragmentManager)
                    if (curFragment != null && curFragment is IChangeLocation){
                        (curFragment as IChangeLocation).changeLocation(this@HomeTabFragment.locationSalon[position])
                    }
                }

            },100)

        }else{
            // Only children that implement IChangeLocation hear about the new branch; others are
            // left untouched.
            if (curFragment is IChangeLocation){
                (curFragment as IChangeLocation).changeLocation(this@HomeTabFragment.locationSalon[position])
            }
        }
    }

    /**
     * Clearing the selection changes nothing, and the last chosen branch stays in effect.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_home_tab
    }


    /**
     * An empty list gives null, and with no selection yet the first branch is returned. Otherwise
     * the index stored in the spinner tag by onItemSelected is used: after picking position 2 of
     * three, the tag is 2 and the third entry is returned.
     */
    override fun getCurrentLocation(): Location? {

        if (locationSalon.size == 0) return  null
        if (locationSelectbox!!.tag == null) return locationSalon[0]
        return locationSalon[locationSelectbox!!.tag as Int]
    }

    /**
     * Both callbacks are unregistered under the same class keys used in listenner and then set to
     * null, so a second call skips the unregister.
     */
    override fun onDestroyViewControl() {
        super.onDestroyViewControl()
        if (actionEventDataPush != null) {
            getMPresenter().accountInteract.unregister(DataPush::class.java, actionEventDataPush!!)
            actionEventDataPush = null
        }
        if (actionShowBookingCode != null) {
            getMPresenter().accountInteract.unregister(String::class.java, actionShowBookingCode!!)
            actionShowBookingCode = null
        }
    }

    companion object {
        /**
         * Log tag for this fragment's debug output.
         */
        val TAG = "HomeTabFragment"
    }

}
