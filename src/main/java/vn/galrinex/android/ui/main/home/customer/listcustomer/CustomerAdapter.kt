/*
 * Renders a customer list that mixes sticky header rows with customer rows, and gets both the rows
 * and their count from an ICustomerAdapter host. getItemViewType and onBindViewHolder both ask the
 * host for the item at a position: StickerCustomer becomes a header and anything else is cast to
 * Customers. Selection state in itemSelected and itemOldSelected is shared across binds, so a tap
 * redraws the new and the old row and then tells the host. Swipe buttons carry a position provider
 * in their tag, which onSwipeItemClick reads to ask the host for a delete.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.alexandrius.accordionswipelayout.library.SwipeLayout
import com.bumptech.glide.Glide

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.databinding.ItemDataCustomerBinding
import vn.galrinex.android.databinding.ItemTextDateBgGreyBinding
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.StickerCustomer
import vn.galrinex.android.ui.base.IGetPosition
import vn.galrinex.android.ui.customview.sticker.IStickyRecyclerAdapter
import vn.galrinex.android.ui.customview.sticker.IStickyRecyclerAdapterListener
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class CustomerAdapter(val inter: ICustomerAdapter)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IStickyRecyclerAdapter<StickerCustomer>,
    View.OnClickListener,
    SwipeLayout.OnSwipeItemClickListener {

    /**
     * While true, row taps are ignored; a tap sets it and a Timer task clears it 500 ms later on
     * the timer's own thread.
     */
    var isPreventDoubleClick = false
    /**
     * Holds the last tapped position; it is written on each tap.
     */
    var currentPosition = -1

    /**
     * The position drawn as selected, with -1 meaning none; itemOldSelected keeps the previous one
     * so that row can be redrawn unselected.
     */
    var itemSelected = -1
    var itemOldSelected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header types get the grey date-style layout, and every other type gets the customer
            // row layout.
            IStickyRecyclerAdapterListener.TYPE_STICKER -> {
                StickerNameViewHolder(ItemTextDateBgGreyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // The adapter passes itself as the swipe listener, so swipe button clicks arrive
                // in onSwipeItemClick.
                val viewHolder = CustomerViewHolder(ItemDataCustomerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false),
                    viewType, this)
                viewHolder
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below depend on getItemViewType having picked the holder type from the same
        // host data at this position.
        val data = inter.getData(position)
        if (data is StickerCustomer) {
            (holder as StickerNameViewHolder).binding.tvDate.text = data.stickerName
        } else {
            data as Customers
            (holder as CustomerViewHolder).run {
                // On phones the background is replaced with the selectable drawable, while tablets
                // keep the layout's own background.
                if (!ExApplication.checkIsTablet()) {
                    binding.root.background = ResourcesCompat.getDrawable(binding.root.resources,
                        R.drawable.bg_item_selected_phone, null)
                }
                binding.run {
                    // Setting isSelected lets the state-based background show this row as
                    // selected.
                    root.isSelected = (position == itemSelected)
                    tvName.text = data.fullName
                    // With no avatar the placeholder is loaded directly; otherwise it is shown
                    // while loading and again if loading fails.
                    if (StringUtils.isEmpty(data.avatar)) {
                        Glide.with(binding.viewRoot.context)
                            .load(R.drawable.placeholder_avatar_sqr)
                            .into(ivCustomer)
                    } else {
                        Glide.with(binding.viewRoot.context)
                            .load(data.avatar)
                            .placeholder(R.drawable.placeholder_avatar_sqr)
                            .error(R.drawable.placeholder_avatar_sqr)
                            .into(ivCustomer)
                    }
                    if (StringUtils.isEmpty(data.mobile)) {
                        binding.tvCustomerPhone!!.text = ""
                    } else {
                        // The full formatted number is shown only when the current account's role
                        // grants the phone read permission; otherwise the masked format is used.
                        if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(binding.viewRoot.context), "customer.customerPhone.read", 0)) {
                            binding.tvCustomerPhone!!.text = StringUtils.telephoneNumberFormat(data.mobile!!)
                        } else {
                            binding.tvCustomerPhone!!.text = StringUtils.hidePhoneNumberFormat(data.mobile!!)
                        }

                    }

                    // The label shows day and month as stored, for example "5/3".
                    if (checkIfTodayIsBirthday(data.dobDate, data.dobMonth)) {
                        ivGift.visibility = View.VISIBLE
                        ivGift.text = "${data.dobDate}/${data.dobMonth}"
                    } else {
                        // INVISIBLE keeps the icon's space, so names line up across rows.
                        ivGift.visibility = View.INVISIBLE
                    }

                    tvFriendly.visibility = View.GONE
                    tvVip.visibility = View.GONE

                    // Both branches set colors because holders are reused, so a row that was once
                    // selected must be reset to black and grey.
                    if (itemSelected == position && ExApplication.checkIsTablet()){
                        binding.tvName.setTextColor(Color.WHITE)
                        binding.tvCustomerPhone!!.setTextColor(Color.WHITE)
                    } else {
                        binding.tvName.setTextColor(Color.BLACK)
                        binding.tvCustomerPhone!!.setTextColor(Color.GRAY)
                    }


                    // The listener keeps the position from this bind, and the steps run in order:
                    // redraw the new row, notify the host, redraw the old row, then record the new
                    // row as old.
                    binding.viewRoot.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (isPreventDoubleClick) return
                            isPreventDoubleClick = true
                            itemSelected = position
                            notifyItemChanged(itemSelected)
                            inter.onClickItem(position)
                            currentPosition = position
                            notifyItemChanged(itemOldSelected)
                            itemOldSelected = position

                            val delayTask = object : TimerTask() {
                                override fun run() {
                                    isPreventDoubleClick = false

                                }
                            }
                            Timer().schedule(delayTask, 500)
                        }
                    })
                }
            }
        }

    }

    /**
     * Returns true only when both strings parse and match today's device date; null or non-numeric
     * input gives false.
     */
    fun checkIfTodayIsBirthday(birthDay: String?, birthMonth: String?): Boolean {
        val now = Calendar.getInstance()
        return if (birthDay != null && birthMonth != null) {
            try {
                val day = Integer.parseInt(birthDay)
                val month = Integer.parseInt(birthMonth)

                when {
                    now[Calendar.DAY_OF_MONTH] != day -> false
                    // Calendar months start at zero, so on 5 March MONTH is 2, and 2 + 1 matches
                    // the stored "3".
                    now[Calendar.MONTH] + 1 != month -> false
                    else -> true
                }
            } catch (exception: NumberFormatException) {
                false
            }
        } else false
    }

    /**
     * Redraws the current selection if one exists, then makes position 1 both the selection and
     * the previous selection and redraws it.
     */
    fun refreshItemSelect() {
        if (itemSelected >= 0) notifyItemChanged(itemSelected)
        itemOldSelected = 1
        itemSelected = 1
        notifyItemChanged(1)
    }

    /**
     * The count includes header rows as well as customer rows.
     */
    override fun getItemCount(): Int = inter.getCount()

    companion object {

        // Connects the swipe layout to the adapter's listener and tags each right-side swipe view
        // so a click can be mapped back to a row.
        class CustomerViewHolder(val binding: ItemDataCustomerBinding, viewType: Int, onSwipeLayout: SwipeLayout.OnSwipeItemClickListener)
            : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.swipeLayout.setOnSwipeItemClickListener(onSwipeLayout)

                if (binding.swipeLayout.rightViews != null) {
                    // Each right swipe view carries a provider of the holder's current adapter position
                    val position = { adapterPosition }
                    // All right views share one lambda, which reads adapterPosition only when it
                    // is invoked at click time.
                    binding.swipeLayout.rightViews!!.forEach { rightView ->
                        rightView.tag = position
                    }
                }
            }
        }


        class StickerNameViewHolder(val binding: ItemTextDateBgGreyBinding) : RecyclerView.ViewHolder(binding.root) {

        }
    }

    /**
     * getData returns either a StickerCustomer header or a Customers entry for an index, and
     * getCount counts both kinds.
     */
    interface ICustomerAdapter {
        fun onDeleteProduct(index: Int)
        fun onClickItem(index: Int)
        fun getData(index: Int): Any?
        fun getCount(): Int
    }

    override fun onClick(v: View?) {
        val position: IGetPosition? = null
        inter.onClickItem(position!!.getPosition())
    }

    /**
     * The position comes from the tag set in CustomerViewHolder; only right-side buttons lead to a
     * delete request, and left-side clicks do nothing.
     */
    override fun onSwipeItemClick(left: Boolean, index: Int, view: View?) {
        val position = (view!!.tag as () -> Int).invoke()
        if (!left) {
            inter.onDeleteProduct(position)
        }
    }



    /**
     * Headers use TYPE_STICKER and every other row uses the default type from super, which is 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (inter.getData(position)) {
            is StickerCustomer -> {
                IStickyRecyclerAdapterListener.TYPE_STICKER
            }
            else -> {
                super.getItemViewType(position)
            }
        }

    }

    /**
     * The position must hold a StickerCustomer, because any other item makes the cast throw.
     */
    override fun getIdentifierByPosition(position: Int): StickerCustomer {
        return inter.getData(position) as StickerCustomer
    }

    /**
     * Scans from the start using equals and returns the first match; an empty list gives count -1
     * and returns -1, and three items are scanned over indices 0 to 2.
     */
    override fun findStickyPositionByIdentifier(identifier: StickerCustomer): Int {
        val count = inter.getCount() - 1
        return when {
            count < 0 -> -1
            else -> {
                (0..count).forEach { index ->
                    if (inter.getData(index) == identifier)
                        return index
                }
                -1
            }
        }
    }
}
