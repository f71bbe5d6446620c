/*
 * Binds a RecyclerView list with one row per role, each showing that role's location name and
 * address. The adapter holds no data itself. It asks the supplied ILocationSalonAdapter for the
 * count and for the role at each position, so the owner must call notifyDataSetChanged after
 * changing what those methods return.
 */
package vn.galrinex.android.ui.main.home.accounts.editaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.Role

class LocationSalonAdapter(interf: ILocationSalonAdapter) :RecyclerView.Adapter<LocationSalonAdapter.Companion.ViewholderLoctionSalon>(){
    var mInterf : ILocationSalonAdapter = interf

    companion object{
        /**
         * Looks up the two text views once per inflated row, so binding only sets text.
         */
        class ViewholderLoctionSalon(itemview: View) :  RecyclerView.ViewHolder(itemview){
            var tvNameLocation : TextView = itemview.findViewById(R.id.tv_name_location_salon) as TextView
            var tvAddressLocation : TextView = itemview.findViewById(R.id.tv_address_location_salon) as TextView
        }
    }
    // Supplies the roles whose locations are listed
    interface ILocationSalonAdapter{
        fun getCount() : Int
        fun getData(position : Int) : Role
    }
    override fun onBindViewHolder(holder: ViewholderLoctionSalon, position: Int) {
          val data = mInterf.getData(position)
         // Each bound role is expected to carry a location, which supplies both the name and the
         // address.
         holder.tvNameLocation.text = data.location!!.name
        holder.tvAddressLocation.text = data.location!!.address
    }

    override fun getItemCount(): Int {
       return mInterf.getCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewholderLoctionSalon {
       // Inflates with attachToRoot false because RecyclerView attaches the row itself, while the
       // parent still supplies the layout params.
       val view = LayoutInflater.from(parent.context).inflate(R.layout.item_location_salon_in_account,parent,false)
        return ViewholderLoctionSalon(view)
    }
}
