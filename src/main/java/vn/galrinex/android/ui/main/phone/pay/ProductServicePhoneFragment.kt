/*
 * Shows one list of product or service orders in a two-column grid, with a search box,
 * pull-to-refresh and item clicks that add to the current order. At setup the list is taken from
 * the parent fragment by the KEY_DATA type. The adapter reads productServiceOrders through
 * getCount and getData, while productServiceOrdersClone holds the full set that search filters
 * from. Clicks go to the presenter's addOrderItem, whose results come back through the View
 * callbacks. Progress and order refreshes are forwarded to the parent
 * ServiceProductCardPhoneFragment, which later pushes new data through updateServiceOrder.
 */
package vn.galrinex.android.ui.main.phone.pay

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_product_service.*
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.pay.ProductServiceOrders
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.productservice.ProductServiceAdapter
import vn.galrinex.android.ui.main.phone.contract.ProductServicePhoneContract
import vn.galrinex.android.ui.main.phone.presenter.ProductServicePhonePresenter
import vn.galrinex.android.ui.utils.ViewUtils

class ProductServicePhoneFragment : BaseMvpFragmentM<ProductServicePhoneContract.Presenter>(),
    SwipeRefreshLayout.OnRefreshListener,
    ProductServiceAdapter.IProductServiceAdapter,
    ProductServicePhoneContract.View{

    /**
     * The list the adapter shows. It is null until initComponents or updateServiceOrder sets it.
     * Search clears and refills this same object, so the list handed in by the parent is itself
     * modified.
     */
    private var productServiceOrders : MutableList<ProductServiceOrders>? = null
    /**
     * Unfiltered items; every search rebuilds the shown list from this copy.
     */
    private var productServiceOrdersClone : MutableList<ProductServiceOrders> = ArrayList()
    var dispose : Disposable? = null
    override fun getLayoutMain() = R.layout.fragment_product_service

    override fun findViewByIds() {

    }

    override fun setEvents() {
        this.refresh.setOnRefreshListener(this)
        this.refresh.setColorSchemeResources(R.color.colorPrimary)
        this.edt_search.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                dispose?.dispose()
                // Edits made while the field lacks focus, such as the setText("") calls in
                // onRefresh and updateServiceOrder, are ignored here.
                if (edt_search.isFocused) {
                    // Requires a list to have been set by initComponents or updateServiceOrder.
                    productServiceOrders!!.clear()
                    if (TextUtils.isEmpty(p0)) {
                        productServiceOrders!!.addAll(productServiceOrdersClone)
                    } else {
                        // Match by name or SKU, case-insensitive
                        for (i in 0 until productServiceOrdersClone.size) {
                            // Example: the query "ab" keeps an item named "Tabs", because "tabs"
                            // contains "ab", even if its sku is empty; an item whose name and sku
                            // are both empty never matches.
                            if ((!TextUtils.isEmpty(productServiceOrdersClone[i].productService.name) && productServiceOrdersClone[i].productService.name.toLowerCase().contains(
                                    p0.toString().toLowerCase())
                            ) || (!TextUtils.isEmpty(productServiceOrdersClone[i].productService.sku) && productServiceOrdersClone[i].productService.sku!!.toLowerCase().contains(
                                    p0.toString().toLowerCase()))
                            ) {
                                productServiceOrders!!.add(productServiceOrdersClone[i])
                            }

                        }
                    }
                    // The whole grid is redrawn because filtering can remove or restore any number
                    // of rows.
                    this@ProductServicePhoneFragment.rc_product_service.adapter?.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }

    override fun initComponents() {
        this.rc_product_service.layoutManager = GridLayoutManager(context, 2)
        // With any other parent, the list stays null and getCount reports 0.
        if (parentFragment is IProductServiceFragment) {
            val type = requireArguments().getString("KEY_DATA")
            type?.let{
                productServiceOrders = (parentFragment as IProductServiceFragment).getListProductServiceOrder(it)
                // The copy is taken before any filtering, so an empty query can restore every
                // item.
                productServiceOrdersClone.addAll(productServiceOrders!!)
            }
        }

        this.rc_product_service.adapter = ProductServiceAdapter(this)
        this.setMPresenter(ProductServicePhonePresenter(this, accountInteractor))
    }

    /**
     * Clears the search, then asks the parent to reload; the spinner is stopped later by
     * updateServiceOrder or onRefreshFail.
     */
    override fun onRefresh() {
        edt_search.setText("")
        updateOrderDetail()
    }

    override fun getCount(): Int = productServiceOrders?.size ?: 0

    /**
     * The position indexes the filtered list, so it matches the row currently shown.
     */
    override fun getData(position: Int): ProductServiceOrders = productServiceOrders!![position]

    /**
     * The clone is refilled from the new list so later searches filter the new items, not the old
     * ones.
     */
    fun updateServiceOrder(listProductServiceOrder : MutableList<ProductServiceOrders>){
        edt_search.setText("")
        refresh.isRefreshing = false
        productServiceOrders = listProductServiceOrder
        rc_product_service.adapter?.notifyDataSetChanged()

        productServiceOrdersClone.clear()
        productServiceOrdersClone.addAll(productServiceOrders!!)
    }

    /**
     * Also shows the parent's indicator; the cast requires the parent to be
     * ServiceProductCardPhoneFragment.
     */
    override fun showProgress() {
        (parentFragment as ServiceProductCardPhoneFragment).showProgress()
        super.showProgress()
    }

    override fun hideProgress() {
        (parentFragment as ServiceProductCardPhoneFragment).hideProgress()
        super.hideProgress()
    }

    override fun onClickItem(position: Int) {
        val data = getData(position)
        val orderId = (parentFragment as ServiceProductCardPhoneFragment).currentOrderID
        // Adds the tapped item to the parent's current order, passing null as the first argument.
        mPresenter.addOrderItem(null, orderId, data.productService.id)
    }

    override fun errorAddOrderItem(error: Throwable) {

        ViewUtils.showMessage(this, error)
    }

    override fun onDestroyViewControl() {
        dispose?.dispose()
        super.onDestroyViewControl()
    }
    /**
     * After a successful add, the parent reloads the order detail.
     */
    override fun addOrderItemSuccess() {
        (parentFragment as ServiceProductCardPhoneFragment).onUpdateUserOrderDetail()
    }

    fun updateOrderDetail(){
        (parentFragment as ServiceProductCardPhoneFragment).onUpdateUserOrderDetail()
    }

    /**
     * Stops the spinner only if it is running; the refresh view may be null here.
     */
    fun onRefreshFail(){
        hideProgress()
        refresh?.let{
            if (it.isRefreshing)
                it.isRefreshing = false
        }
    }

    /**
     * Implemented by the parent to supply the list for a type such as "SERVICE" or "PRODUCT"; this
     * fragment never passes isCardSold, so it defaults to false.
     */
    interface IProductServiceFragment{
        fun getListProductServiceOrder(type : String, isCardSold : Boolean = false) : MutableList<ProductServiceOrders>
    }
}
