/*
 * Lists customers in a RecyclerView with avatar, name, district and city. The phone number is
 * masked unless the current role may read it. The adapter holds no data of its own: the count, the
 * items and the click handling all come from the ICustomerCreateBookingAdapter passed in. Each
 * view holder tags its root with an IGetPosition that reports the holder's current adapter
 * position. The adapter is the one click listener shared by all rows, and it reads that tag to
 * hand the clicked position back.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemSearchCustomerBinding
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.ui.base.IGetPosition
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class CustomerCreateBookingAdapter(
    val inter: ICustomerCreateBookingAdapter
) : RecyclerView.Adapter<CustomerCreateBookingAdapter.CustomerCreateBookingViewHolder>(), View.OnClickListener {

    override fun onBindViewHolder(
        holder: CustomerCreateBookingViewHolder,
        position: Int
    ) {
        val data = inter.getData(position)
        // With no avatar, the placeholder loads directly. Otherwise the placeholder shows while
        // the image loads and also replaces it if the load fails.
        if (StringUtils.isEmpty(data.avatar))
            Glide.with(holder.itemView.context)
                .load(R.drawable.placeholder_avatar_sqr)
                .into(holder.binding.ivAvatar)
        else
            Glide.with(holder.itemView.context)
                .load(data.avatar)
                .placeholder(R.drawable.placeholder_avatar_sqr)
                .error(R.drawable.placeholder_avatar_sqr)
                .into(holder.binding.ivAvatar)
        // Each part goes through ViewUtils.mapString, and the two are joined as "district, city".
        holder.binding.tvAddress.text =
            "${ViewUtils.mapString(data.districtName)}, ${ViewUtils.mapString(data.cityName)}"
        holder.binding.tvName.text = ViewUtils.mapString(data.fullName)
        // The full phone number is shown only when the current role has
        // "customer.customerPhone.read"; otherwise it is masked. A missing mobile shows an empty
        // phone number.
        val mobile = data.mobile
        if (mobile == null)
            holder.binding.tvPhoneNumber.text = ""
        else if (PermissionUtils.checkPermissionByCurrentRole(
                ViewUtils.getAccountInteract(holder.itemView.context),
                "customer.customerPhone.read",
                0
            )
        )
            holder.binding.tvPhoneNumber.text = StringUtils.telephoneNumberFormat(mobile)
        else
            holder.binding.tvPhoneNumber.text = StringUtils.hidePhoneNumberFormat(mobile)
    }

    override fun getItemCount(): Int {
        return inter.getCount()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomerCreateBookingViewHolder {
        val binding = ItemSearchCustomerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CustomerCreateBookingViewHolder(
            binding,
            this
        )
    }

    override fun onClick(view: View) {
        // The cast holds because every root made in onCreateViewHolder gets an IGetPosition tag in
        // the holder's init.
        val it = view.tag as IGetPosition
        inter.onClickItem(it.getPosition())
    }

    class CustomerCreateBookingViewHolder(
        val binding: ItemSearchCustomerBinding,
        click: View.OnClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.tag = object : IGetPosition {
                override fun getPosition(): Int {
                    // The position is read at click time, so it follows any later inserts or
                    // removals. RecyclerView gives NO_POSITION (-1) while the holder is being
                    // removed.
                    return this@CustomerCreateBookingViewHolder.adapterPosition
                }
            }
            binding.root.setOnClickListener(click)
        }
    }

    /**
     * Supplies the rows and receives clicks. getData is called with positions from 0 to getCount()
     * - 1.
     */
    interface ICustomerCreateBookingAdapter {
        fun getCount(): Int
        fun getData(position: Int): Customers
        fun onClickItem(position: Int)
    }
}
