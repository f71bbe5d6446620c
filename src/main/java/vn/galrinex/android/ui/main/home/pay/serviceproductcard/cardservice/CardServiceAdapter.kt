/*
 * Lists product services in a RecyclerView, one row per service, with its name, SKU, formatted
 * default price and an ordered-quantity badge. Row count and data come from the
 * ICardServiceAdapter host. Clicks read a position lambda from the view's tag and are reported
 * back to the host as an index.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard.cardservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.databinding.ItemProductServicePayBinding
import vn.galrinex.android.remote.model.pay.ProductServiceOrders
import vn.galrinex.android.ui.utils.StringUtils

class CardServiceAdapter(val inter: ICardServiceAdapter) :
        RecyclerView.Adapter<CardServiceAdapter.CardServiceViewHolder>(), View.OnClickListener {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardServiceViewHolder {
        val binding = ItemProductServicePayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardServiceViewHolder(binding, this)
    }

    override fun getItemCount(): Int {
        return inter.count
    }

    override fun onBindViewHolder(holder: CardServiceViewHolder, position: Int) {
        val data = inter.getData(position)
        // With no orders, the badge is hidden but keeps its space in the layout.
        if (data.orders.size == 0) {
            holder.binding.tvNumber.visibility = View.INVISIBLE
        } else {
            var countItem = 0
            // The badge shows the total quantity: orders of 1 and 4 display 5.
            for (i in 0 until data.orders.size) {
                countItem += data.orders[i].quantity
            }
            holder.binding.tvNumber.visibility = View.VISIBLE
            holder.binding.tvNumber.text = countItem.toString()
        }
        holder.binding.tvContent.text = data.productService.name
        holder.binding.rlContent.isSelected = false
        holder.binding.tvCode.text = data.productService.sku
        // defaultPrice is turned into a string before StringUtils formats it.
        holder.binding.tvMoney.text = StringUtils.onFormatMoney(data.productService.defaultPrice.toString())
        // Selection is true only when this service has at least one order.
        holder.binding.rlContent.isSelected = data.orders.size > 0
    }

    override fun onClick(v: View) {
        // The lambda returns adapterPosition when the row is clicked, not the position at bind
        // time.
        val position = (v.tag as () -> Int)
        inter.onClickItem(position.invoke())
    }

    class CardServiceViewHolder(val binding: ItemProductServicePayBinding, onClick: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rlContent.setOnClickListener(onClick)
            // the tag supplies the current adapter position when clicked
            binding.rlContent.tag = { adapterPosition }
        }
    }

    interface ICardServiceAdapter {
        val count: Int
        fun onClickItem(position: Int)
        fun getData(position: Int): ProductServiceOrders
    }
}
