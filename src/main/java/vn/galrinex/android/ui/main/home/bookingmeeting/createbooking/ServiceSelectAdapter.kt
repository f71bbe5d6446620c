/*
 * Lists the products and services already chosen, showing each one's name, its avatar and a remove
 * button. Both the data and the count come from IServiceSelectAdapter, so the host owns the list.
 * The avatar source is picked by priority: a positive cardId shows the card drawable, an empty
 * thumbnailUrl shows the no-image drawable, and any other value loads thumbnailUrl. The remove
 * button's tag is a lambda that returns the holder's current position. onClick invokes that lambda
 * and passes the result to onRemoveService.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.customview.ImageViewLocal

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.utils.StringUtils

/**
 * The adapter keeps no list, so getData must return a valid item for every position from 0 up to,
 * but not including, getCount().
 */
class ServiceSelectAdapter(val callback: IServiceSelectAdapter) : RecyclerView.Adapter<ServiceSelectAdapter.ViewHolder>(), View.OnClickListener {

    interface IServiceSelectAdapter {
        fun onRemoveService(position: Int)
        fun getData(position: Int): ProductsAndServices
        fun getCount(): Int
    }

    class ViewHolder(itemView: View, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

        val ivAvatar: CircleImageView = itemView.findViewById(R.id.iv_avatar)
        val tvNameService: TextViewNormal = itemView.findViewById(R.id.tv_name_service)
        val btnRemoveService: ImageViewLocal = itemView.findViewById(R.id.btn_remove_service)

        init {
            btnRemoveService.setOnClickListener(onClickListener)
            // The tag is a () -> Int lambda that captures the holder, so the position is read when
            // the click happens and still matches the row after moves or removals.
            btnRemoveService.tag = { adapterPosition }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_service_selected, parent, false), this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getData runs again on every bind, so a row always shows whatever the host holds at that
        // position at that moment.
        val data = callback.getData(position)
        holder.tvNameService.text = data.name

        // The card branch wins even when a thumbnail exists: cardId 5 gives the card drawable,
        // while a null cardId or cardId 0 with a thumbnail falls through to the URL.
        if (data.cardId != null && data.cardId!! > 0) {
            // hiển thị ảnh cardview
            Glide.with(holder.ivAvatar)
                    .load(R.drawable.ic_cardview)
                    .placeholder(R.drawable.no_image_available)
                    .error(R.drawable.no_image_available)
                    .into(holder.ivAvatar)
        } else if (StringUtils.isEmpty(data.thumbnailUrl)) {
            // With no thumbnail, the no-image drawable is loaded as the image itself, so every
            // branch starts a new load and a recycled row never keeps the previous row's picture.
            Glide.with(holder.ivAvatar)
                    .load(R.drawable.no_image_available)
                    .placeholder(R.drawable.no_image_available)
                    .error(R.drawable.no_image_available)
                    .into(holder.ivAvatar)
        } else {
            // The placeholder shows while the URL loads, and the same drawable replaces it if the
            // load fails.
            Glide.with(holder.ivAvatar)
                    .load(data.thumbnailUrl)
                    .placeholder(R.drawable.no_image_available)
                    .error(R.drawable.no_image_available)
                    .into(holder.ivAvatar)
        }
    }

    override fun getItemCount(): Int {
        return callback.getCount()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_remove_service -> {
                // Both casts rely on the tag that ViewHolder's init puts on the remove button.
                val info = v.tag as Function0<*>
                callback.onRemoveService(info.invoke() as Int)
            }
        }
    }
}
