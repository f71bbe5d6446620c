/*
 * Lets the user edit a caller-supplied list of products and services in place, with a search by
 * name or SKU and a way to roll back on cancel. The init block keeps two lists: clones of each
 * item for rollback and the original items as the full search source. The adapter is built over
 * productList itself, so every search, restore or rollback empties that list, refills it and
 * notifies the adapter. Close and Save refill it with the originals, while Cancel refills it with
 * the clones. dismiss then calls one of the two CallBack methods with no data, leaving the result
 * in productList.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextEventKeyBoard

/**
 * productList belongs to the caller and is both the adapter's list and the place where the result
 * is left.
 */
class DialogSelectService(context: Context,var productList: MutableList<ProductsAndServices>,val callback : CallBack) :
    BaseDialog(context), View.OnClickListener, TextWatcher {
    lateinit var mAdapter : ServiceAdapter
    var isSave = false

    var listService = mutableListOf<ProductsAndServices>()
    var listServiceSearch = mutableListOf<ProductsAndServices>()

    var callbackEmp : CallBack? = callback

    override fun getLayoutMain(): Int {
        return R.layout.dialog_service
    }

    override fun initComponents() {

    }

    override fun findViewByIds() {
    }

    init {
        listService.clear()
        listServiceSearch.clear()
        val size = productList.size
        // listService holds a clone of each item as the snapshot restored on cancel, and
        // listServiceSearch holds the items themselves as the source that searches filter and restore from.
        for (i in 0 until size){
            listService.add(productList[i].clone() as ProductsAndServices)
            listServiceSearch.add(productList[i])
        }

        // The adapter receives productList itself, not a copy, so each clear and addAll below
        // changes what it shows.
        mAdapter = ServiceAdapter(productList)
        findViewById<RecyclerView>(R.id.rc_service).layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        findViewById<RecyclerView>(R.id.rc_service).addItemDecoration(dividerItemDecoration)
        findViewById<RecyclerView>(R.id.rc_service).adapter = mAdapter

        findViewById<RelativeLayout>(R.id.rl_search).visibility = View.VISIBLE
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showListService()
                } else {
                    hideListService()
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
     * Picks the callback after super.dismiss() from isSave. Any dismiss not reached through Save
     * therefore reports onCancelService.
     */
    override fun dismiss() {
        super.dismiss()
        if (isSave) {
            callback.onSelectedService()

        } else {
            callback.onCancelService()
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_close -> {
                // Clearing the text fires afterTextChanged, which with an empty query already
                // copies every item of listServiceSearch into productList.
                findViewById<EditTextEventKeyBoard>(R.id.edt_search).setText("")
                // Restores from listServiceSearch, not listService, so changes made on those
                // items are kept.
                productList.clear()
                productList.addAll(listServiceSearch)
                mAdapter.notifySingleSelecct()
                hideListService()
            }
            // Puts the clones from init back into productList, so it again holds copies of the
            // values the dialog opened with, not the edited items.
            R.id.btn_cancel -> {
                isSave = false
                productList.clear()
                productList.addAll(listService)
                mAdapter.notifyDataSetChanged()
                dismiss()
            }
            R.id.btn_save -> {
                // The sizes differ only while a filter has hidden items. For example, with 5
                // services and a search showing 2, the full 5 are restored before saving. A filter
                // matching all items leaves the same items in the same order, so no restore is
                // needed.
                if(productList.size != listService.size){
                    findViewById<EditTextEventKeyBoard>(R.id.edt_search).setText("")
                    productList.clear()
                    productList.addAll(listServiceSearch)
                    mAdapter.notifySingleSelecct()
                    hideListService()
                }
                isSave = true
                dismiss()
            }
        }
    }

    /*
     * call event when focus search
     * */
    private fun showListService() {
        findViewById<ButtonNormal>(R.id.btn_close).visibility = View.VISIBLE
    }

    /**
     * Hides the close button and the keyboard, then drops focus from the search field.
     */
    private fun hideListService() {
        findViewById<ButtonNormal>(R.id.btn_close).visibility = View.GONE
        hideKeyBoard()
        findViewById<EditTextEventKeyBoard>(R.id.edt_search).clearFocus()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
    override fun afterTextChanged(p0: Editable?) {
        // Matches name or sku, trimmed and case-insensitive. Afterwards productList holds the
        // items from listServiceSearch, which are the caller's first objects.
        val listSearch = listServiceSearch.filter {
           // For example, the query "ab1" matches an item whose sku is "AB100" even when its name
           // does not, and a blank query keeps every item.
           it.name.lowercase().contains(p0.toString().trim().lowercase()) || it.sku.lowercase().contains(p0.toString().trim().lowercase())
        }
        productList.clear()
        productList.addAll(listSearch)
        mAdapter.notifySingleSelecct()
    }

    /**
     * Both methods take no arguments, so the outcome is read from the list passed to the
     * constructor.
     */
    interface CallBack {
        fun onCancelService()
        fun onSelectedService()
    }

}
