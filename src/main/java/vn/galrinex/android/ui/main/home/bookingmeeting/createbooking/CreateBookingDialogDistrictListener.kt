/*
 * Stores the selected district on the shared dialog, using the city position fixed when the city
 * spinner built this listener.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

import android.view.View
import android.widget.AdapterView

class CreateBookingDialogDistrictListener(val spinnerListener: CreateBookingDialogSpinnerListener,val cityPosition:Int) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        // cityCode is written here together with districtCode, so it changes only after a district
        // is picked.
        spinnerListener.dialog.cityCode = spinnerListener.dialog.city!![cityPosition].id
       spinnerListener.dialog.districtCode = spinnerListener.dialog.city!![cityPosition].district[position]!!.id
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }
}
