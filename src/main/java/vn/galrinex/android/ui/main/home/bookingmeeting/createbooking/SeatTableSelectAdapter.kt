/*
 * Shows the chosen tables as rows with a name and a remove button, with the avatar hidden. Like
 * OperatorSelectAdapter, it reads the count and each Table from its callback and sends removals
 * back through onRemove. It does not notify itself afterwards. The remove button's tag holds a
 * lambda that gives the row's position at click time.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.table.Table
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal

class SeatTableSelectAdapter(val callback: ISeatTableSelectAdapter) :
        RecyclerView.Adapter<SeatTableSelectAdapter.ViewHolder>(), View.OnClickListener {

    interface ISeatTableSelectAdapter {
        val count: Int
        fun onRemove(position: Int)
        fun getData(position: Int): Table
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_selected, parent, false)
        return ViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return callback.count
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = callback.getData(position)
        holder.tvName.text = data.name
        // The item_service_selected layout includes an avatar, but tables show none, so it is
        // hidden on every bind, including for recycled holders.
        holder.ivAvatar.visibility = View.GONE
    }


    /**
     * Only the remove buttons register this listener, so no id check is made; the tag lambda gives
     * the position current when the click happens.
     */
    override fun onClick(v: View) {
        val position = v.tag as kotlin.Function0<Int>
        callback.onRemove(position())
    }

    class ViewHolder(itemView: View, onClick: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: CircleImageView = itemView.findViewById(R.id.iv_avatar)
        val tvName: TextViewNormal = itemView.findViewById(R.id.tv_name_service)
        val btn_remove :ImageViewLocal = itemView.findViewById(R.id.btn_remove_service)

        init {
            btn_remove.setOnClickListener(onClick)
            // Storing a lambda rather than a number lets each click read adapterPosition at that
            // moment instead of the position from an earlier bind.
            btn_remove.setTag { adapterPosition }
        }

    }

}
