/*
 * Shows the tables of the account's current location in a popup and reports the one the user taps.
 * The table list is read once when the popup is built and kept as a fixed snapshot, and the
 * adapter shares that same list. A tap looks up the table at the row's position, passes it to
 * chooseTable and closes the popup.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.chooseservice

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.R
import vn.galrinex.android.databinding.ItemTextBinding
import vn.galrinex.android.databinding.PopUpReccylerviewBinding
import vn.galrinex.android.remote.model.table.Table
import vn.galrinex.android.ui.utils.ViewUtils

@SuppressLint("ViewConstructor")
class PopUpChooseTable(private val binding: PopUpReccylerviewBinding,
                         private val inter: IPoUpChooseService,
                         width: Int, height: Int) : PopupWindow(binding.root, width, height),
    View.OnClickListener {

    private val tables: List<Table>
    init {
        // A null current location makes the !! throw, so the popup cannot be built when no
        // location is set.
        val locationId = ViewUtils.getAccountInteract(contentView.context).getCurrentLocation()?.id!!
        // The list is read only here, so tables added or removed later do not appear while this
        // popup exists.
        tables = ViewUtils.getAccountInteract(contentView.context).getLocalListTableThread(locationId)

        // Runs after tables is assigned because the adapter takes that list when inits creates it.
        inits()
    }

    private fun inits() {
        binding.rcPopUp.apply {
            layoutManager = LinearLayoutManager(contentView.context)
            adapter = PopUpChooseTableAdapter(this@PopUpChooseTable, tables)
        }
        binding.tvTitle.setText(R.string.Choose_position)
    }

    override fun onClick(view: View) {
        // The item view's tag supplies its current adapter position
        @Suppress("UNCHECKED_CAST")
        val position = (view.tag as () -> Int)()

        // The position indexes the same list the adapter displays, so the chosen table matches the
        // tapped row.
        inter.chooseTable(tables[position])
        dismiss()
    }

    /**
     * This nested interface shares its name with the one in PopUpChooseService but is a separate
     * type with only chooseTable.
     */
    interface IPoUpChooseService {
        fun chooseTable(table: Table)
    }

    class PopUpChooseTableAdapter(val onClick: View.OnClickListener, val tables: List<Table>)
        : RecyclerView.Adapter<PopUpChooseTableAdapter.ChooseTableViewHolder>() {

        class ChooseTableViewHolder(val binding: ItemTextBinding, onClick: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
            init {
                // Same position lambda as the service rows, which onClick calls when the row is
                // tapped.
                binding.root.tag = {
                    adapterPosition
                }
                binding.root.setOnClickListener(onClick)
            }
        }

        override fun getItemCount(): Int = tables.size

        override fun onBindViewHolder(holder: ChooseTableViewHolder, position: Int) {
            val table = tables[position]
            holder.binding.tvContent.text = table.name
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseTableViewHolder {
            val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChooseTableViewHolder(binding, onClick)
        }

    }
}
