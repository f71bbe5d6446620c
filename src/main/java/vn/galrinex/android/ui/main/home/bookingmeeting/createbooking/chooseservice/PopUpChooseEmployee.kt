/*
 * Shows Operators in a popup window where each row can be switched between selected and not
 * selected. The nested adapter reads the count and each row from IPopUpChooseEmployee, and it
 * makes the popup the click listener of every row. A click flips isSelect on the Operator object
 * returned by the host, passes that object to chooseEmployee, and refreshes only that row. On
 * rebind, root.isSelected is set from the flag, so selection state lives in the host's Operator
 * objects, not in the popup or the adapter.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.chooseservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemServiceBinding
import vn.galrinex.android.databinding.PopUpReccylerviewBinding
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.utils.StringUtils

/**
 * binding.root becomes the popup's content view, and the given width and height are passed
 * straight to PopupWindow.
 */
class PopUpChooseEmployee(
    private val binding: PopUpReccylerviewBinding,
    private val inter: IPopUpChooseEmployee,
    width: Int,
    height: Int
) : PopupWindow(binding.root, width, height), View.OnClickListener {

    init {
        // Kotlin runs init after the PopupWindow constructor, so contentView is already
        // binding.root when inits reads its context.
        this.inits()
    }

    private fun inits() {
        binding.rcPopUp.layoutManager = LinearLayoutManager(contentView.context)
        binding.rcPopUp.adapter = ChooseEmployeeAdapter(this, inter)
        binding.tvTitle.setText(R.string.Choose_services)
    }

    override fun onClick(view: View) {
        val info = view.tag as Function0<*>
        val index = info.invoke() as Int
        // The flag is changed in place on the host's object: false becomes true, and a second
        // click sets it back to false. chooseEmployee therefore receives the same Operator for
        // both selecting and deselecting, and has to read isSelect to tell which one happened.
        inter.getDataEmployee(index).isSelect = !inter.getDataEmployee(index).isSelect
        inter.chooseEmployee(inter.getDataEmployee(index))
        // Only the clicked row is rebound, which copies the new flag onto its selected state.
        binding.rcPopUp.adapter?.notifyItemChanged(index)
    }

    /**
     * This is a nested class rather than an inner one, so the click listener and the host
     * interface are passed in explicitly instead of being reached through the popup.
     */
    class ChooseEmployeeAdapter(
        val onClick: View.OnClickListener,
        val inter: IPopUpChooseEmployee
    ) : RecyclerView.Adapter<ChooseEmployeeAdapter.ChooseEmployeeViewHolder>() {

        class ChooseEmployeeViewHolder(
            val binding: ItemServiceBinding,
            onClickItem: View.OnClickListener
        ) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // The tag is a () -> Int lambda that captures the holder, so onClick gets the
                // row's position at the time of the click.
                binding.root.tag = { adapterPosition }
                binding.root.setOnClickListener(onClickItem)
            }
        }

        override fun onBindViewHolder(holder: ChooseEmployeeViewHolder, position: Int) {
            val dataEmployee = inter.getDataEmployee(position)
            // With no avatar URL, the grey circle is loaded as the image, so a recycled row does
            // not keep another operator's picture.
            if (StringUtils.isEmpty(dataEmployee.avatarUrl)) {
                Glide.with(holder.binding.ivAvatar)
                    .load(R.drawable.bg_circle_grey_normal)
                    .into(holder.binding.ivAvatar)
            } else {
                Glide.with(holder.binding.ivAvatar)
                    .load(dataEmployee.avatarUrl)
                    .placeholder(R.drawable.bg_circle_grey_normal)
                    .error(R.drawable.bg_circle_grey_normal)
                    .into(holder.binding.ivAvatar)
            }
            holder.binding.tvService.text = dataEmployee.name
            // The selected state is set on every bind, so a recycled row does not carry over
            // another operator's selection.
            holder.binding.root.isSelected = dataEmployee.isSelect
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ChooseEmployeeViewHolder = ChooseEmployeeViewHolder(
            ItemServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )

        override fun getItemCount(): Int {
            return inter.getCountEmployee()
        }
    }


    /**
     * The host owns the Operators, and getDataEmployee must return the same object each time for
     * the toggle in onClick to last.
     */
    interface IPopUpChooseEmployee {
        fun getCountEmployee(): Int
        fun getDataEmployee(position: Int): Operator
        fun chooseEmployee(service: Operator)
    }
}
