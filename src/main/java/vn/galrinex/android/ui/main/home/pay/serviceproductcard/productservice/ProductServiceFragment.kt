/*
 * Shows a searchable grid of product-service orders supplied by the parent fragment and adds a
 * product to the current order when one is tapped. The displayed list and an unfiltered copy are
 * loaded in initComponents and replaced by updateServiceOrder. Typing in the search field rebuilds
 * the displayed list from the copy. Pull-to-refresh clears the search and asks the parent to
 * reload; the spinner stops in updateServiceOrder or onRefreshFail. The isAddingService flag lets
 * only one add request run at a time.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard.productservice

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_product_service.*
import java.util.Locale
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.pay.ProductServiceOrders
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.ServiceProductCardFragment
import vn.galrinex.android.ui.utils.ViewUtils

class ProductServiceFragment : BaseMvpFragmentM<ProductServiceContract.Presenter>(),
  SwipeRefreshLayout.OnRefreshListener, ProductServiceAdapter.IProductServiceAdapter, ProductServiceContract.View {

  var dispose: Disposable? = null
  override fun setEvents() {
    refresh.setOnRefreshListener(this)
    refresh.setColorSchemeResources(R.color.colorPrimary)
    edt_search.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(searchString: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(searchString: CharSequence?, start: Int, before: Int, count: Int) {
        dispose?.dispose()
        // Filtering runs only while the search field has focus, so the setText("") resets from
        // onRefresh and updateServiceOrder leave the list alone when the field is unfocused.
        if (edt_search.isFocused) {
          productServiceOrders!!.clear()
          if (TextUtils.isEmpty(searchString)) {
            // An empty query restores every item from the unfiltered copy.
            productServiceOrders!!.addAll(this@ProductServiceFragment.productServiceOrdersClone)
          } else {
            // Matching is a case-insensitive substring test on the name or the SKU. For example,
            // typing "ab" keeps an item named "Cab" or one with SKU "AB-1". Empty or null names
            // and SKUs never match.
            val searchStringLowcase = searchString.toString().lowercase(Locale.getDefault())
            for (i in 0 until this@ProductServiceFragment.productServiceOrdersClone.size) {
              val productCloneName = this@ProductServiceFragment.productServiceOrdersClone[i].productService.name
              val productCloneSku = this@ProductServiceFragment.productServiceOrdersClone[i].productService.sku
              val isNameContainsSearchString = (!TextUtils.isEmpty(productCloneName) && productCloneName!!.lowercase(Locale.getDefault()).contains(searchStringLowcase))
              val isSKUContainsSearchString = (!TextUtils.isEmpty(productCloneSku) && productCloneSku!!.lowercase(Locale.getDefault()).contains(searchStringLowcase))
              if (isNameContainsSearchString || isSKUContainsSearchString) {
                productServiceOrders!!.add(this@ProductServiceFragment.productServiceOrdersClone[i])
              }
            }
          }
          rc_product_service.adapter?.notifyDataSetChanged()
        }
      }
    })
  }

  /**
   * Stays null unless the parent implements IProductServiceFragment and the KEY_DATA argument is
   * present; getCount then reports 0.
   */
  private var productServiceOrders: MutableList<ProductServiceOrders>? = null

  /**
   * Unfiltered copy that serves as the source for every search pass.
   */
  private var productServiceOrdersClone = mutableListOf<ProductServiceOrders>()
  override fun initComponents() {
    mProgressBar = progress
    rc_product_service.layoutManager = GridLayoutManager(context, 3)
    if (parentFragment is IProductServiceFragment) {
      val type = requireArguments().getString("KEY_DATA")
      if (type != null) {
        productServiceOrders =
            (parentFragment as IProductServiceFragment).getListProductServiceOrder(
                type)
        productServiceOrdersClone.addAll(productServiceOrders!!)
      }
    }
    rc_product_service.adapter = ProductServiceAdapter(this)
    mPresenter = ProductServicePresenter(this, accountInteractor)
  }

  override fun onRefresh() {
    edt_search.setText("")
    updateOrderDetail()
  }

  override fun findViewByIds() {
  }

  override fun getCount(): Int {
    return productServiceOrders?.size ?: 0
  }

  override fun getData(position: Int): ProductServiceOrders {
    // The adapter binds only positions below getCount, and getCount is 0 while the list is null.
    return productServiceOrders!![position]
  }

  override fun getLayoutMain(): Int {
    return R.layout.fragment_product_service
  }

  /**
   * Takes a new list from outside, clears the search, stops the refresh spinner and re-enables
   * taps. It then rebuilds the unfiltered copy from the new list.
   */
  fun updateServiceOrder(listProductServiceOrder: MutableList<ProductServiceOrders>) {
    edt_search.setText("")
    refresh.isRefreshing = false
    isAddingService = false
    productServiceOrders = listProductServiceOrder
    rc_product_service.adapter?.notifyDataSetChanged()
    productServiceOrdersClone.clear()
    productServiceOrdersClone.addAll(productServiceOrders!!)
  }

  /**
   * Blocks further taps while an add request is pending; errorAddOrderItem, updateServiceOrder and
   * onRefreshFail reset it.
   */
  var isAddingService = false


  override fun onClickItem(position: Int) {
    if (!isAddingService) {
      // The parent must be a ServiceProductCardFragment; any other parent makes this cast throw.
      val parent = parentFragment as ServiceProductCardFragment
      val orderId = parent.getCurrentOrderID()
      val item = getData(position)
      isAddingService = true
      mPresenter.addOrderItem(orderId = orderId, productId = item.productService.id)
    }
  }

  override fun errorAddOrderItem(error: Throwable) {
    isAddingService = false
    ViewUtils.showMessage(this, error)
  }

  override fun onDestroyViewControl() {
    dispose?.dispose()
    super.onDestroyViewControl()
  }

  interface IProductServiceFragment {
    fun getListProductServiceOrder(
      type: String,
      isCardSold : Boolean = false
    ): MutableList<ProductServiceOrders>
  }

  fun updateOrderDetail() {
    (parentFragment as ServiceProductCardFragment).onUpdateUserOrderDetail()
  }

  fun onRefreshFail() {
    // Taps are re-enabled even when no refresh was in progress.
    isAddingService = false
    if (refresh != null && refresh.isRefreshing) {
      refresh.isRefreshing = false
    }
  }
}
