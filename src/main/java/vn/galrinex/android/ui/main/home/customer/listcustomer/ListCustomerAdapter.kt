/*
 * Shows the customer list in a swipeable RecyclerView, taking the row count, each customer and
 * every action through mInterf, so the adapter holds no customer data of its own. The adapter is
 * itself the click and swipe listener, and each view holder wires its root view and swipe layout
 * back to it. At click time the row index comes from the view's IGetPosition tag. On tablets a tap
 * stores the row in itemSelected, redraws it highlighted and redraws the row held in
 * itemOldSelected; on other devices a tap only opens the detail, and a swipe asks the host to
 * delete the row.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Calendar

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.ui.base.IGetPosition
import vn.galrinex.android.ui.base.adapter.BaseViewHolder
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.swipe.SwipeLayout
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class ListCustomerAdapter(interf: INewAdapter) : RecyclerView.Adapter<ListCustomerAdapter.Companion.ViewHolderListCustomer>(),
View.OnClickListener,SwipeLayout.OnSwipeItemClickListener{

    /**
     * -1 means no row is highlighted; onBindViewHolder highlights a row only when its position
     * equals this value.
     */
    var itemSelected = -1;
    /**
     * Row highlighted before the latest tablet tap, kept so that row can be redrawn without the
     * highlight.
     */
    var itemOldSelected = -1;
    override fun onBindViewHolder(holder: ViewHolderListCustomer, position: Int) {
        val dataCustomer = mInterf.getDataCustomer(position)
        // Set on every bind because recycled holders keep the selected state of the row they
        // showed before.
        holder.itemView.isSelected = position == itemSelected
        // An empty avatar loads the placeholder directly; a URL loads with the same placeholder
        // shown while loading and on error.
        if (StringUtils.isEmpty(dataCustomer.avatar)) {
            Glide.with(holder.ivCustomer.context).load(R.drawable.placeholder_avatar_sqr).into(
                holder.ivCustomer
            )
        } else {
            Glide.with(holder.ivCustomer.context).load(dataCustomer.avatar)
                .placeholder(R.drawable.placeholder_avatar_sqr)
                .error(R.drawable.placeholder_avatar_sqr)
                .into(holder.ivCustomer)
        }
        // Only an exact empty string is replaced with the Unknown text.
        if (dataCustomer.fullName == "") {
            holder.tvName.setText(R.string.Unknown)
        } else {
            holder.tvName.text = dataCustomer.fullName
        }
        // Cleared rather than skipped so a recycled holder does not keep the previous customer's
        // number.
        if (dataCustomer.mobile == null || dataCustomer.mobile == "") {
            holder.tvCustomerPhone.text = ""
        } else {
            // A role with the "customer.customerPhone.read" permission sees the full formatted
            // number; any other role gets the hidePhoneNumberFormat form.
            if (PermissionUtils.checkPermissionByCurrentRole(
                    ViewUtils.getAccountInteract(holder.ivCustomer.context),
                    "customer.customerPhone.read",
                    0    )
            ) {
                holder.tvCustomerPhone.text = StringUtils.telephoneNumberFormat(dataCustomer.mobile!!)
            } else {
                holder.tvCustomerPhone.text = StringUtils.hidePhoneNumberFormat(dataCustomer.mobile!!)

            }
        }


        // White text only for the selected row on a tablet; every other bind resets to black and
        // gray so recycled holders lose the highlight colours.
        if (itemSelected == position && ExApplication.checkIsTablet()) {
            holder.tvName.setTextColor(Color.WHITE)
            holder.tvCustomerPhone.setTextColor(Color.WHITE)
        } else {
            holder.tvName.setTextColor(Color.BLACK)
            holder.tvCustomerPhone.setTextColor(Color.GRAY)

        }
        // The friendly and VIP labels are hidden on every bind.
        holder.tvFriendly.visibility = View.INVISIBLE
        holder.tvVip.visibility = View.INVISIBLE
        // The gift label shows day/month as stored; for example, dobDate "5" and dobMonth "3" show
        // "5/3".
        if (checkIfTodayIsBirthday(dataCustomer.dobDate,dataCustomer.dobMonth)){
            holder.ivGift.visibility = View.VISIBLE
            holder.ivGift.text = "${dataCustomer.dobDate}/${dataCustomer.dobMonth}"
        }else{
            holder.ivGift.visibility = View.INVISIBLE
        }

    }

    /**
     * Compares against the device's current date. Null, blank or non-numeric values return false,
     * because toInt throws NumberFormatException. For example, "7" and "12" on 7 December give 11
     * + 1 = 12, so the result is true.
     */
    fun checkIfTodayIsBirthday(birthDay: String?, birthMonth: String?): Boolean {
        val calendar = Calendar.getInstance()
        if (birthDay == null || birthMonth == null)
            return false
        try {
            val dobD = birthDay.toInt()
            val dobM = birthMonth.toInt()

            // Calendar.MONTH is zero-based, the stored month is one-based
            if (calendar.get(Calendar.DAY_OF_MONTH) == dobD &&
                    calendar.get(Calendar.MONTH) + 1 == dobM){
                return true
            } else {
                return false
            }
        } catch (e: NumberFormatException) {
            return false
        }
    }

    /**
     * Moves the selection to row 0. The old row is redrawn only when it is above 0. For example,
     * from 4, row 4 is redrawn plain and row 0 is redrawn highlighted; from -1, only row 0 is
     * redrawn.
     */
    fun refreshItemSelect(){
        if (itemSelected > 0) notifyItemChanged(itemSelected)
        itemOldSelected = 0
        itemSelected = 0
        notifyItemChanged(0)
    }
    override fun getItemCount(): Int {
        return mInterf.getCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderListCustomer {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_swipe_customer, parent, false)
        // The adapter is passed twice, once as the click listener and once as the swipe listener.
        return ViewHolderListCustomer(view, this,this)
    }

    override fun onClick(v: View) {
        if (v.getId() == R.id.viewRoot) {
            // The tag must implement IGetPosition, or the cast throws ClassCastException.
            val getPosition: IGetPosition = v.tag as IGetPosition
            if (ExApplication.checkIsTablet()){
                itemSelected = getPosition.getPosition()
                notifyItemChanged(itemSelected)
                mInterf.openDetailCustomer(getPosition.getPosition())

                // itemOldSelected still holds the previous row here, so it is updated only after
                // this redraw.
                notifyItemChanged(itemOldSelected);
                itemOldSelected = itemSelected
            }else{
                mInterf.openDetailCustomer(getPosition.getPosition())
            }

        }
    }

    override fun onSwipeItemClick(view: View?, left: Boolean, index: Int) {
        // The view is asserted non-null and its tag supplies the row; left and index are not used.
        val getPosition: IGetPosition = view!!.tag as IGetPosition
        mInterf.onDeleteProduct(getPosition.getPosition())
    }

    companion object {
        /**
         * Looks up each child view once and asserts it non-null, so a missing id throws when the
         * holder is created; itemView must be a SwipeLayout.
         */
        class ViewHolderListCustomer(
            itemView: View,
            onClick: View.OnClickListener,
            onClickSwipe : SwipeLayout.OnSwipeItemClickListener
        ) : BaseViewHolder(itemView) {
            val ivCustomer = itemView.findViewById<CircleImageView>(R.id.iv_cover_image_customer)!!


            val tvName = itemView.findViewById<TextView>(R.id.tv_title_customer_detail)!!
            val ivGift = itemView.findViewById<TextView>(R.id.iv_gift)!!
            val tvVip = itemView.findViewById<TextView>(R.id.tv_vip)!!
            val tvCustomerPhone =
                itemView.findViewById<TextView>(R.id.tv_content_customer_detail)!!
            val tvFriendly = itemView.findViewById<TextView>(R.id.tv_friendly)!!

            init {
                val viewRoot = itemView.findViewById<View>(R.id.viewRoot)
                setOnClickView(onClick, viewRoot)
                (itemView as SwipeLayout).setOnSwipeItemClickListener(onClickSwipe)

                // Runs after setOnClickView, so it passes whatever tag viewRoot has at that point,
                // with 0 as the second argument.
                itemView.setTagRight(viewRoot.tag, 0);
            }


        }


    }

    /**
     * Implemented by the host screen, which owns the customer list; every position passed in is an
     * adapter position.
     */
    interface INewAdapter {

        fun getCount(): Int
        fun getDataCustomer(position: Int): Customers
        fun openDetailCustomer(position: Int)
        fun onDeleteProduct(position: Int)
    }

    var mInterf: INewAdapter = interf

}
