/*
 * Shows employees (Operator) as rows with an avatar and a name. The adapter keeps no list of its
 * own: it asks the IEmployeeSmallAdapter owner for the count and for each employee at bind time. A
 * change in the owner's data therefore appears only once the owner triggers a RecyclerView notify.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemEmployeeServiceSmallBinding
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.utils.StringUtils

class EmployeeSmallAdapter(val inter:IEmployeeSmallAdapter) : RecyclerView.Adapter<EmployeeSmallAdapter.EmployeeSmallViewHolder>() {
    override fun getItemCount() = inter.getCountEmployee()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmployeeSmallViewHolder {
        val binding = ItemEmployeeServiceSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmployeeSmallViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmployeeSmallViewHolder, position: Int) {
        val employee = inter.getEmployee(position)
        // With no avatar URL, the placeholder is loaded straight away. Otherwise the URL loads
        // with the same placeholder while pending and a grey circle if it fails.
        if (StringUtils.isEmpty(employee.avatarUrl)) {
            // Loading the placeholder through Glide, rather than setting it directly, replaces any
            // request still running on this recycled image view.
            Glide.with(holder.binding.ivAvatar).load(R.drawable.placeholder_avatar_sqr).into(holder.binding.ivAvatar)
        } else {
            Glide.with(holder.binding.ivAvatar).load(employee.avatarUrl)
                .placeholder(R.drawable.placeholder_avatar_sqr)
                .error(R.drawable.bg_circle_grey_normal)
                .into(holder.binding.ivAvatar)
        }
        holder.binding.tvName.text = employee.name
    }

    class EmployeeSmallViewHolder(val binding:ItemEmployeeServiceSmallBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * The owner supplies the data; getEmployee is called once for each bound position from 0 to
     * getCountEmployee() - 1.
     */
    interface IEmployeeSmallAdapter{
        fun getCountEmployee(): Int
        fun getEmployee(position: Int): Operator
    }
}
