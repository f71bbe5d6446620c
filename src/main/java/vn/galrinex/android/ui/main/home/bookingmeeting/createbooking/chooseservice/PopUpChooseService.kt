/*
 * Shows a list of services in a popup and lets the user switch each one on or off. The adapter
 * reads the item count and each item by position from IPoUpChooseService every time it binds, so
 * the popup holds no list of its own. The popup is the click listener for every row. A tap finds
 * the row's position, flips that item's isSelect flag, passes the item to chooseService and
 * redraws only that row.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.chooseservice

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemServiceBinding
import vn.galrinex.android.databinding.PopUpReccylerviewBinding
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices
import vn.galrinex.android.ui.utils.StringUtils

@SuppressLint("ViewConstructor")
class PopUpChooseService(private val binding: PopUpReccylerviewBinding,
                         private val inter: IPoUpChooseService,
                         width: Int, height: Int) : PopupWindow(binding.root, width, height),
    View.OnClickListener {


    init {
        inits()
    }

    /**
     * Called from init, after the constructor properties are assigned; contentView is already
     * binding.root here because the PopupWindow constructor set it.
     */
    private fun inits() {
        binding.rcPopUp.apply {
            layoutManager = LinearLayoutManager(contentView.context)
            adapter = ChooseServiceAdapter(this@PopUpChooseService, inter)
        }
        binding.tvTitle.setText(R.string.Choose_services)
    }

    override fun onClick(view: View) {
        // The item view's tag supplies its current adapter position
        @Suppress("UNCHECKED_CAST")
        val position = (view.tag as () -> Int)()

        // The flag is flipped on the object that getDataService returns, so the change reaches the
        // caller's data only if that method hands back a shared instance each time.
        inter.getDataService(position).isSelect = !inter.getDataService(position).isSelect
        // chooseService gets the item after the toggle, whether it was just selected or just
        // deselected.
        inter.chooseService(inter.getDataService(position))

        // Rebinding the single row makes onBindViewHolder apply the new isSelected state without
        // refreshing the whole list.
        binding.rcPopUp.adapter?.notifyItemChanged(position)
    }

    interface IPoUpChooseService {
        fun getDataService(position: Int): ProductsAndServices
        fun getCountService(): Int
        fun chooseService(service: ProductsAndServices)

    }

    class ChooseServiceAdapter(val onClick: View.OnClickListener, val inter: IPoUpChooseService)
        : RecyclerView.Adapter<ChooseServiceAdapter.ChooseServiceViewHolder>() {

        class ChooseServiceViewHolder(val binding: ItemServiceBinding, onClick: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
            init {
                // The tag holds a lambda rather than a number, so the position is read when the
                // row is tapped and stays correct after items move.
                binding.root.tag = {
                    adapterPosition
                }
                binding.root.setOnClickListener(onClick)
            }
        }

        override fun getItemCount(): Int = inter.getCountService()

        override fun onBindViewHolder(holder: ChooseServiceViewHolder, position: Int) {
            val item = inter.getDataService(position)
            // An empty thumbnail URL loads the grey circle directly. Otherwise the same drawable
            // serves as the placeholder while loading and as the image shown on error.
            if (StringUtils.isEmpty(item.thumbnailUrl))
                Glide.with(holder.binding.ivAvatar).load(R.drawable.bg_circle_grey_normal).into(holder.binding.ivAvatar)
            else
                Glide.with(holder.binding.ivAvatar).load(item.thumbnailUrl).placeholder(R.drawable.bg_circle_grey_normal)
                    .error(R.drawable.bg_circle_grey_normal).into(holder.binding.ivAvatar)

            holder.binding.tvService.text = item.name
            // Setting the root's selected state lets the row layout show selection from the item's
            // isSelect flag.
            holder.binding.root.isSelected = item.isSelect
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseServiceViewHolder {
            val binding = ItemServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChooseServiceViewHolder(binding, onClick)
        }

    }


}
