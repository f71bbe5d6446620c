/*
 * Shows an order's line items as rows in a RecyclerView, reading both the row count and each item
 * through the IDetailOrderAdapter callback instead of keeping its own list. onCreateViewHolder
 * inflates item_detail_order, and the holder looks up its views once. onBindViewHolder builds the
 * thumbnail URL, loads it with Glide, and fills in the name, quantity, unit price and line total.
 * Because the adapter keeps no data, the owner must call notifyDataSetChanged whenever its data
 * changes.
 */
package vn.galrinex.android.ui.main.home.customer.detail.orderdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.customview.ImageViewLocal

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class DetailOrderAdapter(interf: DetailOrderAdapter.IDetailOrderAdapter) : RecyclerView.Adapter<DetailOrderAdapter.Companion.ViewHolderDetailOrder>() {
  /**
   * This is the only source for the count and the items, and both are read again on every
   * getItemCount and bind.
   */
  var mInterf : IDetailOrderAdapter = interf
  
  interface IDetailOrderAdapter {
    fun getCount() : Int
    fun getData(position : Int) : OrderItem
  }
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDetailOrder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_order, parent, false)
    return ViewHolderDetailOrder(view)
  }
  
  override fun getItemCount(): Int = mInterf.getCount()
  
  override fun onBindViewHolder(holder: ViewHolderDetailOrder, position: Int) {
    val data = mInterf.getData(position)
    
    val context = holder.itemView.context
    // The subdomain string is joined straight onto the host with no separator added. A thumbnail
    // that contains "http" anywhere is used as it is. A null thumbnail falls back to the
    // placeholder image path on the same host.
    val subdomain = ViewUtils.getAccountInteract(context).getSubdomain()
    // Relative thumbnail paths are served from the account's subdomain
    val url = if (data.productThumbnail != null && !data.productThumbnail!!.contains("http"))
      "https://${subdomain}bookingsite.example${data.productThumbnail}"
    else if (data.productThumbnail == null)
      "https://${subdomain}bookingsite.example/images/placeholder_img_sqr.jpg"
    else
      data.productThumbnail!!
  
    // The request is tied to the row's view, so a recycled row replaces its earlier load. The grey
    // drawable is shown both while loading and when the load fails.
    Glide.with(holder.ivService)
      .load(url)
      .placeholder(R.drawable.bg_rect_grey_blue)
      .error(R.drawable.bg_rect_grey_blue)
      .into(holder.ivService)

    holder.tvService.text = data.productName
    holder.tvNumber.text = data.quantity.toString()
    // Both amounts are turned into their default string form before StringUtils.onFormatMoney
    // formats them.
    holder.tvProductPrice.text = StringUtils.onFormatMoney(data.productPrice.toString())
    holder.tvSubTotal.text = StringUtils.onFormatMoney(data.total.toString())
  }
  
  companion object {
    /**
     * The views are looked up once when the holder is built, so binding a row does not search the
     * layout again.
     */
    class ViewHolderDetailOrder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      var ivService: ImageViewLocal = itemView.findViewById(R.id.iv_avatar_service)
      var tvService: TextViewNormal = itemView.findViewById(R.id.tv_service)
      var tvNumber: TextViewNormal = itemView.findViewById(R.id.tv_number)
      var tvProductPrice: TextViewNormal = itemView.findViewById(R.id.tv_product_price)
      var tvSubTotal: TextViewNormal = itemView.findViewById(R.id.tv_sub_total)
    }
  }
}
