/*
 * Lists tables by name, reusing the employee and service item layout with the avatar hidden. The
 * row count and each table come from ISeatTableSmallAdapter. In this package, that interface is
 * implemented by classes that give at most one row.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.databinding.ItemEmployeeServiceSmallBinding
import vn.galrinex.android.remote.model.table.Table

class SeatTableSmallAdapter(val inter:ISeatTableSmallAdapter) : RecyclerView.Adapter<SeatTableSmallAdapter.SeatTableSmallViewHolder>() {
    override fun getItemCount() = inter.getCount()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SeatTableSmallViewHolder {
        val binding = ItemEmployeeServiceSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeatTableSmallViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeatTableSmallViewHolder, position: Int) {
        val table = inter.getTable(position)
        holder.binding.tvName.text = table.name
        // Tables have no image in the shared item layout, so the avatar slot is removed on every
        // bind.
        holder.binding.ivAvatar.visibility = View.GONE
    }

    class SeatTableSmallViewHolder(val binding: ItemEmployeeServiceSmallBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * getTable is called for each position below getCount().
     */
    interface ISeatTableSmallAdapter{
        fun getCount(): Int
        fun getTable(position: Int): Table
    }
}
