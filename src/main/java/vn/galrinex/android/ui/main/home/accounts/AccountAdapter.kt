/*
 * Shows a list of locations in a RecyclerView, with all data coming from a host that implements
 * IAccountAdapter. The adapter keeps no list of its own, so the host must call a notify method
 * after changing its data. Each view holder tags its row with an IGetPosition object, which lets
 * the one adapter-wide click listener turn a tapped view back into a position for the host.
 * Binding marks the row whose id equals the host's working-location id, and separately marks rows
 * whose isSelect flag is set.
 */
package vn.galrinex.android.ui.main.home.accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.ui.base.IGetPosition

class AccountAdapter(intef: IAccountAdapter): RecyclerView.Adapter<AccountAdapter.Companion.ViewHolderAccount>(),
    View.OnClickListener {
    /**
     * The host answers every count, item and id query and receives every click, so the adapter's
     * output changes only when the host's data does.
     */
    val mInterf: IAccountAdapter = intef

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAccount {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_location_salon_in_account,
            parent,
            false
        )
        // The adapter itself is passed as the click listener, so one onClick instance serves every
        // row.
        return ViewHolderAccount(view, this)
    }

    override fun onBindViewHolder(holder: ViewHolderAccount, position: Int) {
        val account = mInterf.getDataListLocation(position)
        holder.tvNameLocationSalon.text = account.address
        // The label uses a 1-based index, so position 0 is shown as number 1 followed by the
        // location name.
        holder.tvIndexLocation.text = "Địa điểm ${position + 1}: ${account.name}"

        // The main-location icon depends only on the id match, not on isSelect, so one row can
        // show both icons.
        if (account.id == mInterf.getIdWorkingLocation()) {
            holder.ivMainLocation.visibility = View.VISIBLE
        } else {
            holder.ivMainLocation.visibility = View.GONE
        }

        if (account.isSelect) {
            holder.ivWorkingLocation.visibility = View.VISIBLE
        } else {
            holder.ivWorkingLocation.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mInterf.getCount()
    }

    override fun onClick(view: View) {
        // The cast relies on the tag set in ViewHolderAccount's init, so only row views created by
        // this adapter can reach this method.
        val getPosition = view.tag as IGetPosition
        val pos = getPosition.getPosition()
        // A holder that has been removed, or whose data change is still waiting for layout,
        // reports NO_POSITION, and such taps are ignored.
        if (pos == RecyclerView.NO_POSITION) return
        mInterf.onClickItem(pos)
    }

    companion object {
        /**
         * The four child views are looked up once when the holder is created and reused on every
         * bind.
         */
        class ViewHolderAccount(itemView: View, onClick: View.OnClickListener) :
            RecyclerView.ViewHolder(itemView) {

            val tvNameLocationSalon: TextView = itemView.findViewById(R.id.tv_name_location_salon)
            val ivMainLocation: ImageView = itemView.findViewById(R.id.iv_main_location)
            val ivWorkingLocation: ImageView = itemView.findViewById(R.id.iv_working_location)
            val tvIndexLocation: TextView = itemView.findViewById(R.id.tv_index_location)

            init {
                // The tag lets the shared click listener look up this row's position
                itemView.tag = object : IGetPosition {
                    override fun getPosition(): Int {
                        return adapterPosition
                    }
                }
                itemView.setOnClickListener(onClick)
            }
        }
    }

    /**
     * getDataListLocation is called with each position from 0 up to getCount() - 1.
     */
    interface IAccountAdapter {
        fun getCount(): Int
        fun getDataListLocation(position: Int): Location
        fun getIdWorkingLocation(): Int
        fun onClickItem(position: Int)
    }
}
