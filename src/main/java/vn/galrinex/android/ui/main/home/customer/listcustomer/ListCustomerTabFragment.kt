/*
 * Shows customers in a RecyclerView grouped under first-letter section headers, with a search box
 * and birthday, debt, rank and tag filters, and opens the selected customer in the parent
 * fragment's detail pane. initComponents checks permissions, creates the presenter and adapter,
 * then loads local customers on a background thread. When that result reaches the main thread, it
 * registers a listener for update events. The shared `customers` list is read by the adapter
 * callbacks and the section decoration, and is refilled or replaced by filtering, refresh,
 * presenter results and deletion, each followed by a data-set notification. Filter dialogs write
 * into filterCustomerCondition, which filterDataCustomer reads together with the search text to
 * query again.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import android.app.AlertDialog
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galtavan.realmmvp.utils.action.Action1
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_add_customer.*
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.RemoveCustomerResponse
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.customer.CustomerTabFragment
import vn.galrinex.android.ui.main.home.customer.detail.DetailCustomerFragment
import vn.galrinex.android.ui.main.home.customer.save.SaveCustomerDialog
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class ListCustomerTabFragment : BaseMvpFragmentM<IListCustomer.Presenter>(), IListCustomer.View, View.OnClickListener,
    TextWatcher, SwipeRefreshLayout.OnRefreshListener, RecyclerSectionItemDecoration.SectionCallback, ListCustomerAdapter.INewAdapter, SaveCustomerDialog.ISaveCustomer{

    /**
     * Bound in findViewByIds; being lateinit, that must run before initComponents touches it.
     */
    private lateinit var recycleview:RecyclerView
    /**
     * Null until initComponents. The adapter reads rows through getCount and getDataCustomer, so
     * after the reference is swapped (filterDataCustomer, errorGetCustomer) it sees the new list
     * once notified.
     */
    private var customers: MutableList<Customers>? = null
    private var mAdapter: ListCustomerAdapter? = null
    /**
     * Built in initComponents with this fragment as its SectionCallback, so it asks isSection and
     * getSectionHeader for each row.
     */
    var sectionItemDecoration:RecyclerSectionItemDecoration?=null
    /**
     * Holds the subscription of the initial local load so onDestroyViewControl can dispose it.
     */
    private var dispose: Disposable? = null
    var isDelete:Boolean = false
    /**
     * Index of the customer awaiting deletion. It is set when the delete is confirmed and read
     * with !! in finishRemoveCustomer.
     */
    var pos:Int ?= null
    var idCustomer:Int ?= null
    /**
     * Index of the row currently shown in the detail pane; -1 until one is opened.
     * openDetailCustomer uses it to skip reopening the same row.
     */
    var positionId = -1

    /**
     * Kept in a field so the exact same instance can be unregistered in onDestroyViewControl.
     */
    private var actionUpdateCustomer: Action1<Int>?=null
    /**
     * filterDataCustomer reads the keys filterDobDay, filterDobMonth, filterDebt, filterRank
     * (Array<String>) and filterTag (Array<Int>). A null or missing value means that filter is
     * off.
     */
    var filterCustomerCondition: MutableMap<String, Any?> = mutableMapOf("" to null)

    override fun getLayoutMain(): Int {
        return R.layout.fragment_add_customer
    }
    override fun findViewByIds() {
        recycleview = rc_list_customer
    }

    /**
     * Wires refresh, the add button, live search and four filter buttons. Each button opens an
     * AlertDialog that writes to filterCustomerCondition and requeries. Each matching
     * filterResultBy view, when tapped, hides itself, clears its keys and requeries.
     */
    override fun setEvents() {
        refresh_customer.setOnRefreshListener(this)
        fab_save_customer.setOnClickListener(this)
        tvSearch.addTextChangedListener(this)
        button_filter_birthday.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle(this.resources.getString(R.string.select_a_filter_choice))
            // mutableMapOf keeps insertion order, so the label at dialog position `which` and
            // keys.elementAt(which) refer to the same entry.
            val filterDobValues = mutableMapOf(
                "DOB_TODAY" to this.resources.getString(R.string.filter_dob_today),
                "DOB_TOMORROW" to this.resources.getString(R.string.filter_dob_tomorrow),
                "DOB_THIS_MONTH" to this.resources.getString(R.string.filter_dob_this_month),
            )
            // Starts at -1 to match the -1 checked item passed below, meaning nothing is
            // preselected each time the dialog opens.
            var singleChoiceSelectionPosition = -1

            builder.setSingleChoiceItems(
                filterDobValues.values.toTypedArray(), -1
            ) { dialog, which ->
                singleChoiceSelectionPosition = which
            }
            builder.setPositiveButton(
                R.string.Ok
            ) { dialog, which ->
                // nothing chosen yet
                if (singleChoiceSelectionPosition == -1) return@setPositiveButton
                // Example: tapping the second label gives which = 1, so keyFilter is DOB_TOMORROW.
                val keyFilter = filterDobValues.keys.elementAt(singleChoiceSelectionPosition)
                val valueFilter = filterDobValues.values.elementAt(singleChoiceSelectionPosition)

                this.tv_filter_birthday_selection.text = valueFilter
                this.filterResultByBirthday.visibility = View.VISIBLE
                // Calendar.MONTH is zero-based, hence the +1 below. In March, get returns 2 and
                // "3" is stored.
                val cal = Calendar.getInstance()

                if("DOB_TODAY".equals(keyFilter)){
                    filterCustomerCondition["filterDobDay"] = cal.get(Calendar.DAY_OF_MONTH).toString()
                    filterCustomerCondition["filterDobMonth"] = (cal.get(Calendar.MONTH) + 1).toString()
                } else if ("DOB_TOMORROW".equals(keyFilter)) {
                    // add rolls over month and year: on 31 December, tomorrow stores day "1" and
                    // month "1".
                    cal.add(Calendar.DATE, 1);  // number of days to add
                    filterCustomerCondition["filterDobDay"] = cal.get(Calendar.DAY_OF_MONTH).toString()
                    filterCustomerCondition["filterDobMonth"] = (cal.get(Calendar.MONTH) + 1).toString()
                } else if ("DOB_THIS_MONTH".equals(keyFilter)) {
                    // Clearing the day leaves only the month, so the whole current month matches.
                    filterCustomerCondition["filterDobDay"] = null
                    filterCustomerCondition["filterDobMonth"] = (cal.get(Calendar.MONTH) + 1).toString()
                }

                filterDataCustomer()
            }
            builder.setNegativeButton(R.string.Cancel){ dialog, which ->
                dialog.cancel()
            }
            builder.show()
        }
        // Clears both birthday keys together, since the birthday dialog always sets the month and
        // may set the day.
        filterResultByBirthday.setOnClickListener {
            this.filterResultByBirthday.visibility = View.GONE
            filterCustomerCondition["filterDobDay"] = null
            filterCustomerCondition["filterDobMonth"] = null
            filterDataCustomer()
        }

        button_filter_debt.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle(this.resources.getString(R.string.select_a_filter_choice))
            val debtFilterValues = mutableMapOf(
                "IN_DEBT" to this.resources.getString(R.string.filter_in_debt),
                "NO_DEBT" to this.resources.getString(R.string.filter_no_debt),
            )
            var singleChoiceSelectionPosition = -1

            builder.setSingleChoiceItems(
                debtFilterValues.values.toTypedArray(), -1
            ) { dialog, which ->
                singleChoiceSelectionPosition = which
            }
            builder.setPositiveButton(
                R.string.Ok
            ) { dialog, which ->
                // nothing chosen yet
                if (singleChoiceSelectionPosition == -1) return@setPositiveButton
                val keyFilter = debtFilterValues.keys.elementAt(singleChoiceSelectionPosition)
                val valueFilter = debtFilterValues.values.elementAt(singleChoiceSelectionPosition)

                this.tv_filter_debt_selection.text = valueFilter
                this.filterResultByDebt.visibility = View.VISIBLE

                // Stores the key (IN_DEBT or NO_DEBT), not the translated label shown to the user.
                filterCustomerCondition["filterDebt"] = keyFilter
                filterDataCustomer()
            }
            builder.setNegativeButton(R.string.Cancel){ dialog, which ->
                dialog.cancel()
            }
            builder.show()
        }
        filterResultByDebt.setOnClickListener {
            this.filterResultByDebt.visibility = View.GONE
            filterCustomerCondition["filterDebt"] = null
            filterDataCustomer()
        }

        button_filter_rank.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle(this.resources.getString(R.string.select_a_filter_choice))
            val rankFilterValues = mutableMapOf(
                "NORMAL" to this.resources.getString(R.string.NORMAL),
                "SILVER" to this.resources.getString(R.string.SILVER),
                "GOLD" to this.resources.getString(R.string.GOLD),
                "PLATINUM" to this.resources.getString(R.string.PLATINUM),
                "DIAMOND" to this.resources.getString(R.string.DIAMOND),
            )
            // Rank keys in the order they were checked; unchecking removes the key again.
            val multiChoiceRankSelection = ArrayList<String>()

            // Passing null checks nothing, so earlier selections are not restored when the dialog
            // reopens. Pressing OK without checking anything therefore clears the rank filter.
            builder.setMultiChoiceItems(
                rankFilterValues.values.toTypedArray() , null
            ) { dialog, which, isChecked ->
                val selectedRank = rankFilterValues.keys.elementAt(which)
                if (isChecked) {
                    multiChoiceRankSelection.add(selectedRank)
                } else {
                    multiChoiceRankSelection.remove(selectedRank)
                }
            }
            builder.setPositiveButton(
                R.string.Ok
            ) { dialog, which ->
                if(!multiChoiceRankSelection.isEmpty()) {
                    // Maps the chosen keys back to labels for display. Example: GOLD then SILVER
                    // shows their labels joined with ", ".
                    val valueFilter = ArrayList<String?>()
                    for (keyFilter in multiChoiceRankSelection) {
                        valueFilter.add(rankFilterValues[keyFilter])
                    }
                    this.tv_filter_rank_selection.text = valueFilter.joinToString()
                    this.filterResultByRank.visibility = View.VISIBLE

                    val multiChoiceRankSelectionArray = multiChoiceRankSelection.toTypedArray()
                    // Stored as Array<String> because filterDataCustomer casts this entry to
                    // exactly that type.
                    filterCustomerCondition["filterRank"] = multiChoiceRankSelectionArray
                    filterDataCustomer()
                } else {
                    this.tv_filter_rank_selection.text = ""
                    this.filterResultByRank.visibility = View.GONE

                    filterCustomerCondition["filterRank"] = null
                    filterDataCustomer()
                }
            }
            builder.setNegativeButton(R.string.Cancel){ dialog, which ->
                dialog.cancel()
            }
            builder.show()
        }
        filterResultByRank.setOnClickListener {
            this.filterResultByRank.visibility = View.GONE
            filterCustomerCondition["filterRank"] = null
            filterDataCustomer()
        }

        button_filter_tag.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle(this.resources.getString(R.string.select_a_filter_choice))
            // Tags are read synchronously when the button is tapped. The LinkedHashMap keeps id
            // order aligned with the displayed names, and a repeated id keeps only the last name.
            val allTags = mPresenter.accountInteract.getAllTags()
            val tagFilterValues = LinkedHashMap<Int, String>()
            for (item in allTags) {
                tagFilterValues[item.id] = item.tagName
            }

            val multiChoiceTagSelection = ArrayList<Int>()

            builder.setMultiChoiceItems(
                tagFilterValues.values.toTypedArray() , null
            ) { dialog, which, isChecked ->
                val selectedTag = tagFilterValues.keys.elementAt(which)
                if (isChecked) {
                    multiChoiceTagSelection.add(selectedTag)
                } else {
                    multiChoiceTagSelection.remove(selectedTag)
                }
            }
            builder.setPositiveButton(
                R.string.Ok
            ) { dialog, which ->
                if(!multiChoiceTagSelection.isEmpty()) {
                    val valueFilter = ArrayList<String?>()
                    for (keyFilter in multiChoiceTagSelection) {
                        valueFilter.add(tagFilterValues[keyFilter])
                    }
                    this.tv_filter_tags_selection.text = valueFilter.joinToString()
                    this.filterResultByTag.visibility = View.VISIBLE

                    // Stored as Array<Int> to match the cast in filterDataCustomer.
                    filterCustomerCondition["filterTag"] = multiChoiceTagSelection.toTypedArray()
                    filterDataCustomer()
                } else {
                    this.tv_filter_tags_selection.text = ""
                    this.filterResultByTag.visibility = View.GONE

                    filterCustomerCondition["filterTag"] = null
                    filterDataCustomer()
                }
            }
            builder.setNegativeButton(R.string.Cancel){ dialog, which ->
                dialog.cancel()
            }
            builder.show()
        }
        filterResultByTag.setOnClickListener {
            this.filterResultByTag.visibility = View.GONE
            filterCustomerCondition["filterTag"] = null
            filterDataCustomer()
        }
    }

    /**
     * Rebuilds `customers` from the trimmed search text and every active filter, passing 0, 0 and
     * two nulls for the remaining arguments. It then notifies the adapter, resets its selection
     * and opens the first result in the detail pane.
     */
    fun filterDataCustomer() {
        val textSearch = this.tvSearch.text.toString().trim()

        val filterDobDay = filterCustomerCondition["filterDobDay"]?.toString()
        val filterDobMonth = filterCustomerCondition["filterDobMonth"]?.toString()
        val filterDebt = filterCustomerCondition["filterDebt"]?.toString()
        // Unchecked casts: they hold only while the stored types match those written by the rank
        // and tag dialogs, otherwise a ClassCastException is thrown.
        val filterRank = if(filterCustomerCondition["filterRank"] != null)
                filterCustomerCondition["filterRank"] as Array<String>
            else null
        val filterTag = if(filterCustomerCondition["filterTag"] != null)
                filterCustomerCondition["filterTag"] as Array<Int>
            else null

        //filter
        customers = mPresenter.accountInteract.getCustomersListLocalAtFreeThread(0, 0, textSearch, null, null, filterTag, filterRank, filterDebt, filterDobDay, filterDobMonth)
        mAdapter!!.notifyDataSetChanged()
        mAdapter!!.refreshItemSelect()
        // On an empty result the detail pane and positionId are left as they were.
        if (customers!!.size > 0) {
            openFragmentDetailCustomer(0, customers!![0].id)
            positionId = 0
        }
    }

    override fun initComponents() {
        hideKeyBoard()
        // Without either read permission, the header, list and add button are hidden and a message
        // is shown. Loading still continues below.
        if (!PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.read", 0)
            && !PermissionUtils.checkPermissionByCurrentRole(
                ViewUtils.getAccountInteract(requireContext()), "customer.readByLoc", 0)
        ) {
            this.search_customer_header_view.visibility = View.INVISIBLE
            this.refresh_customer.visibility = View.INVISIBLE
            this.fab_save_customer.visibility = View.INVISIBLE
            showMessage(R.string.Error_No_Permission)

        } else {
            this.search_customer_header_view.visibility = View.VISIBLE
            this.refresh_customer.visibility = View.VISIBLE
            this.fab_save_customer.visibility = View.VISIBLE
        }
        // Add-button visibility is finally decided by customer.create alone, overriding the block
        // above.
        if(PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.create", 0)){
            this.fab_save_customer.visibility = View.VISIBLE
        } else {
            this.fab_save_customer.visibility = View.GONE
        }
        // An empty list must exist before the adapter is attached, because initDataCustomer
        // appends into it.
        customers = ArrayList()
        // Assigned before showProgress so the progress call has a bar to show.
        mProgressBar = progress_customer
        showProgress()
        tvSearch.hint = getString(R.string.hintCustomerSearch)
        // The presenter is created here; mPresenter must not be used earlier, and the filter
        // buttons reach accountInteract through it when tapped.
        mPresenter = ListCustomerPresenter(this, ViewUtils.getAccountInteract(requireContext()))

        sectionItemDecoration = RecyclerSectionItemDecoration(20, true, this)
        recycleview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycleview.addItemDecoration(sectionItemDecoration!!)
        mAdapter = ListCustomerAdapter(this)
        recycleview.adapter = mAdapter
        initDataCustomer()
    }

    /**
     * Runs the local query on a new thread and delivers it on the main thread. An
     * InterruptedException emits nothing, so the progress bar stays. The progress bar is hidden
     * and the first customer opened only if rows arrived.
     */
    private fun initDataCustomer(){
        dispose = Observable.create<List<Customers>> { emitter ->
            try {
                emitter.onNext(mPresenter.accountInteract.getCustomersListLocalAtFreeThread())
                emitter.onComplete()
            } catch (e: InterruptedException) { }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Appends into the list created in initComponents rather than replacing it.
                customers!!.addAll(it)
                if(customers!!.size > 0){
                    hideProgress()
                    mAdapter!!.notifyDataSetChanged()
                    openFragmentDetailCustomer(0, customers!![0].id)
                }
                // Registration happens only after the first result arrives, so update events
                // posted earlier are not received.
                listenerPostEvent()
            })
    }

    /**
     * Any Int event delivered to this listener starts the refresh spinner and reloads; the event
     * value itself is ignored.
     */
    private fun listenerPostEvent() {
        actionUpdateCustomer = object : Action1<Int> {
            override fun call(data: Int) {
                refresh_customer.isRefreshing = true
                onRefresh()
            }
        }
        this.mPresenter.accountInteract.register(Int::class.java, actionUpdateCustomer!!)
    }

    /**
     * Offline reload: refills the same list from local storage and resets the adapter selection.
     * If local storage is empty, it still asks the presenter for the remote list.
     */
    private fun initData() {
        customers!!.clear()
        customers!!.addAll(mPresenter.accountInteract.getCustomersListLocalAtFreeThread())
        rc_list_customer.adapter!!.notifyDataSetChanged()
        mAdapter!!.refreshItemSelect()
        rc_list_customer?.adapter?.notifyDataSetChanged()
        hideProgress()
        if (customers!!.size > 0) {
            openFragmentDetailCustomer(0, customers!![0].id)
            positionId = 0
            refresh_customer?.isRefreshing = false
        } else {
            mPresenter.getCustomerList()
            refresh_customer?.isRefreshing = false
        }
    }

    /**
     * Online, the presenter fetches the list; offline, initData reloads from local storage.
     */
    override fun onRefresh() {
        if(!ViewUtils.isNetworkDisConnected(requireContext())){
            mPresenter.getCustomerList()
        } else{
            initData()
        }
    }

    /**
     * Acts only when status is 1. A non-empty list replaces the contents and opens the first
     * customer; an empty one shows the empty view. Any other status leaves the progress bar and
     * spinner untouched.
     */
    override fun finishGetCustomerList(response: GetListCustomerResponse) {
        if(response.status == 1){
            if(response.dataListCustomer!!.customers != null && response.dataListCustomer!!.customers.size != 0){
                rl_empty_customer.visibility = View.GONE
                llContent.visibility = View.VISIBLE
                customers!!.clear()
                customers!!.addAll(response.dataListCustomer!!.customers)
                // Sorting by the Customers natural order puts rows with the same first letter next
                // to each other, which isSection relies on to avoid repeated headers.
                customers!!.sort()
                mAdapter!!.notifyDataSetChanged()
                mAdapter!!.refreshItemSelect()
                hideProgress()
                refresh_customer.isRefreshing = false
                if (customers!!.size > 0) {
                    openFragmentDetailCustomer(0, customers!![0].id)
                    positionId = 0
                }
            } else{
                rl_empty_customer.visibility = View.VISIBLE
                llContent.visibility = View.GONE
                hideProgress()
                refresh_customer.isRefreshing = false
            }
        }
    }

    /**
     * The cast requires this fragment to be hosted by CustomerTabFragment, otherwise a
     * ClassCastException is thrown.
     */
    fun openFragmentDetailCustomer(positionID:Int, customerID:Int){
        (parentFragment as CustomerTabFragment).onOpenCustomerDetailFragment(DetailCustomerFragment::class.java,positionID, customerID)
    }

    /**
     * Falls back to local data: the old list is cleared and then replaced by a new list obtained
     * through ViewUtils.
     */
    override fun errorGetCustomer(error: Throwable) {
        customers!!.clear()
        customers= ViewUtils.getAccountInteract(requireContext()).getCustomersListLocalAtFreeThread()
        rc_list_customer.adapter!!.notifyDataSetChanged()
        mAdapter!!.refreshItemSelect()
        hideProgress()
        refresh_customer.isRefreshing = false
        if (customers!!.size > 0) {
            // The no-argument Handler uses the calling thread's looper. After 500 ms it opens
            // whichever list `customers` refers to at that moment.
            Handler().postDelayed({ openFragmentDetailCustomer(0, customers!![0].id) }, 500)
        }

    }

    /**
     * Removes the row saved in pos when the delete was confirmed. When the last row goes, it shows
     * the empty view and opens the detail pane with position 0 and customer id 0.
     */
    override fun finishRemoveCustomer(response: RemoveCustomerResponse) {
        if(response.status == 1){
            customers!!.removeAt(pos!!)
            rc_list_customer.adapter?.notifyDataSetChanged()

            if(customers!!.size == 0){
                rl_empty_customer.visibility = View.VISIBLE
                llContent.visibility = View.GONE
                openFragmentDetailCustomer(0,0)
            }
        }
        hideProgress()
    }

    override fun errorRemoveCustomer(error: Throwable) {
        hideProgress()
        showMessage(error.message ?: error.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Every keystroke reruns the whole filter query synchronously on the main thread.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        filterDataCustomer()
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.fab_save_customer -> {
                // Adding a customer needs a connection; the dialog reports back through
                // succesSave.
                if (!ViewUtils.checkIfInternetAvailable(requireContext()))
                    showMessage(R.string.Error_connect_internet)
                else {
                    val dialog = SaveCustomerDialog(baseActivity, this)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Decides whether row `position` starts a new letter group. Row 0 always does; otherwise the
     * first characters of adjacent full names are compared after StringUtils.append. Example:
     * "Anh" after "An" shares 'A', so it returns false, while "Binh" after "Anh" returns true.
     */
    override fun isSection(position: Int): Boolean {
        if(position == 0){
            return true
        } else{
            try {
                if(StringUtils.append(customers!![position].fullName.orEmpty()[0].toString()) == StringUtils.append(customers!![position-1].fullName.orEmpty()[0].toString())){
                    return false
                } else return true
            }catch (exception : IndexOutOfBoundsException){
                if (position!=0){
                    try{
                        if(StringUtils.append(customers!![position].mobile.orEmpty()[0].toString())
                            == StringUtils.append(customers!![position -1].mobile.orEmpty()[0].toString())){
                            return false
                        }else return true
                    }catch (exception : IndexOutOfBoundsException){
                        return true
                    }
                }
                return true
            }
        }
    }

    /**
     * Returns the first character of the processed full name, or "" when the name is null.
     */
    override fun getSectionHeader(position: Int): CharSequence {
        if(customers!![position].fullName == null){
            return ""
        } else{
            return StringUtils.append(customers!![position].fullName!!).subSequence(0,1)
        }
    }

    /**
     * Returns 0 while the list is not yet created, so the adapter can be queried before
     * initComponents finishes.
     */
    override fun getCount(): Int {
        return customers?.size ?: 0
    }

    override fun getDataCustomer(position: Int): Customers {
        return customers!![position]
    }

    /**
     * Requires a connection and a confirmation. On confirm, it sends the delete by id and records
     * id and index for finishRemoveCustomer.
     */
    override fun onDeleteProduct(position: Int) {
        if (!ViewUtils.checkIfInternetAvailable(requireContext()))
            showMessage(R.string.Error_connect_internet)
        else {
            val message = getString(R.string.request_delete)
            DialogUltil.dialogTwobutton(requireActivity(), null, message) {
                showProgress()
                mPresenter.removeCustomer(this.customers!![position].id)
                this.idCustomer = this.customers!![position].id
                this.pos = position
            }
        }
    }

    /**
     * Avoids reopening the detail pane when the already shown row is tapped again.
     */
    override fun openDetailCustomer(position: Int) {
        if (positionId!=position) {
            openFragmentDetailCustomer(position, customers!![position].id)
            positionId = position
        }
    }

    /**
     * Only the "SUCCESS" event triggers a refresh, shown with the spinner.
     */
    override fun succesSave(event:String) {
        if (event.equals("SUCCESS")) {
            refresh_customer.isRefreshing = true
            onRefresh()
        }
    }

    /**
     * Disposing stops the pending initial load from reaching views after they are gone.
     * Unregistering with the same instance stops update events, and super runs last.
     */
    override fun onDestroyViewControl() {
        if (dispose != null) {
            dispose!!.dispose()
        }
        if (actionUpdateCustomer != null) {
            this.mPresenter.accountInteract.unregister(Int::class.java, actionUpdateCustomer!!)
            actionUpdateCustomer = null
        }
        super.onDestroyViewControl()
    }

}
