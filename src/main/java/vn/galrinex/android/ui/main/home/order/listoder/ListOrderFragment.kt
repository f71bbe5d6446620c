/*
 * Lists the orders of one working location, shows a cached copy from the local store at once and
 * asks the presenter for fresh data from the server. Server replies reach updateView or
 * onUpdateViewError, which reload the list from the local store through onSearchLocal and tell the
 * parent OrderParentFragment which order detail to open. Filter changes for order type, date
 * range, location, status and push data arrive as Action1 callbacks. listenerPostEvent registers
 * these on accountInteract and onDestroyViewControl unregisters them. The users list, the row
 * indexes postNotifyData and postClickAlready, and the isRefresh flag are shared by all these
 * paths. initComponents must create the presenter before initData and listenerPostEvent run,
 * because both use mPresenter.
 */
package vn.galrinex.android.ui.main.home.order.listoder

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galtavan.realmmvp.utils.action.Action0
import com.galtavan.realmmvp.utils.action.Action1
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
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
import vn.galrinex.android.ui.main.home.order.DialogCreateNewOrder
import vn.galrinex.android.ui.main.home.order.OrderParentFragment
import vn.galrinex.android.ui.main.home.order.detail.OrderDetailFragment
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.ViewUtils

class ListOrderFragment : BaseMvpFragmentM<IListOrderFragment.Presenter>(), IListOrderFragment.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var recycleview: RecyclerView
    lateinit var adapter: UserListAdapter
    private lateinit var edt_search: EditTextInputNormal
    /**
     * The adapter holds this same list instance, so it is only ever changed in place with clear
     * and addAll, followed by a notify call; assigning a new list would leave the adapter showing
     * the old one.
     */
    private lateinit var users: MutableList<UserOrder>
    /**
     * Index of the row whose detail is open, or -1 when the empty-order detail is shown; a tap on
     * this index is ignored.
     */
    var postClickAlready = -1
    /**
     * Row index that an incoming ObjStatusOrder event rewrites; onShowDetailDefaul sets it to the
     * opened row.
     */
    var postNotifyData: Int = 0
    /**
     * Index into arrStatusOrder that picks the status filter for both local and server searches; 0
     * until an Int event changes it.
     */
    private var postTypeOrder: Int = 0
    /**
     * Date range used by every search; initData replaces it with the start and end of the current
     * day, and a date event replaces it again.
     */
    var objectTime: ObjectTime = ObjectTime()
    /**
     * Stays null until initComponents reads the account's working location; onRefresh returns
     * early while it is null, but other paths dereference it with !!.
     */
    var locationID: Int? = null
    /**
     * Set by onRefresh and onSearchServer. The next updateView or onUpdateViewError then stops the
     * refresh spinner, reloads the local list, opens row 0 and clears the flag.
     */
    private var isRefresh = false
    private var dispose: Disposable? = null
    private var disposeDialogCreate: Disposable? = null

    private lateinit var formatDateServer: SimpleDateFormat
    var arrStatusOrder: Array<String>? = null
    var actionTypeOrder: Action1<Int>? = null
    var actionDate: Action1<ObjectTime>? = null
    var actionUpdateStatusOrder: Action1<ObjStatusOrder>? = null
    var actionLocation: Action1<Location>? = null
    private var actionEventDataPush: Action1<DataPush>? = null

    init {
        postClickAlready = -1
    }

    override fun findViewByIds() {
        recycleview = requireView().findViewById(R.id.rcView)
        edt_search = requireView().findViewById(R.id.edt_search_customer)
    }

    override fun setEvents() {
        requireView().findViewById<FloatingActionButton>(R.id.btnFab).setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_search).setOnClickListener(this)
        // Focusing the search box shows the search button; the button is hidden again when a
        // search runs or when the text is cleared.
        edt_search.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<ButtonNormal>(R.id.btn_search).visibility = View.VISIBLE
                }
            }
        })
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Deleting all text while the box is focused acts as a cancel. It hides the
                // button, reloads the local list with an empty query and opens the first row.
                // Programmatic clears made after clearFocus skip this branch.
                if (edt_search.isFocused && TextUtils.isEmpty(s)) {
                    edt_search.clearFocus()
                    requireView().findViewById<ButtonNormal>(R.id.btn_search).visibility = View.GONE

                    onSearchLocal()
                    onShowDetailDefaul(0)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setColorSchemeResources(R.color.colorPrimary)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
    }

    override fun initComponents() {
        // The presenter is created first because initData, listenerPostEvent and the later casts
        // to ListOrderFramentPresenter all read mPresenter.
        mPresenter = ListOrderFramentPresenter(this, (requireContext().applicationContext as ExApplication).component.getAccountCount()) as IListOrderFragment.Presenter
        // Without "pos.read" the list and the button are hidden. The "pos.create" check below sets
        // the button's visibility independently, so a role with create but not read still sees the
        // button.
        if (!PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "pos.read", 0)) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).visibility = View.INVISIBLE
            requireView().findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.INVISIBLE
            showMessage(R.string.Error_No_Permission)
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).visibility = View.VISIBLE
            requireView().findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.VISIBLE
        }
        if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "pos.create", 0)) {
            requireView().findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.GONE
        }
        // Server timestamps use a literal Z and the UTC zone. For example, local midnight on a
        // device at UTC+7 is written as 17:00:00.000Z of the previous day.
        formatDateServer = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatDateServer.timeZone = TimeZone.getTimeZone("UTC")
        mProgressBar = requireView().findViewById<ProgressRelative>(R.id.progress)
        showProgress()
        arrStatusOrder = resources.getStringArray(R.array.array_order_status)
        // The cast and the two !! operators throw if the account data is not a
        // GetInforSalonResponse or if it has no user or working location.
        val data: GetInforSalonResponse = ViewUtils.getAccountInteract(requireContext()).data as GetInforSalonResponse
        val user = data.user!!
        val workingLocation =  user.workingLocation!!
        locationID = workingLocation.id

        edt_search.hint = getString(R.string.hintSearch)
        // The list must exist before the adapter is built, because the adapter receives this
        // instance.
        users = ArrayList()

        recycleview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = UserListAdapter(users, requireContext(), object : UserListAdapter.CallBack {
            override fun onClickItem(position: Int) {
                // Only a tap on a different row opens a detail, so repeated taps on the open order
                // do nothing.
                if (postClickAlready != position) {
                    postClickAlready = position
                    onShowDetailDefaul(position)
                }
            }
        })

        recycleview.adapter = adapter

        initData()

        listenerPostEvent()
    }

    private fun initData() {

        // Builds the current day in the device time zone, from 00:00:00.000 to 23:59:59.999 on the
        // same date.
        val calendarStart = Calendar.getInstance()
        calendarStart.set(Calendar.HOUR_OF_DAY, 0)
        calendarStart.set(Calendar.MINUTE, 0)
        calendarStart.set(Calendar.SECOND, 0)
        calendarStart.set(Calendar.MILLISECOND, 0)


        val calendarEnd = Calendar.getInstance()
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23)
        calendarEnd.set(Calendar.MINUTE, 59)
        calendarEnd.set(Calendar.SECOND, 59)
        calendarEnd.set(Calendar.MILLISECOND, 999)

        val firstDate = calendarStart.time
        val lastDate = calendarEnd.time

        objectTime = ObjectTime(firstDate, lastDate)
        // Cached orders for the location are shown before the network call. If there are any, the
        // progress is hidden, the list is re-filtered with the current search state and any push
        // stored by the parent is applied.
        users.addAll((mPresenter as ListOrderFramentPresenter).accountInteract.getLocalListOrderAtFreeThread(locationID))

        if (users.isNotEmpty()) {
            hideProgress()
            onSearchLocal()
            onShowPushNotifi((parentFragment as OrderParentFragment).getCurrentDataPush())
        }

        // isRefresh is false here, so updateView reloads from the local store only if the cache
        // above was empty.
        mPresenter.getListOrderUser(locationID!!, null,
                formatDateServer.format(objectTime.startDate), formatDateServer.format(objectTime.endDate))
        // the customers' member cards, which the pay screen reads from the local store
        mPresenter.getAllMemberCards()
    }

    /**
     * Offline, the spinner stops at once and the local list is shown; online, isRefresh stays true
     * until the presenter reports success or error.
     */
    override fun onRefresh() {
        if (locationID == null) {
            return
        }
        isRefresh = true
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false

            onSearchLocal()
            onShowDetailDefaul(0)
        } else
            mPresenter.getListOrderUser(locationID!!, null,
                    formatDateServer.format(objectTime.startDate), formatDateServer.format(objectTime.endDate))
    }

    /**
     * The response body is only checked for null; the rows always come from the local store
     * through onSearchLocal. A non-refresh reply changes the list only while it is empty, for
     * example after a location change cleared it.
     */
    override fun updateView(response: ListUserOrderResponse) {

        if (isRefresh) {
            isRefresh = false
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            onSearchLocal()
            onShowDetailDefaul(0)
        } else {
            if (response.data == null)
                return

            if (users.size == 0) {
                onSearchLocal()
                onShowPushNotifi((parentFragment as OrderParentFragment).getCurrentDataPush())
            }
        }

    }

    /**
     * Errors outside a refresh are ignored here, so the list keeps what it already shows.
     */
    override fun onUpdateViewError(error: Throwable) {
        if (isRefresh) {
            isRefresh = false

            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            onSearchLocal()
            onShowDetailDefaul(0)
        }
    }

    /**
     * When the list is not empty, position must be below users.size, because users[position] is
     * read directly. An empty list opens the detail with id 0 and "EMPTY_ORDER" and resets the
     * tapped index to -1.
     */
    fun onShowDetailDefaul(position: Int) {
        baseActivity.hideKeyBoard()
        if (users.size > 0) {

            // Remembers the opened row so that a later ObjStatusOrder event updates that row,
            // and so that a tap on that row is ignored.
            postNotifyData = position
            postClickAlready = position
            (parentFragment as OrderParentFragment).
                    onOpenOrderDetailFragment(OrderDetailFragment::class.java, position, users[position].id, "")
            if (position == 0)
                adapter.refreshItemSelect()
            else
                adapter.notifiPosition(position)
        } else {
            postClickAlready = -1
            (parentFragment as OrderParentFragment).onOpenOrderDetailFragment(OrderDetailFragment::class.java, 0, 0, "EMPTY_ORDER")
            adapter.notifyDataSetChanged()
        }
    }

    fun getPostTypeOrder(): Int {
        return postTypeOrder
    }

    fun setPostTypeOrder(postTypeOrder: Int) {
        this.postTypeOrder = postTypeOrder
    }

    /**
     * Each callback is keyed by its event class, and onDestroyViewControl unregisters it with the
     * same key. Order type changes therefore arrive under Int::class.java.
     */
    fun listenerPostEvent() {
        actionTypeOrder = object : Action1<Int> {
            override fun call(post: Int) {
                setPostTypeOrder(post)
                onSearchServer()
            }
        }

        // A new date range always triggers a server search, which runs as a refresh, so the reply
        // reloads the list and opens row 0.
        actionDate = object : Action1<ObjectTime> {
            override fun call(data: ObjectTime) {
                objectTime = data
                onSearchServer()
            }
        }
        actionUpdateStatusOrder = object : Action1<ObjStatusOrder> {
            override fun call(data: ObjStatusOrder) {
                // The index check skips the update when the list has shrunk since the row was
                // opened.
                if (postNotifyData < users.size) {
                    users[postNotifyData].status = data.status
                    adapter.notifyItemChanged(postNotifyData)
                }
            }
        }
        actionLocation = object : Action1<Location> {
            override fun call(data: Location) {
                // The list is emptied before the fetch, and isRefresh is not set. The reply
                // therefore takes the users.size == 0 branch of updateView, which reloads the list
                // for the new location. The start date is null and the end is the end of today.
                users.clear()
                adapter.notifyDataSetChanged()
                showProgress()
                locationID = data.id
                mPresenter.getListOrderUser(locationID!!, null, null, DateUtils.getEndDateToServer(Date()))
            }

        }

        actionEventDataPush = object : Action1<DataPush> {
            override fun call(data: DataPush) {
                onShowPushNotifi(data)
            }
        }
        mPresenter.accountInteract.register(DataPush::class.java, actionEventDataPush!!)
        mPresenter.accountInteract.register(Int::class.java, actionTypeOrder!!)
        mPresenter.accountInteract.register(ObjectTime::class.java, actionDate!!)
        mPresenter.accountInteract.register(ObjStatusOrder::class.java, actionUpdateStatusOrder!!)
        mPresenter.accountInteract.register(Location::class.java, actionLocation!!)
    }

    override fun onClick(v: View?) {
        hideKeyBoard()
        when (v?.id) {
            R.id.btnFab -> {
                if (disposeDialogCreate != null)
                    disposeDialogCreate!!.dispose()
                DialogCreateNewOrder(requireContext(), object : DialogCreateNewOrder.IAddOrderSuccess {
                    override fun onAddOrderSuccess(data: UserOrder) {
                        (parentFragment as OrderParentFragment).onOpenPayOrEditOrder(data.id)
                    }

                }).show()
            }
            // The focus is cleared before the text is reset, so the TextWatcher's isFocused check
            // fails and the cancel branch does not run a second time. The server search has
            // already copied the text before setText clears it.
            R.id.btn_search -> {
                edt_search.clearFocus()
                requireView().findViewById<ButtonNormal>(R.id.btn_search).visibility = View.GONE
                if (TextUtils.isEmpty(edt_search.text.toString()))
                    onSearchLocal()
                else
                    onSearchServer()
                edt_search.setText("")
            }
        }
    }

    /**
     * The search text is sent in two arguments, and the dates are formatted with DateUtils instead
     * of formatDateServer. Setting isRefresh makes the reply reload the local list and open the
     * first row.
     */
    fun onSearchServer() {
        isRefresh = true
        showProgress()
        mPresenter.getListOrderUser(locationID!!, edt_search.text.toString(), DateUtils.getStartDateTodayServer(objectTime.startDate), DateUtils.getEndDateToServer(objectTime.endDate), arrStatusOrder!![postTypeOrder], null, edt_search.text.toString())
    }

    /**
     * arrStatusOrder must already be loaded by initComponents, or the !! throws. An empty result
     * shows the empty-data placeholder, and any result hides it.
     */
    fun onSearchLocal() {
        users.clear()
        users.addAll((mPresenter as ListOrderFramentPresenter).
                accountInteract.getLocalListOrderAtFreeThread(locationID!!, edt_search.text.toString(), objectTime?.startDate, objectTime?.endDate, arrStatusOrder!![postTypeOrder]))
        adapter.notifyDataSetChanged()
        if (users.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.VISIBLE
            requireView().findViewById<TextViewNormal>(R.id.tv_empty_error).text = getString(R.string.Empty_data)
            requireView().findViewById<AppCompatImageView>(R.id.iv_empty_error).setImageResource(R.drawable.ic_calulator_green_36dp)
        } else
            requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.GONE
    }

    /**
     * A push with an id only updates the matching row. ORDER_REVERT sets DRAFT and ORDER_CANCEL
     * sets VOID, compared without regard to case; other codes leave the status unchanged. The row
     * is then opened and the parent's stored push is cleared. When no row matches, nothing opens
     * and the method still returns.
     */
    fun onShowPushNotifi(dataPush: DataPush?) {
        if (dataPush != null && dataPush.id != null) {
            if (users.size > 0) {
                // Update the status of the pushed order and open its detail
                for (i in 0 until users.size) {
                    if (users[i].id == dataPush.id) {
                        when {
                            dataPush.code!!.toUpperCase() == "ORDER_REVERT" -> users[i].status = "DRAFT"
                            dataPush.code!!.toUpperCase() == "ORDER_CANCEL" -> users[i].status = "VOID"
                        }
                        adapter.notifiPosition(i)
                        onShowDetailDefaul(i)
                        (parentFragment as OrderParentFragment).onResetBundelePush()
                        break
                    }
                }
            }
            return
        }
        // Without a usable push, row 0 opens now if the view is visible; otherwise the opening is
        // stored in actionWhenResume and runs later.
        if (users.size > 0) {
            if (isVisibleView)
                onShowDetailDefaul(0)
            else
                actionWhenResume = object : Action0 {
                    override fun call() {
                        onShowDetailDefaul(0)
                    }
                }
        }
    }

    /**
     * Every registered callback is unregistered with the class it was registered under and then
     * set to null, so a second call skips it. The base class cleanup runs last.
     */
    override fun onDestroyViewControl() {
        if (dispose != null)
            dispose!!.dispose()
        if (disposeDialogCreate != null)
            disposeDialogCreate!!.dispose()

        if (actionTypeOrder != null) {
            mPresenter.accountInteract.unregister(Int::class.java, actionTypeOrder!!)
            actionTypeOrder = null
        }
        if (actionDate != null) {
            mPresenter.accountInteract.unregister(ObjectTime::class.java, actionDate!!)
            actionDate = null
        }
        if (actionUpdateStatusOrder != null) {
            mPresenter.accountInteract.unregister(ObjStatusOrder::class.java, actionUpdateStatusOrder!!)
            actionUpdateStatusOrder = null
        }
        if (actionLocation != null) {
            mPresenter.accountInteract.unregister(Location::class.java, actionLocation!!)
            actionLocation = null
        }
        if (actionEventDataPush != null) {
            mPresenter.accountInteract.unregister(DataPush::class.java, actionEventDataPush!!)
            actionEventDataPush = null
        }
        super.onDestroyViewControl()
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_list_order
    }
}
