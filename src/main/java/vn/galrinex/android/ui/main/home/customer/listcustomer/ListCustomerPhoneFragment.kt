/*
 * Shows the signed-in account's customers in a sectioned, searchable list with pull-to-refresh,
 * add and delete. initComponents checks read permissions, builds the presenter, adapter and
 * section decoration, loads the locally stored list and subscribes to save, update and delete
 * events. Refreshes ask the presenter for the remote list when online, which arrives through
 * finishGetCustomerList; offline they reload local data. The adapter and the section decoration
 * read the shared customers list back through getCount, getDataCustomer, isSection and
 * getSectionHeader. onDestroyViewControl releases the load subscription, the pending search and
 * the event listeners.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import android.app.Activity
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galtavan.realmmvp.ui.fancytoast.FancyToast
import com.galtavan.realmmvp.utils.action.Action1
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.RemoveCustomerResponse
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.customer.save.SaveCustomerPhoneFragment
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class ListCustomerPhoneFragment : BaseMvpFragmentM<IListCustomer.Presenter>(), IListCustomer.View,
    RecyclerSectionItemDecoration.SectionCallback, ListCustomerAdapter.INewAdapter, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
    TextWatcher{

    private lateinit var recycleview: androidx.recyclerview.widget.RecyclerView
    private var mAdapter: ListCustomerAdapter? = null
    private var customers: MutableList<Customers>?= null
    private var resfresh:SwipeRefreshLayout ?= null
    private var dispose: Disposable? = null
    private var actionSuccesSaveCustomer : Action1<String>? = null
    private var actionSuccesUpdateCustomer : Action1<String>? = null
    private var actionSuccesDeleteCustomer : Action1<String>? = null
    var sectionItemDecoration : RecyclerSectionItemDecoration?= null
    var idCustomer: Int? = null
    /**
     * Index of the row confirmed for deletion in onDeleteProduct; finishRemoveCustomer removes
     * that row when the server reports success.
     */
    var pos: Int? = null
    var positionId = -1

    private var searchCustomerTextProcess: Runnable? = null
    /**
     * A search runs this long after the most recent edit; a new edit cancels the pending one and
     * starts the wait again.
     */
    val TYPING_SEARCH_TEXT_DELAY = 1000L
    var LAST_TYPING_SEARCH_TEXT: Long = 0
    var searchCustomerTextHandler = Handler()
    override fun getLayoutMain(): Int {
        return R.layout.fragment_add_customer
    }

    override fun findViewByIds() {
        recycleview = requireView().findViewById(R.id.rc_list_customer)
        resfresh = requireView().findViewById(R.id.refresh_customer)
    }

    override fun setEvents() {
        resfresh!!.setColorSchemeResources(R.color.colorPrimary)
        resfresh!!.setOnRefreshListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).setOnClickListener(this)
        requireView().findViewById<EditTextInputNormal>(R.id.tvSearch).addTextChangedListener(this)
    }

    /**
     * If the role has neither customer.read nor customer.readByLoc, the screen is hidden and the
     * method returns before the presenter and listeners are created. The listener fields therefore
     * stay null, so onDestroyViewControl skips unregistering them.
     */
    override fun initComponents() {
        if (!PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()),"customer.read", 0)
            && !PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()),"customer.readByLoc", 0)) {
            requireView().findViewById<LinearLayout>(R.id.search_customer_header_view).visibility = View.INVISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).visibility = View.INVISIBLE
            requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.viewFilter).visibility = View.INVISIBLE
            showMessage(R.string.Error_No_Permission)
            return
        } else {
            requireView().findViewById<LinearLayout>(R.id.search_customer_header_view).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).visibility = View.VISIBLE
            requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.viewFilter).visibility = View.VISIBLE
            // The add button stays visible only when the role may also create customers.
            if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()),"customer.create", 0)){
                requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.VISIBLE
            }else{
                requireView().findViewById<FloatingActionButton>(R.id.fab_save_customer).visibility = View.INVISIBLE
            }
        }
        requireView().findViewById<EditTextInputNormal>(R.id.tvSearch).hint = getString(R.string.hintCustomerSearch)
        hideKeyBoard()
        // The list must exist before initData and the adapter read it.
        customers = arrayListOf()
        mProgressBar = requireView().findViewById(R.id.progress_customer)
        showProgress()
        // The presenter is created before initData and listenerPostEvent, since both use its
        // accountInteract.
        mPresenter = ListCustomerPresenter(this, ViewUtils.getAccountInteract(requireContext()))
        // The decoration calls back into isSection and getSectionHeader to decide where headers go
        // and what they show.
        sectionItemDecoration = RecyclerSectionItemDecoration(40,true, this)
        recycleview.layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL,false)
        recycleview.addItemDecoration(sectionItemDecoration!!)
        mAdapter = ListCustomerAdapter(this)
        recycleview.adapter = mAdapter
        initData()
        listenerPostEvent()

    }

    /**
     * Reads the local customer list on a new thread and emits whether it was non-empty; the copy
     * into customers happens on the main thread. On an empty result the list is cleared, but the
     * adapter is not notified and the progress bar stays shown.
     */
    private fun initData() {
        val loaded = ArrayList<Customers>()
        dispose = Observable.create(ObservableOnSubscribe<Boolean> { consumer ->
            try {
                loaded.addAll(mPresenter.accountInteract!!.getCustomersListLocalAtFreeThread())
                if (loaded.isEmpty()) {
                    consumer.onNext(false)
                } else {
                    consumer.onNext(true)
                }
                consumer.onComplete()
            } catch (e: InterruptedException) {

            }
        }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { aBoolean ->
                customers!!.clear()
                customers!!.addAll(loaded)
                if (aBoolean) {
                    hideProgress()
                    mAdapter!!.notifyDataSetChanged()
                }
            })
    }
    /**
     * All three listeners are registered for String events and each one reacts to a single
     * message, so every event is offered to all three. Each one triggers a refresh.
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
        mPresenter.accountInteract!!.register(String::class.java, actionSuccesUpdateCustomer!!)
        mPresenter.accountInteract!!.register(String::class.java, actionSuccesSaveCustomer!!)
        mPresenter.accountInteract!!.register(String::class.java, actionSuccesDeleteCustomer!!)
    }

    private fun initDataSuccesDeleteCustomer(mData: String) {
        if (mData == "SUCCESS_DELETE_CUSTOMER") {
            resfresh!!.isRefreshing = true
            onRefresh()
        }
    }

    private fun initDataSuccesUpdateCustomer(mData: String) {
        if (mData == "SUCCESS_UPDATE_CUSTOMER") {
            resfresh!!.isRefreshing = true
            onRefresh()
        }
    }

    private fun initDataSuccesSaveCustomer(mData: String) {
        if (mData == "SUCCESS_SAVE_CUSTOMER") {
            resfresh!!.isRefreshing = true
            onRefresh()
        }
    }

    /**
     * Online, this shows a toast and asks the presenter for the remote list. Offline, it reloads
     * local data instead. The spinner is turned off straight away, and finishGetCustomerList turns
     * it off again once data arrives.
     */
    override fun onRefresh() {
        if (!ViewUtils.isNetworkDisConnected(requireContext())) {
            (FancyToast.makeText(requireContext(),"Vui lòng chờ tải dữ liệu ...",Toast.LENGTH_LONG, 4,false)).show()
            mPresenter.getCustomerList()
        } else {
            initData()
        }
        resfresh!!.isRefreshing = false
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.fab_save_customer ->{
                hideKeyBoard()
                (parentFragment as HomePhoneFragment).openSaveCustomerPhone(HomePhoneFragment::class.java,object : SaveCustomerPhoneFragment.ISaveCustomerSuccess{
                    override fun onSaveCustomerSuccess(data: String) {
                        if (data == "SUCCESS_SAVE_CUSTOMER") {
                            resfresh!!.isRefreshing = true
                            onRefresh()
                        }
                    }
                })
            }
        }
    }

    /**
     * Replaces the list contents in place, so the adapter's view of the list stays the same
     * object. It sorts by the natural ordering of Customers, which keeps names that share a
     * section header next to each other.
     */
    override fun finishGetCustomerList(response: GetListCustomerResponse) {
        this.customers!!.clear()
        this.customers!!.addAll(response.dataListCustomer!!.customers!!)
        Collections.sort(this.customers)
        this.mAdapter!!.notifyDataSetChanged()
        hideProgress()
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_customer).isRefreshing = false
    }

    override fun errorGetCustomer(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    /**
     * When the status is 1, the row at pos is removed and the positions below it are rebound. For
     * example, with 10 rows and pos 3, the list shrinks to 9 and the range changed covers 6 rows,
     * indices 3 to 8. Any other status leaves the list unchanged.
     */
    override fun finishRemoveCustomer(response: RemoveCustomerResponse) {
        if (response.status == 1) {
            this.customers!!.removeAt(pos!!)
            recycleview.adapter!!.notifyItemRemoved(pos!!.toInt())
            recycleview.adapter!!.notifyItemRangeChanged(pos!!.toInt(), customers!!.size - pos!!.toInt())
        }
        hideProgress()
    }

    override fun errorRemoveCustomer(error: Throwable) {
        hideProgress()
        showMessage(error.message ?: error.toString())
    }

    /**
     * A row starts a section when it is the first row, or when StringUtils.append of its name's
     * first character differs from that of the row above. An empty name throws a string index
     * error, which is an IndexOutOfBoundsException. The code then compares first characters of the
     * mobile numbers instead, and if that also fails the row gets its own header.
     */
    override fun isSection(position: Int): Boolean {
        if (position == 0) {
            return true
        }else {
            try {
                if (StringUtils.append(customers!![position].fullName!![0].toString()) != StringUtils.append(
                        customers!![position-1].fullName!![0].toString())) {
                    return true
                }else {
                    return false
                }
            } catch (e: IndexOutOfBoundsException) {
                if (position != 0) {
                    try {
                        if (StringUtils.append(customers!![position].mobile!![0].toString()) != StringUtils.append(
                                customers!![position-1].mobile!![0].toString())){
                            return true
                        }else {
                            return false
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        return true
                    }
                }else{
                    return true
                }
            }
        }
    }

    /**
     * The header is the first character of StringUtils.append applied to the full name, or empty
     * when the name is null.
     */
    override fun getSectionHeader(position: Int): CharSequence {
        try
        {
            return if (customers!![position].fullName == null) ""
            else StringUtils.append(customers!![position].fullName!!).subSequence(0, 1)
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            try {
                return if (customers!![position].fullName == null) ""
                else StringUtils.append(customers!![position].fullName!!).subSequence(0, 1)
            } catch (e: ArrayIndexOutOfBoundsException) {
                return ""
            }
        }
    }

    override fun getCount(): Int {
        // Returns 0 before initComponents creates the list.
        return if (customers == null) 0 else customers!!.size
    }

    override fun getDataCustomer(position: Int): Customers {
        return customers!![position]
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int) {

    }

    /**
     * onTextChanged has already removed the previous pending search, so only the runnable posted
     * for the latest edit survives. It runs about 1000 ms after that edit and passes the time
     * check. For example, with the last edit at t=10000 it runs near t=11000, which is later than
     * 10500.
     */
    override fun afterTextChanged(searchText: Editable?) {
        LAST_TYPING_SEARCH_TEXT = System.currentTimeMillis()
        // Search only once typing has paused for the delay
        searchCustomerTextProcess = Runnable {
            if (System.currentTimeMillis() > LAST_TYPING_SEARCH_TEXT + TYPING_SEARCH_TEXT_DELAY - 500) {
                // The search replaces the list reference itself, not its contents. The adapter
                // keeps reading through getDataCustomer, so it sees the new list.
                this@ListCustomerPhoneFragment.customers = mPresenter.accountInteract.getCustomersListLocalAtFreeThread(0,0,searchText.toString().trim())
                Collections.sort(this@ListCustomerPhoneFragment.customers)
                mAdapter!!.notifyDataSetChanged()
            }
        }
        searchCustomerTextHandler.postDelayed(searchCustomerTextProcess, TYPING_SEARCH_TEXT_DELAY)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (searchCustomerTextProcess != null)
            searchCustomerTextHandler.removeCallbacks(searchCustomerTextProcess)
    }

    /**
     * Passes both the position and the customer id to the parent's detail screen.
     */
    override fun openDetailCustomer(position: Int) {
        hideKeyBoard()
        (parentFragment as HomePhoneFragment).openDetailCustomer(HomePhoneFragment::class.java,position, customers!![position].id)
    }

    /**
     * Without internet, only a message is shown. Otherwise a confirmation dialog opens, and on
     * confirm a progress bar shows and the remove request is sent. The id and index are kept for
     * finishRemoveCustomer.
     */
    override fun onDeleteProduct(position: Int) {
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            showMessage(
                R.string.Error_connect_internet
            )
        } else {
            DialogUltil.dialogTwobutton(
                requireActivity() as Activity, null, getString(R.string.request_delete)
            ) {
                showProgress()
                mPresenter.removeCustomer(customers!![position].id)
                idCustomer = customers!![position].id
                pos = position
            }
        }
    }

    /**
     * Disposes the local load, cancels a pending search and unregisters each listener that was
     * registered, then nulls it so a repeat call skips it. The base class cleanup runs last.
     */
    override fun onDestroyViewControl() {
        if (dispose != null) {
            dispose!!.dispose()
        }
        if (searchCustomerTextProcess != null)
            searchCustomerTextHandler.removeCallbacks(searchCustomerTextProcess)
        if (actionSuccesSaveCustomer != null) {
            mPresenter.accountInteract!!.unregister(String::class.java, actionSuccesSaveCustomer!!)
            actionSuccesSaveCustomer = null
        }
        if (actionSuccesUpdateCustomer != null) {
            mPresenter.accountInteract!!.unregister(String::class.java, actionSuccesUpdateCustomer!!)
            actionSuccesUpdateCustomer = null
        }
        if (actionSuccesDeleteCustomer != null) {
            mPresenter.accountInteract!!.unregister(String::class.java, actionSuccesDeleteCustomer!!)
            actionSuccesDeleteCustomer = null
        }
        super.onDestroyViewControl()
    }
}
