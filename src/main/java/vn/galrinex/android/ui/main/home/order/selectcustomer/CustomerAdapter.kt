/*
 * Shows customers as rows with name, mobile, avatar and a check icon, and moves the pick between
 * them by flipping each customer's isSelect flag. customerList is the list on screen, which the
 * owner may shrink to a search result in place. allCustomers is the full list, so a pick can clear
 * a flag that the filter hides. postOneSeleted holds the on-screen index of the marked row, or -1,
 * and notifySingleSelecct must re-resolve it whenever customerList changes.
 */
package vn.galrinex.android.ui.main.home.order.selectcustomer

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal

class CustomerAdapter(val customerList: MutableList<Customers>, private val allCustomers: List<Customers> = customerList) :
        RecyclerView.Adapter<CustomerAdapter.ViewHolder>() {
    /**
     * Index into customerList of the marked row, or -1 when none. It is not tied to a customer
     * object, so it goes stale when the list contents change.
     */
    var postOneSeleted = -1

    /**
     * Starts from the first customer already flagged: flags [false, true, true] give 1.
     */
    init {
        for (i in customerList.indices) {
            if (customerList[i].isSelect) {
                postOneSeleted = i
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_list_employee, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(customerList[position])
        // The listener keeps the position from bind time, so it stays right only while rows are
        // rebound after each list change.
        holder.itemView.setOnClickListener {
            onSelectEmp(customerList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return customerList.size
    }

    fun onSelectEmp(employee: Customers, position: Int) {
        // A row picked while a search hides the earlier pick unselects that one too.
        if (!employee.isSelect) allCustomers.forEach { if (customerList.none { row -> row === it }) it.isSelect = false }
        // With row 2 marked and row 5 clicked, row 2 is flipped and redrawn, then row 5 is flipped
        // and becomes postOneSeleted. Clicking row 2 itself skips this step and only flips that
        // row.
        if (postOneSeleted != -1) {
            if (position != postOneSeleted) {
                customerList[postOneSeleted].isSelect = !customerList[postOneSeleted].isSelect
                notifyItemChanged(postOneSeleted)
            }
        }
        employee.isSelect = !employee.isSelect
        postOneSeleted = position
        notifyItemChanged(position)
    }

    // Re-resolves the selected position after the list contents changed
    fun notifySingleSelecct() {
        // Scans for the first flagged row in the current list and keeps -1 when the marked
        // customer is filtered out, then redraws every row so positions held by click listeners
        // are rebound.
        postOneSeleted = -1
        for (i in customerList.indices) {
            if (customerList[i].isSelect) {
                postOneSeleted = i
                break
            }
            if (postOneSeleted >= customerList.size) {
                postOneSeleted = -1
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Looks up the row views once per created row, so binding only sets text, check visibility and
     * the image.
     */
    class ViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val imgAvatar: CircleImageView = itemView.findViewById(R.id.img_emp_photo)
        val imgCheck: ImageViewLocal = itemView.findViewById(R.id.imgCheck)
        val tvNameEmp: TextViewNormal = itemView.findViewById(R.id.tvNameEmp)
        val tv_sub_tittle: TextViewNormal = itemView.findViewById(R.id.tv_sub_tittle)
        fun bindView(employee: Customers) {
            tvNameEmp.text = employee.fullName
            tv_sub_tittle.text = employee.mobile

            if (employee.isSelect) {
                imgCheck.visibility = View.VISIBLE
            } else {
                imgCheck.visibility = View.GONE
            }
            // isEmpty is true for a null or empty avatar, which shows the bundled no-image
            // drawable. Otherwise Glide loads the avatar with that drawable as its placeholder,
            // and both cases are center cropped.
            if (TextUtils.isEmpty(employee.avatar)) {
                Glide.with(imgAvatar)
                        .load(R.drawable.no_image_available)
                        .placeholder(R.drawable.no_image_available)
                        .centerCrop()
                        .into(imgAvatar)
            } else {
                Glide.with(imgAvatar)
                        .load(employee.avatar)
                        .placeholder(R.drawable.no_image_available)
                        .centerCrop()
                        .into(imgAvatar)
            }

        }
    }
}
