/*
 * Shows a dialog where the user searches the customers passed in, picks one, and then saves,
 * cancels or clears the search. listCustomer is the caller's own list and also the adapter's
 * on-screen list, so every filter, restore and pick writes straight into it. Search refills it
 * from listIniSearch, which holds the same customer objects. listInitEmp holds clones taken at
 * open, so cancel can bring back the flags as they were. Saving restores the full list before
 * dismissing, and only then does dismiss call onSelectedEmp.
 */
package vn.galrinex.android.ui.main.home.order.selectcustomer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.dialog_employee.*
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.ui.base.dialog.BaseDialog

class DialogSelectCustomer(
    context: Context,
    var listCustomer: MutableList<Customers>,
    val callback: CallBack
) : BaseDialog(context), View.OnClickListener, TextWatcher {
    var isSave = false
    var listInitEmp = mutableListOf<Customers>()
    var listIniSearch: MutableList<Customers> = mutableListOf()
    lateinit var mAdapter: CustomerAdapter

    /**
     * Two lists are kept: listInitEmp lets cancel put back the starting state, and
     * listIniSearch is the full list that search filters.
     */
    init {
        listInitEmp.clear()
        listIniSearch.clear()
        for (i in listCustomer.indices) {
            listInitEmp.add(listCustomer[i].clone() as Customers)
            listIniSearch.add(listCustomer[i])
        }
        // The adapter gets listCustomer for display and listIniSearch so that a pick can clear a
        // selection hidden by the current filter.
        rc_employee.layoutManager = LinearLayoutManager(context)
        mAdapter = CustomerAdapter(listCustomer, listIniSearch)
        rc_employee.adapter = mAdapter

        rl_search.visibility = View.VISIBLE
        // Focus on the search field shows the close button; losing focus hides it, clears focus
        // and hides the keyboard.
        edt_search.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                showListCustomer()
            else
                hideListCustomer()
        }
        edt_search.addTextChangedListener(this)
    }

    override fun getLayoutMain() = R.layout.dialog_employee

    override fun findViewByIds() {
    }

    override fun setEvents() {
        btn_cancel.setOnClickListener(this)
        btn_save.setOnClickListener(this)
        btn_close.setOnClickListener(this)
    }

    override fun initComponents() {
        tv_title.text = context.getString(R.string.title_operator)
        // Phones get a full-width window whose height follows the content.
        if (!ExApplication.checkIsTablet())
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    var callbackEmp: CallBack? = callback

    /**
     * The callback runs after the dialog closes and only when isSave is true, which only the save
     * button sets.
     */
    override fun dismiss() {
        super.dismiss()
        if (isSave) {
            callback.onSelectedEmp()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_save -> {
                // A different size means a filter hides some rows. The search is cleared and the
                // full list is put back, so the caller's list holds every customer again before
                // saving.
                if (listCustomer.size != listIniSearch.size) {
                    edt_search.setText("")
                    listCustomer.clear()
                    listCustomer.addAll(listIniSearch)

                    mAdapter.notifySingleSelecct()
                    hideListCustomer()
                }
                isSave = true
                dismiss()
            }
            R.id.btn_cancel -> {
                isSave = false
                // Puts back the clones taken at open, so the caller's list ends up holding those
                // copies with their starting flags rather than the objects in listIniSearch.
                listCustomer.clear()
                listCustomer.addAll(listInitEmp)
                mAdapter.notifyDataSetChanged()
                dismiss()
            }
            R.id.btn_close -> {
                // Same restore as save, but the dialog stays open and only the search is closed.
                edt_search.setText("")
                listCustomer.clear()
                listCustomer.addAll(listIniSearch)

                mAdapter.notifySingleSelecct()
                hideListCustomer()
            }
        }
    }

    //region adapter

    interface CallBack {
        fun onSelectedEmp()
    }

    //endregion
    private fun showListCustomer() {
        btn_close.visibility = View.VISIBLE
    }

    private fun hideListCustomer() {
        btn_close.visibility = View.GONE
        edt_search.clearFocus()
        hideKeyBoard()
    }

    override fun afterTextChanged(s: Editable?) {
        val mList = ArrayList<Customers>()
        for (customer in listIniSearch) {
            // The match is case-insensitive and ignores spaces around the query: " AB " becomes
            // "ab" and matches "xAbc". An empty query matches everyone. A null fullName counts as empty
            // here.
            val text = customer.fullName.orEmpty().toLowerCase()
            if (text.contains(s.toString().trim().toLowerCase()))
                mList.add(customer)
        }
        // Refills the list in place because the adapter and the caller hold this same list object.
        // The marked index is then looked up again, and it becomes -1 when the pick no longer
        // matches the query.
        listCustomer.clear()
        listCustomer.addAll(mList)
        mAdapter.notifySingleSelecct()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
