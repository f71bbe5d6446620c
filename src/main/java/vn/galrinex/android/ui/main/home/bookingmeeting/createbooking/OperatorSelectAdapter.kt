/*
 * Shows the operators already chosen for a booking as rows with an avatar, a name and a remove
 * button. The adapter keeps no list of its own: it reads the count and each row's Operator from
 * the IOperatorSelectAdapter callback, and reports removals back to it. Each ViewHolder routes its
 * remove button to the adapter's onClick. It also stores in the button's tag a lambda that returns
 * the holder's current position. The adapter never notifies itself after onRemoveEmp, so the list
 * redraws only if the callback's owner notifies it.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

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
import vn.galrinex.android.ui.utils.StringUtils

class OperatorSelectAdapter(val callback: IOperatorSelectAdapter) :
        RecyclerView.Adapter<OperatorSelectAdapter.ViewHolder>(), View.OnClickListener {

    /**
     * Supplies the data and receives removals; getData is called for every position from 0 up to
     * count minus one, so the two must agree.
     */
    interface IOperatorSelectAdapter {
        val count: Int
        fun onRemoveEmp(position: Int)
        fun getData(position: Int): Operator
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_operator_selected, parent, false)
        return ViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return callback.count
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = callback.getData(position)
        holder.tvNameEmp.text = data.name
        // An empty avatar URL loads the placeholder drawable itself instead of a URL; both
        // branches show the placeholder while loading and center-crop into the circular view.
        if (StringUtils.isEmpty(data.avatarUrl))
            Glide.with(holder.ivAvatar)
                    .load(R.drawable.placeholder_avatar_sqr)
                    .placeholder(R.drawable.placeholder_avatar_sqr)
                    .centerCrop().into(holder.ivAvatar)
        else
            Glide.with(holder.ivAvatar)
                    .load(data.avatarUrl)
                    .placeholder(R.drawable.placeholder_avatar_sqr)
                    .centerCrop().into(holder.ivAvatar)
    }

    /**
     * One listener shared by every row's remove button; the id check keeps clicks from any other
     * view from being treated as a removal.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_remove_name -> {
                // The tag is the lambda set in the ViewHolder init, so calling it reads the row's
                // position at click time; it stays correct after rows above it are removed, and it
                // can be RecyclerView.NO_POSITION (-1) while the row is leaving the list.
                val position = v.tag as kotlin.Function0<Int>
                callback.onRemoveEmp(position())
            }

        }
    }

    class ViewHolder(itemView: View, onClick: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: CircleImageView = itemView.findViewById(R.id.iv_avatar)
        val tvNameEmp: TextViewNormal = itemView.findViewById(R.id.tv_name_emp)
        val btn_remove_name :ImageViewLocal = itemView.findViewById(R.id.btn_remove_name)

        init {
            btn_remove_name.setOnClickListener(onClick)
            // The trailing lambda is stored as the tag object itself, a Function0 returning Int,
            // which is exactly the type onClick casts to.
            btn_remove_name.setTag { adapterPosition }
        }
    }
}
