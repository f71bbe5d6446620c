/*
 * Shows the tables stored for one location in a searchable list and keeps the caller's
 * selectedSeatTableList in step as rows are ticked or unticked. The init block loads the tables,
 * flags the ones whose ids are already in selectedSeatTableList, and builds the adapter over a
 * copy of that list. Typing filters the full list by name into the adapter's rows, and the close
 * button restores all rows. Every dismiss ends in one CallBack call: onCloseAndSave with the
 * selection after Save, onCancel otherwise.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.table.Table
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextEventKeyBoard
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * selectedSeatTableList is the caller's own list and is edited in place by onSelectedSeatTable, so
 * it changes while the dialog is still open.
 */
class DialogSelectSeatTable(context: Context,var selectedSeatTableList: MutableList<Table>,val locationId : Int,val callback : CallBack) :
    BaseDialog(context), View.OnClickListener, TextWatcher, SeatTableAdapter.ISeatTableAdapterListener {
    lateinit var mAdapter : SeatTableAdapter
    var isSave = false
    /**
     * listAllTable is the unfiltered source that both search and the close button draw from.
     */
    var listAllTable = mutableListOf<Table>()
    var listTableSearch = mutableListOf<Table>()
    /**
     * With "SINGLE_SELECT" at most one table stays selected; any other value takes the branch that
     * lets selections pile up.
     */
    var mode = "SINGLE_SELECT"
    var finishCallback : CallBack? = callback
    override fun getLayoutMain(): Int {
        return R.layout.dialog_seat_table
    }

    override fun initComponents() {

    }

    override fun findViewByIds() {
    }

    /**
     * Runs after the property initializers above, so the lists already exist when they are cleared
     * and filled.
     */
    init {
        listAllTable.clear()
        listTableSearch.clear()

        listAllTable = ViewUtils.getAccountInteract(context).getLocalListTableThread(locationId).toMutableList()

        // set lại cho các item selected
        if(selectedSeatTableList.isNotEmpty()){
            for (select in selectedSeatTableList) {
                // Matches by id because the passed selections need not be the same objects. For
                // example, selected ids [3, 9] against loaded ids 1, 2, 3 flag only table 3; id 9
                // is skipped.
                val tempItem = listAllTable.find { it.id == select.id }
                if(tempItem != null){
                    tempItem.isSelect = true
                }
            }
        }

        // Both lists hold the same Table objects, so an isSelect flag changed through one shows in
        // the other.
        listTableSearch.addAll(listAllTable)

        mAdapter = SeatTableAdapter(listTableSearch,this)
        findViewById<RecyclerView>(R.id.rc_seat_table).layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        findViewById<RecyclerView>(R.id.rc_seat_table).addItemDecoration(dividerItemDecoration)
        findViewById<RecyclerView>(R.id.rc_seat_table).adapter = mAdapter

        findViewById<RecyclerView>(R.id.rc_seat_table).visibility = View.VISIBLE
        // Focus shows the close button. Losing focus hides it, along with the keyboard.
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showSearchCloseButton()
                } else {
                    hideSearchCloseButton()
                }
            }
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).addTextChangedListener(this)

    }

    override fun setEvents() {
        findViewById<ButtonNormal>(R.id.btn_cancel).setOnClickListener(this)
        findViewById<ButtonNormal>(R.id.btn_save).setOnClickListener(this)
        findViewById<ButtonNormal>(R.id.btn_close).setOnClickListener(this)
    }

    /**
     * The callback runs after super.dismiss() and is chosen only by isSave. Because isSave starts
     * false, any dismiss that does not come through Save reports onCancel.
     */
    override fun dismiss() {
        super.dismiss()
        if (isSave) {
            callback.onCloseAndSave(selectedSeatTableList)
        } else {
            callback.onCancel()
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_close -> {
                // setText("") fires afterTextChanged. Its empty query matches every name, so the
                // rows are already the full list before the lines below refill them with
                // listAllTable.
                findViewById<EditTextEventKeyBoard>(R.id.edt_search).setText("")
                mAdapter.seatTableList.clear()
                mAdapter.seatTableList.addAll(listAllTable)
                mAdapter.notifyDataSetChanged()
                hideSearchCloseButton()
            }
            R.id.btn_cancel -> {
                // Selections are written to selectedSeatTableList as they happen, so onCancel is
                // the only signal that they were not confirmed.
                isSave = false
                dismiss()
            }
            R.id.btn_save -> {
                findViewById<EditTextEventKeyBoard>(R.id.edt_search).setText("")
                hideSearchCloseButton()
                isSave = true
                dismiss()
            }
        }
    }

    /*
     * call event when focus search
     * */
    private fun showSearchCloseButton() {
        findViewById<ButtonNormal>(R.id.btn_close).visibility = View.VISIBLE
    }
    private fun hideSearchCloseButton() {
        findViewById<ButtonNormal>(R.id.btn_close).visibility = View.GONE
        hideKeyBoard()
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).clearFocus()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
    override fun afterTextChanged(p0: Editable?) {
        // Filters listAllTable rather than the current rows, so a shorter query widens the results
        // again. For example, the query "  VIP " becomes "vip" and matches "Vip Room 2".
        val listSearch = listAllTable.filter {
            it.name.lowercase().contains(p0.toString().trim().lowercase())
        }
        mAdapter.seatTableList.clear()
        mAdapter.seatTableList.addAll(listSearch)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Reads seatTable.isSelect as the row's new state: true adds the table, false removes it.
     */
    override fun onSelectedSeatTable(seatTable: Table) {
        if(seatTable.isSelect){
            if(mode == "SINGLE_SELECT"){
                // Example: table 1 is selected and the user ticks table 2. The list becomes [2],
                // table 1's flag is cleared, and the full redraw unticks its row.
                selectedSeatTableList.clear()
                selectedSeatTableList.add(seatTable)

                for (item in listAllTable){
                    if(item.id != seatTable.id){
                        item.isSelect = false
                    }
                }
                mAdapter.notifyDataSetChanged()
            }else{
                // The id check keeps a table from being added twice.
                val item = selectedSeatTableList.find { it.id == seatTable.id }
                if(item == null){
                    selectedSeatTableList.add(seatTable)
                }
            }

        }else{
            // Removal is by id and works in either mode. If no entry matches, the list stays as it
            // is.
            selectedSeatTableList.removeIf { it.id == seatTable.id }
        }
    }

    /**
     * Neither method receives the dialog. onCloseAndSave gets the same list object the caller
     * passed in.
     */
    interface CallBack {
        fun onCancel()
        fun onCloseAndSave(selectedSeatTableList: MutableList<Table>)
    }

}
