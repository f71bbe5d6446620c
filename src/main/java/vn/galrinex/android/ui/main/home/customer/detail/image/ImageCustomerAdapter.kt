/*
 * Shows a customer's images plus an add tile, leaving all data and choices to the host through
 * IImageCustomerAdapter. The host gives the item count, the view type per position and the
 * DataImage per image. The adapter only inflates rows, loads thumbnails with Glide and routes
 * clicks back. Each holder tags its clickable views with an IGetPosition so the one adapter-level
 * onClick can recover the row.
 */
package vn.galrinex.android.ui.main.home.customer.detail.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.image.DataImage
import vn.galrinex.android.ui.base.IGetPosition
import vn.galrinex.android.ui.customview.image.SquareImageView

/**
 * The adapter itself is the click listener for every holder, passed into each holder's
 * constructor.
 */
class ImageCustomerAdapter(val mInterf: IImageCustomerAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    companion object {
        /**
         * The host must return these codes from getViewTypeAdapter; onCreateViewHolder treats any
         * value other than VIEW_ADD_IMAGE as an image row.
         */
        val VIEW_ADD_IMAGE =0
        val VIEW_IMAGE=1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_ADD_IMAGE) {
            return ViewHolderAddImage(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_add_image, parent, false), this)
        } else {
            return ViewHolderImage(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image_customer, parent, false), this)
        }
    }

    override fun getItemCount(): Int {
        return mInterf.getCount()
    }

    /**
     * Picks a branch by the clicked view's id and reads the position from the tag its holder
     * attached, so the position is adapterPosition at click time rather than at bind time.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.view_root_add_media -> mInterf.onClickAddImg((view.tag as IGetPosition).getPosition())
            // The image view keeps its IGetPosition under a keyed tag, so it must be read with
            // getTag(id); the clicked view is passed on too.
            R.id.iv_bg_selected_image -> mInterf.onClickImg((view.getTag(R.id.iv_bg_selected_image) as IGetPosition).getPosition(),view)
            R.id.btn_delete_image -> mInterf.onClickButtonDelete((view.tag as IGetPosition).getPosition())
        }
    }

    /**
     * Add tiles need no binding per position; a type matching neither constant binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType=getItemViewType(position)
        when(viewType){
            VIEW_ADD_IMAGE->{
            }
            VIEW_IMAGE->{
                loadImage(holder as ViewHolderImage, position)
            }
        }
    }

    fun loadImage(holder: ViewHolderImage, position: Int) {
        val data=mInterf.getData(position)
        // The same grey rectangle shows while loading and when the load fails.
        Glide.with(holder.ivImage)
            .load(data.thumbnail)
            .apply(RequestOptions()
                .placeholder(R.drawable.rect_grey_400)
                .error(R.drawable.rect_grey_400))
            .into(holder.ivImage)
    }

    override fun getItemViewType(position: Int): Int {
        return mInterf.getViewTypeAdapter(position)
    }

    /**
     * The click handler sits on the whole row, and the row's plain tag carries its position.
     */
    class ViewHolderAddImage(itemView: View, onClick: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
        val ivAddImage = itemView.findViewById<View>(R.id.iv_bg_add_img) as SquareImageView

        init {
            itemView.tag = object : IGetPosition {
                override fun getPosition() = adapterPosition
            }
            itemView.setOnClickListener(onClick)
        }
    }

    class ViewHolderImage(itemView: View, onClick: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
        val ivImage = itemView.findViewById<View>(R.id.iv_bg_selected_image) as SquareImageView
        val btnDeleteImage=itemView.findViewById<View>(R.id.btn_delete_image) as ImageButton

        init {
            val interf = object : IGetPosition {
                override fun getPosition() = adapterPosition
            }

            // The image keeps its position under a keyed tag; the delete button uses the plain tag
            ivImage.setTag(R.id.iv_bg_selected_image,interf)
            ivImage.setOnClickListener(onClick)

            // A plain tag here, matching the view.tag read in the delete branch of onClick.
            btnDeleteImage.tag=interf
            btnDeleteImage.setOnClickListener(onClick)
        }
    }

    /**
     * The host owns the list; getCount, getViewTypeAdapter and getData must agree for each
     * position, since getData is asked only for positions typed VIEW_IMAGE.
     */
    interface IImageCustomerAdapter {

        fun  onClickAddImg(position: Int)

        fun getCount():Int

        fun getViewTypeAdapter(position: Int):Int

        fun getData(position: Int):DataImage

        fun onClickImg(position: Int,view: View)

        fun onClickButtonDelete(position: Int)
    }
}
