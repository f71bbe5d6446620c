/*
 * Binds each product-service entry into a grid cell and forwards taps to the host through
 * IProductServiceAdapter. The host also supplies the item count and data, so the adapter keeps no
 * list of its own. Each view holder registers the adapter as its click listener and stores a
 * position-reading lambda in the tag. onClick calls that lambda to find the tapped item.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard.productservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.databinding.ItemProductServicePayBinding
import vn.galrinex.android.remote.model.pay.ProductServiceOrders
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class ProductServiceAdapter(val inter: IProductServiceAdapter) :
  RecyclerView.Adapter<ProductServiceAdapter.ProductServiceViewHolder>(), View.OnClickListener {
  interface IProductServiceAdapter {
    fun getCount(): Int
    fun getData(position: Int): ProductServiceOrders
    fun onClickItem(position: Int)
  }

  override fun onClick(v: View) {
    // The lambda runs at click time, so it returns the holder's adapterPosition at that moment
    // rather than the position the holder was first bound at.
    val position = (v.tag as () -> Int)()
    inter.onClickItem(position)
  }

  class ProductServiceViewHolder(val binding: ItemProductServicePayBinding, onClick: View.OnClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      binding.rlContent.setOnClickListener(onClick)
      // The tag supplies the holder's current position to the shared click listener
      binding.rlContent.tag = { adapterPosition }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductServiceViewHolder {
    return ProductServiceViewHolder(
        ItemProductServicePayBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false), this)
  }

  override fun getItemCount(): Int {
    return inter.getCount()
  }

  override fun onBindViewHolder(holder: ProductServiceViewHolder, position: Int) {
    val productServiceOrder: ProductServiceOrders = inter.getData(position)
    ViewUtils.loadImageInternet(holder.binding.ivAvatar, productServiceOrder.productService.thumbnailUrl)
    holder.binding.tvMoney.text =
        StringUtils.onFormatMoney(productServiceOrder.productService.defaultPrice!!.toString())
    holder.binding.tvContent.text = productServiceOrder.productService.name

    // With no orders the count badge is hidden but still takes up its space, because INVISIBLE is
    // used here rather than GONE.
    if (productServiceOrder.orders.size == 0) {
      holder.binding.tvNumber.visibility = View.INVISIBLE
    } else {
      // The badge shows the total quantity across all orders; for example, orders of 2 and 3
      // display 5.
      var quantity = 0
      for (i in 0 until productServiceOrder.orders.size) {
        quantity += productServiceOrder.orders[i].quantity
      }
      holder.binding.tvNumber.visibility = View.VISIBLE
      holder.binding.tvNumber.text = quantity.toString()
    }
    holder.binding.rlContent.isSelected = productServiceOrder.orders.size > 0
    holder.binding.tvCode.text = productServiceOrder.productService.sku
  }
}
