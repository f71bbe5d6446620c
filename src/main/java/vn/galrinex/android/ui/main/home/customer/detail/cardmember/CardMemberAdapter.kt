/*
 * Binds a customer's member cards into list rows showing name, code, usage or balance, a status
 * badge and an expiry date. The adapter holds no list. Counts, items and row clicks all go through
 * the ICardMemberAdapter supplied by the owner.
 */
package vn.galrinex.android.ui.main.home.customer.detail.cardmember

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import kotlinx.android.synthetic.main.item_member_cards.view.*
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils

/**
 * One adapter instance serves as the click listener for every row and tells rows apart by the
 * position stored in the row view's tag.
 */
class CardMemberAdapter(var mInterf: ICardMemberAdapter) : RecyclerView.Adapter<CardMemberAdapter.Companion.ViewHolderCardMember>(), View.OnClickListener {

    interface ICardMemberAdapter {
        fun getData(position: Int): MemberCard
        fun getCount(): Int
        fun onClickRow(position: Int)
    }

    companion object {
        class ViewHolderCardMember(itemView : View) : RecyclerView.ViewHolder(itemView){
            val tvContent : TextView = itemView.tvContentCard
            val tvUseCount : TextView = itemView.tv_use_count
            val tvStatus : TextView = itemView.tvStatusCard
            val tvCardCode : TextView = itemView.tvCardCode
            val tvExpiryDate: TextView = itemView.tv_card_expiry_date
        }
    }
    override fun getItemCount(): Int {
        return mInterf.getCount()
    }

    /**
     * Every text, background and visibility is set on each bind. This way a reused holder never
     * keeps values from the card it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolderCardMember, position: Int) {
        val data = mInterf.getData(position)
        holder.tvContent.text = data.getCardName()
        holder.tvCardCode.text = data.getCode()

        // cardType is compared upper-cased, so "using" also matches "USING". An empty, null or
        // unknown type shows no count.
        holder.tvUseCount.text = ""
        // For a USING card with init 2, use 3 and limit 10 the row shows "5/10". A MONEY card
        // shows its balance formatted as money.
        when {
            TextUtils.isEmpty(data.getCardType()) -> {}
            data.getCardType()!!.toUpperCase() == "USING" -> {
                holder.tvUseCount.text = (data.getInitUseCount()+data.getUseCount()).toString()+"/"+ data.getUseLimit().toString()
            }
            data.getCardType()!!.toUpperCase() == "MONEY" -> {
                holder.tvUseCount.text = StringUtils.onFormatMoney(data.getAccountBalance().toString())
            }
        }
        val currentDate = Date()
        // A null expiry date counts as not expired.
        val isExpire = data.getExpiryDate()?.before(currentDate) ?: false
        var isDone = false
        // Done means a USING card has used exactly its limit, for example init 2 plus use 8
        // against limit 10. For a MONEY card it means the balance is exactly 0.0.
        when {
            TextUtils.isEmpty(data.getCardType()) -> {}
            data.getCardType()!!.toUpperCase() == "USING" -> {
                isDone = (data.getUseCount()+data.getInitUseCount() == data.getUseLimit())
            }
            data.getCardType()!!.toUpperCase() == "MONEY" -> {
                isDone = (data.getAccountBalance() == 0.0)
            }
        }

        when {
            isDone -> {
                holder.tvStatus.text = "Hoàn thành"
                holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_purple_select)
            }
            data.isRevoked() == 1 -> { //Thu hồi thẻ
                holder.tvStatus.text = "Thu hồi"
                holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_deep_orange_8dp)
            }
            // A locked card gets the same text and background as an expired one.
            data.isLocked() == 1 -> {
                holder.tvStatus.text = "Hết hạn"
                holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_deep_orange_8dp)
            }
            isExpire -> {
                holder.tvStatus.text = "Hết hạn"
                holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_deep_orange_8dp)
            }
            else -> { // Sử dụng
                holder.tvStatus.text = "Sử dụng"
                holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_green_select)
            }
        }

        // The string resource is set first, then read back, so the label and the formatted date
        // end up in one text.
        if(data.getExpiryDate() != null) {
            holder.tvExpiryDate.setText(R.string.expire_card)
            holder.tvExpiryDate.text = holder.tvExpiryDate.text.toString() +": "+ DateUtils.converFormatDate(data.getExpiryDate(), DateUtils.PATERNDATE)
            holder.tvExpiryDate.visibility = View.VISIBLE
        } else{
            // INVISIBLE keeps the row's space, unlike GONE.
            holder.tvExpiryDate.visibility = View.INVISIBLE
        }

        // The position stored here is what onClick reads back and passes to onClickRow.
        holder.itemView.tag = holder.adapterPosition
        holder.itemView.setOnClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCardMember {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_member_cards, parent, false)
        return ViewHolderCardMember(view)
    }

    override fun onClick(rowView: View?) {
        val position = rowView?.tag as Int
        mInterf.onClickRow(position)
    }
}
