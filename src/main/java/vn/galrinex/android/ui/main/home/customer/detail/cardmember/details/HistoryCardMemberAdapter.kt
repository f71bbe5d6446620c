/*
 * Displays a member card's usage history in a RecyclerView without holding the list itself. The
 * item count and each HistoryMemberCard row are read on demand from the IHistoryCardMemberAdapter
 * given to the constructor. onCreateViewHolder inflates item_history_member_card, and the holder
 * caches its four text views once; onBindViewHolder then fills them from the row at that position.
 * The owner must keep getCount and getData in step and call the adapter's notify methods whenever
 * its data changes.
 */
package vn.galrinex.android.ui.main.home.customer.detail.cardmember.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.membercard.HistoryMemberCard
import vn.galrinex.android.ui.utils.DateUtils

class HistoryCardMemberAdapter(var mInterf: IHistoryCardMemberAdapter) :
    RecyclerView.Adapter<HistoryCardMemberAdapter.Companion.ViewHolderHistoryCardMember>() {

    companion object {
        class ViewHolderHistoryCardMember : RecyclerView.ViewHolder {
            val tvNoteContent: TextView
            val tvUseCount: TextView
            val tvOrderCode: TextView
            val tvOrderDate: TextView

            constructor(itemView: View) : super(itemView) {
                tvNoteContent = itemView.findViewById(R.id.tv_note_content)
                tvUseCount = itemView.findViewById(R.id.tv_use_count)
                tvOrderCode = itemView.findViewById(R.id.tv_order_code)
                tvOrderDate = itemView.findViewById(R.id.tv_order_date)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolderHistoryCardMember, position: Int) {
        val data = mInterf.getData(position)

        // For orderCode 1024 the label reads "#1024".
        holder.tvOrderCode.text = "#${data.orderCode}"
        holder.tvNoteContent.text = data.note
        // Visibility is set on both branches because holders are recycled: without this, a row
        // hidden for an empty note would stay hidden for the next row that has a note.
        if (data.note.isEmpty()) {
            holder.tvNoteContent.visibility = View.GONE
        } else {
            holder.tvNoteContent.visibility = View.VISIBLE
        }
        holder.tvOrderDate.text =
            DateUtils.converFormatDate(data.createdAt, DateUtils.PATERNDATE_TIME)
        holder.tvUseCount.text = data.usedQuantity.toString()
    }

    override fun getItemCount(): Int {
        return mInterf.getCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHistoryCardMember {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history_member_card, parent, false)
        return ViewHolderHistoryCardMember(v)
    }

    /**
     * getData is called with positions from 0 up to getCount() minus one.
     */
    interface IHistoryCardMemberAdapter {
        fun getCount(): Int
        fun getData(position: Int): HistoryMemberCard
    }
}
