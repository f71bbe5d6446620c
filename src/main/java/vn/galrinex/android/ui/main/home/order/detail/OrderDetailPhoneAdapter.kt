/*
 * Shows the lines of an order as swipeable rows in a RecyclerView. Each row has the product name,
 * SKU, quantity, total and a struck-through subtotal when discounted, plus card and referral
 * markers and one avatar per assigned operator. getItemViewType returns the row's operator count,
 * and onCreateViewHolder hands that count to the holder, which inflates that many avatar views
 * once. bindView later fills those avatars from operator lists picked by the same rule, so the two
 * rules must stay in step. Edit and delete requests reach the owner through the callback, from a
 * row tap or a right-side swipe action.
 */
package vn.galrinex.android.ui.main.home.order.detail

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alexandrius.accordionswipelayout.library.SwipeLayout
import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.customview.ImageViewLocal

import io.realm.RealmList

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.utils.StringUtils

/**
 * The callback is held by each adapter instance, so its holders report only to the owner that
 * constructed that adapter.
 */
class OrderDetailPhoneAdapter(var listData: List<OrderItem>, callBack: OrderDetailPhoneAdapter.onCallBack) : RecyclerView.Adapter<OrderDetailPhoneAdapter.ViewHolder>() {

    /**
     * Read by both the row click listener and the holders' swipe handler.
     */
    private val ownerCallBack: OrderDetailPhoneAdapter.onCallBack = callBack

    /**
     * Inner, so holders can reach ownerCallBack; viewType here is not a layout id but the avatar
     * count from getItemViewType.
     */
    inner class ViewHolder(itemview: View,viewType:Int) : RecyclerView.ViewHolder(itemview),
        SwipeLayout.OnSwipeItemClickListener {
        val imgAvatar: ImageViewLocal
        val tvName: TextViewNormal
        val tvProductSku: TextViewNormal
        val tvOperatorNames: TextViewNormal
        val tv_money: TextViewNormal
        val viewIndex: TextViewNormal
        val tvSale_item: TextViewNormal
        val img_card: ImageViewLocal
        val tv_name_refferal: TextViewNormal
        val tv_commission_refferal: TextViewNormal
        val swipe_layout: SwipeLayout
        /**
         * Filled once in init and never resized, so a holder only fits items whose operator count
         * equals its view type.
         */
        val viewAvatar = mutableListOf<ImageView>()
        val view_refferal: LinearLayout

        init {
            imgAvatar = itemView.findViewById(R.id.imgAvatar)
            tvName = itemView.findViewById(R.id.tvName)
            tvProductSku = itemView.findViewById(R.id.tvProductSku)
            tvOperatorNames = itemView.findViewById(R.id.tvOperatorNames)
            tv_money = itemView.findViewById(R.id.tv_money)
            viewIndex = itemView.findViewById(R.id.viewIndex)
            tvSale_item = itemView.findViewById(R.id.tvSale_item)
            tv_name_refferal = itemView.findViewById(R.id.tv_name_refferal)
            tv_commission_refferal = itemView.findViewById(R.id.tv_commission_refferal)
            view_refferal = itemView.findViewById(R.id.view_refferal)
            img_card = itemView.findViewById(R.id.img_card)
            swipe_layout = itemView.findViewById(R.id.swipe_layout)

            // One avatar view per operator; the view type carries the operator count
            val ll = itemview.findViewById<LinearLayout>(R.id.ll_avatar_employee)
            val lf = LayoutInflater.from(itemview.context)
            // A view type of 0 inflates no avatars; a view type of 3 appends three ImageViews to
            // the row.
            for (i in 0 until viewType) {
                val v = lf.inflate(R.layout.item_avatar_employee, ll, false) as ImageView
                viewAvatar.add(v)
                ll.addView(v)
            }
            // The holder itself receives the swipe action taps.
            swipe_layout.setOnSwipeItemClickListener(this)
        }

        fun bindView(item: OrderItem, position: Int) {
            tvName.text = item.productName
            // A service with a positive productCardId is shown as "Mua <name>" when memberCardId
            // is 0 and "Dùng <name>" when memberCardId is above 0; every other item keeps the
            // plain productName.
            if ("SERVICE" == item.productType
                && item.productCardId != null
                && item.productCardId!! > 0
                && item.memberCardId == 0
            )
                tvName.text = "Mua ${item.productName}"
            else if ("SERVICE" == item.productType
                && item.productCardId != null
                && item.productCardId!! > 0
                && item.memberCardId > 0
            ) tvName.text = "Dùng ${item.productName}"

            tvProductSku.text = item.productSku
            if (!TextUtils.isEmpty(item.quantity.toString())) {
                viewIndex.visibility = View.VISIBLE
                viewIndex.text = item.quantity.toString()
            } else {
                viewIndex.visibility = View.INVISIBLE
            }

            tv_money.text = StringUtils.onFormatMoney(item.total.toString())
            // The subtotal is shown beside the total only when there is a discount; the else
            // branch hides the view without clearing the strike flag, which is set again whenever
            // the view is shown.
            if (item.discount > 0) {
                tvSale_item.text = StringUtils.onFormatMoneyPositive(item.subtotal.toString())
                tvSale_item.visibility = View.VISIBLE
                tvSale_item.paintFlags = tvSale_item.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvSale_item.visibility = View.GONE
            }

            // Any non-null, non-zero productCardId shows the card icon, while the name prefix
            // above needs a value above 0.
            if (item.productCardId != null && item.productCardId != 0) {
                img_card.visibility = View.VISIBLE
            } else {
                img_card.visibility = View.GONE
            }

            // The referral block appears only when referralId is set, and then
            // referralCommissionType must be non-null.
            if (item.referralId != null) {
                view_refferal.visibility = View.VISIBLE
                tv_name_refferal.text = item.referralName
                tv_commission_refferal.text = item.referralCommissionValue.toString() + " " +
                        StringUtils.onShowTypeCommission(item.referralCommissionType!!)
            } else {
                view_refferal.visibility = View.GONE
            }

            // skipMemoryCache(true) makes Glide bypass its memory cache for the thumbnail on each
            // bind.
            Glide.with(imgAvatar)
                .load(item.productThumbnail)
                .skipMemoryCache(true)
                .placeholder(R.drawable.no_image_available)
                .centerCrop()
                .into(imgAvatar)

            // listTemp and listName are built in the same order: the chosen operator group first,
            // then presale operators.
            var listTemp = RealmList<Operator>()
            var listName =  arrayOf<String>()
            // Card-purchase services and PRODUCT items take saleOperators and
            // saleOperatorName1..5. Every other item takes operators and operatorName1..5, which
            // matches getItemViewType.
            if (item.productType != "PRODUCT") {
                if (!("SERVICE" == item.productType
                    && item.productCardId != null
                    && item.productCardId!! > 0
                    && item.memberCardId == 0)
                ) {
                    listTemp.addAll(item.operators)
                    // Empty name slots are skipped, so listName holds the filled slots in slot
                    // order and need not line up with listTemp.
                    if(!StringUtils.isEmpty(item.operatorName1)){
                        listName+=item.operatorName1!!
                    }
                    if(!StringUtils.isEmpty(item.operatorName2)){
                        listName+=item.operatorName2!!
                    }
                    if(!StringUtils.isEmpty(item.operatorName3)){
                        listName+=item.operatorName3!!
                    }
                    if(!StringUtils.isEmpty(item.operatorName4)){
                        listName+=item.operatorName4!!
                    }
                    if(!StringUtils.isEmpty(item.operatorName5)){
                        listName+=item.operatorName5!!
                    }
                }else{
                    listTemp.addAll(item.saleOperators)

                    if(!StringUtils.isEmpty(item.saleOperatorName1)){
                        listName+=item.saleOperatorName1!!
                    }
                    if(!StringUtils.isEmpty(item.saleOperatorName2)){
                        listName+=item.saleOperatorName2!!
                    }
                    if(!StringUtils.isEmpty(item.saleOperatorName3)){
                        listName+=item.saleOperatorName3!!
                    }
                    if(!StringUtils.isEmpty(item.saleOperatorName4)){
                        listName+=item.saleOperatorName4!!
                    }
                    if(!StringUtils.isEmpty(item.saleOperatorName5)){
                        listName+=item.saleOperatorName5!!
                    }
                }
            } else {
                listTemp.addAll(item.saleOperators)

                if(!StringUtils.isEmpty(item.saleOperatorName1)){
                    listName+=item.saleOperatorName1!!
                }
                if(!StringUtils.isEmpty(item.saleOperatorName2)){
                    listName+=item.saleOperatorName2!!
                }
                if(!StringUtils.isEmpty(item.saleOperatorName3)){
                    listName+=item.saleOperatorName3!!
                }
                if(!StringUtils.isEmpty(item.saleOperatorName4)){
                    listName+=item.saleOperatorName4!!
                }
                if(!StringUtils.isEmpty(item.saleOperatorName5)){
                    listName+=item.saleOperatorName5!!
                }
            }

            // Presale operators come after the chosen group on every path, as getItemViewType
            // counts them.
            listTemp.addAll(item.presaleOperators)

            if(!StringUtils.isEmpty(item.presaleOperatorName1)){
                listName+=item.presaleOperatorName1!!
            }
            if(!StringUtils.isEmpty(item.presaleOperatorName2)){
                listName+=item.presaleOperatorName2!!
            }
            if(!StringUtils.isEmpty(item.presaleOperatorName3)){
                listName+=item.presaleOperatorName3!!
            }
            if(!StringUtils.isEmpty(item.presaleOperatorName4)){
                listName+=item.presaleOperatorName4!!
            }
            if(!StringUtils.isEmpty(item.presaleOperatorName5)){
                listName+=item.presaleOperatorName5!!
            }
            // joinToString's default separator is ", ", so the names ["A", "B"] show as "A, B".
            tvOperatorNames.text= listName.joinToString()
            // viewAvatar has as many views as listTemp has entries, because both follow the same
            // branch rule, so each avatar i shows operator i. An empty avatarUrl loads the
            // placeholder directly; otherwise the placeholder shows while loading and on error.
            for (i in viewAvatar.indices) {
                if (StringUtils.isEmpty(listTemp[i]!!.avatarUrl)) {
                    Glide.with(viewAvatar[i]).load(R.drawable.placeholder_avatar_sqr)
                        .into(viewAvatar[i])
                } else {
                    Glide.with(viewAvatar[i])
                        .load(listTemp[i]!!.avatarUrl)
                        .placeholder(R.drawable.placeholder_avatar_sqr).error(
                            R.drawable.placeholder_avatar_sqr
                        ).into(viewAvatar[i])
                }
            }
        }

        /**
         * Only actions on the right side respond: index 0 edits and index 1 deletes, using the
         * holder's position at tap time. Other indexes, and a holder with no position, are ignored.
         */
        override fun onSwipeItemClick(left: Boolean, index: Int, view: View) {
            if (!left && adapterPosition != RecyclerView.NO_POSITION)
                when (index) {
                    0 -> ownerCallBack.onEditProduct(adapterPosition)
                    1 -> ownerCallBack.onDeleteProduct(adapterPosition)
                }
        }

    }

    /**
     * Each bind sets a new click listener that captures the bind-time position, while the swipe
     * path reads adapterPosition at tap time.
     */
    override fun onBindViewHolder(holder: OrderDetailPhoneAdapter.ViewHolder, position: Int) {
        holder.bindView(listData.get(position), position)
        holder.itemView.setOnClickListener {
            ownerCallBack.onEditProduct(position)
        }
    }

    /**
     * Every row uses one layout; rows differ only in the avatar count carried by viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailPhoneAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_order_detail, parent, false)
        return ViewHolder(view,viewType)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * A PRODUCT with 2 sale operators and 1 presale operator gives 3. A service with memberCardId
     * 5, 2 operators and 1 presale operator also gives 3, from operators plus presale.
     */
    override fun getItemViewType(position: Int): Int {
        val operatorSize = listData[position].operators.size
        val saleOperatorsSize = listData[position].saleOperators.size
        val presaleOperatorsSize = listData[position].presaleOperators.size

        return if (listData[position].productType == "PRODUCT"
            || ("SERVICE" == listData[position].productType
                    && listData[position].productCardId != null
                    && listData[position].productCardId!! > 0
                    && listData[position].memberCardId == 0)
        ) {
            saleOperatorsSize + presaleOperatorsSize
        } else {
            operatorSize + presaleOperatorsSize
        }

    }

    /**
     * Both methods receive positions into listData.
     */
    interface onCallBack {
        fun onEditProduct(position: Int)
        fun onDeleteProduct(position: Int)
    }
}
