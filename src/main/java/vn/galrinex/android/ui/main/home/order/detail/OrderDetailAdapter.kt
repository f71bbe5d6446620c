/*
 * Shows each OrderItem of an order as a row with its name, quantity, prices, card icon, referral
 * and a strip of employee avatars. getItemViewType counts the avatars a row needs and returns that
 * count as its view type. onCreateViewHolder passes the count to ViewHolder, which inflates
 * exactly that many ImageViews, and bindView then fills them from one combined operator list.
 * getItemViewType and bindView repeat the same product-type rule, so each avatar view has an
 * operator to draw. Row clicks go through the companion's callBackData, which is shared by every
 * instance of the adapter.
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
import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import io.realm.RealmList
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.utils.StringUtils

class OrderDetailAdapter(listData: List<OrderItem>, callBack: onCallBack):
    RecyclerView.Adapter<OrderDetailAdapter.ViewHolder>() {

    /**
     * Writes the shared companion field, so rows of every adapter instance report clicks to the
     * callback passed to the most recently built one.
     */
    init {
        callBackData = callBack
    }

    /**
     * Both onBindViewHolder and getItemViewType index into this list by adapter position, and
     * getItemCount takes its size.
     */
    var listData: List<OrderItem> = listData

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listData[position],position)
        // The listener reports the position that was current at bind time, so the callback gets an
        // index into listData.
        holder.itemView.setOnClickListener {
            callBackData!!.onShowDetail(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_order_detail, parent, false)
        // The view type is handed on as the number of avatar ImageViews to inflate.
        return ViewHolder(view,viewType)
    }

    override fun getItemCount() = listData.size

    // The view type is the number of employee avatars shown for the row
    override fun getItemViewType(position: Int): Int {
        // size counts regular operators, size1 sale operators and size2 presale operators.
        val size = listData[position].operators.size
        val size1 = listData[position].saleOperators.size
        val size2 = listData[position].presaleOperators.size
        val item = listData[position]
        // Products, and services sold as a new card (productCardId > 0 and memberCardId == 0), use
        // sale operators; all other items use regular operators. Presale operators are always
        // added. For example, a SERVICE with productCardId 5, memberCardId 0, two sale operators
        // and one presale operator gets view type 3.
        if ("PRODUCT" == item.productType || ("SERVICE" == item.productType && item.productCardId != null && item.productCardId!! > 0 && item.memberCardId == 0)) {
            return size1 + size2
        }
        return size + size2
    }

    /**
     * Holders are created per view type, so RecyclerView only reuses a holder for rows that need
     * the same number of avatars, and viewAvatar keeps a fixed size.
     */
    class ViewHolder(itemview: View, viewType: Int) : RecyclerView.ViewHolder(itemview) {
        // Your holder should contain and initialize a member variable
        // for any view that will be set as you render a row
        val imgAvatar: ImageViewLocal = itemView.findViewById(R.id.imgAvatar)
        val tvName: TextViewNormal = itemView.findViewById(R.id.tvName)
        val tv_money: TextViewNormal = itemView.findViewById(R.id.tv_money)
        val viewIndex: TextViewNormal = itemView.findViewById(R.id.viewIndex)
        val tvSale_item: TextViewNormal = itemView.findViewById(R.id.tvSale_item)
        val tv_name_refferal:TextViewNormal = itemview.findViewById(R.id.tv_name_refferal)
        val tv_commission_refferal :TextViewNormal = itemview.findViewById(R.id.tv_commission_refferal)
        val view_refferal: LinearLayout = itemview.findViewById(R.id.view_refferal)
        val img_card: ImageViewLocal = itemview.findViewById(R.id.img_card)
        /**
         * Holds the avatar ImageViews in display order. bindView fills them by index.
         */
        val viewAvatar: MutableList<ImageView>
        init {
            viewAvatar = mutableListOf()
            val layout = itemview.findViewById<LinearLayout>(R.id.ll_avatar_employee)
            val inflater = LayoutInflater.from(itemview.context)
            // Adds one avatar view per counted operator to ll_avatar_employee. A view type of 0
            // adds none.
            for (index in 0 until viewType) {
                val v = inflater.inflate(R.layout.item_avatar_employee,layout, false) as ImageView
                viewAvatar.add(v)
                layout.addView(v)
            }
        }

        fun bindView(item: OrderItem, position: Int) {
            tvName.text =item.productName
            // A service with a positive productCardId gets one prefix when memberCardId is 0 and
            // another when memberCardId is positive. Every other item keeps the plain product
            // name.
            if ("SERVICE" == item.productType && item.productCardId != null && item.productCardId!! > 0 && item.memberCardId == 0) {
                tvName.text = "Mua ${item.productName}"
            } else if ("SERVICE" == item.productType && item.productCardId != null && item.productCardId!! > 0 && item.memberCardId > 0) {
                tvName.text = "Dùng ${item.productName}"
            }
            if (!TextUtils.isEmpty(item.quantity.toString())) {
                viewIndex.visibility = View.VISIBLE
                viewIndex.text = "${item.quantity}"
            } else {
                viewIndex.visibility = View.INVISIBLE
            }
            // The total is always shown, formatted as money by StringUtils.
            tv_money.text = StringUtils.onFormatMoney(item.total.toString())
            // With a discount, the subtotal appears struck through beside the total. The strike
            // flag is OR-ed into the paint flags and is not cleared in the else branch; the view
            // is only hidden there.
            if (item.discount > 0) {
                tvSale_item.text = StringUtils.onFormatMoneyPositive(item.subtotal.toString())
                tvSale_item.visibility = View.VISIBLE
                tvSale_item.paintFlags = tvSale_item.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvSale_item.visibility = View.GONE
            }
            // The card icon shows only when productCardId is non-null and not 0.
            if (item.productCardId == null) {
                img_card.visibility = View.GONE
            }else if (item.productCardId!! == 0) {
                img_card.visibility = View.GONE
            } else {
                img_card.visibility = View.VISIBLE
            }
            // A non-null referralId shows the referral row. referralCommissionType is
            // force-unwrapped here, so it must also be non-null whenever referralId is.
            if (item.referralId != null) {
                view_refferal.visibility = View.VISIBLE
                tv_name_refferal.text = item.referralName
                tv_commission_refferal.text = "${item.referralCommissionValue} " + StringUtils.onShowTypeCommission(item.referralCommissionType!!)
            } else {
                view_refferal.visibility = View.GONE
            }
            // skipMemoryCache(true) makes Glide bypass its memory cache for the thumbnail. The
            // placeholder stays until the load finishes.
            Glide.with(imgAvatar).load(item.productThumbnail).skipMemoryCache(true)
                .placeholder(R.drawable.no_image_available).centerCrop().into(imgAvatar)
            // Builds the operators in the same order getItemViewType counted them: sale or regular
            // operators first, then presale operators.
            var allEmployee = RealmList<Operator>()
            var listMember = arrayOf<String>()
            // Uses the same condition as getItemViewType. If the two differ, the avatar count and
            // this list no longer line up.
            if ("PRODUCT" == item.productType || ("SERVICE" == item.productType && item.productCardId != null && item.productCardId!! > 0 && item.memberCardId == 0)) {
                allEmployee.addAll(item.saleOperators)
                if (!StringUtils.isEmpty(item.saleOperatorName1)) {
                    listMember = listMember.plus(item.saleOperatorName1.toString())
                }
                if (!StringUtils.isEmpty(item.saleOperatorName2)) {
                    listMember = listMember.plus(item.saleOperatorName2.toString())
                }
                if (!StringUtils.isEmpty(item.saleOperatorName3)) {
                    listMember = listMember.plus(item.saleOperatorName3.toString())
                }
                if (!StringUtils.isEmpty(item.saleOperatorName4)) {
                    listMember = listMember.plus(item.saleOperatorName4.toString())
                }
                if (!StringUtils.isEmpty(item.saleOperatorName5)) {
                    listMember = listMember.plus(item.saleOperatorName5.toString())
                }
            } else {
                allEmployee.addAll(item.operators)
                if (!StringUtils.isEmpty(item.operatorName1)) {
                    listMember = listMember.plus(item.operatorName1.toString())
                }
                if (!StringUtils.isEmpty(item.operatorName2)) {
                    listMember = listMember.plus(item.operatorName2.toString())
                }
                if (!StringUtils.isEmpty(item.operatorName3)) {
                    listMember = listMember.plus(item.operatorName3.toString())
                }
                if (!StringUtils.isEmpty(item.operatorName4)) {
                    listMember = listMember.plus(item.operatorName4.toString())
                }
                if (!StringUtils.isEmpty(item.operatorName5)) {
                    listMember = listMember.plus(item.operatorName5.toString())
                }
            }
            // Presale operators are appended after either branch, which matches the size2 term in
            // getItemViewType.
            allEmployee.addAll(item.presaleOperators)
            if (!StringUtils.isEmpty(item.presaleOperatorName1)) {
                listMember = listMember.plus(item.presaleOperatorName1.toString())
            }
            if (!StringUtils.isEmpty(item.presaleOperatorName2)) {
                listMember = listMember.plus(item.presaleOperatorName2.toString())
            }
            if (!StringUtils.isEmpty(item.presaleOperatorName3)) {
                listMember = listMember.plus(item.presaleOperatorName3.toString())
            }
            if (!StringUtils.isEmpty(item.presaleOperatorName4)) {
                listMember = listMember.plus(item.presaleOperatorName4.toString())
            }
            if (!StringUtils.isEmpty(item.presaleOperatorName5)) {
                listMember = listMember.plus(item.presaleOperatorName5.toString())
            }
            // Index i walks allEmployee in step with viewAvatar. allEmployee must hold at least
            // viewAvatar.size entries, or allEmployee[i] fails.
            var i = 0
            for (it in viewAvatar) {
                // An empty avatarUrl loads the placeholder directly. Otherwise the URL loads with
                // the same drawable as its placeholder and error image.
                if (StringUtils.isEmpty(allEmployee[i]!!.avatarUrl)) {
                    Glide.with(it).load(R.drawable.placeholder_avatar_sqr).into(it)
                } else {
                    Glide.with(it).load(allEmployee[i]!!.avatarUrl).placeholder(R.drawable.placeholder_avatar_sqr)
                        .error(R.drawable.placeholder_avatar_sqr).into(it)
                }
                i++
            }
        }
    }

    /**
     * One static slot shared by all adapter instances. The init block overwrites it each time an
     * adapter is built.
     */
    companion object{
        var callBackData: onCallBack? = null
    }

    /**
     * Receives the adapter position of a clicked row.
     */
    interface onCallBack{
        fun onShowDetail(position: Int)
    }
}
