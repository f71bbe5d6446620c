/*
 * Binds the line items of one order into a RecyclerView, reading the row count and each OrderItem
 * through the IDetailOrderPhoneAdapter callback instead of holding a list itself. For each row,
 * onBindViewHolder builds a thumbnail URL from the account's subdomain and loads it with Glide. It
 * then fills in the quantity, name, SKU and formatted total, and shows a struck-through subtotal
 * when a discount applies. Finally it joins the names from fifteen operator slots into one line.
 * Because data is fetched on every bind, the callback's count and getData must agree for every
 * position below count.
 */
package vn.galrinex.android.ui.main.home.customer.detail.orderdetail

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Holds no items of its own, so mInterf supplies both the row count and each row's data.
 */
class DetailOrderPhoneAdapter(interf: IDetailOrderPhoneAdapter) : RecyclerView.Adapter<DetailOrderPhoneAdapter.Companion.ViewHolderDetailOrderPhone>() {


    var mInterf = interf

    companion object {

        /**
         * Row views are looked up once when the holder is created, so each bind only sets their
         * content; the casts fail if item_detail_order_phone lacks any of these ids or gives them
         * other view types.
         */
        class ViewHolderDetailOrderPhone(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var ivImage = itemView.findViewById<View>(R.id.iv_img) as ImageView
            var tvCount = itemView.findViewById<View>(R.id.tv_count) as TextView
            var tvServiceName = itemView.findViewById<View>(R.id.tv_service_name) as TextView
            var tvServiceSKU = itemView.findViewById<View>(R.id.tv_service_sku) as TextView
            var tvOperatorNames = itemView.findViewById<View>(R.id.tv_operator_names) as TextView
            var tvMoney = itemView.findViewById<View>(R.id.tv_money) as TextView
            var tvTotalWithoutDiscount = itemView.findViewById<View>(R.id.tv_total_without_discount) as TextView

        }
    }

    interface IDetailOrderPhoneAdapter {

        /**
         * Returned unchanged by getItemCount.
         */
        val count: Int

        /**
         * Called on every bind with a position in 0 until count.
         */
        fun getData(position: Int): OrderItem

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDetailOrderPhone {
        val v = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_detail_order_phone, parent, false)
        return ViewHolderDetailOrderPhone(v)
    }

    override fun onBindViewHolder(holder: ViewHolderDetailOrderPhone, position: Int) {

        val data = mInterf.getData(position)

        // The subdomain is read from the account on each bind and is used only when the thumbnail
        // is null or does not contain "http".
        val subdomain = ViewUtils.getAccountInteract(holder.itemView.context).getSubdomain()

        // Relative thumbnail paths are resolved against the account's subdomain
        val imgURL = if (data.productThumbnail != null && !data.productThumbnail!!.contains("http")) {
            "https://" + subdomain + "booking.example" + data.productThumbnail
        } else if (data.productThumbnail == null) {
            "https://" + subdomain + "booking.example" + "/images/placeholder_img_sqr.jpg"
        } else {
            data.productThumbnail!!
        }

        // The same grey drawable shows while loading and on failure, so a bad URL leaves the
        // recycled row with the placeholder instead of an earlier row's image.
        Glide.with(holder.ivImage)
            .load(imgURL)
            .placeholder(R.drawable.bg_rect_grey_blue)
            .error(R.drawable.bg_rect_grey_blue)
            .into(holder.ivImage)

        holder.tvCount.text = data.quantity.toString()

        holder.tvServiceName.text = data.productName

        holder.tvServiceSKU.text = data.productSku

        val total = StringUtils.onFormatMoney(data.total)

        holder.tvMoney.text = total

        // A positive discount shows the pre-discount subtotal beside the total; a zero or negative
        // discount hides it.
        if (data.discount > 0) {
            holder.tvTotalWithoutDiscount.text = StringUtils.onFormatMoney(data.subtotal)

            holder.tvTotalWithoutDiscount.visibility = View.VISIBLE
            // The strike-through flag is OR-ed into the existing paint flags, so any other flags
            // already on the view stay set.
            holder.tvTotalWithoutDiscount.paintFlags = holder.tvTotalWithoutDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not there is a
            // discount.
            holder.tvTotalWithoutDiscount.visibility = View.INVISIBLE
        }

        // Names are appended in a fixed order: operators 1–5, then sale operators 1–5, then
        // presale operators 1–5. A slot counts only when its id is non-null and its name is
        // non-empty. Each name carries a trailing ", ", so the names "An" and "Binh" yield "An,
        // Binh, ".
        var operatorNames = ""

        data.operatorId1?.let {
            if (!data.operatorName1.isNullOrEmpty())
                operatorNames += data.operatorName1 + ", "
        }

        data.operatorId2?.let {
            if (!data.operatorName2.isNullOrEmpty())
                operatorNames += data.operatorName2 + ", "
        }

        data.operatorId3?.let {
            if (!data.operatorName3.isNullOrEmpty())
                operatorNames += data.operatorName3 + ", "
        }
        data.operatorId4?.let {
            if (!data.operatorName4.isNullOrEmpty())
                operatorNames += data.operatorName4 + ", "
        }
        data.operatorId5?.let {
            if (!data.operatorName5.isNullOrEmpty())
                operatorNames += data.operatorName5 + ", "
        }

        data.saleOperatorId1?.let {
            if (!data.saleOperatorName1.isNullOrEmpty())
                operatorNames += data.saleOperatorName1 + ", "
        }

        data.saleOperatorId2?.let {
            if (!data.saleOperatorName2.isNullOrEmpty())
                operatorNames += data.saleOperatorName2 + ", "
        }

        data.saleOperatorId3?.let {
            if (!data.saleOperatorName3.isNullOrEmpty())
                operatorNames += data.saleOperatorName3 + ", "
        }
        data.saleOperatorId4?.let {
            if (!data.saleOperatorName4.isNullOrEmpty())
                operatorNames += data.saleOperatorName4 + ", "
        }
        data.saleOperatorId5?.let {
            if (!data.saleOperatorName5.isNullOrEmpty())
                operatorNames += data.saleOperatorName5 + ", "
        }

        data.presaleOperatorId1?.let {
            if (!data.presaleOperatorName1.isNullOrEmpty())
                operatorNames += data.presaleOperatorName1 + ", "
        }

        data.presaleOperatorId2?.let {
            if (!data.presaleOperatorName2.isNullOrEmpty())
                operatorNames += data.presaleOperatorName2 + ", "
        }

        data.presaleOperatorId3?.let {
            if (!data.presaleOperatorName3.isNullOrEmpty())
                operatorNames += data.presaleOperatorName3 + ", "
        }
        data.presaleOperatorId4?.let {
            if (!data.presaleOperatorName4.isNullOrEmpty())
                operatorNames += data.presaleOperatorName4 + ", "
        }
        data.presaleOperatorId5?.let {
            if (!data.presaleOperatorName5.isNullOrEmpty())
                operatorNames += data.presaleOperatorName5 + ", "
        }

        // An empty string means no slot qualified, so the view is hidden but keeps its space.
        if (operatorNames.isNotEmpty()) {
            holder.tvOperatorNames.text = operatorNames
            holder.tvOperatorNames.visibility = View.VISIBLE
        } else {
            holder.tvOperatorNames.visibility = View.INVISIBLE

        }


    }

    /**
     * The count comes straight from the callback and must match the positions getData can serve.
     */
    override fun getItemCount(): Int {
        return mInterf.count
    }
}
