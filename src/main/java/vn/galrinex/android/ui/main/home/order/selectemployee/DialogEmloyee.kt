/*
 * Shows a dialog of one location's operators where the user ticks some under a selection mode,
 * then reports the outcome through CallBack. The constructor loads the operators, flags those
 * whose id is already selected, and gives the adapter a list that it keeps as empList. Search text
 * refilters that list. Row taps return through onSelectedOperator, which edits
 * listSelectedOperators according to mode. dismiss then reports save or cancel depending on
 * isSave.
 */
package vn.galrinex.android.ui.main.home.order.selectemployee

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.dialog_employee.*
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.utils.ViewUtils
import java.util.Locale

/**
 * listSelectedOperators is the caller's own list object. It is changed in place by clear, add and
 * removeIf, and that same object is passed back to onCloseAndSave.
 */
class DialogEmloyee(
    context: Context,
    var listSelectedOperators: MutableList<Operator>,
    val locationId: Int,
    var selectionMode: String,
    val callback: CallBack
) : BaseDialog(context), View.OnClickListener, TextWatcher, EmployeeAdapter.IEmployeeAdapterListener {
    lateinit var mAdapter: EmployeeAdapter

    /**
     * Its Operator objects are shared with the filtered list, so isSelect flags set during a
     * search survive clearing it.
     */
    var listAllOperators: MutableList<Operator> = mutableListOf()
    /**
     * This list is passed to EmployeeAdapter and held there as empList, so edits through
     * mAdapter.empList change this list too.
     */
    var listSearchOperators: MutableList<Operator> = mutableListOf()

    var isSave = false
    var mode = "FIVE_SELECT" // FIVE_SELECT: at most five selected, SINGLE_SELECT: only one selected, other modes: no limit
    var callbackEmp: CallBack? = callback

    init {
        mode = selectionMode
        listAllOperators.clear()
        listSearchOperators.clear()
        // Operators are matched to the prior selection by id only. A selected operator with no
        // match at this location stays in listSelectedOperators but is not shown.
        listAllOperators = ViewUtils.getAccountInteract(context).getLocalAllOperatorLocation(locationId).toMutableList()
        if (listSelectedOperators.isNotEmpty()) {
            for (selectedEmp in listSelectedOperators) {
                listAllOperators.firstOrNull { it.id == selectedEmp.id }?.isSelect = true
            }
        }
        listSearchOperators.addAll(listAllOperators)
        rc_employee.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        rc_employee.addItemDecoration(dividerItemDecoration)
        mAdapter = EmployeeAdapter(listSearchOperators, this)
        rc_employee.adapter = mAdapter
        rl_search.visibility = View.VISIBLE
        edt_search.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showSearchCloseButton()
            } else {
                hideSearchCloseButton()
            }
        }
        edt_search.addTextChangedListener(this)
    }

    override fun getLayoutMain(): Int {
        return R.layout.dialog_employee
    }

    interface CallBack {
        fun onCloseAndSave(selectedOperators: List<Operator>)
        fun onCancel()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun findViewByIds() {
    }

    override fun initComponents() {
        // On phones the window is stretched to full width; tablets keep the dialog's default
        // width.
        if (!ExApplication.checkIsTablet()) {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun setEvents() {
        btn_cancel.setOnClickListener(this)
        btn_save.setOnClickListener(this)
        btn_close.setOnClickListener(this)
    }

    /**
     * Runs after the dialog closes by any path. Unless btn_save set isSave, onCancel is reported.
     */
    override fun dismiss() {
        super.dismiss()
        if (isSave) {
            callback.onCloseAndSave(listSelectedOperators)
        } else {
            callback.onCancel()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_save -> {
                edt_search.setText("")
                hideSearchCloseButton()
                isSave = true
                dismiss()

            }
            R.id.btn_cancel -> {
                isSave = false
                dismiss()

            }
            R.id.btn_close -> {
                // Clearing the text also refilters through afterTextChanged, which matches every
                // operator when the query is empty.
                edt_search.setText("")
                mAdapter.empList.clear()
                mAdapter.empList.addAll(listAllOperators)
                mAdapter.notifyDataSetChanged()
                hideSearchCloseButton()

            }
        }
    }

    private fun showSearchCloseButton() {  //with search edittext
        btn_close.visibility = View.VISIBLE
    }

    private fun hideSearchCloseButton() {  //with search edittext
        btn_close.visibility = View.GONE
        hideKeyBoard() // ẩn bàn phím
        edt_search.clearFocus()    // lost focus
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs after the adapter has flipped operator.isSelect, so the flag holds the new state. In
     * SINGLE_SELECT, ticking B while A is chosen leaves the list as [B] and clears A's flag. In
     * FIVE_SELECT, a sixth id is turned back off, and the full redraw hides its check mark.
     */
    override fun onSelectedOperator(operator: Operator) {
        if (operator.isSelect) {
            if (mode == "SINGLE_SELECT") {
                listSelectedOperators.clear()
                listSelectedOperators.add(operator)
                listAllOperators.forEach {
                    if (it.id != operator.id) it.isSelect = false
                }
                mAdapter.notifyDataSetChanged()
            } else {
                if (listSelectedOperators.firstOrNull { operator.id == it.id } == null) {
                    if (mode == "FIVE_SELECT") {
                        if (listSelectedOperators.size < 5) {
                            listSelectedOperators.add(operator)
                        } else {
                            operator.isSelect = false
                        }
                    } else {
                        listSelectedOperators.add(operator)
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // Unticking removes by id in every mode, with no redraw here because the adapter
            // already refreshed that row.
            listSelectedOperators.removeIf { it.id == operator.id }
        }
    }

    override fun afterTextChanged(text: Editable?) {
        // Matching is a case-insensitive substring test on the trimmed query, so " an " matches
        // "Anna". Names must be non-null or the !! throws.
        val filteredList = listAllOperators.filter { it.name!!.lowercase(Locale.getDefault()).contains(text.toString().trim().lowercase(Locale.getDefault())) }
        mAdapter.empList.clear()
        mAdapter.empList.addAll(filteredList)
        mAdapter.notifyDataSetChanged()
    }
}
