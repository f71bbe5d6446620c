/*
 * Shows a customer list read from the account's local store, grouped under StickerCustomer header
 * rows by initial letter, and lets the user narrow it by keyword, birthday, debt, rank and tag.
 * Each filter dialog writes into filterCustomerCondition, and every change goes through
 * filterDataCustomer, which queries the local store, rebuilds the `customer` display list in
 * updateUI, notifies CustomerAdapter and opens the first result in the parent CustomerTabFragment.
 * The adapter reads rows back through getData and getCount, so `customer` is the state both sides
 * share. Pull-to-refresh, a successful save and a registered Int event ask the presenter for the
 * server list, whose callbacks rebuild the list. initComponents needs recycleview from
 * findViewByIds, and the subscription and listener it starts are released in onDestroyViewControl.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import android.app.AlertDialog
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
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
import vn.galrinex.android.ui.main.home.customer.CustomerTabFragment
import vn.galrinex.android.ui.main.home.customer.detail.DetailCustomerFragment
import vn.galrinex.android.ui.main.home.customer.save.SaveCustomerDialog
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class ListCustomer : BaseMvpFragmentM<IListCustomer.Presenter>(), IListCustomer.View, CustomerAdapter.ICustomerAdapter, SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, TextWatcher, SaveCustomerDialog.ISaveCustomer, TextView.OnEditorActionListener {

    /**
     * Set in findViewByIds; it is lateinit, so reading it before that call throws.
     */
    private lateinit var recycleview: RecyclerView
    /**
     * Subscription started by initDataCustomer, kept so onDestroyViewControl can dispose it.
     */
    private var dispose: Disposable? = null

    /**
     * Raw customer rows, taken from the local store or from the latest server response; the first
     * element is what gets opened in the detail pane.
     */
    private var customers: MutableList<vn.galrinex.android.remote.model.customer.Customers>? = null
    /**
     * Display list that mixes StickerCustomer headers with Customers rows; adapter positions index
     * into it, and it stays null until updateUI first builds it.
     */
    private var customer: MutableList<Any>? = null
    /**
     * Created in initComponents; the methods below dereference it with !!, so they must not run
     * before that.
     */
    private var mAdapter: CustomerAdapter? = null
    /**
     * Display-row position of the customer whose deletion was confirmed; finishRemoveCustomer
     * reads it to find the removed id.
     */
    var pos: Int? = null

    /**
     * Kept so the same instance registered in listenerPostEvent can be unregistered later.
     */
    private var actionUpdateCustomer: Action1<Int>? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_add_customer
    }

    override fun findViewByIds() {
        recycleview = requireView().findViewById(R.id.rc_list_customer)
    }

    /**
     * This fragment handles refresh, FAB clicks, text changes and keyboard actions itself. Each
     * filter button opens a dialog whose OK writes into filterCustomerCondition and reruns
     * filterDataCustomer, and tapping a shown filter chip clears that filter.
     */
    override fun setEvents() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).setOnRefreshListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).setOnClickListener(this)
        requireView().findViewById<EditTextInputNormal>(R.id.tvSearch).addTextChangedListener(this)
        requireView().findViewById<EditTextInputNormal>(R.id.tvSearch).setOnEditorActionListener(this)

        requireView().findViewById<Button>(R.id.button_filter_birthday).setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_a_filter_choice))

            // mutableMapOf keeps insertion order, so the dialog row at index n matches
            // keys.elementAt(n) and values.elementAt(n) in the OK handler.
            val mapItemsBirthday =
                mutableMapOf(
                    "DOB_TODAY" to this.resources.getString(R.string.filter_dob_today),
                    "DOB_TOMORROW" to this.resources.getString(R.string.filter_dob_tomorrow),
                    "DOB_THIS_MONTH" to this.resources.getString(R.string.filter_dob_this_month)
                )
            // -1 means no row picked; pressing OK then returns and leaves the filters unchanged.
            var selectionBirthday = -1

            builder.setSingleChoiceItems(mapItemsBirthday.values.toTypedArray(), -1) { _, selected ->
                selectionBirthday = selected
            }
            builder.setPositiveButton(R.string.Ok) { _, _ ->
                if (selectionBirthday < 0) return@setPositiveButton
                // The dialog index is mapped back to a key, e.g. picking the second row gives
                // index 1, which is DOB_TOMORROW.
                val selectionKey = mapItemsBirthday.keys.elementAt(selectionBirthday)
                val selectionValue = mapItemsBirthday.values.elementAt(selectionBirthday)
                requireView().findViewById<TextViewNormal>(R.id.tv_filter_birthday_selection).text = selectionValue
                requireView().findViewById<LinearLayout>(R.id.filterResultByBirthday).visibility = View.VISIBLE
                val calendar = Calendar.getInstance()
                when (selectionKey) {
                    "DOB_TODAY" -> {
                        this.filterCustomerCondition["filterDobDay"] = calendar.get(Calendar.DAY_OF_MONTH).toString()
                        // Calendar.MONTH is zero-based, so March reads as 2 and is stored as "3".
                        this.filterCustomerCondition["filterDobMonth"] = (calendar.get(Calendar.MONTH) + 1).toString()
                    }
                    "DOB_TOMORROW" -> {
                        // add rolls over month ends, e.g. January 31 becomes February 1, stored as
                        // day "1" and month "2".
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        this.filterCustomerCondition["filterDobDay"] = calendar.get(Calendar.DAY_OF_MONTH).toString()
                        this.filterCustomerCondition["filterDobMonth"] = (calendar.get(Calendar.MONTH) + 1).toString()
                    }
                    "DOB_THIS_MONTH" -> {
                        // A null day with a set month matches the whole current month.
                        this.filterCustomerCondition["filterDobDay"] = null
                        this.filterCustomerCondition["filterDobMonth"] = (calendar.get(Calendar.MONTH) + 1).toString()
                    }
                }
                // The query also uses whatever is in the search box at that moment.
                this.filterDataCustomer()
            }
                .setNegativeButton(R.string.Cancel) { dialog, _ ->
                    dialog.cancel()
                }
            builder.show()
        }

        // Clear select Item Birthday
        requireView().findViewById<LinearLayout>(R.id.filterResultByBirthday).setOnClickListener {
            // Clears day and month together, because the birthday filter always sets both.
            requireView().findViewById<LinearLayout>(R.id.filterResultByBirthday).visibility = View.GONE
            this.filterCustomerCondition["filterDobDay"] = null
            this.filterCustomerCondition["filterDobMonth"] = null

            this.filterDataCustomer()
        }

        requireView().findViewById<Button>(R.id.button_filter_debt).setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_a_filter_choice))

            val mapItemsDebt = mutableMapOf(
                "IN_DEBT" to resources.getString(R.string.filter_in_debt),
                "NO_DEBT" to resources.getString(R.string.filter_no_debt)
            )
            var selectionDebt = -1

            builder.setSingleChoiceItems(mapItemsDebt.values.toTypedArray(), -1) { _, selected ->
                selectionDebt = selected
            }
            builder.setPositiveButton(R.string.Ok) { _, _ ->
                if (selectionDebt < 0) return@setPositiveButton
                // The stored value is the key (IN_DEBT or NO_DEBT), not the translated label shown
                // on the chip.
                val selectionKey = mapItemsDebt.keys.elementAt(selectionDebt)
                val selectionValue = mapItemsDebt.values.elementAt(selectionDebt)
                requireView().findViewById<TextViewNormal>(R.id.tv_filter_debt_selection).text = selectionValue
                requireView().findViewById<LinearLayout>(R.id.filterResultByDebt).visibility = View.VISIBLE

                this.filterCustomerCondition["filterDebt"] = selectionKey

                this.filterDataCustomer()
            }
                .setNegativeButton(R.string.Cancel) { dialog, _ ->
                    dialog.cancel()
                }
            builder.show()
        }

        // Clear select Item Debt
        requireView().findViewById<LinearLayout>(R.id.filterResultByDebt).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.filterResultByDebt).visibility = View.GONE
            this.filterCustomerCondition["filterDebt"] = null
            this.filterDataCustomer()
        }

        requireView().findViewById<Button>(R.id.button_filter_rank).setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_a_filter_choice))

            val mapItemsRank = mutableMapOf(
                "NORMAL" to resources.getString(R.string.NORMAL),
                "SILVER" to resources.getString(R.string.SILVER),
                "GOLD" to resources.getString(R.string.GOLD),
                "PLATINUM" to resources.getString(R.string.PLATINUM),
                "DIAMOND" to resources.getString(R.string.DIAMOND)
            )
            // Holds the ticked keys in the order they were ticked; unticking removes the key.
            var multiChoiceRankSelection: MutableList<String> = mutableListOf()

            // A null checked array opens the dialog with nothing ticked, so an earlier rank choice
            // is not shown as ticked.
            builder.setMultiChoiceItems(mapItemsRank.values.toTypedArray(), null) { _, which, isChecked ->
                val selectionKey = mapItemsRank.keys.elementAt(which)
                if (isChecked) {
                    multiChoiceRankSelection.add(selectionKey)
                } else {
                    multiChoiceRankSelection.remove(selectionKey)
                }
            }
            builder.setPositiveButton(R.string.Ok) { _, _ ->
                if (multiChoiceRankSelection.isNotEmpty()) {
                    val arrMultiChoiceRankSelectionDisplay = mutableListOf<String?>()
                    multiChoiceRankSelection.forEach {
                        arrMultiChoiceRankSelectionDisplay.add(mapItemsRank.get(it))
                    }

                    // joinToString uses ", " by default, so ticking GOLD then SILVER shows their
                    // labels as "label1, label2".
                    val selectionValueRankDisplay = arrMultiChoiceRankSelectionDisplay.joinToString()
                    requireView().findViewById<TextViewNormal>(R.id.tv_filter_rank_selection).text = selectionValueRankDisplay
                    requireView().findViewById<LinearLayout>(R.id.filterResultByRank).visibility = View.VISIBLE
                    // Stored as Array<String>, the type filterDataCustomer casts it back to.
                    this.filterCustomerCondition["filterRank"] = multiChoiceRankSelection.toTypedArray()

                    this.filterDataCustomer()
                } else {
                    requireView().findViewById<TextViewNormal>(R.id.tv_filter_rank_selection).text = ""
                    requireView().findViewById<LinearLayout>(R.id.filterResultByRank).visibility = View.GONE
                    this.filterCustomerCondition["filterRank"] = null

                    this.filterDataCustomer()
                }
            }
                .setNegativeButton(R.string.Cancel) { dialog, _ ->
                    dialog.cancel()
                }
            builder.show()
        }

        // Clear select Item Rank
        requireView().findViewById<LinearLayout>(R.id.filterResultByRank).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.filterResultByRank).visibility = View.GONE
            this.filterCustomerCondition["filterRank"] = null
            this.filterDataCustomer()
        }

        requireView().findViewById<Button>(R.id.button_filter_tag).setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_a_filter_choice))

            // Tags are read fresh each time the dialog opens and keyed by id; a repeated id keeps
            // one row with the later name.
            val allTagsModels = mPresenter.accountInteract.getAllTags()
            val allTagsMap: MutableMap<Int, String> = mutableMapOf()
            allTagsModels.forEach {
                allTagsMap[it.id] = it.tagName
            }
            var multiChoiceTagSelection: MutableList<Int> = mutableListOf()

            builder.setMultiChoiceItems(allTagsMap.values.toTypedArray(), null) { _, which, isChecked ->
                val selectionKey = allTagsMap.keys.elementAt(which)
                if (isChecked) {
                    multiChoiceTagSelection.add(selectionKey)
                } else {
                    multiChoiceTagSelection.remove(selectionKey)
                }
            }
            builder.setPositiveButton(R.string.Ok) { _, _ ->
                if (multiChoiceTagSelection.isNotEmpty()) {
                    val arrMultiChoiceTagSelectionDisplay = mutableListOf<String?>()
                    multiChoiceTagSelection.forEach {
                        arrMultiChoiceTagSelectionDisplay.add(allTagsMap.get(it))
                    }

                    val selectionValueTagsDisplay = arrMultiChoiceTagSelectionDisplay.joinToString()
                    requireView().findViewById<TextViewNormal>(R.id.tv_filter_tags_selection).text = selectionValueTagsDisplay
                    requireView().findViewById<LinearLayout>(R.id.filterResultByTag).visibility = View.VISIBLE
                    // Stored as Array<Int>, the type filterDataCustomer casts it back to.
                    this.filterCustomerCondition["filterTag"] = multiChoiceTagSelection.toTypedArray()

                    this.filterDataCustomer()
                } else {
                    requireView().findViewById<TextViewNormal>(R.id.tv_filter_tags_selection).text = ""
                    requireView().findViewById<LinearLayout>(R.id.filterResultByTag).visibility = View.GONE
                    this.filterCustomerCondition["filterTag"] = null
                    this.filterDataCustomer()
                }
            }
                .setNegativeButton(R.string.Cancel) { dialog, _ ->
                    dialog.cancel()
                }
            builder.show()
        }

        // Clear select Item Tag
        requireView().findViewById<LinearLayout>(R.id.filterResultByTag).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.filterResultByTag).visibility = View.GONE
            this.filterCustomerCondition["filterTag"] = null
            this.filterDataCustomer()
        }
    }

    /**
     * Keys used: filterDobDay and filterDobMonth (number strings), filterDebt (a debt key),
     * filterRank (Array<String>) and filterTag (Array<Int>); a null or missing value means that
     * filter is off.
     */
    var filterCustomerCondition: MutableMap<String, Any?> = mutableMapOf("" to null)

    /**
     * Runs the whole local query synchronously on the calling thread, and is called on every
     * change of the search text as well as after each filter change.
     */
    fun filterDataCustomer() {
        val strKeywordSearch = requireView().findViewById<EditTextInputNormal>(R.id.tvSearch).text.toString().trim()
        // Missing and null entries both become null, which the query receives as "no condition".
        val filterDobDay = if (this.filterCustomerCondition["filterDobDay"] != null)
            this.filterCustomerCondition["filterDobDay"].toString() else null
        val filterDobMonth = if (this.filterCustomerCondition["filterDobMonth"] != null)
            this.filterCustomerCondition["filterDobMonth"].toString() else null
        val filterDebt = if (this.filterCustomerCondition["filterDebt"] != null)
            this.filterCustomerCondition["filterDebt"].toString() else null

        val filterRank = if (this.filterCustomerCondition["filterRank"] != null)
            // This unchecked cast depends on the rank dialog storing an Array<String>; a value of
            // another type would throw here.
            this.filterCustomerCondition["filterRank"] as Array<String> else null
        val filterTag = if (this.filterCustomerCondition["filterTag"] != null)
            this.filterCustomerCondition["filterTag"] as Array<Int> else null

        val customers =
            mPresenter.accountInteract.getCustomersListLocalAtFreeThread(
                search = strKeywordSearch,
                tagIds = filterTag,
                ranks = filterRank,
                debt_type = filterDebt,
                dobDay = filterDobDay,
                dobMonth = filterDobMonth
            )

        updateUI(customers)
        // updateUI replaces the display list, so the adapter is notified after it; an empty result
        // empties the list without switching to the empty-state view.
        mAdapter!!.notifyDataSetChanged()
        mAdapter!!.refreshItemSelect()

        // With no matches, the detail pane keeps showing whatever it showed before.
        if (customers.size > 0) {
            openFragmentDetailCustomer(0, customers[0].id)
        }
    }

    /**
     * Resets every filter chip and condition but does not run a query itself.
     */
    fun clearFilter() {
        requireView().findViewById<LinearLayout>(R.id.filterResultByBirthday).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.filterResultByDebt).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.filterResultByRank).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.filterResultByTag).visibility = View.GONE
        this.filterCustomerCondition["filterDobDay"] = null
        this.filterCustomerCondition["filterDobMonth"] = null
        this.filterCustomerCondition["filterDebt"] = null
        this.filterCustomerCondition["filterRank"] = null
        this.filterCustomerCondition["filterTag"] = null
        // setText("") fires onTextChanged, which reruns filterDataCustomer, so a non-empty search
        // box makes this method refresh the list as well.
        if (requireView().findViewById<EditTextInputNormal>(R.id.tvSearch).text != null && requireView().findViewById<EditTextInputNormal>(R.id.tvSearch).text!!.length > 0) {
            requireView().findViewById<EditTextInputNormal>(R.id.tvSearch).setText("")
        }
    }

    override fun initComponents() {
        // The presenter is created here, so it is not available before initComponents runs.
        mPresenter = ListCustomerPresenter(this, ViewUtils.getAccountInteract(requireContext()))

        // Either read permission shows the search header, the list and the FAB; INVISIBLE hides
        // them but keeps their layout space.
        if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.read", 0) ||
            PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.readByLoc", 0)
        ) {
            requireView().findViewById<LinearLayout>(R.id.search_customer_header_view).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).visibility = View.VISIBLE
            requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.search_customer_header_view).visibility = View.INVISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).visibility = View.INVISIBLE
            requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.INVISIBLE
            showMessage(R.string.Error_No_Permission)
        }
        // This check runs after the read check and decides the FAB alone, e.g. a role with read
        // but not create sees the list without the FAB.
        if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.create", 0)) {
            requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.INVISIBLE
        }
        customers = ArrayList()
        requireView().findViewById<EditTextInputNormal>(R.id.tvSearch).hint = getString(R.string.hintCustomerSearch)

        this.recycleview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = CustomerAdapter(this)
        this.recycleview.adapter = mAdapter

        // Initial load from the local store with no filter arguments; initDataCustomer then shows
        // it.
        customers = mPresenter.accountInteract.getCustomersListLocalAtFreeThread()
        initDataCustomer()
    }

    private fun initDataCustomer() {
        // Checks the local customers on a new thread and builds the display list on the main
        // thread. The emitted value is false when there are no local customers.
        this.dispose = Observable.create<Boolean> { emitter ->
            try {
                // customers was set by initComponents before this runs; only its emptiness is
                // checked here.
                if (this.customers!!.size == 0) {
                    emitter.onNext(false)
                } else {
                    emitter.onNext(true)
                }
                emitter.onComplete()
            } catch (e: InterruptedException) {
            }
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { b: Boolean? ->
                updateUI(this.customers!!)
                // true only for a non-empty list, so customers[0] exists; an empty list still runs
                // updateUI but opens no detail.
                if (b!!) {
                    hideProgress()
                    mAdapter!!.notifyDataSetChanged()
                    mAdapter!!.refreshItemSelect()
                    openFragmentDetailCustomer(0, this.customers!![0].id)
                }
                // The refresh listener is registered only once the first emission has been
                // handled.
                listenerPostEvent()
            }
    }

    private fun listenerPostEvent() {
        // The Int payload is ignored; any posted Int turns on the spinner and refreshes.
        actionUpdateCustomer = object : Action1<Int> {
            override fun call(data: Int) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).isRefreshing = true
                onRefresh()
            }
        }
        // Registered by the Int class key and the same instance is unregistered in
        // onDestroyViewControl.
        this.mPresenter.accountInteract.register(Int::class.java, actionUpdateCustomer!!)
    }

    // Builds the displayed list: a sticker header is inserted whenever the initial letter of the name changes.
    private fun updateUI(listCustomer: MutableList<vn.galrinex.android.remote.model.customer.Customers>) {
        // An empty input clears the old rows and returns early, leaving the empty-state view and
        // content visibility as they were.
        if (listCustomer.size == 0) {
            if (customer != null && customer!!.size > 0) {
                customer!!.clear()
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }

        // Each call creates a new list, so callers notify the adapter afterwards. The content
        // shows again after the empty-state view.
        customer = ArrayList()
        // A non-empty list hides the empty-state view that finishRemoveCustomer may have shown.
        requireView().findViewById<RelativeLayout>(R.id.rl_empty_customer).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
        // The whole uppercased name, not only its first letter, becomes the first header, e.g.
        // "an" gives a header of "AN".
        val charAt = listCustomer[0].fullName.orEmpty().uppercase(Locale.getDefault())
        if (charAt == null) {
            customer!!.add(StickerCustomer(null))
            customer!!.addAll(listCustomer)
        } else {
            customer!!.add(StickerCustomer(charAt))
            // The group key is the first character run through StringUtils.append, e.g. "AN" gives
            // a key from "A"; later rows are compared to it with equals.
            var first = if (!StringUtils.isEmpty(charAt)) StringUtils.append(charAt.subSequence(0, 1) as String) else ""

            customer!!.add(listCustomer[0])

            // Starts at index 1 because row 0 and its header were added above.
            var i = 1
            while (i <= listCustomer.size - 1) {
                val s = listCustomer[i].fullName.orEmpty().uppercase(Locale.getDefault())
                // Blank names get no header and leave `first` unchanged, so "Anh", "", "Bao"
                // yields headers before "Anh" and "Bao" only.
                if (!s.isBlank()) {
                    val charN = StringUtils.append(s.subSequence(0, 1) as String)
                    if (!charN.equals(first)) {
                        // A later header receives the customer's fullName as stored, not the
                        // uppercased key.
                        customer!!.add(StickerCustomer(listCustomer[i].fullName))
                        first = charN
                    }
                }
                customer!!.add(listCustomer[i])
                i++
            }
        }
    }

    /**
     * Online, the server reply arrives in finishGetCustomerList or errorGetCustomer, which stop
     * the spinner; offline, the spinner is stopped here and local data is filtered again.
     */
    override fun onRefresh() {
        if (!ViewUtils.isNetworkDisConnected(requireContext())) {
            mPresenter.getCustomerList()
            this.mAdapter!!.refreshItemSelect()
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).isRefreshing = false
            filterDataCustomer()
        }
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.fab_save_customer) {
            // Creating a customer needs a connection; without one only a message is shown.
            if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
                showMessage(R.string.Error_connect_internet)
                return
            }
            // The dialog reports its result back through succesSave.
            val saveCustomerDialog = SaveCustomerDialog(baseActivity, this)
            saveCustomerDialog.setCanceledOnTouchOutside(false)
            saveCustomerDialog.show()
        }
    }

    override fun succesSave(event: String) {
        // Only the exact string "SUCCESS" triggers a refresh; the spinner is set first so both
        // refresh branches turn it off.
        if (event == "SUCCESS") {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).isRefreshing = true
            onRefresh()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each keystroke causes a full local query and list rebuild.
        filterDataCustomer()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the search action; other actions are left to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.filterDataCustomer()
            return true
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    /**
     * The parent must be a CustomerTabFragment, otherwise the cast throws.
     */
    fun openFragmentDetailCustomer(positionID: Int, customerID: Int) {
        (parentFragment as CustomerTabFragment).onOpenCustomerDetailFragment(DetailCustomerFragment::class.java, positionID, customerID)
    }

    // Call API return Customer List.
    override fun finishGetCustomerList(response: GetListCustomerResponse) {
        // The spinner and progress are stopped whatever the status.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).isRefreshing = false
        hideProgress()
        // Only status 1 changes anything; any other status keeps the current list.
        if (response.status == 1) {
            if (response.dataListCustomer!!.customers.size > 0) {
                // The server list replaces customers and is rebuilt with headers for display.
                customers = response.dataListCustomer!!.customers
                updateUI(this.customers!!)
                mAdapter!!.notifyDataSetChanged()
                openFragmentDetailCustomer(0, this.customers!![0].id)
            } else {
                if (customer != null && customer!!.size > 0) {
                    customer!!.clear()
                    mAdapter!!.notifyDataSetChanged()
                }
            }
            // If the search box had text, clearing it fires onTextChanged, so the list is rebuilt
            // once more from the local query.
            clearFilter()
        }
    }

    // Error
    override fun errorGetCustomer(error: Throwable) {
        // On failure the current list stays and its first customer is opened again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).isRefreshing = false
        if (!this.customers.isNullOrEmpty()) {
            openFragmentDetailCustomer(0, this.customers!![0].id)
        }
    }

    override fun finishRemoveCustomer(response: RemoveCustomerResponse) {
        if (response.status == 1) {
            // The local list is reloaded and the deleted customer is dropped from this in-memory
            // copy by id.
            val listCustomers = mPresenter.accountInteract.getCustomersListLocalAtFreeThread()
            // pos is a row of the header-grouped list, so the customer is matched by that row's id.
            listCustomers.removeAll { it.id == (customer!![this.pos!!] as Customers).id }

            mAdapter!!.notifyDataSetChanged()
            // With nothing left, the empty-state view is shown and the detail pane is opened with
            // id 0.
            if (listCustomers.size == 0) {
                requireView().findViewById<RelativeLayout>(R.id.rl_empty_customer).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
                openFragmentDetailCustomer(0, 0)
            } else {
                updateUI(listCustomers)
                mAdapter!!.notifyDataSetChanged()
                mAdapter!!.refreshItemSelect()
                openFragmentDetailCustomer(0, listCustomers[0].id)
            }
        }
        hideProgress()
    }

    override fun errorRemoveCustomer(error: Throwable) {
        hideProgress()
        // Falls back to toString when the error has no message.
        showMessage(error.message ?: error.toString())
    }

    override fun getData(position: Int): Any {
        // Returns either a StickerCustomer header or a Customers row.
        return customer!![position]
    }

    override fun getCount(): Int {
        return if (customer == null) 0 else customer!!.size
    }

    override fun onClickItem(position: Int) {
        // The position must belong to a customer row; a header row would fail this cast.
        val cus = customer!![position] as Customers
        (this.parentFragment as CustomerTabFragment).showProgress()
        openFragmentDetailCustomer(position, cus.id)
    }

    override fun onDeleteProduct(position: Int) {
        // Permission is checked first, then connectivity, and the removal only runs after the user
        // confirms.
        if (!PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.delete", 0)) {
            showMessage(R.string.Error_No_Permission)
            return
        }

        if (ViewUtils.checkIfInternetAvailable(requireContext())) {
            DialogUltil.dialogTwobutton(requireActivity(), "Xác nhận xoá khách hàng",
                getString(R.string.request_delete)) {
                showProgress()
                // position is a display row, so the id comes from the Customers object at that
                // row.
                mPresenter.removeCustomer((customer!![position] as Customers).id)
                pos = position
            }
        } else {
            showMessage(R.string.Error_connect_internet)
        }
    }

    override fun onDestroyViewControl() {
        // Stops the initDataCustomer subscription so its callback can't touch a destroyed view.
        if (this.dispose != null) {
            this.dispose!!.dispose()
        }
        if (actionUpdateCustomer != null) {
            this.mPresenter.accountInteract.unregister(Int::class.java, actionUpdateCustomer!!)
            // Setting the field to null keeps a second call from unregistering again.
            actionUpdateCustomer = null
        }
        super.onDestroyViewControl()
    }
}
