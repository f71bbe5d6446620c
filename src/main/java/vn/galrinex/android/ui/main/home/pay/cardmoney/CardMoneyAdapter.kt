/*
 * RecyclerView adapter that shows member cards and reports taps, with the data owner behind
 * ICardMoney. The owner supplies the count and each MemberCard. The adapter fills each row's name,
 * code, expiry date, money spent and balance, and highlights the row when the card is the default.
 * Row taps go back to the owner as a position through the view holder.
 */
package vn.galrinex.android.ui.main.home.pay.cardmoney

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemCardMoneyBinding
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils

class CardMoneyAdapter(val inner: ICardMoney) :
    RecyclerView.Adapter<CardMoneyAdapter.CardMoneyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardMoneyViewHolder {
        val binding = ItemCardMoneyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return CardMoneyViewHolder(binding, this.inner)
    }

    /**
     * The count comes from the owner on each call, so the owner must notify the adapter after
     * changing its list.
     */
    override fun getItemCount() = this.inner.getCount()

    override fun onBindViewHolder(holder: CardMoneyViewHolder, position: Int) {
        val dataItem = inner.getDataItem(position)

        holder.binding.tvName.text = dataItem.getCardName()
        holder.binding.tvCode.text = dataItem.getCode()
        // A card with a null expiry date throws here because of the !!.
        holder.binding.tvExpireCard.text = DateUtils.dateToString(dataItem.getExpiryDate()!!, DateUtils.PATERNDATE)
        // The amount is turned into text first, since onFormatMoney takes a string.
        holder.binding.tvUsedMoneyCard.text =StringUtils.onFormatMoney(dataItem.getMoneySpent().toString())
        holder.binding.tvRemainMoney.text = StringUtils.onFormatMoney(dataItem.getAccountBalance().toString())


        // Both branches set the background and check mark, because recycled rows would otherwise
        // keep the last card's highlight.
        if (dataItem.isSelectPayDefault()) {
            holder.binding.idItemview.setBackgroundResource(R.drawable.bg_rec_check_green)
            holder.binding.viewCheck.visibility = View.VISIBLE
        } else {
            holder.binding.idItemview.setBackgroundResource(R.drawable.bg_rec_grey)
            holder.binding.viewCheck.visibility = View.GONE
        }

    }

    /**
     * The click listener is set once per holder, not per bind, so it reads the current position at
     * tap time.
     */
    class CardMoneyViewHolder(
        val binding: ItemCardMoneyBinding,
        inner: ICardMoney
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.idItemview.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION is returned while the row is removed or a layout is pending, and
                // such taps are dropped.
                if (position != RecyclerView.NO_POSITION) inner.onClickItem(position)
            }

        }
    }

    /**
     * Positions passed to getDataItem range from 0 to getCount() minus 1.
     */
    interface ICardMoney {
        fun getCount(): Int
        fun getDataItem(post: Int): MemberCard
        fun onClickItem(position: Int)

    }
}
