/*
 * Lists products and services with name, SKU, an image and a check mark, and toggles each item's
 * isSelect flag in place when it is tapped. maxEmp tracks how many items are selected: it is
 * counted once at construction and adjusted by each toggle. A new selection is accepted only while
 * that count is below the list size. notifySingleSelecct records the index of the first selected
 * item in postOneSeleted and then redraws every row.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.text.TextUtils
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

class ServiceAdapter(val serviceList: List<ProductsAndServices>) : RecyclerView.Adapter<ServiceAdapter.ViewHolder>() {

    /**
     * Holds -1 until notifySingleSelecct stores the index of a selected item.
     */
    var postOneSeleted = -1
    /**
     * Number of items whose isSelect is true, e.g. two of five preselected gives 2.
     */
    var maxEmp: Int = 0
    init {
        // Counts the items already marked selected when the adapter is built, so their flags must
        // be set before construction.
        serviceList.indices.filter { serviceList[it].isSelect }.forEach {
            ++maxEmp
        }
    }
    //onCreateViewHolder method is called from the Layout Manager of RecyclerView and it is responsible for creating Viewholder object
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_list_service, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return serviceList.size
    }

    //onBindViewHolder method is responsible for Updating data per item in Viewholder
    override fun onBindViewHolder(holder: ServiceAdapter.ViewHolder, position: Int) {
        holder.bindView(serviceList[position])
        // The click handler captures the position and item of this bind.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
               onSelectService(serviceList[position], position)
            }
        })
    }

    /**
     * Deselecting always lowers the count; selecting raises it only when the guard passes, e.g.
     * size 5 and count 3 make the tapped item selected and the count 4.
     */
    fun onSelectService(service: ProductsAndServices, position: Int) {
        if (service.isSelect) {
            --maxEmp
            //unselect item
            service.isSelect = false
            notifyItemChanged(position)
        } else{
            if (maxEmp < serviceList.size){
                ++maxEmp
                //select current item
                service.isSelect = true
                notifyItemChanged(position)
            }
        }
    }



    /**
     * The loop stops at the first selected index; if no item is selected, postOneSeleted keeps its
     * earlier value.
     */
    fun notifySingleSelecct() {
        for (i in 0 until serviceList.size) {
            if (serviceList[i].isSelect) {
                postOneSeleted =i
                break
            }
            // Runs only for items before the first selected one, and only when the list is
            // non-empty; a stored index larger than the size is reset, e.g. 7 with size 5 becomes
            // -1, while 5 is kept.
            if (postOneSeleted > serviceList.size) {
                postOneSeleted = -1
            }
        }

        // Rebinds every row, since the recorded index may have moved.
        notifyDataSetChanged()
    }

    //ViewHolder class is responsible for Initializing UI from the single item
    class ViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val ivAvatar: CircleImageView = itemview.findViewById(R.id.iv_avatar)
        val imgCheck: ImageViewLocal = itemview.findViewById(R.id.imgCheck)
        val tvService: TextViewNormal = itemview.findViewById(R.id.tv_service)
        val tvServiceSku: TextViewNormal = itemview.findViewById(R.id.tv_service_sku)


        fun bindView(service: ProductsAndServices) {
            tvService.text = service.name
            tvServiceSku.text = service.sku
            // The check mark is set both ways because holders are reused across rows.
            if (service.isSelect) {
                imgCheck.visibility = View.VISIBLE
            } else {
                imgCheck.visibility = View.GONE
            }

            //card
            if (service.cardId != null) {
                // Only a positive cardId shows the card icon, and the return skips the thumbnail
                // logic; a null, zero or negative cardId falls through to it.
                if (service.cardId!! > 0) {
                    Glide.with(ivAvatar)
                            .load(R.drawable.ic_cardview)
                            .placeholder(R.drawable.no_image_available)
                            .centerCrop().into(ivAvatar)
                    return
                }
            }
            // TextUtils.isEmpty is true for both null and an empty URL, and either case loads the
            // no_image_available drawable.
            if (TextUtils.isEmpty(service.thumbnailUrl)) {
                Glide.with(ivAvatar)
                        .load(R.drawable.no_image_available)
                        .placeholder(R.drawable.no_image_available)
                        .centerCrop().into(ivAvatar)
            } else {
                Glide.with(ivAvatar)
                        .load(service.thumbnailUrl)
                        .placeholder(R.drawable.no_image_available)
                        .centerCrop().into(ivAvatar)
            }
        }
    }
}
