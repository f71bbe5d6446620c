/*
 * Links the city spinner to the district spinner. Picking a city replaces the fragment's district
 * list, adapter and district listener. The new listener writes both the city and district ids back
 * into the fragment when a district is picked.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.View
import android.widget.AdapterView

import vn.galrinex.android.ui.main.home.customer.DistrictAdapter

class CreateBookingEventSpinnerListener(private val fragment: CreateBookingFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        // Reload the district spinner with the districts of the selected city
        fragment.disticts =  fragment.city!![position].district
        fragment.mAdapterDistrict = DistrictAdapter(fragment.requireContext(), fragment.disticts!!)
        fragment.spinnerDistict!!.adapter = fragment.mAdapterDistrict
        fragment.spinnerDistict!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, districtPosition: Int, id: Long) {
                // The city position is captured from the outer selection, so cityCode is set only
                // when a district is picked, not when the city itself changes.
                fragment.cityCode = fragment.city!![position].id
                fragment.districtCode= fragment.city!![position].district[districtPosition]!!.id
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }
    override fun onNothingSelected(p0: AdapterView<*>?) {

    }
}
