/*
 * Reacts to a city choice by loading that city's districts into a new adapter on the district
 * spinner and attaching a district listener tied to this city's position.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.View
import android.widget.AdapterView

import vn.galrinex.android.ui.main.home.customer.DistrictAdapter

class CreateBookingDialogSpinnerListener( val dialog: CreateBookingDialog) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        dialog.disticts = dialog.city!![position].district
        dialog.mAdapterDistrict = DistrictAdapter(dialog.context,dialog.disticts!!)
        dialog.spinnerDistict!!.adapter = dialog.mAdapterDistrict
        // Replacing the listener each time keeps district ids indexed into the newly chosen city.
        dialog.spinnerDistict!!.onItemSelectedListener = CreateBookingDialogDistrictListener(this,position)
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }
}
