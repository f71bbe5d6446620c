/*
 * Shows the chosen operators as rows with a name, an avatar and a remove button. A tap on remove
 * sends only the row position to Callback. The adapter never edits listEmp itself, so whoever owns
 * that list removes the item and notifies.
 */
package vn.galrinex.android.ui.main.home.order.selectemployee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal

/**
 * listEmp is a var, so the owner may swap in a new list; getItemCount and onBindViewHolder read it
 * on every call.
 */
class EmpSelectedAdapter(var listEmp: List<Operator>, callback: Callback) : RecyclerView.Adapter<EmpSelectedAdapter.ViewHolder>() {
    var callbackItem: Callback = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_employee_selected, parent, false)
        // Each holder receives the same callback once here, not on every bind.
        return ViewHolder(view, callbackItem)
    }

    override fun getItemCount(): Int {
        return listEmp.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binview(listEmp[position])

    }

    class ViewHolder(itemView: View, callbackItem: Callback) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: CircleImageView = itemView.findViewById(R.id.iv_avatar)
        val tvNameEmp: TextViewNormal = itemView.findViewById(R.id.tv_name_emp)
        val btn_remove_name: ImageViewLocal = itemView.findViewById(R.id.btn_remove_name)

        /**
         * The listener is set once per holder and reads adapterPosition at click time. That value
         * may be RecyclerView.NO_POSITION (-1) during a pending update; such a click is ignored.
         */
        init {
            btn_remove_name.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) callbackItem.onRemoveEmp(adapterPosition)
            }
        }

        fun binview(item: Operator) {
            tvNameEmp.text = item.name
            // Glide shows no_image_available until the image loads, and centerCrop fills the
            // avatar view without stretching.
            Glide.with(ivAvatar)
                    .load(item.avatarUrl)
                    .placeholder(R.drawable.no_image_available)
                    .centerCrop()
                    .into(ivAvatar)


        }
    }

    interface Callback {
        fun onRemoveEmp(position: Int)
    }
}
