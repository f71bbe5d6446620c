/*
 * Shows one row per booking entry, with the row count read from the host through
 * IServiceCreateBookingAdapter each time it is needed, because the adapter stores no data of its
 * own. Each row shows a 1-based label and two clickable areas, one for the service and one for the
 * operator. The view holder gives both areas the same IGetPosition tag and uses the adapter as
 * their click listener. onClick reads that tag and uses the view id to send the row's current
 * position to onClickService or onClickOperator.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.R
import vn.galrinex.android.ui.base.IGetPosition

/**
 * The adapter is also the single click listener, and onCreateViewHolder hands it to every view
 * holder.
 */
class ServiceCreaterBookingAdapter(var mInterf: IServiceCreateBookingAdapter) : RecyclerView.Adapter<ServiceCreaterBookingAdapter.Companion.ViewHolderServiceCreateBooking>(), View.OnClickListener {

    interface IServiceCreateBookingAdapter {
        fun getCountServiceBooking(): Int
        fun onClickService(position: Int)
        fun onClickOperator(position: Int)
    }

    companion object {
        class ViewHolderServiceCreateBooking(itemView: View,
                                             onItemClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

            var tvNumber: TextView = itemView.findViewById(R.id.tv_number)
            var llService: LinearLayout = itemView.findViewById(R.id.ll_service)
            var llOperator : LinearLayout = itemView.findViewById(R.id.ll_operator)

            init {
                // The position is read when the click happens, not when the holder is created, so
                // after rows are inserted or removed the click reports where the row is now.
                val tagGetPosition = object : IGetPosition {
                    override fun getPosition(): Int
                        = adapterPosition
                }
                // Both areas carry the same tag, so onClick can read the position the same way for
                // either one and use only the view id to choose the callback.
                llService.tag = tagGetPosition
                llService.setOnClickListener(onItemClickListener)
                llOperator.tag = tagGetPosition
                llOperator.setOnClickListener(onItemClickListener)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Companion.ViewHolderServiceCreateBooking {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_create_booking, parent, false)
        val ret = Companion.ViewHolderServiceCreateBooking(view, this)
        return ret
    }

    override fun onBindViewHolder(holder: Companion.ViewHolderServiceCreateBooking, i: Int) {
        // Positions start at 0, so position 0 shows "Khach hang 1" and position 2 shows "Khach
        // hang 3".
        holder.tvNumber.text = "Khach hang ${i + 1}"
    }

    override fun getItemCount(): Int {
        return mInterf.getCountServiceBooking()
    }

    override fun onClick(v: View) {
        // The cast relies on the holder's init, which sets an IGetPosition tag on every view that
        // uses this listener.
        val getPosition = v.tag as IGetPosition
        // Clicks from any view id not listed here are ignored.
        when (v.id) {
            R.id.ll_service -> {
                mInterf.onClickService(getPosition.getPosition())
            }
            R.id.ll_operator -> {
                mInterf.onClickOperator(getPosition.getPosition())
            }
        }
    }

}
