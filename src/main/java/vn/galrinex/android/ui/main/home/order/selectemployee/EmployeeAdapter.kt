/*
 * Lists operators with their name, title and avatar, plus a check mark shown when isSelect is set.
 * A row tap flips that flag, redraws the row and then tells IEmployeeAdapterListener. The listener
 * may change the flag again and redraw the whole list. empList is the list the dialog filters in
 * place, so this adapter displays whatever that list holds.
 */
package vn.galrinex.android.ui.main.home.order.selectemployee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.TextViewNormal

class EmployeeAdapter(val empList: MutableList<Operator>, val listener: IEmployeeAdapterListener) : RecyclerView.Adapter<EmployeeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_list_employee, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(empList[position])
        // The position is captured when the row is bound. The dialog follows every list change
        // with notifyDataSetChanged, which rebinds the rows and refreshes that position.
        holder.itemView.setOnClickListener { onSelectEmp(empList[position], position) }

    }

    override fun getItemCount(): Int {
        return empList.size
    }

    /**
     * Both branches flip the flag and redraw the row. The listener is called last, so it sees the
     * new value.
     */
    fun onSelectEmp(employee: Operator, position: Int) {
        if (employee.isSelect) {
            employee.isSelect = false
            notifyItemChanged(position)
        } else {
            employee.isSelect = true
            notifyItemChanged(position)
        }
        listener.onSelectedOperator(employee)
    }

    interface IEmployeeAdapterListener {
        fun onSelectedOperator(operator: Operator)
    }

    class ViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val imgAvatar: CircleImageView = itemView.findViewById(R.id.imgAvatar)
        val imgCheck: ImageViewLocal = itemView.findViewById(R.id.imgCheck)
        val tvNameEmp: TextViewNormal = itemView.findViewById(R.id.tvNameEmp)
        val tv_sub_tittle: TextViewNormal = itemView.findViewById(R.id.tv_sub_tittle)
        fun bindView(employee: Operator) {
            tvNameEmp.text = employee.name
            tv_sub_tittle.text = employee.title
            // The check mark follows isSelect on each bind, so a redraw after a flag change is
            // what updates it.
            if (employee.isSelect) {
                imgCheck.visibility = View.VISIBLE
            } else {
                imgCheck.visibility = View.GONE
            }
            Glide.with(imgAvatar)
                    .load(employee.avatarUrl)
                    .placeholder(R.drawable.placeholder_avatar_sqr)
                    .centerCrop()
                    .into(imgAvatar)


        }
    }
}
