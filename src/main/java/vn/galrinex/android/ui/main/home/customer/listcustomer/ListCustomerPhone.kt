/*
 * Shows customers as rows grouped under letter headers, with a search box and filters for
 * birthday, debt, rank and tag that narrow a query against the locally stored customer list. Each
 * filter dialog writes its choice into filterCustomerCondition, and every change calls
 * filterDataCustomer. That method reads the search text and the conditions, queries the local
 * list, rebuilds the mixed header-and-customer list in updateUI, and notifies the adapter. The
 * adapter reads rows back through getData and getCount. Pull to refresh fetches from the server
 * through the presenter when online, and finishGetCustomerList shows that result and resets every
 * filter.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import android.app.AlertDialog
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galtavan.realmmvp.utils.action.Action1
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.RemoveCustomerResponse
import vn.galrinex.android.remote.model.customer.StickerCustomer
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.OnSingleClickListener
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.customer.save.SaveCustomerPhoneFragment
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Acts as its own adapter data source, refresh listener, text watcher and editor-action listener,
 * so the search box and list callbacks all land in this class.
 */
class ListCustomerPhone : BaseMvpFragmentM<IListCustomer.Presenter>(), IListCustomer.View,
    CustomerAdapter.ICustomerAdapter, SwipeRefreshLayout.OnRefreshListener,
    TextWatcher, TextView.OnEditorActionListener {

    /**
     * Holds the active filter values by key: filterDobDay, filterDobMonth, filterDebt, filterRank
     * (Array<String>) and filterTag (Array<Int>). A null value means that filter is off, and
     * filterDataCustomer reads each key on every query.
     */
    private var filterCustomerCondition = mutableMapOf<String, Any?>("" to null)

    private var mAdapter: CustomerAdapter? = null
    private lateinit var recycleview: RecyclerView
    private var resfresh: SwipeRefreshLayout? = null

    /**
     * Local customer list read once in initComponents; initDataCustomer uses it for the first
     * display.
     */
    private var customers: List<Customers>? = null
    /**
     * Rows shown by the adapter: a mix of StickerCustomer headers and Customers built by updateUI.
     * Positions from the adapter index into this list, header rows included.
     */
    private var customer: MutableList<Any>? = null
    private var dispose: Disposable? = null
    private var actionSuccesDeleteCustomer: Action1<String>? = null
    private var actionSuccesUpdateCustomer: Action1<String>? = null
    private var actionSuccesSaveCustomer: Action1<String>? = null
    /**
     * Row index of the customer whose delete was confirmed, read back in finishRemoveCustomer to
     * find the removed customer's id.
     */
    var pos: Int? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; the
     * debounced search runnables are posted here.
     */
    var searchCustomerTextHandler: Handler = Handler()

    override fun findViewByIds() {
        recycleview = findViewById(R.id.rc_list_customer)
        resfresh = findViewById(R.id.refresh_customer)
    }

    /**
     * Wires the search box, the add button and the four filter buttons. Each filter button opens a
     * dialog. Each shown filter result row clears its own filter when tapped, and every path ends
     * in filterDataCustomer.
     */
    override fun setEvents() {
        resfresh!!.setColorSchemeResources(R.color.colorPrimary)
        resfresh!!.setOnRefreshListener(this)
        findViewById<EditTextInputNormal>(R.id.tvSearch).addTextChangedListener(this)
        findViewById<EditTextInputNormal>(R.id.tvSearch).setOnEditorActionListener(this)
        eventFabClick()

        findViewById<Button>(R.id.button_filter_birthday).setOnClickListener {
            val alertDialogFilter = AlertDialog.Builder(requireContext())
            alertDialogFilter.setTitle(resources.getString(R.string.select_a_filter_choice))
            // mutableMapOf keeps insertion order, so the index the dialog reports maps back to the
            // same key and label through elementAt.
            val filterChoiceMapNames = mutableMapOf(
                "DOB_TODAY" to resources.getString(R.string.filter_dob_today),
                "DOB_TOMORROW" to resources.getString(R.string.filter_dob_tomorrow),
                "DOB_THIS_MONTH" to resources.getString(R.string.filter_dob_this_month)
            )
            // Stays -1 until the user taps an option, so pressing OK with nothing selected leaves
            // the filters unchanged.
            var choice = -1
            alertDialogFilter.setSingleChoiceItems(
                filterChoiceMapNames.values.toTypedArray(),
                -1
            ) { _, which -> choice = which }

            alertDialogFilter.setPositiveButton(R.string.Ok) { _, _ ->
                if (choice < 0) return@setPositiveButton

                val filterChoiceName = filterChoiceMapNames.keys.elementAt(choice)
                val filterChoiceDisplayText = filterChoiceMapNames.values.elementAt(choice)
                findViewById<TextViewNormal>(R.id.tv_filter_birthday_selection).text = filterChoiceDisplayText
                findViewById<LinearLayout>(R.id.filterResultByBirthday).visibility = View.VISIBLE

                // Calendar.MONTH is zero-based, hence the +1 below. For example, in March
                // get(MONTH) is 2 and the filter stores "3".
                val calendar =  Calendar.getInstance()

                if ("DOB_TODAY" == filterChoiceName) {
                    filterCustomerCondition.put("filterDobDay", calendar.get(Calendar.DATE).toString())
                    filterCustomerCondition.put("filterDobMonth", (calendar.get(Calendar.MONTH) + 1).toString())
                }else if ("DOB_TOMORROW" == filterChoiceName) {
                    // Adding a day rolls over month and year. On 31 December, calendar.add gives 1
                    // January, so the stored day is "1" and the month is "1".
                    calendar.add(Calendar.DATE, 1)
                    filterCustomerCondition["filterDobDay"] = calendar.get(Calendar.DATE).toString()
                    filterCustomerCondition["filterDobMonth"] = (calendar.get(Calendar.MONTH) + 1).toString()
                }else if ("DOB_THIS_MONTH" == filterChoiceName) {
                    // A null day with a set month matches any birthday within the current month.
                    filterCustomerCondition.put("filterDobDay", null)
                    filterCustomerCondition.put("filterDobMonth", (calendar.get(Calendar.MONTH) + 1).toString())
                }

                filterDataCustomer()
            }

            alertDialogFilter.setNegativeButton(R.string.Cancel) { dialog, _ ->
                dialog.cancel()
            }

            alertDialogFilter.show()
        }

        // Tapping the shown birthday result hides it and drops both day and month, so the
        // month-only filter is cleared too.
        findViewById<LinearLayout>(R.id.filterResultByBirthday).setOnClickListener {
            findViewById<LinearLayout>(R.id.filterResultByBirthday).visibility = View.GONE
            filterCustomerCondition.put("filterDobDay", null)
            filterCustomerCondition.put("filterDobMonth", null)
            filterDataCustomer()
        }

        findViewById<Button>(R.id.button_filter_debt).setOnClickListener {
            val alertDialogFilter = AlertDialog.Builder(requireContext())
            alertDialogFilter.setTitle(resources.getString(R.string.select_a_filter_choice))
            val filterChoiceMapNames = mutableMapOf(
                "IN_DEBT" to resources.getString(R.string.filter_in_debt),
                "NO_DEBT" to resources.getString(R.string.filter_no_debt)
            )
            var choice = -1
            alertDialogFilter.setSingleChoiceItems(
                filterChoiceMapNames.values.toTypedArray(),
                -1
            ) { _, which -> choice = which }

            alertDialogFilter.setPositiveButton(R.string.Ok) { _, _ ->
                if (choice < 0) return@setPositiveButton

                val filterChoiceName = filterChoiceMapNames.keys.elementAt(choice)
                val filterChoiceDisplayText = filterChoiceMapNames.values.elementAt(choice)
                findViewById<TextViewNormal>(R.id.tv_filter_debt_selection).text = filterChoiceDisplayText
                findViewById<LinearLayout>(R.id.filterResultByDebt).visibility = View.VISIBLE

                // Stores the key (IN_DEBT or NO_DEBT) rather than the display label;
                // filterDataCustomer passes it on as debt_type.
                filterCustomerCondition.put("filterDebt", filterChoiceName)
                filterDataCustomer()
            }

            alertDialogFilter.setNegativeButton(R.string.Cancel) { dialog, _ ->
                dialog.cancel()
            }

            alertDialogFilter.show()
        }

        findViewById<LinearLayout>(R.id.filterResultByDebt).setOnClickListener {
            findViewById<LinearLayout>(R.id.filterResultByDebt).visibility = View.GONE
            filterCustomerCondition.put("filterDebt", null)
            filterDataCustomer()
        }

        findViewById<Button>(R.id.button_filter_rank).setOnClickListener {
            val alertDialogFilter = AlertDialog.Builder(requireContext())
            alertDialogFilter.setTitle(resources.getString(R.string.select_a_filter_choice))
            val filterChoiceMapNames = mutableMapOf(
                "NORMAL" to resources.getString(R.string.NORMAL),
                "SILVER" to resources.getString(R.string.SILVER),
                "GOLD" to resources.getString(R.string.GOLD),
                "PLATINUM" to resources.getString(R.string.PLATINUM),
                "DIAMOND" to resources.getString(R.string.DIAMOND)
            )

            // Keys of the checked ranks, in the order they were checked. Unchecking removes that
            // key again.
            val choice = ArrayList<String>()

            alertDialogFilter.setMultiChoiceItems(
                filterChoiceMapNames.values.toTypedArray(),
                null
            ) { _, which, isChecked ->
                val selectedRank = filterChoiceMapNames.keys.elementAt(which)
                if (isChecked)
                    choice.add(selectedRank)
                else
                    choice.remove(selectedRank)
            }

            // An empty selection on OK turns the rank filter off and hides its result row instead
            // of filtering by nothing.
            alertDialogFilter.setPositiveButton(R.string.Ok) { _, _ ->
                if (choice.isNotEmpty()) {
                    val filterChoiceDisplayText = ArrayList<String?>()
                    for (item in choice) {
                        filterChoiceDisplayText.add(filterChoiceMapNames[item])
                    }
                    findViewById<TextViewNormal>(R.id.tv_filter_rank_selection).text = filterChoiceDisplayText.joinToString()
                    findViewById<LinearLayout>(R.id.filterResultByRank).visibility = View.VISIBLE

                    // filterDataCustomer casts this value back to Array<String>, so it must be
                    // stored as a typed array and not as the list.
                    filterCustomerCondition.put("filterRank", choice.toTypedArray())
                    filterDataCustomer()
                } else {
                    findViewById<TextViewNormal>(R.id.tv_filter_rank_selection).text = ""
                    findViewById<LinearLayout>(R.id.filterResultByRank).visibility = View.GONE

                    filterCustomerCondition.put("filterRank", null)
                    filterDataCustomer()
                }

            }

            alertDialogFilter.setNegativeButton(R.string.Cancel) { dialog, _ ->
                dialog.cancel()
            }

            alertDialogFilter.show()
        }

        findViewById<LinearLayout>(R.id.filterResultByRank).setOnClickListener {
            findViewById<LinearLayout>(R.id.filterResultByRank).visibility = View.GONE
            filterCustomerCondition.put("filterRank", null)
            filterDataCustomer()
        }

        findViewById<Button>(R.id.button_filter_tag).setOnClickListener {
            val alertDialogFilter = AlertDialog.Builder(requireContext())
            alertDialogFilter.setTitle(resources.getString(R.string.select_a_filter_choice))
            // Tag choices come from the locally stored tags at the moment the dialog opens.
            val allTags = mPresenter.accountInteract.getAllTags()
            // Maps tag id to tag name. If two tags share an id, the later one wins, so the dialog
            // shows one entry per id.
            val filterChoiceMapNames =
                allTags.associateBy({ it.id }, { it.tagName })

            val choice = ArrayList<Int>()

            alertDialogFilter.setMultiChoiceItems(
                filterChoiceMapNames.values.toTypedArray(),
                null
            ) { _, which, isChecked ->
                val selectedID = filterChoiceMapNames.keys.elementAt(which)
                if (isChecked)
                    choice.add(selectedID)
                else
                    choice.remove(selectedID)
            }

            // Same flow as the rank filter, but it stores the checked tag ids. filterDataCustomer
            // reads them back as Array<Int>.
            alertDialogFilter.setPositiveButton(R.string.Ok) { _, _ ->
                if (choice.isNotEmpty()) {
                    val filterChoiceDisplayText = ArrayList<String?>()
                    for (item in choice) {
                        filterChoiceDisplayText.add(filterChoiceMapNames[item])
                    }
                    findViewById<TextViewNormal>(R.id.tv_filter_tags_selection).text = filterChoiceDisplayText.joinToString()
                    findViewById<LinearLayout>(R.id.filterResultByTag).visibility = View.VISIBLE

                    filterCustomerCondition.put("filterTag", choice.toTypedArray())
                    filterDataCustomer()
                } else {
                    findViewById<TextViewNormal>(R.id.tv_filter_tags_selection).text = ""
                    findViewById<LinearLayout>(R.id.filterResultByTag).visibility = View.GONE

                    filterCustomerCondition.put("filterTag", null)
                    filterDataCustomer()
                }

            }

            alertDialogFilter.setNegativeButton(R.string.Cancel) { dialog, _ ->
                dialog.cancel()
            }

            alertDialogFilter.show()
        }

        findViewById<LinearLayout>(R.id.filterResultByTag).setOnClickListener {
            findViewById<LinearLayout>(R.id.filterResultByTag).visibility = View.GONE
            filterCustomerCondition.put("filterTag", null)
            filterDataCustomer()
        }
    }

    /**
     * Creates the presenter first, because every later step, including the permission checks and
     * the local reads, goes through mPresenter.accountInteract.
     */
    override fun initComponents() {

        setMPresenter(ListCustomerPresenter(this, ViewUtils.getAccountInteract(requireContext())))

        // Without either customer.read or customer.readByLoc, the whole list area is hidden, an
        // error is shown, and no data is loaded.
        if (!PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.read", 0) &&
            !PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.readByLoc", 0)
        ) {
            findViewById<LinearLayout>(R.id.search_customer_header_view).visibility = View.INVISIBLE
            findViewById<SwipeRefreshLayout>(R.id.refresh_customer).visibility = View.INVISIBLE
            findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.viewFilter).visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.filterResult).visibility = View.INVISIBLE
            showMessage(R.string.Error_No_Permission)
            return
        }

        findViewById<LinearLayout>(R.id.search_customer_header_view).visibility = View.VISIBLE
        findViewById<SwipeRefreshLayout>(R.id.refresh_customer).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.viewFilter).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.filterResult).visibility = View.VISIBLE
        // The add button stays visible only for roles with customer.create; this overrides the
        // VISIBLE set just above.
        if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.create", 0))
            findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.VISIBLE
        else
            findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.INVISIBLE

        customers = ArrayList()
        findViewById<EditTextInputNormal>(R.id.tvSearch).setHint(getString(R.string.hintCustomerSearch))
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycleview.layoutManager = layoutManager
        mAdapter = CustomerAdapter(this)
        recycleview.adapter = mAdapter

        // Replaces the empty list set above with the local customer list read with no search or
        // filter arguments.
        customers = mPresenter.accountInteract.getCustomersListLocalAtFreeThread()
        initDataCustomer()
    }

    /**
     * Rebuilds the visible list from the local store using the current search text plus every
     * filter in filterCustomerCondition. It is called by each filter change, the debounced search,
     * the IME search action and offline refresh.
     */
    fun filterDataCustomer() {
        // The search text is trimmed, so input made only of spaces is passed as an empty string.
        val searchTxt = if (findViewById<EditTextInputNormal>(R.id.tvSearch)?.text != null)
            findViewById<EditTextInputNormal>(R.id.tvSearch)?.text.toString().trim() else null

        val filterDobDay = filterCustomerCondition["filterDobDay"]?.toString()
        val filterDobMonth = filterCustomerCondition["filterDobMonth"]?.toString()

        val filterDebt = filterCustomerCondition["filterDebt"]?.toString()

        // Unchecked casts: the rank and tag dialogs are the only writers of these keys, and they
        // store exactly these array types or null.
        val filterRank = filterCustomerCondition["filterRank"] as Array<String>?
        val filterTag = filterCustomerCondition["filterTag"] as Array<Int>?

        updateUI(
            mPresenter.accountInteract.getCustomersListLocalAtFreeThread(
            search = searchTxt, dobDay = filterDobDay, dobMonth = filterDobMonth,
            debt_type = filterDebt, ranks = filterRank, tagIds = filterTag
        ))
        // updateUI only rebuilds the list, so the adapter must be told here that its data changed.
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Checks on a new thread whether the initial local list has items and handles the result on
     * the main thread. The result is kept in dispose so it can be disposed with the view.
     */
    private fun initDataCustomer() {
        dispose = Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            try {
                // An empty list emits false. The subscriber still calls updateUI, but it skips
                // hideProgress and the adapter notify.
                if (customers!!.isEmpty()) {
                    emitter.onNext(false)
                } else emitter.onNext(true)
                emitter.onComplete()

            } catch (e: InterruptedException) {
            }

        }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aBoolean ->
                updateUI(customers!!)
                if (aBoolean) {
                    hideProgress()
                    mAdapter!!.notifyDataSetChanged()
                }
                // Event listeners are registered only after the first load has been delivered.
                listenerPostEvent()
            }
    }

    /**
     * Creates three String listeners and registers them with accountInteract. Each one refreshes
     * the list when it receives its own success string: save, update or delete.
     * onDestroyViewControl unregisters them.
     */
    private fun listenerPostEvent() {
        actionSuccesSaveCustomer = object : Action1<String> {
            override fun call(data: String) {
                initDataSuccesSaveCustomer(data)
            }
        }
        actionSuccesUpdateCustomer = object : Action1<String> {
            override fun call(data: String) {
                initDataSuccesUpdateCustomer(data)
            }
        }
        actionSuccesDeleteCustomer = object : Action1<String> {
            override fun call(data: String) {
                initDataSuccesDeleteCustomer(data)
            }
        }
        mPresenter.accountInteract.register(String::class.java, actionSuccesUpdateCustomer!!)
        mPresenter.accountInteract.register(String::class.java, actionSuccesSaveCustomer!!)
        mPresenter.accountInteract.register(String::class.java, actionSuccesDeleteCustomer!!)
    }

    /**
     * Only the exact delete success string triggers a refresh; any other String event passed to
     * this listener is ignored.
     */
    private fun initDataSuccesDeleteCustomer(data: String) {
        if (data == "SUCCESS_DELETE_CUSTOMER") {
            resfresh!!.isRefreshing = true
            onRefresh()
        }
    }

    private fun initDataSuccesUpdateCustomer(data: String) {
        if (data == "SUCCESS_UPDATE_CUSTOMER") {
            resfresh!!.isRefreshing = true
            onRefresh()
        }
    }

    private fun initDataSuccesSaveCustomer(data: String) {
        if (data == "SUCCESS_SAVE_CUSTOMER") {
            resfresh!!.isRefreshing = true
            onRefresh()
        }
    }

    /**
     * Turns a flat customer list into rows for the adapter, inserting a StickerCustomer header
     * whenever the first letter changes. It does not notify the adapter except when clearing to
     * empty.
     */
    private fun updateUI(listCustomer: List<Customers>) {
        // On an empty result, an existing list is cleared in place and the adapter notified; a
        // null list stays null.
        if (listCustomer.isEmpty()) {
            if (customer != null && customer!!.isNotEmpty()) {
                customer!!.clear()
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }
        // A new list replaces the previous rows, so the adapter reads the new rows only through
        // getData after a notify.
        customer = ArrayList()
        val first = listCustomer[0].fullName.orEmpty().uppercase(Locale.getDefault())
        // If the first customer has no name, the else branch adds one StickerCustomer(null) header
        // followed by every customer, with no grouping.
        if (first.isNotEmpty()) {
            customer!!.add(StickerCustomer(first))
            // fitem holds the StringUtils.append value of the current group's first letter. A
            // header is added each time that value differs for the next named customer.
            var fitem = StringUtils.append(first.subSequence(0, 1).toString())
            customer!!.add(listCustomer[0])
            for (i in 1 until listCustomer.size) {
                val f_name = listCustomer[i].fullName?.uppercase(
                    Locale.getDefault()
                )
                // Customers with a null or empty name stay in the current group and do not start a
                // new header.
                if (f_name == null || f_name.isEmpty()) {
                    customer!!.add(listCustomer[i])
                } else {
                    val t_c = StringUtils.append(
                        f_name.subSequence(0, 1).toString()
                    )
                    if (t_c != fitem) {
                        fitem = t_c
                        // Later headers get the customer's fullName as stored, while the first
                        // header gets the uppercased name. For example, names "an", "anh", "binh"
                        // give the rows StickerCustomer("AN"), an, anh, StickerCustomer("binh"),
                        // binh when the letter values for a and b differ.
                        customer!!.add(StickerCustomer(listCustomer[i].fullName))
                    }
                    customer!!.add(listCustomer[i])
                }
            }
        } else {
            customer!!.add(StickerCustomer(null))
            customer!!.addAll(listCustomer)
        }
    }

    /**
     * Hides every filter result row and sets every filter key to null. It does not requery by
     * itself.
     */
    fun clearFilter() {
        findViewById<LinearLayout>(R.id.filterResultByBirthday).visibility = View.GONE
        findViewById<LinearLayout>(R.id.filterResultByDebt).visibility = View.GONE
        findViewById<LinearLayout>(R.id.filterResultByRank).visibility = View.GONE
        findViewById<LinearLayout>(R.id.filterResultByTag).visibility = View.GONE

        filterCustomerCondition.put("filterDobDay", null)
        filterCustomerCondition.put("filterDobMonth", null)
        filterCustomerCondition.put("filterDebt", null)
        filterCustomerCondition.put("filterRank", null)
        filterCustomerCondition.put("filterTag", null)

        // Clearing a non-empty search box fires afterTextChanged, which schedules a debounced
        // filterDataCustomer about a second later against the local list.
        if (findViewById<EditTextInputNormal>(R.id.tvSearch).text != null &&
            findViewById<EditTextInputNormal>(R.id.tvSearch).text!!.length > 0) {
            findViewById<EditTextInputNormal>(R.id.tvSearch).setText("")
        }
    }

    /**
     * Online, the refresh goes to the server and the result arrives in finishGetCustomerList or
     * errorGetCustomer. Offline, it re-runs the local query with the current search and filters.
     */
    override fun onRefresh() {
        if (!ViewUtils.isNetworkDisConnected(requireContext()))
            mPresenter.getCustomerList()
        else filterDataCustomer()
        // The spinner is stopped right away, even though the server request may still be pending.
        findViewById<SwipeRefreshLayout>(R.id.refresh_customer).isRefreshing = false
    }

    public override fun getLayoutMain(): Int {
        return R.layout.fragment_add_customer
    }

    /**
     * The add button needs internet and a parent HomePhoneFragment. The cast fails if this
     * fragment is hosted elsewhere.
     */
    fun eventFabClick() {
        findViewById<FloatingActionButton>(R.id.fab_save_customer).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
                    showMessage(R.string.Error_connect_internet)
                    return
                }
                (parentFragment as HomePhoneFragment).openSaveCustomerPhone(
                    HomePhoneFragment::class.java,
                    object : SaveCustomerPhoneFragment.ISaveCustomerSuccess {
                        // Refreshes only on the save success string; the spinner is shown first
                        // and then turned off in onRefresh.
                        override fun onSaveCustomerSuccess(data: String) {
                            if (data == "SUCCESS_SAVE_CUSTOMER") {
                                resfresh!!.isRefreshing = true
                                onRefresh()
                            }
                        }
                    }
                )
            }
        })
    }

    /**
     * ------------------ PROCESS SEARCH TEXT -----------------------
     */
    var LAST_TYPING_SEARCH_TEXT: Long = 0

    /**
     * Debounce window in milliseconds. Each search runnable is posted this long after the
     * keystroke that created it.
     */
    val TYPING_SEARCH_TEXT_DELAY: Long = 1000

    private var searchCustomerTextProcess: Runnable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Records the keystroke time and posts a new runnable. onTextChanged, which runs before this,
     * has already removed the runnable from the previous keystroke, so normally only the latest
     * one is pending.
     */
    override fun afterTextChanged(ssearchText: Editable?) {
        LAST_TYPING_SEARCH_TEXT = System.currentTimeMillis()

        // Runs the search only once typing has paused long enough
        searchCustomerTextProcess = Runnable {
            // The runnable fires after 1000 ms and checks now > last + 500. A keystroke at t=0
            // runs the search at about t=1000. If another keystroke at t=700 updated the time,
            // that older runnable would see 1000 > 1200 as false and skip.
            if (System.currentTimeMillis() > LAST_TYPING_SEARCH_TEXT + TYPING_SEARCH_TEXT_DELAY - 500) {
                filterDataCustomer()
            }
        }

        searchCustomerTextHandler.postDelayed(searchCustomerTextProcess!!, TYPING_SEARCH_TEXT_DELAY)
    }

    /**
     * Cancels the runnable from the previous keystroke before afterTextChanged posts a new one.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (searchCustomerTextProcess != null)
            searchCustomerTextHandler.removeCallbacks(searchCustomerTextProcess!!)

    }

    /**
     * The keyboard's search action runs the query at once, with no debounce; other actions return
     * false so default handling continues.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterDataCustomer()
            true
        } else false

    }


    /**
     * ------------------ Override CallBack -----------------------
     */
    override fun finishGetCustomerList(response: GetListCustomerResponse) {
        // Stops the spinner and hides progress for every response status. Only status 1 changes
        // the list.
        findViewById<SwipeRefreshLayout>(R.id.refresh_customer).isRefreshing = false
        hideProgress()
        when (response.status) {
            1 -> {
                if (response.dataListCustomer!!.customers.isNotEmpty()) {
                    updateUI(response.dataListCustomer!!.customers)
                    mAdapter!!.notifyDataSetChanged()
                } else if (customer != null && customer!!.isNotEmpty()) {
                    customer!!.clear()
                    mAdapter!!.notifyDataSetChanged()
                }
                // A server reload resets every filter and the search text; see clearFilter for the
                // delayed local query this can trigger.
                clearFilter()
            }
        }

    }

    /**
     * A failed fetch only stops the spinner, so the rows already shown remain.
     */
    override fun errorGetCustomer(error: Throwable) {
        findViewById<SwipeRefreshLayout>(R.id.refresh_customer).isRefreshing = false
    }

    /**
     * On status 1, the deleted customer is dropped from a fresh local list and the rows are
     * rebuilt from the rest. Other statuses only hide progress.
     */
    override fun finishRemoveCustomer(response: RemoveCustomerResponse) {
        when (response.status) {
            1 -> {
                // The cast assumes the local read returns a mutable list, because removeAll edits
                // it in place.
                val customers =
                    (mPresenter.accountInteract.getCustomersListLocalAtFreeThread() as MutableList<Customers>)
                // pos (set when the delete was confirmed in onDeleteProduct) is a row of the
                // header-grouped list, so the customer is matched by the id of that row.
                customers.removeAll { it.id == (customer!![pos!!] as Customers).id }
                mAdapter!!.notifyDataSetChanged()
                // This checks the current row list, not the freshly filtered customers, before
                // showing the empty view.
                if (customer == null || customer!!.size == 0) {
                    findViewById<RelativeLayout>(R.id.rl_empty_customer).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
                } else {
                    // This path hides progress itself and returns early, so the hideProgress at
                    // the end is skipped.
                    updateUI(customers)
                    mAdapter!!.notifyDataSetChanged()
                    mAdapter!!.refreshItemSelect()
                    hideProgress()
                    return
                }
            }
            else -> {
            }
        }
        hideProgress()

    }

    /**
     * Shows the error message, or the throwable's text when it has no message.
     */
    override fun errorRemoveCustomer(error: Throwable) {
        hideProgress()
        showMessage(error.message ?: error.toString())
    }

    /**
     * Returns a StickerCustomer header or a Customers item; the adapter must tell them apart.
     */
    override fun getData(position: Int): Any {
        return customer!![position]
    }

    /**
     * A null row list counts as zero rows, so the adapter can ask before the first load.
     */
    override fun getCount(): Int {
        return if (customer == null) 0 else customer!!.size
    }

    /**
     * Positions outside the row list are ignored. Inside it, the row is cast to Customers and its
     * id and position are passed to the parent screen.
     */
    override fun onClickItem(position: Int) {
        hideKeyBoard()
        if (position >= 0 && position < customer!!.size) {
            val customers = customer!![position] as Customers
            (parentFragment as HomePhoneFragment).openDetailCustomer(
                HomePhoneFragment::class.java,
                position,
                customers.id
            )
        }
    }

    /**
     * Deleting needs the customer.delete permission and internet. Then the confirm dialog's action
     * shows progress and asks the presenter to remove the customer by id.
     */
    override fun onDeleteProduct(position: Int) {
        if (!PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.delete", 0)) {
            showMessage(R.string.Error_No_Permission)
            return
        }
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            showMessage(R.string.Error_connect_internet)
            return
        }
        DialogUltil.dialogTwobutton(requireActivity(),
            "Xác nhận xoá khách hàng", getString(R.string.request_delete)
        ) {
            showProgress()
            val data = customer!![position] as Customers
            mPresenter.removeCustomer(data.id)
            // Saved for finishRemoveCustomer, which looks up the deleted row again by this index.
            pos = position
        }
    }

    /**
     * Disposes the first-load subscription and unregisters each event listener before the base
     * class tears down the view, so no callback reaches a destroyed view.
     */
    override fun onDestroyViewControl() {
        if (dispose != null) dispose!!.dispose()
        if (actionSuccesSaveCustomer != null) {
            mPresenter.accountInteract.unregister(String::class.java, actionSuccesSaveCustomer!!)
            actionSuccesSaveCustomer = null
        }
        if (actionSuccesUpdateCustomer != null) {
            mPresenter.accountInteract.unregister(String::class.java, actionSuccesUpdateCustomer!!)
            actionSuccesUpdateCustomer = null
        }
        if (actionSuccesDeleteCustomer != null) {
            mPresenter.accountInteract.unregister(String::class.java, actionSuccesDeleteCustomer!!)
            actionSuccesDeleteCustomer = null
        }

        super.onDestroyViewControl()
    }
}
