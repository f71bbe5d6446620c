/*
 * Shows products and services as an image plus a name, pulling the count and items from
 * IServiceSmallAdapter at bind time. A row with a positive cardId is treated as a card and gets a
 * fixed card icon. Any other row shows its thumbnail or a grey circle. Every row ends with the
 * service name set.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemEmployeeServiceSmallBinding
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.ui.utils.StringUtils

class ServiceSmallAdapter(val inter:IServiceSmallAdapter) : RecyclerView.Adapter<ServiceSmallAdapter.ServiceSmallViewHolder>() {
    override fun getItemCount() = inter.getCountService()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ServiceSmallViewHolder {
        val binding = ItemEmployeeServiceSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceSmallViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceSmallViewHolder, position: Int) {
        val service = inter.getService(position)
        // A cardId of null or zero or less counts as an ordinary service. For example, cardId 5
        // takes the card icon branch, while cardId 0 falls through to the thumbnail logic.
        if (service.cardId != null && service.cardId!! > 0) {
            Glide.with(holder.binding.ivAvatar)
                .load(R.drawable.ic_cardview)
                .into(holder.binding.ivAvatar)
            // The name is set here because the early return skips the shared name assignment at
            // the end.
            holder.binding.tvName.text = service.name
            return
        }
        // An empty thumbnail gives the grey circle directly. Otherwise the grey circle is used as
        // both placeholder and error image, so a row shows some image even when loading fails.
        if (StringUtils.isEmpty(service.thumbnailUrl)) {
            Glide.with(holder.binding.ivAvatar)
                .load(R.drawable.bg_circle_grey_normal)
                .into(holder.binding.ivAvatar)
        } else {
            Glide.with(holder.binding.ivAvatar)
                .load(service.thumbnailUrl).placeholder(R.drawable.bg_circle_grey_normal)
                .error(R.drawable.bg_circle_grey_normal)
                .into(holder.binding.ivAvatar)
        }
        holder.binding.tvName.text = service.name
    }

    class ServiceSmallViewHolder(val binding: ItemEmployeeServiceSmallBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * getService is called for each position below getCountService().
     */
    interface IServiceSmallAdapter{
        fun getCountService(): Int
        fun getService(position: Int): ProductsAndServices
    }
}
