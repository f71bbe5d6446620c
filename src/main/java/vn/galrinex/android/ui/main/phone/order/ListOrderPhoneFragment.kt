/*
 * Shows the phone-layout list of orders for one working location, filtered by search text, order
 * status, date range and location. initComponents runs the setup in a fixed order: presenter,
 * permission gate, adapter, spinners (initSp), first load (initData), event callbacks
 * (listenerPostEvent) and location picker. Server loads go through the presenter, and updateView
 * or onUpdateViewError then rebuild the list with onSearchLocal, which queries the local store
 * using the shared filter state (locationID, objectTime, postTypeOrder, search text). The users
 * list is one instance shared with the adapter, so it is cleared and refilled in place rather than
 * replaced. The three callbacks registered with accountInteract stay live until
 * onDestroyViewControl unregisters them.
 */
package vn.galrinex.android.ui.main.phone.order

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galtavan.realmmvp.utils.action.Action1

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.order.ListUserOrderResponse
import vn.galrinex.android.remote.model.order.ObjStatusOrder
import vn.galrinex.android.remote.model.order.ObjectTime
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.order.DialogCreateNewOrder
import vn.galrinex.android.ui.main.home.order.listoder.IListOrderFragment
import vn.galrinex.android.ui.main.home.order.listoder.ListOrderFramentPresenter
import vn.galrinex.android.ui.main.home.report.LocationAdapter
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Acts as the MVP view for ListOrderFramentPresenter, the click handler for the search and create
 * buttons, and the swipe-to-refresh listener.
 */
class ListOrderPhoneFragment : BaseMvpFragmentM<IListOrderFragment.Presenter>(), IListOrderFragment.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var recycleview: RecyclerView

    private lateinit var edt_search: EditTextInputNormal

    lateinit var adapter: UserListPhoneAdapter

    /**
     * Same list object the adapter holds; onSearchLocal, onAddOrderSuccess and the update
     * callbacks change it in place and then notify the adapter.
     */
    private lateinit var users: MutableList<UserOrder>

    var dialogCreate: DialogCreateNewOrder? = null

    /**
     * Status codes sent to the server and local query, indexed by the order-type spinner position
     * stored in postTypeOrder.
     */
    var arrStatusOrder: Array<String>? = null

    /**
     * Position of the row whose detail screen was opened last; actionUpdateStatusOrder writes
     * incoming status changes to this row.
     */
    var postNotifyData = 0

    var postTypeOrder = 0

    /**
     * Last preset date position chosen; used to put the date spinner back when the custom range
     * dialog is cancelled.
     */
    var postSelectDate = 0

    /**
     * Arguments that may carry a push payload under "KEY_DATA"; onShowPushNotifi clears it once
     * the matching order has been opened, so the push is applied once.
     */
    var bundlePush: Bundle? = null

    /**
     * Marks a load started by swipe, search or location change, so updateView knows to stop the
     * refresh indicator.
     */
    private var isRefresh: Boolean = false

    var locationID: Int? = null

    /**
     * Current date range used by both local and server queries; replaced by initData,
     * onPostSelecTime and onSelectDate.
     */
    var objectTime: ObjectTime = ObjectTime()

    private var dispose: Disposable? = null

    private lateinit var formatDateServer: SimpleDateFormat

    var actionUpdateStatusOrder: Action1<ObjStatusOrder>? = null

    private var actionEventDataPush: Action1<DataPush>? = null

    var actionUpdateOrder: Action1<UserOrder>? = null

    var adapterSpnOderTime: SelectTimeAdapter? = null

    /**
     * Both flags start false so the first onItemSelected of each spinner, fired when it is set up,
     * does not start a server search.
     */
    var isSelectTypeOrder = false

    var isSelectTime = false

    var locationsData: MutableList<Location> = arrayListOf()

    /**
     * Only a non-null bundle is kept, so a later call with null does not drop a pending push
     * payload.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            bundlePush = args
        }
    }

    override fun findViewByIds() {
        recycleview = requireView().findViewById(R.id.rcView)
        edt_search = requireView().findViewById(R.id.edt_search_customer)
    }

    override fun setEvents() {
        requireView().findViewById<FloatingActionButton>(R.id.btnFab).setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_search).setOnClickListener(this)
        // Focusing the search box reveals the search button; the button is hidden again in
        // onTextChanged and onClick.
        edt_search.setOnFocusChangeListener(object :View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus){
                    requireView().findViewById<ButtonNormal>(R.id.btn_search).visibility = View.VISIBLE
                }
            }
        })
        edt_search.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Clearing the text while the box has focus leaves search mode: keyboard hidden, focus
            // cleared, button hidden and the list reloaded locally with an empty search filter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edt_search.isFocused&& TextUtils.isEmpty(s)){
                    hideKeyBoard()
                    edt_search.clearFocus()
                    requireView().findViewById<ButtonNormal>(R.id.btn_search).visibility = View.GONE
                    onSearchLocal()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener(this@ListOrderPhoneFragment)
        }
    }

    override fun initComponents() {
        setMPresenter(ListOrderFramentPresenter(this, (requireContext().applicationContext as ExApplication).component.getAccountCount()))
        requireView().findViewById<AppCompatTextView>(R.id.toolbar).text = getString(R.string.title_tab_order)

        // Without "pos.read" the filter, list and create button are hidden and setup stops here,
        // so the adapter, spinners, data load and event callbacks are never set up.
        if (!PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "pos.read", 0)) {
            requireView().findViewById<View>(R.id.viewFilter)?.visibility = View.INVISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).visibility = View.INVISIBLE
            requireView().findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.INVISIBLE
            showMessage(R.string.Error_No_Permission)
            return
        }
        requireView().findViewById<View>(R.id.viewFilter)?.visibility = View.VISIBLE
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).visibility = View.VISIBLE
        requireView().findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.VISIBLE

        // The create button depends on "pos.create" and overrides the VISIBLE set just above.
        if(PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "pos.create", 0)){
            requireView().findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.VISIBLE
        }else{
            requireView().findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.GONE
        }
        setMProgressBar(requireView().findViewById<ProgressRelative>(R.id.progress))
        showProgress()
        arrStatusOrder = resources.getStringArray(R.array.array_order_status)
        // The account data must be a GetInforSalonResponse with a user and working location; the
        // casts and !! throw otherwise.
        val dataResponse = ViewUtils.getAccountInteract(requireContext()).data!! as GetInforSalonResponse
        val location = dataResponse.user!!.workingLocation!!
        locationID = location.id
        edt_search.hint = getString(R.string.hintSearch)
        users = arrayListOf()
        recycleview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = UserListPhoneAdapter(users, requireContext(), object : UserListPhoneAdapter.CallBack {
            // When the soft keyboard is open the first tap only closes it; the detail screen opens
            // on a tap with the keyboard closed.
            override fun onClickItem(position: Int) {
                if (context != null){
                    val imm =   requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (ViewUtils.isSoftKeyboardShown(imm, edt_search)) {
                        hideKeyBoard()
                    } else onShowDetailDefaul(position)
                }else onShowDetailDefaul(position)
            }

        })
        recycleview.adapter = adapter
        objectTime = ObjectTime(DateUtils.getCurrentDate0h())
        // Server timestamps are written in UTC with a literal Z, so local midnight at UTC+7 is
        // sent as 17:00:00.000Z of the previous day.
        formatDateServer = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatDateServer.timeZone = TimeZone.getTimeZone("UTC")
        // initSp must run before initData because onSearchLocal reads arrStatusOrder and
        // postTypeOrder, and the location picker comes last so its selection callback finds users
        // and the adapter ready.
        initSp()
        initData()
        listenerPostEvent()
        initLocationSelector()
    }

    /**
     * Offers only the locations allowed for the current role and preselects the stored current
     * location, falling back to the first entry when it is missing or not in the list.
     */
    private fun initLocationSelector(){
        locationsData = ArrayList()
        locationsData.addAll(mPresenter!!.accountInteract.getLocationListByCurrentRole())
        requireView().findViewById<AppCompatSpinner>(R.id.selectLocation).apply {
            adapter = LocationAdapter(requireContext(), locationsData)
        }
        val currentLoc = mPresenter!!.accountInteract.getCurrentLocation()
        if (currentLoc != null) {
            val index = locationsData.indexOfFirst { loc ->
                loc.id == currentLoc.id
            }
            if (index > -1) {
                requireView().findViewById<AppCompatSpinner>(R.id.selectLocation).setSelection(index, false)
            }else{
                requireView().findViewById<AppCompatSpinner>(R.id.selectLocation).setSelection(0, false)
            }
        }else{
            requireView().findViewById<AppCompatSpinner>(R.id.selectLocation).setSelection(0, false)
        }
        requireView().findViewById<AppCompatSpinner>(R.id.selectLocation).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // A chosen location is marked in the adapter, saved as the account's current location
            // and used as locationID before onRefresh reloads from the server with the existing
            // date range.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val loc = locationsData[position]
                (requireView().findViewById<AppCompatSpinner>(R.id.selectLocation).adapter as LocationAdapter).currentSelect = position
                mPresenter!!.accountInteract.setCurrentLocation(loc)
                locationID = loc.id
                onRefresh()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }
    fun initSp() {
        val arrOder = resources.getStringArray(R.array.array_order)
        val arrTime = resources.getStringArray(R.array.array_order_time)
        // Spinner positions of this adapter index arrStatusOrder, so array_order and
        // array_order_status must keep the same length and order.
        val customerSpinnerAdapter = CustomerSpinnerAdapterPhone(requireContext(), arrOder)
        requireView().findViewById<AppCompatSpinner>(R.id.sp_order).adapter = customerSpinnerAdapter

        adapterSpnOderTime = SelectTimeAdapter(arrTime, getString(R.string.otherDate))
        requireView().findViewById<AppCompatSpinner>(R.id.sp_selectDate).adapter = adapterSpnOderTime
        requireView().findViewById<AppCompatSpinner>(R.id.sp_order).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                postTypeOrder = position
                // the first callback comes from the initial setup and is skipped
                if (isSelectTypeOrder) onSearchServer() else isSelectTypeOrder = true
            }
        }
        requireView().findViewById<AppCompatSpinner>(R.id.sp_selectDate).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // Position 8 does not change postSelectDate, so a cancelled dialog can return to the
            // previous preset; any other position resets the custom entry's label, computes the
            // preset range and searches the server.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, post: Int, id: Long) {
                // position 8 opens the custom date range picker
                if (post == 8) {
                    onSelectDate()
                } else {
                    adapterSpnOderTime!!.onUpdateTime(getString(R.string.otherDate))
                    postSelectDate = post
                    if (isSelectTime) {
                        onPostSelecTime(post)
                        onSearchServer()
                    } else isSelectTime = true
                }
            }
        }
    }

    /**
     * Sets today's range from 00:00:00.000 to 23:59:59.999, shows cached local orders at once when
     * there are any (applying a pending push), and then always asks the server for the same range.
     */
    private fun initData() {
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)
        startDate.set(Calendar.SECOND, 0)
        startDate.set(Calendar.MILLISECOND, 0)
        val endDate = Calendar.getInstance()
        endDate.set(Calendar.HOUR_OF_DAY, 23)
        endDate.set(Calendar.MINUTE, 59)
        endDate.set(Calendar.SECOND, 59)
        endDate.set(Calendar.MILLISECOND, 999)
        objectTime = ObjectTime(startDate.time, endDate.time)

        // This first local read is filtered only by location and start date, not by search text,
        // status or end date.
        users.addAll(mPresenter!!.accountInteract.getLocalListOrderAtFreeThread(locationID, null, objectTime.startDate))
        if (users.size > 0) {
            hideProgress()
            onSearchLocal()
            onShowPushNotifi(bundlePush?.getSerializable("KEY_DATA") as DataPush?)
        }
        mPresenter!!.getListOrderUser(locationID!!, null, formatDateServer.format(objectTime.startDate), formatDateServer.format(objectTime.endDate))
    }

    /**
     * Without a location nothing happens. Offline, the refresh indicator is stopped and the local
     * list is shown; online, the server is queried and updateView stops the indicator.
     */
    override fun onRefresh() {
        if (locationID == null) {
            return
        }
        isRefresh = true
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            onSearchLocal()
            return
        }
        mPresenter!!.getListOrderUser(locationID!!, null, formatDateServer.format(objectTime.startDate),
                formatDateServer.format(objectTime.endDate))
    }

    fun listenerPostEvent() {
        // A status of "1" reloads the whole local list; any other status is written to the row at
        // postNotifyData, skipped when that position is no longer inside the list.
        actionUpdateStatusOrder = object : Action1<ObjStatusOrder> {
            override fun call(data: ObjStatusOrder) {
                if (data.status == "1") {
                    onSearchLocal()
                } else if (postNotifyData < users.size) {
                    users[postNotifyData].status = data.status
                    adapter.notifyItemChanged(postNotifyData)
                }
            }
        }
        actionEventDataPush = object : Action1<DataPush> {
            override fun call(data: DataPush) {
                onShowPushNotifi(data)
            }

        }
        // Edits made elsewhere arrive as UserOrder objects and replace only the matching row.
        actionUpdateOrder = object : Action1<UserOrder> {
            override fun call(data: UserOrder) {
                // Replaces the loaded row with the same order id, if it is still in the list.
                val index = users.indexOfFirst { it.id == data.id }
                if (index > -1) {
                    users[index] = data
                    adapter.notifyItemChanged(index)
                }
            }
        }

        // Each callback is registered per payload class; onDestroyViewControl unregisters the same
        // instances.
        mPresenter!!.accountInteract.register(DataPush::class.java, actionEventDataPush!!)
        mPresenter!!.accountInteract.register(UserOrder::class.java, actionUpdateOrder!!)
        mPresenter!!.accountInteract.register(ObjStatusOrder::class.java, actionUpdateStatusOrder as Action1<ObjStatusOrder>)
    }

    /**
     * Both branches rebuild the list with onSearchLocal; only a non-refresh load stops nothing and
     * instead applies the pending push payload when rows exist.
     */
    override fun updateView(response: ListUserOrderResponse) {
        if (isRefresh) {
            isRefresh = false
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            onSearchLocal()
        } else {
            onSearchLocal()
            if (users.size > 0) onShowPushNotifi(bundlePush?.getSerializable("KEY_DATA") as DataPush?)
        }
    }

    /**
     * Only refresh loads react to an error, by stopping the indicator and showing what the local
     * store holds.
     */
    override fun onUpdateViewError(error: Throwable) {
        if (isRefresh) {
            isRefresh = false
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            onSearchLocal()
        }
    }

    /**
     * Records the position for later status updates and asks the parent to open the order; the
     * cast throws if the parent is not a HomePhoneFragment.
     */
    fun onShowDetailDefaul(position: Int) {
        getBaseActivity().hideKeyBoard()
        postNotifyData = position
        (parentFragment as HomePhoneFragment).onOpenOrderDetailFragment(HomePhoneFragment::class.java, position, users[position].id)
    }

    override fun onClick(v: View?) {
        hideKeyBoard()
        when (v?.id) {
            // Empty text runs a local query without a search filter; non-empty text runs a server
            // search with the progress view shown.
            R.id.btn_search -> {
                edt_search.clearFocus()
                requireView().findViewById<ButtonNormal>(R.id.btn_search).visibility = View.GONE
                if (TextUtils.isEmpty(edt_search.text.toString())) {
                    edt_search.setText("")
                    onSearchLocal()
                } else {
                    isRefresh = true
                    showProgress()
                    onSearchServer()
                }
            }
            R.id.btnFab -> {
                // The non-null check stops a second dialog from opening; the dismiss listener
                // clears the field so the button works again.
                if (dialogCreate!=null)return
                dialogCreate = DialogCreateNewOrder(requireContext(),object :DialogCreateNewOrder.IAddOrderSuccess{
                    override fun onAddOrderSuccess(data: UserOrder) {
                        // A newly created order is put at the top, the empty-state view is hidden
                        // and its detail opens at position 0.
                        users.add(0,data)
                        requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.GONE
                        adapter.notifyDataSetChanged()
                        onShowDetailDefaul(0)
                    }

                })
                dialogCreate!!.show()
                dialogCreate!!.setOnDismissListener {
                    dialogCreate =null
                }
            }
        }
    }

    /**
     * Sets isRefresh so updateView takes the refresh branch, then sends location, search text, the
     * current range and the status code for postTypeOrder.
     */
    fun onSearchServer() {
        isRefresh = true
        showProgress()
        mPresenter!!.getListOrderUser(locationID!!, edt_search.text.toString(),
                formatDateServer.format(objectTime.startDate), formatDateServer.format(objectTime.endDate),
                arrStatusOrder!![postTypeOrder], null, edt_search.text.toString())
    }

    /**
     * Filters the local store by location, search text, full date range and status, then shows the
     * empty-state image and text when nothing matches.
     */
    fun onSearchLocal() {
        users.clear()
        users.addAll((mPresenter as ListOrderFramentPresenter).accountInteract.getLocalListOrderAtFreeThread(locationID!!, edt_search.text.toString(),
                objectTime.startDate, objectTime.endDate, arrStatusOrder!![postTypeOrder]))
        if (users.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.iv_empty_error).setImageResource(R.drawable.ic_calulator_green_36dp)
            requireView().findViewById<TextViewNormal>(R.id.tv_empty_error).setText(R.string.Empty_data)
        } else requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.GONE
        adapter.notifyDataSetChanged()
    }

    /**
     * Looks for the pushed order id among the loaded rows; an ORDER_REVERT code (any letter case)
     * sets it to DRAFT and ORDER_CANCEL sets it to VOID before its detail opens. The !! on code
     * throws if a matching push has no code.
     */
    fun onShowPushNotifi(dataPush: DataPush?) {
        if (dataPush == null || dataPush.id == null) return
        if (users.size > 0) {
            for (i in 0 until users.size) {
                val orderid = users[i].id
                if (dataPush.id != null && orderid == dataPush.id) {
                    if (dataPush.code!!.toUpperCase() == "ORDER_REVERT") users[i].status = "DRAFT"
                    else if (dataPush.code!!.toUpperCase() == "ORDER_CANCEL")
                        users[i].status = "VOID"
                    onShowDetailDefaul(i)
                    bundlePush = null
                    return
                }
            }
        }
    }

    override fun getLayoutMain()= R.layout.fragment_list_order

    /**
     * Each callback is unregistered and set to null, so a second call does not unregister it
     * again.
     */
    override fun onDestroyViewControl() {
        if (dispose != null) (dispose as Disposable).dispose()

        if (actionUpdateStatusOrder != null) {
            mPresenter!!.accountInteract.unregister(ObjStatusOrder::class.java, actionUpdateStatusOrder as Action1<ObjStatusOrder>)
            actionUpdateStatusOrder = null
        }
        if (actionEventDataPush != null) {
            mPresenter!!.accountInteract.unregister(DataPush::class.java, actionEventDataPush as Action1<DataPush>)
            actionEventDataPush =null
        }

        if (actionUpdateOrder!=null){
            mPresenter!!.accountInteract.unregister(UserOrder::class.java, actionUpdateOrder as Action1<UserOrder>)
            actionUpdateOrder =null
        }
        super.onDestroyViewControl()
    }

    /**
     * The dialog returns text of the form start-end, split on "-" and parsed with
     * DateUtils.PATERNDATE; the start moves to the beginning of its day and the end to the end of
     * its day. This path queries only the local store, while presets also query the server.
     */
    fun onSelectDate() {
        DialogUltil.onShowDialogTimerCustom(requireContext(), {
            adapterSpnOderTime!!.onUpdateTime(it)
            val arrTime = it.split("-")
            val timStart = DateUtils.converFormatDate(arrTime[0], DateUtils.PATERNDATE)
            val timEnd = DateUtils.converFormatDate(arrTime[1], DateUtils.PATERNDATE)
            val startDate = Calendar.getInstance()
            startDate.time = timStart
            DateUtils.setTimeToBeginningOfDay(startDate)
            val endDate = Calendar.getInstance()
            endDate.time = timEnd
            DateUtils.setTimeToEndofDay(endDate)
            objectTime = ObjectTime(startDate.time, endDate.time)
            onSearchLocal()
        }, {
            // On cancel the spinner goes back to the last preset position instead of staying on
            // the custom entry.
            requireView().findViewById<AppCompatSpinner>(R.id.sp_selectDate).setSelection(postSelectDate)
        })
    }

    /**
     * Every range runs from 00:00:00.000 on its first day to 23:59:59.999 on its last. Position 0
     * and unknown positions give today; 1 gives yesterday; 2 gives the last 7 days including
     * today; 3 gives the last 30 days; 4 gives the 1st of this month to today.
     */
    fun onPostSelecTime(post: Int) {
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)
        startDate.set(Calendar.SECOND, 0)
        startDate.set(Calendar.MILLISECOND, 0)
        val endDate = Calendar.getInstance()
        endDate.set(Calendar.HOUR_OF_DAY, 23)
        endDate.set(Calendar.MINUTE, 59)
        endDate.set(Calendar.SECOND, 59)
        endDate.set(Calendar.MILLISECOND, 999)

        when (post) {
            1 -> {
                startDate.add(Calendar.DAY_OF_YEAR, -1)
                endDate.add(Calendar.DAY_OF_YEAR, -1)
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
            // Moving the start back one month and setting day 1 gives the first day of last month;
            // setting the end to the 1st of this month and subtracting a day gives last month's
            // final day. So on the 15th the range is the whole previous month.
            5 -> {
                startDate.add(Calendar.MONTH, -1)
                startDate.set(Calendar.DAY_OF_MONTH, 1)
                endDate.set(Calendar.DAY_OF_MONTH, 1)
                endDate.add(Calendar.DAY_OF_YEAR, -1)
            }
            // Same method as case 5 with three months back: three whole previous months, the
            // current month excluded.
            6 -> {
                startDate.add(Calendar.MONTH, -3)
                startDate.set(Calendar.DAY_OF_MONTH, 1)
                endDate.set(Calendar.DAY_OF_MONTH, 1)
                endDate.add(Calendar.DAY_OF_YEAR, -1)
            }
            // Six whole previous months ending on the last day of last month.
            7 -> {
                startDate.add(Calendar.MONTH, -6)
                startDate.set(Calendar.DAY_OF_MONTH, 1)
                endDate.set(Calendar.DAY_OF_MONTH, 1)
                endDate.add(Calendar.DAY_OF_YEAR, -1)
            }

        }
        objectTime = ObjectTime(startDate.time, endDate.time)
    }
}
