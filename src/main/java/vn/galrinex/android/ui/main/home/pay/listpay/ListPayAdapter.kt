/*
 * Binds pay list rows, each a product/service order or a member-card order that IListPayAdapter
 * returns by position, into swipeable ItemPayBinding rows. A row shows an image, a name, formatted
 * subtotal and total, the quantity, an optional referral line and one avatar per operator chosen
 * by product type. getItemViewType applies the same operator rule to return the avatar count, so
 * rows with different counts get separate view types. A tap reports its position through
 * onClickItem, while right swipe buttons send the holder's live position to edit or delete.
 */
package vn.galrinex.android.ui.main.home.pay.listpay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alexandrius.accordionswipelayout.library.SwipeLayout
import com.bumptech.glide.Glide

import io.realm.RealmList

import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemPayBinding
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.pay.MemberCardOrder
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.StringUtilsJava
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Acts as its own swipe listener: every holder registers it in init, so swipe clicks from all rows
 * arrive in onSwipeItemClick.
 */
class ListPayAdapter(val inter: IListPayAdapter) : RecyclerView.Adapter<ListPayAdapter.ListPayViewHolder>(), SwipeLayout.OnSwipeItemClickListener {
    /**
     * Both branches reset the same views because holders are recycled; a view set in only one
     * branch would keep the previous row's value.
     */
    override fun onBindViewHolder(holder: ListPayViewHolder, position: Int) {
        if (inter.getData(position) is ProductServiceOrder) {
            val order = inter.getData(position) as ProductServiceOrder
            ViewUtils.loadImageInternet(holder.binding.ivImg, order.productService.thumbnailUrl)
            holder.binding.tvServiceName.text = order.productService.name
            holder.binding.imgCard.visibility = View.GONE
            holder.binding.tvSubtotal.text = StringUtilsJava.onFormatMoney(order.order.subtotal.toString())
            holder.binding.tvMoney.text = StringUtilsJava.onFormatMoney(order.order.total.toString())
            // The subtotal row shows only when a flat or percentage discount exists, e.g. discount
            // 0 and discountPercent 10 shows it, and both at 0 hides it.
            if (order.order.discount > 0 || order.order.discountPercent > 0) {
                holder.binding.layoutSubtotal.visibility = View.VISIBLE
            } else {
                holder.binding.layoutSubtotal.visibility = View.GONE
            }
            holder.binding.tvCount.text = order.order.quantity.toString()
        } else if (inter.getData(position) is MemberCardOrder) {
            val order = inter.getData(position) as MemberCardOrder
            // Member-card rows load a fixed bundled card image instead of a remote thumbnail, and
            // they show imgCard, which the other branch hides.
            Glide.with(holder.binding.ivImg)
                    .load(R.drawable.img_card)
                    .placeholder(R.drawable.placeholder_img_sqr)
                    .error(R.drawable.placeholder_img_sqr)
                    .into(holder.binding.ivImg)
            holder.binding.tvServiceName.text = "Dùng " + order.memberCard.getCardName()
            holder.binding.tvSubtotal.text = StringUtilsJava.onFormatMoney(order.orderItems.subtotal.toString())
            holder.binding.tvMoney.text = StringUtilsJava.onFormatMoney(order.orderItems.total.toString())
            if (order.orderItems.discount > 0 || order.orderItems.discountPercent > 0) {
                holder.binding.layoutSubtotal.visibility = View.VISIBLE
            } else {
                holder.binding.layoutSubtotal.visibility = View.GONE
            }
            holder.binding.tvCount.text = order.orderItems.quantity.toString()
            holder.binding.imgCard.visibility = View.VISIBLE
        }
        // Avatars are added on each bind, so the container is cleared first; otherwise a recycled
        // row would keep earlier avatars.
        holder.binding.llAvatarEmployee.removeAllViews()
        val list = RealmList<Operator>()
        // Starts as a blank OrderItem so the code below has an item even when the data matches
        // neither type.
        var item = OrderItem()
        if (inter.getData(position) is ProductServiceOrder) {
            item = (inter.getData(position) as ProductServiceOrder).order
        } else if (inter.getData(position) is MemberCardOrder) {
            item = (inter.getData(position) as MemberCardOrder).orderItems
        }
        // PRODUCT rows, and SERVICE rows with productCardId above 0 and memberCardId 0, show
        // saleOperators; other rows show operators. Presale operators are always appended, e.g. a
        // PRODUCT with 2 sale and 1 presale operator gets 3 avatars.
        if ("PRODUCT" != item.productType) {
            if ("SERVICE" == item.productType && item.productCardId != null && item.productCardId!! > 0 && item.memberCardId == 0) {
                list.addAll(item.saleOperators)
            } else {
                list.addAll(item.operators)
            }
        } else {
            list.addAll(item.saleOperators)
        }
        list.addAll(item.presaleOperators)
        val listImages = ArrayList<ImageView>()
        // Views are inflated and attached in list order, so listImages[index] pairs with
        // list[index] in the loading loop below.
        for (i in list.indices) {
            val imgEmployee = LayoutInflater.from(holder.binding.root.context).inflate(R.layout.item_avatar_employee, holder.binding.llAvatarEmployee, false) as ImageView
            listImages.add(imgEmployee)
            holder.binding.llAvatarEmployee.addView(imgEmployee)
        }
        for ((index, value) in listImages.withIndex()) {
            // An empty avatarUrl loads the placeholder directly; otherwise the placeholder shows
            // while loading and on error.
            if (StringUtils.isEmpty(list[index]!!.avatarUrl)) {
                Glide.with(value).load(R.drawable.placeholder_avatar_sqr).into(value)
            } else {
                Glide.with(value).load(list[index]!!.avatarUrl)
                        .placeholder(R.drawable.placeholder_avatar_sqr).error(R.drawable.placeholder_avatar_sqr).into(value)
            }
        }
        // referralCommissionType is force-unwrapped, so an item with a referralId must also carry
        // a commission type.
        if (item.referralId != null) {
            holder.binding.viewRefferal.visibility = View.VISIBLE
            holder.binding.tvNameRefferal.text = item.referralName
            holder.binding.tvCommissionRefferal.text = item.referralCommissionValue.toString() + " " + StringUtils.onShowTypeCommission(item.referralCommissionType!!)
        } else {
            holder.binding.viewRefferal.visibility = View.GONE
        }
        // The listener captures the position at bind time, while swipe buttons read the holder's
        // current position.
        holder.itemView.setOnClickListener { inter.onClickItem(position) }
    }

    override fun getItemCount(): Int {
        // The adapter keeps no list of its own; the count and every item come from the interface.
        return inter.getCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListPayViewHolder {
        val binding = ItemPayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListPayViewHolder(binding, viewType, this)
    }

    /**
     * Only right-side buttons are handled: index 0 edits and index 1 deletes, and other indexes
     * and left buttons do nothing.
     */
    override fun onSwipeItemClick(left: Boolean, index: Int, view: View) {
        // The tag of each right swipe view returns the holder's current adapter position
        val position: Int = (view.tag as () -> Int).invoke()
        when {
            !left -> {
                when (index) {
                    0 -> {
                        inter.onEditProduct(position)
                    }
                    1 -> {
                        inter.onDeleteProduct(position)
                    }
                }
            }
        }
    }

    /**
     * Returns the avatar count using the bind rule; countSaleOperator holds operators.size and
     * countOperator holds saleOperators.size. E.g. SERVICE with productCardId 3, memberCardId 0, 2
     * sale and 1 presale operator returns 3.
     */
    override fun getItemViewType(position: Int): Int {
        var item = OrderItem()
        if (inter.getData(position) is ProductServiceOrder) {
            item = (inter.getData(position) as ProductServiceOrder).order
        } else if (inter.getData(position) is MemberCardOrder) {
            item = (inter.getData(position) as MemberCardOrder).orderItems
        }
        val countSaleOperator = item.operators.size
        val countOperator = item.saleOperators.size
        val countPreSaleOperator = item.presaleOperators.size
        if ("PRODUCT" != item.productType) {
            if ("SERVICE" == item.productType && item.productCardId != null && item.productCardId!! > 0 && item.memberCardId == 0) {
                return countOperator + countPreSaleOperator
            }
            return countSaleOperator + countPreSaleOperator
        }
        return countOperator + countPreSaleOperator
    }


    class ListPayViewHolder(val binding: ItemPayBinding, type: Int, onSwipeLayout: SwipeLayout.OnSwipeItemClickListener) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.swipeLayout.setOnSwipeItemClickListener(onSwipeLayout)
            if (binding.swipeLayout.rightViews != null) {
                // The lambda reads adapterPosition only when invoked, so a swipe click yields the
                // row's current position after items shift; onSwipeItemClick casts each tag back
                // to this type.
                val function: () -> Int = { adapterPosition }
                binding.swipeLayout.rightViews!!.forEach {
                    it.tag = function
                }
            }
        }
    }

    /**
     * getData should return ProductServiceOrder or MemberCardOrder; for other values the row's
     * image, name and prices are not set.
     */
    interface IListPayAdapter {
        fun getData(position: Int): Any?
        fun getCountChild(position: Int): Int
        fun getCount(): Int
        fun onEditProduct(position: Int)
        fun onDeleteProduct(position: Int)
        fun onClickItem(position: Int)
    }
}
