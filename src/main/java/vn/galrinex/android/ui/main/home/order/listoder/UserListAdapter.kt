/*
 * Feeds a RecyclerView with one row per UserOrder, showing order code, time, customer name,
 * status, debt, total and avatar. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * hands the list entry to ViewHolder.bindView and attaches a click listener. Selection lives in
 * two companion fields, itemSelected and itemOldSelected; clicks, notifiPosition and
 * refreshItemSelect update them and then call notifyItemChanged so that bindView redraws rows as
 * highlighted or plain. bindView also decides whether a date header appears above a row by
 * comparing its createdAt with the previous row's. Clicks are reported through
 * CallBack.onClickItem.
 */
package vn.galrinex.android.ui.main.home.order.listoder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.Locale

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils

/**
 * The list is only read by index, the context supplies strings and colours to bindView, and
 * callBack receives clicked positions.
 */
class UserListAdapter(
    val userList: List<UserOrder>,
    val context: Context,
    val callBack: UserListAdapter.CallBack
) : RecyclerView.Adapter<UserListAdapter.ViewHolder>() {

    // Selection state is shared by all adapter instances
    companion object {
        /**
         * Row index drawn as selected; -1 means no row, because no adapter position equals -1.
         */
        var itemSelected = -1
        /**
         * Row selected last, so the next selection change can redraw it and clear its highlight.
         */
        var itemOldSelected = -1
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_list_fragment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        // The whole list goes in with the row because bindView reads the previous entry to decide
        // on the date header.
        holder.bindView(userList, context, userList[position], position)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Order matters: the old row is redrawn, then both fields move to this row, then
                // this row is redrawn. Example: with row 2 selected, tapping row 5 redraws row 2
                // plain and row 5 highlighted.
                notifyItemChanged(itemOldSelected)
                itemOldSelected = position
                itemSelected = position
                notifyItemChanged(position)
                // The listener is told after the redraws are requested and receives the position
                // captured when this row was bound.
                callBack.onClickItem(position)

            }
        })
    }

    /**
     * Selects a row from outside a click and does not call the callback. The old row is redrawn
     * only if a row was selected before. The new row always becomes the old selection.
     */
    fun notifiPosition(position: Int) {
        itemSelected = position
        notifyItemChanged(position)
        val oldSelected = itemOldSelected
        if (oldSelected != -1) {
            notifyItemChanged(oldSelected)
        }
        itemOldSelected = position
    }

    /**
     * Selects row 0 without calling the listener, sets both fields to 0 and requests a redraw of
     * row 0 only.
     */
    fun refreshItemSelect() {
        itemSelected = 0
        itemOldSelected = 0
        notifyItemChanged(0)

    }


    override fun getItemCount(): Int {
        // Row count follows the list size; an empty list shows no rows.
        return userList.size
    }

    /**
     * Looks up its views once, and bindView sets them on each bind, because a recycled row keeps
     * the values left by the row it showed before.
     */
    class ViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val imgAvatar: CircleImageView
        val tvName: TextViewNormal
        val tvCode: TextViewNormal
        val tv_money: TextViewNormal
        val tvSeparatorDate: TextViewNormal
        val tv_debt: TextViewNormal
        val tvStatus: TextViewNormal

        val view_debt: LinearLayout
        val view_separator: View
        val view_item: LinearLayout
        val tv_time_hours: TextViewNormal

        init {

            imgAvatar = itemView.findViewById(R.id.avatar)
            tvCode = itemView.findViewById(R.id.tvCode)
            tvName = itemView.findViewById(R.id.tvName)
            tvStatus = itemView.findViewById(R.id.tvStatus)
            tvSeparatorDate = itemView.findViewById(R.id.tvSeparatorDate)
            tv_money = itemView.findViewById(R.id.tv_money)
            tv_debt = itemView.findViewById(R.id.tv_debt)
            tv_time_hours = itemView.findViewById(R.id.tv_time_hours)
            view_item = itemView.findViewById(R.id.view_item)
            view_debt = itemView.findViewById(R.id.view_debt)
            view_separator = itemView.findViewById(R.id.view_separator)

            // A selected TextView is what lets a marquee ellipsize scroll, if the layout sets one.
            tvName.isSelected = true

        }

        fun bindView(userList: List<UserOrder>, context: Context, user: UserOrder, position: Int) {
            // Example: orderId 1024 shows as "#1024". createdAt must be non-null here, as the !!
            // on the next line throws otherwise.
            tvCode.text = "#" + user.orderId
            tv_time_hours.text = DateUtils.getTimeHour(user.createdAt!!)
            // A null customerId shows the R.string.khachle text in place of a customer name.
            if (user.customerId == null) {

                tvName.text = context.getString(R.string.khachle)
            } else {
                tvName.text = user.customerFullname
            }
            // Status is compared after uppercasing, so "completed" matches too; a null status
            // makes the safe call yield null, equals returns false, and the text is cleared.
            if (user.status?.uppercase(Locale.getDefault()).equals("COMPLETED")){
                tvStatus.text = context.getString(R.string.status_complete)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_status_complete))

            }else if (user.status?.uppercase(Locale.getDefault()).equals("DRAFT")){
                tvStatus.text = context.getString(R.string.status_draft)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_status_draft))
            }else if (user.status?.uppercase(Locale.getDefault()).equals("VOID")){
                tvStatus.text = context.getString(R.string.status_avoid)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_canceled))
            }else{
                tvStatus.text = ""
            }

            // The debt row can only appear for completed orders; every other status hides it.
            if (user.status?.uppercase(Locale.getDefault()).equals("COMPLETED")){
                if (user.debt != null) {
                    // Example: a debt whose toInt() is 0 hides the row, while a debt of 50000
                    // shows it, formatted by StringUtils.onFormatMoney.
                    if (user.debt!!.toInt() == 0) {
                        view_debt.visibility = View.GONE
                    } else {
                        view_debt.visibility = View.VISIBLE
                        tv_debt.text =
                            StringUtils.onFormatMoney(user.debt.toString())
                    }
                } else {
                    view_debt.visibility = View.GONE
                }

            }else{
                view_debt.visibility = View.GONE
            }

            tv_money.text = StringUtils.onFormatMoney(user.total.toString())

            // With an avatar URL Glide loads it, showing the placeholder while loading and on
            // failure; otherwise it loads the placeholder itself. Both are decoded at 200 by 200
            // and cropped to the centre.
            if (user.customer != null && !TextUtils.isEmpty(user.customer!!.avatar)) {
                Glide.with(imgAvatar.context).load(user.customer!!.avatar).placeholder(R.drawable.placeholder_avatar_sqr)
                    .error(R.drawable.placeholder_avatar_sqr).centerCrop().override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgAvatar)
            } else {
                Glide.with(imgAvatar.context).load(R.drawable.placeholder_avatar_sqr)
                    .centerCrop().override(200, 200).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgAvatar)
            }

            // The first row has no previous row to compare against, so it shows a header whenever
            // createdAt is present. Today's date gets the today label, the weekday in parentheses,
            // a blue background and white text; other dates get gray colours.
            if (position == 0) {
                if (user.createdAt != null) {
                    tvSeparatorDate.setVisibility(View.VISIBLE)
                    if (DateUtils.isToDay(
                            user.createdAt!!
                        )
                    ) {
                        val today = context.getString(R.string.date_today)
                        tvSeparatorDate.setText(
                            "$today (" + DateUtils.converFormatDate(
                                user.createdAt!!,
                                DateUtils.PATERNDATE_WEEKDAY
                            ) + ")"
                        )
                        tvSeparatorDate.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.blue_500
                            )
                        )
                        tvSeparatorDate.setTextColor(Color.WHITE)
                    } else {
                        tvSeparatorDate.setText(
                            DateUtils.converFormatDate(
                                user.createdAt!!,
                                DateUtils.PATERNDATE_WEEKDAY
                            )
                        )
                        tvSeparatorDate.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_30
                            )
                        )
                        tvSeparatorDate.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_800
                            )
                        )
                    }
                } else {
                    tvSeparatorDate.setVisibility(View.GONE)
                }


            } else {
                // For later rows the header is hidden when isSameDay(previous, current) is true
                // and shown otherwise. The previous row's createdAt must also be non-null.
                if (userList.size > 1) {
                    if (user.createdAt == null) {
                        tvSeparatorDate.setVisibility(View.GONE)
                    } else if (DateUtils.isSameDay(
                            userList[position - 1].createdAt!!,
                            userList[position].createdAt!!
                        )
                    ) {
                        tvSeparatorDate.setVisibility(View.GONE)
                    } else {
                        tvSeparatorDate.setVisibility(View.VISIBLE)
                        tvSeparatorDate.setText(
                            DateUtils.converFormatDate(
                                user.createdAt!!,
                                DateUtils.PATERNDATE_WEEKDAY
                            )
                        )
                        tvSeparatorDate.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_30
                            )
                        )
                        tvSeparatorDate.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_800
                            )
                        )
                    }
                }
            }

            // Selected rows turn their texts white and hide the separator, and the others restore
            // the default colours and show it, so each bind overwrites whatever styling a recycled
            // row carried.
            if (itemSelected == position) {
                view_item.isSelected = true
                tvCode.setTextColor(context.resources.getColor(R.color.white))
                tvName.setTextColor(context.resources.getColor(R.color.white))
                tv_money.setTextColor(context.resources.getColor(R.color.white))
                tv_time_hours.setTextColor(context.resources.getColor(R.color.white))
                view_separator.visibility = View.GONE
            } else {

                view_item.isSelected = false
                tvCode.setTextColor(context.resources.getColor(R.color.grey_800))
                tvName.setTextColor(context.resources.getColor(R.color.black_nomal))
                tv_money.setTextColor(context.resources.getColor(R.color.black_nomal))
                tv_time_hours.setTextColor(context.resources.getColor(R.color.grey_800))
                view_separator.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Implemented by the screen that hosts the list; it is called only from row clicks, never from
     * notifiPosition or refreshItemSelect.
     */
    interface CallBack {
        fun onClickItem(position: Int)
    }
}
