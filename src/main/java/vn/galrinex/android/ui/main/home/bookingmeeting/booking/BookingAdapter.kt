/*
 * Shows a booking list in a RecyclerView that mixes date header rows with booking rows and keeps
 * one booking row selected. The adapter holds no list of its own: every count, row and view type
 * comes from the IBookingAdapter passed in, and getItemViewType marks ItemDateInfo rows as
 * TYPE_STICKER headers, which onCreateViewHolder and onBindViewHolder then split into header and
 * booking holders. A click reaches onClick through the tag that each BookingViewHolder sets on its
 * root; onClick updates currentPosition, rebinds the old and new rows and reports the position
 * through onClickItem. After the data changes, call notificationDataChange, which picks the first
 * booking row as selected before the full rebind.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.booking

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.text.SimpleDateFormat

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.databinding.ItemBookingBinding
import vn.galrinex.android.databinding.ItemTextDateBgGreyBinding
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.booking.ItemDateInfo
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.base.IGetPosition
import vn.galrinex.android.ui.customview.sticker.IStickyRecyclerAdapter
import vn.galrinex.android.ui.customview.sticker.IStickyRecyclerAdapterListener
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils

class BookingAdapter( val inter: IBookingAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    IStickyRecyclerAdapter<ItemDateInfo>, View.OnClickListener {

    /**
     * Status background colours, loaded from resources the first time onBindViewHolder needs each
     * one and reused after that; -1 means the colour is not loaded yet.
     */
    private var colorBooked: Int = -1
    private var colorConfirm: Int = -1
    private var colorCheckin: Int = -1
    private var colorProcess: Int = -1
    private var colorCancel: Int = -1
    private var colorFinish: Int = -1
    /**
     * Formats bookedAt as a 24-hour hour and minute, so a booking at 9:05 in the evening shows as
     * 21:05.
     */
    private val formatTime = SimpleDateFormat("HH:mm")


    /**
     * The position comes from the IGetPosition tag set in BookingViewHolder, so it is the holder's
     * adapter position at click time. Both the old and the new row are rebound so that only the
     * new one draws as selected.
     */
    override fun onClick(view: View) {
        val item =
            view.tag as IGetPosition
        // When checkIsTablet() is true, a tap on the row that is already selected does nothing,
        // and onClickItem is not called again.
        if (ExApplication.checkIsTablet() && currentPosition == item.getPosition()) return
        val oldPosition = currentPosition
        currentPosition = item.getPosition()
        notifyItemChanged(oldPosition)
        notifyItemChanged(currentPosition)
        inter.onClickItem(item.getPosition())
    }

    /**
     * Adapter position of the selected booking row, with -1 meaning none. onBindViewHolder reads
     * it to draw the highlight, and onClick, notifiPosition, increaseCurrentPosition and
     * notificationDataChange write it.
     */
    var currentPosition = -1
    /**
     * Data source for the adapter. Because no rows are copied here, it must already reflect the
     * new data before any notify call, since the rebind reads straight from it.
     */
    interface IBookingAdapter {
        fun getCount(): Int
        fun getCountOperator(position: Int): Int
        fun getData(position: Int): Any?
        fun onClickItem(position: Int)
    }

    /**
     * Selects a row from code. It rebinds the old and new rows like onClick does, but skips the
     * tablet check and does not call onClickItem.
     */
    fun notifiPosition(currentPosition: Int) {
        val oldPosition = this.currentPosition
        this.currentPosition = currentPosition
        notifyItemChanged(oldPosition)
        notifyItemChanged(this.currentPosition)
    }

    /**
     * Moves the selection index by delta without rebinding anything. For example, currentPosition
     * 5 with delta 2 becomes 7, and the highlight only moves when those rows are bound again.
     */
    fun increaseCurrentPosition(delta:Int) {
        currentPosition += delta
    }

    /**
     * Scans from row 0 and selects the first row whose view type is not TYPE_STICKER. For rows
     * [header, booking, booking] that is 1. If the count is 0 or every row is a header,
     * currentPosition keeps its previous value. When checkIsTablet() is true, the chosen row is
     * also reported through onClickItem.
     */
    fun notificationDataChange() {
        if (inter.getCount() > 0) {
            // Select the first row that is not a date header
            for (i in 0..inter.getCount() - 1) {
                if (getItemViewType(i) != IStickyRecyclerAdapterListener.TYPE_STICKER) {
                    currentPosition = i
                    if (ExApplication.checkIsTablet())
                        inter.onClickItem(i)
                    break
                }
            }
        }
        // The full rebind runs in every case, including an empty list, so the views always match
        // the new data.
        notifyDataSetChanged()
    }

    companion object {
        class DateInfoViewHolder(val binding: ItemTextDateBgGreyBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * The tag reads adapterPosition each time it is asked, not the position at creation. A
         * recycled or moved holder therefore still reports where it sits now. The type argument is
         * not stored.
         */
        class BookingViewHolder(val binding: ItemBookingBinding, type: Int,onClick: View.OnClickListener) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                val pos = object : IGetPosition {
                    override fun getPosition(): Int {
                        return adapterPosition;
                    }

                }
                binding.root.tag = pos
                binding.root.setOnClickListener(onClick)
            }
        }
    }



    override fun getItemCount(): Int {
        // The row count includes header rows as well as booking rows.
        return inter.getCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only TYPE_STICKER gets a header holder, and every other view type gets a booking holder.
        // The value from getCountOperator must therefore never equal TYPE_STICKER, or
        // onBindViewHolder's cast to BookingViewHolder would fail for that booking row.
        return if (viewType == IStickyRecyclerAdapterListener.TYPE_STICKER) {
            DateInfoViewHolder(
                ItemTextDateBgGreyBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {
            BookingViewHolder(ItemBookingBinding.inflate(inflater, parent, false), viewType,this)
        }
    }

    /**
     * The cast throws ClassCastException unless the row at position is an ItemDateInfo, so callers
     * must pass a header position.
     */
    override fun getIdentifierByPosition(position: Int): ItemDateInfo {
        return inter.getData(position) as ItemDateInfo
    }

    /**
     * Booking rows use the value from getCountOperator as their view type, so RecyclerView only
     * reuses a booking holder for rows that return the same value.
     */
    override fun getItemViewType(position: Int): Int {
        val data = inter.getData(position)
        if (data is ItemDateInfo) {
            return IStickyRecyclerAdapterListener.TYPE_STICKER
        }
        return inter.getCountOperator(position)
    }

    /**
     * Linear search that compares with equals and returns the first header equal to identifier, or
     * -1 if none matches.
     */
    override fun findStickyPositionByIdentifier(identifier: ItemDateInfo): Int {
        for (i in 0..inter.getCount()-1) {
            val data = inter.getData(i)
            if (data == identifier) {
                return i
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = inter.getData(position)
        if (obj is ItemDateInfo) {
            holder as DateInfoViewHolder
            // date!! throws if a header arrives without a date. The total and cancel counts fill
            // the right-hand text.
            var date = DateUtils.converFormatDate(obj.date!!, DateUtils.PATERNDATE_WEEKDAY)
            holder.binding.tvRightSide.text = "Tổng ${obj.countTotalBooking} lịch / ${obj.countTotalCancelBooking} huỷ"
            // A header for today gets the date_today prefix, for example "<date_today> (<formatted
            // date>)", and a blue background with white text. The else branch sets every colour
            // again because a recycled holder may still carry today's styling.
            if (DateUtils.isToDay(obj.date!!)) {
                date = holder.binding.root.context.getString(R.string.date_today) + " (" + date + ")"
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.blue_500
                    )
                )
                holder.binding.tvDate.setTextColor(Color.WHITE)
                holder.binding.tvRightSide.setTextColor(Color.WHITE)
            } else {
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.gray_30
                    )
                )
                holder.binding.tvDate.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.gray_800
                    )
                )
                holder.binding.tvRightSide.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.gray_800
                    )
                )
            }
            holder.binding.tvDate.setText(date)
        } else {
            obj as DataBooking
            holder as BookingViewHolder
            val listView: ArrayList<ImageView> = arrayListOf()
            // When checkIsTablet() is false, both backgrounds are replaced on every bind, and the
            // tablet path keeps the layout's own backgrounds.
            if (!ExApplication.checkIsTablet()) {
                holder.binding.root.background = ResourcesCompat.getDrawable(
                    holder.binding.root.resources,
                    R.drawable.bg_item_selected_phone,
                    null
                )
                holder.binding.tvTime.background = ResourcesCompat.getDrawable(
                    holder.binding.root.resources,
                    R.drawable.bg_circle_select_grey,
                    null
                )
            }
            // Set on every bind so that a recycled view does not keep the selected state of the
            // row it showed before.
            holder.binding.root.isSelected = currentPosition == position
            holder.binding.tvName.text = obj.customerName
            // Clears avatars left over from the previous bind, then inflates one ImageView per
            // operator. listView keeps them in operator order, so index i in the loop below
            // matches operators[i].
            holder.binding.llAvatarOperator.removeAllViews()
            for (i in 0..obj.operators.size-1) {
                val avatar = LayoutInflater.from(holder.binding.root.context)
                    .inflate(
                        R.layout.item_avatar_employee,
                        holder.binding.llAvatarOperator,
                        false
                    ) as ImageView
                listView.add(avatar)
                holder.binding.llAvatarOperator.addView(avatar)
            }

            // Shows the operator count, for example "3" for three operators, and hides the counter
            // when there are none.
            if (obj.operators.size == 0) {
                holder.binding.viewIndex.visibility = View.GONE
            } else {
                holder.binding.viewIndex.visibility = View.VISIBLE
                holder.binding.viewIndex.text = obj.operators.size.toString()
            }
            for ((index, view) in listView.withIndex()) {
                // An empty avatarUrl loads the placeholder drawable directly. Otherwise the URL is
                // loaded with the placeholder while loading and bg_circle_grey_normal on failure.
                if (StringUtils.isEmpty((obj.operators[index] as Operator).avatarUrl)) {
                    Glide.with(view).load(R.drawable.placeholder_avatar_sqr).into(view)
                } else {
                    Glide.with(view)
                        .load((obj.operators[index] as Operator).avatarUrl)
                        .placeholder(R.drawable.placeholder_avatar_sqr)
                        .error(R.drawable.bg_circle_grey_normal)
                        .into(view)
                }
            }
            // Each optional field is written or hidden on every bind, so recycled rows never keep
            // stale text. The guest count shows only above 1, so 3 guests gives "x 3" and 1 guest
            // gives empty text.
            if(obj.bookedAt != null) holder.binding.tvTime.text = formatTime.format(obj.bookedAt) else  holder.binding.tvTime.text = ""
            if(obj.numberOfQuests> 1) holder.binding.tvNumberGuest.text = "x " + obj.numberOfQuests else  holder.binding.tvNumberGuest.text = ""
            if(obj.productNames != null && obj.productNames!!.length > 0){
                holder.binding.tvProductNames.text = obj.productNames
                holder.binding.tvProductNames.visibility = View.VISIBLE
            } else  {
                holder.binding.tvProductNames.visibility = View.GONE
            }

            if(obj.tableName != null && obj.tableName!!.length > 0){
                holder.binding.tvSeatName.text = obj.tableName
                holder.binding.tvSeatName.visibility = View.VISIBLE
            } else  {
                holder.binding.tvSeatName.visibility = View.GONE
            }

            // bookingSource!! throws if the source is null. Each known code maps to its own string
            // resource and background colour, and any code not listed shows Booking_source_other.
            var bookingSource = obj.bookingSource!!
            if (bookingSource == "PHONE") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_phone)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#6BA32D"))
            } else if (bookingSource == "WALKIN") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_walkin)
                holder.binding.tvBookingSource.setBackgroundColor(Color.MAGENTA)
            } else if (bookingSource == "WEB") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_web)
                holder.binding.tvBookingSource.setBackgroundColor(Color.BLUE)
            } else if (bookingSource == "IOS") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_ios)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#795548"))
            } else if (bookingSource == "ANDROID") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_android)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#3F51B5"))
            } else if (bookingSource == "MESSENGER") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_messenger)
                holder.binding.tvBookingSource.setBackgroundColor(Color.BLUE)
            } else if (bookingSource == "INSTAGRAM") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_instagram)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#AB47BC"))
            } else if (bookingSource == "WEFIT") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_wefit)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#82358C"))
            } else if (bookingSource == "ADAYROI") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_adayroi)
                holder.binding.tvBookingSource.setBackgroundColor(Color.RED)
            } else if (bookingSource == "HOTDEAL") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_HotDeal)
                holder.binding.tvBookingSource.setBackgroundColor(Color.RED)
            } else if (bookingSource == "MUACHUNG") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Muachung)
                holder.binding.tvBookingSource.setBackgroundColor(Color.BLUE)
            } else if (bookingSource == "GOOGLE") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Google)
                holder.binding.tvBookingSource.setBackgroundColor(Color.BLUE)
            } else if (bookingSource == "ZALO") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Zalo)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#039BE5"))
            } else if (bookingSource == "EVENT") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Event)
                holder.binding.tvBookingSource.setBackgroundColor(Color.CYAN)
            } else if (bookingSource == "TELESALE") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Telesale)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#8BC34A"))
            }
            else if (bookingSource == "VOUCHER") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Voucher)
                holder.binding.tvBookingSource.setBackgroundColor(Color.RED)
            }

            else if (bookingSource == "HOTLINE") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Hotline)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#795548"))
            }

            else if (bookingSource == "REFERRAL") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Referral)
                holder.binding.tvBookingSource.setBackgroundColor(Color.CYAN)
            }

            else if (bookingSource == "REPEAT") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Repeat)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#82358C"))
            }

            else if (bookingSource == "TIKTOK") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Tiktok)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#283593"))
            }

            else if (bookingSource == "SHOPEE") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Shopee)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#FB8C00"))
            }

            else if (bookingSource == "JAMJA") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Jamja)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#FB8C00"))
            }

            else if (bookingSource == "SENDO") {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_Sendo)
                holder.binding.tvBookingSource.setBackgroundColor(Color.parseColor("#F44336"))
            }
            else {
                holder.binding.tvBookingSource.setText(R.string.Booking_source_other)
            }

            // The status text is set here for every row. The matching background colour is set in
            // the block below, only when the row is not the selected row with checkIsTablet()
            // true.
            when (obj.status) {
                "CONFIRMED" -> {
                    holder.binding.tvStatus.setText(R.string.Status_confirmed)
                }
                "BOOKED" -> {
                    holder.binding.tvStatus.setText(R.string.Status_booked)
                }
                "PROCESSED" -> {
                    holder.binding.tvStatus.setText(R.string.Status_proccess)
                }
                "CHECKIN" -> {
                    holder.binding.tvStatus.setText(R.string.Status_waiting_proccess)
                }
                "CANCELED" -> {
                    holder.binding.tvStatus.setText(R.string.Status_canceled)
                }

                "FINISHED" -> {
                    holder.binding.tvStatus.setText(R.string.Finish)
                }
                else -> holder.binding.tvStatus.setText("")
            }
            // The selected row on a tablet draws its name and status in white and leaves the
            // status background as it is. Any other row gets the primary-coloured name and a
            // status colour.
            if (currentPosition == position && ExApplication.checkIsTablet()) {
                holder.binding.tvName.setTextColor(Color.WHITE)
                holder.binding.tvStatus.setTextColor(Color.WHITE)
            } else {
                holder.binding.tvName.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)
                )
                when (obj.status) {
                    "CONFIRMED" -> {
                        // Loads the colour once and reuses it on later binds, so the resource
                        // lookup does not run for every row.
                        if (colorConfirm == -1) colorConfirm =
                            ContextCompat.getColor(holder.itemView.context, R.color.color_confirmed)
                        holder.binding.tvStatus.setBackgroundColor(colorConfirm)
                    }
                    "BOOKED" -> {
                        if (colorBooked == -1) colorBooked =
                            ContextCompat.getColor(holder.itemView.context, R.color.color_booked)
                        holder.binding.tvStatus.setBackgroundColor(colorBooked)
                    }
                    "PROCESSED" -> {
                        if (colorProcess == -1) colorProcess =
                            ContextCompat.getColor(holder.itemView.context, R.color.color_processed)
                        holder.binding.tvStatus.setBackgroundColor(colorProcess)
                    }
                    "CHECKIN" -> {
                        if (colorCheckin == -1) colorCheckin =
                            ContextCompat.getColor(holder.itemView.context, R.color.color_checkin)
                        holder.binding.tvStatus.setBackgroundColor(colorCheckin)
                    }
                    "CANCELED" -> {
                        if (colorCancel == -1) colorCancel =
                            ContextCompat.getColor(holder.itemView.context, R.color.color_canceled)
                        holder.binding.tvStatus.setBackgroundColor(colorCancel)
                    }
                    "FINISHED" -> {
                        if (colorFinish == -1) colorFinish =
                            ContextCompat.getColor(holder.itemView.context, R.color.color_finish)
                        holder.binding.tvStatus.setBackgroundColor(colorFinish)
                    }
                    else -> {
                        holder.binding.tvStatus.setText("")
                        holder.binding.tvStatus.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }
}
