/*
 * Shows employees from a host callback in a spinner, with row 0 set aside for an all-employees
 * entry. The closed view and the drop-down rows each store their view binding in the root view's
 * tag, so recycled rows skip inflation. The drop-down marks the row whose index equals
 * currentSelect.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.bumptech.glide.Glide

import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemChooseEmployeeBinding
import vn.galrinex.android.databinding.ItemTextBinding
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.utils.StringUtils

class ChooseEmployeeSpinnerAdapter(val inter: IChooseEmployeeSpinnerAdapter) : BaseAdapter() {
    /**
     * This is the index of the drop-down row drawn as selected. The default of -1 matches no row,
     * because positions start at 0.
     */
    var currentSelect = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewBinding: ItemTextBinding? = null
        val view = convertView ?: run {
            viewBinding =
                ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewBinding!!.root.also {
                it.tag = viewBinding
            }
        }
        // A recycled row reuses the binding stored in its tag, so the cast expects convertView to
        // have been inflated by this method.
        viewBinding = viewBinding ?: view.tag as ItemTextBinding

        if (position == 0) {
            viewBinding!!.tvContent.setText(R.string.All_employee)
        } else {
            inter.getEmployee(position).run {
                // An empty name still sets the text to an empty string, so a recycled row does not
                // keep the previous employee's name.
                if (StringUtils.isEmpty(name)) {
                    viewBinding!!.tvContent.text = ""
                } else {
                    viewBinding!!.tvContent.text = name
                }
            }
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewBinding: ItemChooseEmployeeBinding? = null
        val view = convertView ?: kotlin.run {
            viewBinding =
                ItemChooseEmployeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewBinding!!.root.also {
                it.tag = viewBinding
            }
        }
        viewBinding = viewBinding ?: view.tag as ItemChooseEmployeeBinding
        viewBinding!!.btnSelect.isSelected = currentSelect == position

        if (position == 0) {
            // INVISIBLE keeps the avatar's space, unlike GONE, so the all-employees label stays
            // aligned with the other names.
            viewBinding!!.ivAvatar.visibility = View.INVISIBLE
            viewBinding!!.tvName.setText(R.string.All_employee)
        } else {
            viewBinding!!.ivAvatar.visibility = View.VISIBLE
            inter.getEmployee(position).run {
                // An empty URL loads the grey circle drawable, which also replaces any avatar left
                // on a recycled row.
                if (StringUtils.isEmpty(avatarUrl)) {
                    Glide.with(viewBinding!!.ivAvatar).load(R.drawable.bg_circle_grey_normal)
                        .into(viewBinding!!.ivAvatar)
                } else {
                    Glide.with(viewBinding!!.ivAvatar).load(avatarUrl)
                        .into(viewBinding!!.ivAvatar)
                }
                viewBinding!!.tvName.text = name
            }
        }
        return view
    }

    override fun getItem(position: Int): Operator {
        return inter.getEmployee(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        // The count comes straight from the host, so it must include the all-employees row at
        // position 0.
        return inter.getCountEmployee()
    }

    interface IChooseEmployeeSpinnerAdapter {
        fun getCountEmployee(): Int
        fun getEmployee(position: Int): Operator
    }
}
