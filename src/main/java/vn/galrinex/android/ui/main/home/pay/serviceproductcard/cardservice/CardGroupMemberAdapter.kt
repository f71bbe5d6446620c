/*
 * Shows a group's member cards in a RecyclerView, one row per card, with its name, code, remaining
 * uses, an ordered-quantity badge and a colour image. The adapter keeps no list of its own: the
 * IGroupCardMemberAdapter host supplies the row count and each row's data. A row click reaches
 * this adapter's onClick, which reads the position from the clicked view's tag and passes it back
 * to the host.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard.cardservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemProductServicePayCardRedBinding
import vn.galrinex.android.remote.model.pay.GroupMemberCardOrders
import vn.galrinex.android.ui.utils.ViewUtils

class CardGroupMemberAdapter(val inter: IGroupCardMemberAdapter) :
        RecyclerView.Adapter<CardGroupMemberAdapter.CardMemberViewHolder>(), View.OnClickListener {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardMemberViewHolder {
        val binding = ItemProductServicePayCardRedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardMemberViewHolder(binding, this)
    }

    override fun getItemCount(): Int {
        return inter.countGroupCardMember
    }

    override fun onBindViewHolder(holder: CardMemberViewHolder, position: Int) {
        val data = inter.getDataItemCardUsing(position)
        // countItem stays 0 when the card has no order items, so the remaining-uses text then uses
        // only the limit and the used count.
        var countItem = 0
        if (data.orderItems.size == 0) {
            holder.binding.tvNumber.visibility = View.INVISIBLE
        } else {
            // Quantities are summed, not rows counted: order items with quantities 2 and 3 show a
            // badge of 5.
            for (i in 0 until data.orderItems.size) {
                countItem += data.orderItems[i].quantity
            }
            holder.binding.tvNumber.visibility = View.VISIBLE
            holder.binding.tvNumber.text = countItem.toString()
        }
        holder.binding.tvContent.text = data.memberCard.getCardName()
        holder.binding.rlContent.isSelected = false
        holder.binding.tvCode.text = data.memberCard.getCode()
        // Remaining uses subtract what is already ordered: a limit of 10, 4 used and 5 ordered
        // gives 1.
        holder.binding.tvMoney.text = "Còn ${data.memberCard.getUseLimit() - data.memberCard.getUseCount() - countItem} (lần)"
        // A row is marked selected only when the card has at least one order item, which overrides
        // the reset two lines above.
        holder.binding.rlContent.isSelected = data.orderItems.size > 0

        // A null colour goes to the same helper as an empty string, and img_card shows until the
        // image loads.
        if (data.memberCard.getCardColor() == null) {
            Glide.with(holder.binding.ivAvatar)
                    .load(ViewUtils.showColorCard(""))
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.img_card)
                    .into(holder.binding.ivAvatar)
        } else {
            Glide.with(holder.binding.ivAvatar)
                    .load(ViewUtils.showColorCard(data.memberCard.getCardColor()!!))
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.img_card)
                    .into(holder.binding.ivAvatar)
        }
    }

    override fun onClick(v: View) {
        // The tag holds the lambda set in the holder, so invoking it gives the holder's position
        // at click time rather than at bind time.
        val position = (v.tag as () -> Int)
        inter.onClickItemGroupCardMember(position.invoke())
    }

    /**
     * The click listener and position tag are set once when the holder is created, so rebinding
     * never replaces them.
     */
    class CardMemberViewHolder(val binding: ItemProductServicePayCardRedBinding, onClick: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rlContent.setOnClickListener(onClick)
            // the tag supplies the current adapter position when clicked
            binding.rlContent.tag = { adapterPosition }
        }
    }

    /**
     * The host owns the data, and all three members take positions from this adapter.
     */
    interface IGroupCardMemberAdapter {
        val countGroupCardMember: Int
        fun onClickItemGroupCardMember(position: Int)
        fun getDataItemCardUsing(position: Int): GroupMemberCardOrders
    }
}
