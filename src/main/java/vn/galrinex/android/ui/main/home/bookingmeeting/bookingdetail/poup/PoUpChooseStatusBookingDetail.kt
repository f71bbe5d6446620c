/*
 * Shows a popup list of statuses for a booking, built from its current status, with that current
 * status first and flagged as checked. Each status becomes an inflated row whose view id is its
 * index in the list. A click on a row maps straight back to its item, dismisses the popup and
 * hands the item to the callback. After the first layout pass the popup is resized and moved under
 * the anchor view.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail.poup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView

import vn.galrinex.android.R
import vn.galrinex.android.databinding.PopupChooseStatusBookingBinding

class PoUpChooseStatusBookingDetail(context: Context, status:String?, viewParent: View, private val inter: IPoUpChooseStatusBookingDetail) :
    PopupWindow(context), View.OnClickListener {

    /**
     * Receives the status the user tapped; it is called after the popup has been dismissed.
     */
    interface IPoUpChooseStatusBookingDetail {
        fun selectItemStatusBooking(item: ItemStatusBooking)
    }

    private val viewParent: View
    private val binding: PopupChooseStatusBookingBinding
    /**
     * Holds the choices in display order; index i matches the row whose view id is i.
     */
    private val statuses = ArrayList<ItemStatusBooking>()

    init {
        binding = PopupChooseStatusBookingBinding.inflate(LayoutInflater.from(context), null)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = binding.root
        // Each branch lists the current status followed by the options offered from it; FINISHED,
        // null and any other value leave the list empty, so no rows are added.
        when (status) {
            "BOOKED" -> {
                statuses.add(ItemStatusBooking("BOOKED",context.getString(R.string.Not_yet_Confirm)))
                statuses.add(ItemStatusBooking("CONFIRMED", context.getString(R.string.Confirmed)))
                statuses.add(ItemStatusBooking("CHECKIN", context.getString(R.string.Check_in)))
                statuses.add(ItemStatusBooking("CANCELED",context.getString(R.string.CANCELED)))
                statuses.add(ItemStatusBooking( "PROCESSED",context.getString(R.string.Status_proccess)))
                statuses.add(ItemStatusBooking("FINISHED",context.getString(R.string.Finished)))
                statuses[0].isCheck = true
            }
            "CONFIRMED" -> {
                statuses.add(ItemStatusBooking("CONFIRMED", context.getString(R.string.Confirmed)))
                statuses.add(ItemStatusBooking("CHECKIN", context.getString(R.string.Check_in)))
                statuses.add(ItemStatusBooking("CANCELED",context.getString(R.string.Cancel)))
                statuses.add(ItemStatusBooking( "PROCESSED",context.getString(R.string.Status_proccess)))
                statuses.add(ItemStatusBooking("FINISHED",context.getString(R.string.Finish)))
                statuses[0].isCheck = true
            }

            "CHECKIN" -> {
                statuses.add(ItemStatusBooking("CHECKIN", context.getString(R.string.Check_in)))
                statuses.add(ItemStatusBooking("CANCELED",context.getString(R.string.Cancel)))
                statuses.add(ItemStatusBooking( "PROCESSED",context.getString(R.string.Status_proccess)))
                statuses.add(ItemStatusBooking("FINISHED",context.getString(R.string.Finish)))
                statuses[0].isCheck = true
            }
            "PROCESSED" -> {
                statuses.add(ItemStatusBooking( "PROCESSED",context.getString(R.string.Processing)))
                statuses.add(ItemStatusBooking("FINISHED",context.getString(R.string.Finish)))
                statuses[0].isCheck = true
            }
            "FINISHED" -> {

            }
            "CANCELED" -> {
                statuses.add(ItemStatusBooking("CANCELED",context.getString(R.string.Canceled)))
                statuses.add(ItemStatusBooking( "DELETE_BOOKING",context.getString(R.string.Delete_booking)))
                statuses[0].isCheck = true
            }

            else -> {

            }
        }
        initView()
        this.viewParent = viewParent
        // Positioning waits for a global layout so the anchor has a size and a screen location to
        // measure.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                if (Build.VERSION.SDK_INT >= 16) {
                    // Unregistering at once limits the repositioning to a single run; API 16 and
                    // up use the newer method name.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    binding.root.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
                val location  = IntArray(2)
                viewParent.getLocationOnScreen(location)
                // Worked example: an anchor at screen x 100 with width 200 gives x = 200, and a
                // popup width dimension of 300 px puts the left edge at 50, centring the popup
                // under the anchor; y is the anchor's bottom edge raised by delta_pop_up.
                val x = location [0] + viewParent.width / 2
                val y = location [1] + viewParent.height
                update(x - context.resources.getDimensionPixelOffset(R.dimen.width_poup_choose_status) / 2, y - context.resources.getDimensionPixelOffset(R.dimen.delta_pop_up), context.resources.getDimensionPixelOffset(R.dimen.width_poup_choose_status),ViewGroup.LayoutParams.WRAP_CONTENT)

            }
        })

    }

    private fun initView(){

        val inflater = LayoutInflater.from(binding.root.context)
        var i = 0
        for (st in statuses) {
            val vSelect: View = inflater.inflate(R.layout.layout_tv_select, binding.root, false)
            // The id is the list index that onClick uses to look up the item, so rows must be
            // added in list order.
            vSelect.id = i
            vSelect.setOnClickListener(this)
            binding.root.addView(vSelect)
            val tv = vSelect.findViewById<TextView>(R.id.tv_name)
            tv.text = st.value
            i++
        }

        binding.root.selectView(0)
    }

    override fun onClick(v: View) {
        dismiss()
        inter.selectItemStatusBooking(statuses[v.id])
    }

}
