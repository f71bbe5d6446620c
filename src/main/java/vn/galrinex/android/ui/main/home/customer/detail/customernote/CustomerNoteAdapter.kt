/*
 * Lists a customer's notes in a RecyclerView, reading the count and each CustomerNote on demand
 * from the ICustomerNoteAdapter callback, and reports row taps back through onClickRow. For each
 * row, onBindViewHolder joins the main content with any non-empty extra parts content1 to
 * content6, shows who last edited the note, and shows the creation time when one exists. The
 * adapter itself is the single click listener for all rows. It stores each row's position in the
 * row view's tag at bind time, so onClick can tell which row was tapped.
 */
package vn.galrinex.android.ui.main.home.customer.detail.customernote

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.customernote.CustomerNote
import vn.galrinex.android.ui.utils.DateUtils

class CustomerNoteAdapter(var mInterf: ICustomerNoteAdapter) :
    RecyclerView.Adapter<CustomerNoteAdapter.Companion.ViewHolderCustomerNote>(), View.OnClickListener {

    companion object {
        class ViewHolderCustomerNote : RecyclerView.ViewHolder {
            val tvNoteContent: TextView
            val tvUpdatedByName: TextView
            val tvUpdatedAtDate: TextView

            constructor(itemView: View) : super(itemView) {
                tvNoteContent = itemView.findViewById(R.id.tv_note_content)
                tvUpdatedByName = itemView.findViewById(R.id.tv_updated_by)
                tvUpdatedAtDate = itemView.findViewById(R.id.tv_updated_at)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolderCustomerNote, position: Int) {
        val data = mInterf.getData(position)
        // Each extra part that is non-null and non-empty is appended after a line separator, a
        // dashed rule and another separator, in order from 1 to 6. For content "A", content1 null
        // and content2 "B", the text is A, the rule, then B, with no empty section for content1.
        var content: String = data.content
        if (data.content1 != null && data.content1!!.isNotEmpty()) {
            content = content + System.getProperty("line.separator") + "----------------------------" + System.getProperty(
                "line.separator"
            ) + data.content1
        }

        if (data.content2 != null && data.content2!!.isNotEmpty()) {
            content = content + System.getProperty("line.separator") + "----------------------------" + System.getProperty(
                "line.separator"
            ) + data.content2
        }

        if (data.content3 != null && data.content3!!.isNotEmpty()) {
            content = content + System.getProperty("line.separator") + "----------------------------" + System.getProperty(
                "line.separator"
            ) + data.content3
        }

        if (data.content4 != null && data.content4!!.isNotEmpty()) {
            content = content + System.getProperty("line.separator") + "----------------------------" + System.getProperty(
                "line.separator"
            ) + data.content4
        }

        if (data.content5 != null && data.content5!!.isNotEmpty()) {
            content = content + System.getProperty("line.separator") + "----------------------------" + System.getProperty(
                "line.separator"
            ) + data.content5
        }

        if (data.content6 != null && data.content6!!.isNotEmpty()) {
            content = content + System.getProperty("line.separator") + "----------------------------" + System.getProperty(
                "line.separator"
            ) + data.content6
        }

        holder.tvNoteContent.text = content
        // The editor's name is used when present; a null or empty updateByName falls back to the
        // creator's name.
        var userName = data.creatorName

        if (data.updateByName != null && data.updateByName!!.isNotEmpty()) {
            userName = data.updateByName!!
        }
        // Resetting to the edited_by string before appending keeps a recycled row from stacking
        // names; the shown text is that label, a space, then the name.
        holder.tvUpdatedByName.setText(R.string.edited_by)
        holder.tvUpdatedByName.text = holder.tvUpdatedByName.text.toString() + " " + userName

        if (data.createdAt != null) {
            holder.tvUpdatedAtDate.text =
                DateUtils.converFormatDate(data.createdAt, DateUtils.PATERNDATE_TIME)
            holder.tvUpdatedAtDate.visibility = View.VISIBLE
        } else {
            // INVISIBLE, not GONE, keeps the date's space in the row layout when createdAt is
            // null.
            holder.tvUpdatedAtDate.visibility = View.INVISIBLE
        }

        holder.itemView.tag = holder.adapterPosition
        holder.itemView.setOnClickListener(this)
    }

    override fun getItemCount(): Int {
        return mInterf.getCount()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderCustomerNote {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_customer_note, parent, false)
        return ViewHolderCustomerNote(v)
    }

    interface ICustomerNoteAdapter {
        fun getCount(): Int
        fun getData(position: Int): CustomerNote
        fun onClickRow(position: Int)
    }

    override fun onClick(rowView: View?) {
        // The cast expects the Int position set in onBindViewHolder; that value is passed
        // unchanged to onClickRow.
        val positionItem = rowView?.tag as Int
        mInterf.onClickRow(positionItem)
    }
}
