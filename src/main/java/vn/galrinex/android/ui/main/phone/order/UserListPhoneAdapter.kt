/*
 * Shows a list of UserOrder records as RecyclerView rows with order code, time, customer name, a
 * coloured status badge, outstanding debt, total, an avatar and a date separator header.
 * onCreateViewHolder inflates each row, and onBindViewHolder hands filling to ViewHolder.bindView
 * and reports clicks through CallBack with the bound position. bindView gets the whole list along
 * with the current item so it can compare createdAt with the row before it. Separators therefore
 * mark each change of day between neighbouring rows, and how rows are grouped follows the list's
 * order.
 */
package vn.galrinex.android.ui.main.phone.order

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.OnSingleClickListener
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils

/**
 * Keeps the list, context and callback given by its caller and never changes the list;
 * getItemCount reads its size on each call, so any change to the list needs the matching
 * RecyclerView notify call.
 */
class UserListPhoneAdapter(val userList: List<UserOrder>, val context: Context, val callBack: CallBack) : RecyclerView.Adapter<UserListPhoneAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_user_list_fragment, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passing the full list as well as the item lets bindView look back at position - 1 when
        // deciding whether to draw a date separator.
        holder.bindView(userList, context, userList[position], position)
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Goes to this adapter's own callback. It passes the position captured at bind
                // time.
                callBack.onClickItem(position)
            }
        })
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * Looks up every child view once when the row is created, so later binds on a recycled row
     * only set values.
     */
    class ViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val imgAvatar: CircleImageView = itemView.findViewById(R.id.img_avatar)
        val tvCode: TextViewNormal = itemView.findViewById(R.id.tvCode)
        val tvName: TextViewNormal = itemView.findViewById(R.id.tvName)
        val tvStatus: TextViewNormal = itemView.findViewById(R.id.tvStatus)
        val tv_money: TextViewNormal = itemView.findViewById(R.id.tv_money)
        val tv_time_hours: TextViewNormal = itemView.findViewById(R.id.tv_time_hours)
        val tvSeparatorDate: TextViewNormal = itemView.findViewById(R.id.tvSeparatorDate)
        val tv_debt: TextViewNormal = itemView.findViewById(R.id.tv_debt)
        val view_item: LinearLayout = itemView.findViewById(R.id.view_item)
        val view_debt: LinearLayout = itemView.findViewById(R.id.view_debt)

        init {
            // A TextView must be selected for marquee ellipsizing to scroll; whether the name
            // actually scrolls depends on the layout's attributes.
            tvName.isSelected = true
        }

        fun bindView(userList: List<UserOrder>, context: Context, user: UserOrder, position: Int) {
            tvCode.setText("#" + user.orderId)
            // createdAt is force-unwrapped here, so every order bound by this adapter must carry a
            // non-null createdAt.
            tv_time_hours.setText(DateUtils.converFormatDate(user?.createdAt!!, DateUtils.PATERNDATE_HOUR))
            // An order with no customerId shows the R.string.khachle label in place of a customer
            // name.
            if (user.customerId == null) {
                tvName.setText(context.getString(R.string.khachle))
            }else{
                tvName.setText(user.customerFullname)
            }
            // Uppercasing before a case-sensitive compare makes matching case-insensitive:
            // "completed" becomes "COMPLETED" and takes the first branch. A null or unknown status
            // falls to the last branch and blanks the text.
            val status = user?.status?.toUpperCase()
            if ("COMPLETED".equals(status, false)) {
                tvStatus.setText(context.getString(R.string.status_complete))
                tvStatus.setTextColor(Color.WHITE)
                tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_status_complete))
            } else if ("DRAFT".equals(status, false)) {
                tvStatus.setText(context.getString(R.string.status_draft))
                tvStatus.setTextColor(Color.WHITE)
                tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_status_draft))
            } else if ("VOID".equals(status, false)) {
                tvStatus.setText(context.getString(R.string.status_avoid))
                tvStatus.setTextColor(Color.WHITE)
                tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_canceled))
            } else {
                tvStatus.setText("")
            }

            // The debt row appears only for COMPLETED orders whose debt is non-null and whose
            // toInt() is not 0. Every other case hides it, so a recycled row never shows an
            // earlier order's debt.
            if ("COMPLETED".equals(status, false)) {
                if (user.debt != null) {
                    if (user.debt?.toInt() != 0) {
                        view_debt.visibility = View.VISIBLE
                        tv_debt.setText(StringUtils.onFormatMoney(user?.debt.toString()))
                    } else {
                        view_debt.visibility = View.GONE
                    }
                } else {
                    view_debt.visibility = View.GONE
                }
            } else {
                view_debt.visibility = View.GONE
            }
            tv_money.setText(StringUtils.onFormatMoney(user?.total.toString()))
            // Both branches call Glide with the same 200x200 centre-cropped request. Loading the
            // placeholder explicitly when there is no avatar replaces the image left on a recycled
            // row.
            if (user.customer != null && !TextUtils.isEmpty(user?.customer?.avatar)) {
                Glide.with(imgAvatar.context)
                    .load(user?.customer?.avatar)
                    .placeholder(R.drawable.placeholder_avatar_sqr)
                    .error(R.drawable.placeholder_avatar_sqr)
                    .centerCrop()
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgAvatar)
            } else {
                Glide.with(imgAvatar.context)
                    .load(R.drawable.placeholder_avatar_sqr)
                    .centerCrop()
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgAvatar)
            }
            // The first row always opens a day group. When createdAt falls on today, it shows the
            // R.string.date_today text plus the weekday-formatted date on blue; any other day
            // shows only the formatted date on gray.
            if (position == 0) {
                if (user?.createdAt != null) {
                    tvSeparatorDate.visibility = View.VISIBLE
                    if (DateUtils.isToDay(user?.createdAt!!)) {
                        tvSeparatorDate.setText(context.getString(R.string.date_today) + " (" + DateUtils.converFormatDate(user?.createdAt!!, DateUtils.PATERNDATE_WEEKDAY) + ")")
                        tvSeparatorDate.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_500))
                        tvSeparatorDate.setTextColor(Color.WHITE)
                    } else {
                        tvSeparatorDate.setText(DateUtils.converFormatDate(user?.createdAt!!, DateUtils.PATERNDATE_WEEKDAY))
                        tvSeparatorDate.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_30))
                        tvSeparatorDate.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
                    }
                } else {
                    tvSeparatorDate.visibility = View.GONE
                }
            } else {
                if (0 < userList.size && userList.size > 1) {
                    if (user.createdAt == null) {
                        tvSeparatorDate.visibility = View.GONE
                    } else {
                        // Both this row's and the previous row's createdAt must be non-null, or
                        // this throws. The separator shows only when isSameDay returns false for
                        // (previous, current).
                        if (DateUtils.isSameDay(userList[position - 1].createdAt!!, userList[position].createdAt!!)) {
                            tvSeparatorDate.visibility = View.GONE
                        } else {
                            // Reached only when isSameDay reports that the previous row and this
                            // row fall on different days. The header then uses the same gray style
                            // as a first row that is not today.
                            tvSeparatorDate.visibility = View.VISIBLE
                            tvSeparatorDate.setText(DateUtils.converFormatDate(user?.createdAt!!, DateUtils.PATERNDATE_WEEKDAY))
                            tvSeparatorDate.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_30))
                            tvSeparatorDate.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
                        }
                    }
                }
            }
        }
    }

    /**
     * The position passed to onClickItem is the one captured when the row was bound, so it indexes
     * userList as it was at that bind.
     */
    interface CallBack {
        fun onClickItem(position: Int)
    }
}
