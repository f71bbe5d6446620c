/*
 * Shows one customer's notes as a list inside a pager page and opens a details screen to create or
 * edit a note. The pager first calls setCustomerId and then initPagerData, which loads through the
 * presenter only once. Pull-to-refresh and a successful save load again. The presenter answers
 * with finishGetCustomerNoteList or errorGetCustomerNoteList, and both stop the refresh spinner.
 * On success, the response's note list, sorted newest first, becomes the source that the adapter
 * reads through getCount and getData.
 */
package vn.galrinex.android.ui.main.home.customer.detail.customernote

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.android.synthetic.main.fragment_customer_note.*

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.Customer
import vn.galrinex.android.remote.model.customer.customernote.CustomerNote
import vn.galrinex.android.remote.model.customer.customernote.GetListCustomerNote
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.customer.detail.DetailCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.ICustomerFragmentPager
import vn.galrinex.android.ui.main.home.customer.detail.customernote.details.CustomerNoteDetailsFragment
import vn.galrinex.android.ui.utils.OpenFragmentUtils

class CustomerNoteFragment :
        BaseMvpFragmentM<CustomerNoteContact.Presenter>(),
        CustomerNoteContact.View, ICustomerFragmentPager, CustomerNoteAdapter.ICustomerNoteAdapter,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CustomerNoteDetailsFragment.ISaveCustomerNoteListener {
    override fun findViewByIds() {
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_customer_note
    }

    private lateinit var mAdapter: CustomerNoteAdapter
    private var listCustomerNotes: MutableList<CustomerNote>? = null
    var listCustomerNoteApiResponse: GetListCustomerNote? = null
    private var isAlreadyInited = false
    var idCus: Int? = null

    override fun initComponents() {
        mPresenter = CustomerNotePresenter(this, accountInteractor)
        listCustomerNotes = ArrayList()
        mAdapter = CustomerNoteAdapter(this)
        val layoutManager = LinearLayoutManager(baseActivity)
        rc_card_member.layoutManager = layoutManager
        rc_card_member.adapter = mAdapter
    }

    override fun setEvents() {
        refresh_card_member.setOnRefreshListener(this)
        fab_add_customer_note.setOnClickListener(this)
    }

    override fun setCustomerId(idCustomer: Int, customer: Customer?) {
        idCus = idCustomer
    }

    /**
     * Loads only on the first visit that already has a customer id, so switching back to this page
     * does not reload it, while refresh and save still do.
     */
    override fun initPagerData() {
        if (!isAlreadyInited && idCus != null) {
            mPresenter.getCustomerNotesByCustomer(idCus!!)
            isAlreadyInited = true
        }
    }

    override fun onRefresh() {
        // Throws if setCustomerId has not run yet, because idCus is still null.
        mPresenter.getCustomerNotesByCustomer(idCus!!)
    }

    override fun getCount(): Int {
        // Returns zero before any response arrives, so the adapter shows no rows.
        return listCustomerNotes?.size ?: 0
    }

    override fun getData(position: Int): CustomerNote {
        return listCustomerNotes!![position]
    }

    override fun onClickRow(position: Int) {
        // Both branches open the details screen in EDIT_MODE with the tapped note and this
        // fragment as its save listener, so saving ends in onSaveCustomerNoteSuccess.
        val note = listCustomerNotes!![position]
        hideKeyBoard()
        if (!ExApplication.checkIsTablet()) {
            OpenFragmentUtils.openCustomerNoteDetailsFragment(baseActivity.supportFragmentManager, DetailCustomerFragment::class.java,
                    "EDIT_MODE", idCus!!, note, this)
        } else {
            OpenFragmentUtils.openCustomerNoteDetailsFragment(baseActivity.supportFragmentManager, DetailCustomerFragment::class.java,
                    "EDIT_MODE", idCus!!, note, this)
        }

    }

    override fun finishGetCustomerNoteList(response: GetListCustomerNote) {
        listCustomerNoteApiResponse = response
        refresh_card_member.isRefreshing = false
        // If the response, its data or its noteList is null, the old list and the adapter stay as
        // they were and only the spinner stops.
        if (listCustomerNoteApiResponse != null && listCustomerNoteApiResponse!!.data != null && listCustomerNoteApiResponse!!.data!!.noteList != null) {
            // The response's own list is used, not a copy, so the sort below reorders it in place.
            listCustomerNotes = listCustomerNoteApiResponse?.data!!.noteList
            if (listCustomerNotes!!.size > 1) {
                // Puts the newest first: createdAt values 1, 3, 2 come out as 3, 2, 1.
                listCustomerNotes?.sortByDescending { note -> note.createdAt }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun errorGetCustomerNoteList(error: Throwable) {
        refresh_card_member.isRefreshing = false
        // An error with no message shows nothing to the user.
        error.message?.let { showMessage(it) }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.fab_add_customer_note -> {
                hideKeyBoard()
                if (!ExApplication.checkIsTablet()) {
                    // CREATE_MODE passes no note, only the customer id and this listener.
                    OpenFragmentUtils.openCustomerNoteDetailsFragment(baseActivity.supportFragmentManager, DetailCustomerFragment::class.java,
                            "CREATE_MODE", idCus!!, null, this)
                } else {
                    OpenFragmentUtils.openCustomerNoteDetailsFragment(baseActivity.supportFragmentManager, DetailCustomerFragment::class.java,
                            "CREATE_MODE", idCus!!, null, this)
                }
            }
        }
    }

    override fun onSaveCustomerNoteSuccess() {
        // Reloads the whole list from the server instead of inserting the saved note locally.
        mPresenter.getCustomerNotesByCustomer(idCus!!)
    }
}
