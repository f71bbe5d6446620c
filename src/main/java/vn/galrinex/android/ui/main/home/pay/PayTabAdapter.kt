/*
 * Backs a dropdown of pending orders without holding any data itself: every row reads its order
 * and the count through the IPayTabAdapter callback supplied by the owner. The collapsed view
 * shows only the order id. Dropdown rows show the customer name, id and creation time, and
 * highlight the row equal to currentPosition, which the owner must set and refresh.
 */
package vn.galrinex.android.ui.main.home.pay

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import java.text.SimpleDateFormat
import vn.galrinex.android.databinding.ItemSelectWaitingPayBinding
import vn.galrinex.android.databinding.ItemWaitingPayBinding
import vn.galrinex.android.remote.model.order.UserOrder

class PayTabAdapter(val inter:IPayTabAdapter): BaseAdapter() {
    private val format = SimpleDateFormat("dd/MM/yyyy HH:mm")
    /**
     * Minus one means no dropdown row is highlighted; nothing in this adapter updates it.
     */
    var currentPosition = -1
    override fun getDropDownView(position: Int, contentView: View?, parent: ViewGroup): View {
        val binding: ItemWaitingPayBinding?
        if (contentView == null) {
            binding = ItemWaitingPayBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            // The binding is kept as the tag, so the cast below only holds for views inflated by
            // this same method.
            binding.root.tag = binding

        } else {
            binding = contentView.tag as ItemWaitingPayBinding
        }
        val item = inter.getData(position)
        binding.root.isSelected = currentPosition == position
        // A null or empty customer name falls back to a fixed placeholder label.
        binding.tvName.text = if (TextUtils.isEmpty(item.customerFullname)) "Khách lẻ" else item.customerFullname
        binding.tvCode.text = "#${inter.getData(position).orderId}"
        if (item.createdAt == null) {
            // Clearing the text keeps a recycled row from showing the previous order's time.
            binding.tvTime.text = ""
        } else {
            binding.tvTime.text = format.format(item.createdAt)
        }
        return binding.root

    }

    override fun getView(position: Int, contentView: View?, parent: ViewGroup): View {
        val binding: ItemSelectWaitingPayBinding?
        if (contentView == null) {
            binding = ItemSelectWaitingPayBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            binding.root.tag = binding

        } else {
            binding = contentView.tag as ItemSelectWaitingPayBinding
        }
        binding.tvContent.text = "#${inter.getData(position).orderId}"

        return binding.root
    }

    override fun getItem(position: Int): UserOrder {
        return inter.getData(position)
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so it does not stay tied to an order when the data shifts.
        return position.toLong()
    }


    override fun getCount(): Int {
        return inter.getCount()
    }
    interface IPayTabAdapter{
        fun getData(position:Int): UserOrder
        fun getCount(): Int
    }
}
