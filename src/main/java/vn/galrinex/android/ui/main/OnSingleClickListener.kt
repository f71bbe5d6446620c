/*
 * Click listener that passes a click to onSingleClick only if over 1200 ms have passed since the
 * previous one.
 */
package vn.galrinex.android.ui.main

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {
    var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - mLastClickTime
        // Updated even for dropped clicks, so taps every 1000 ms are all ignored.
        mLastClickTime = currentClickTime

        // khong lam gi neu click lien truc tiep
        if (elapsedTime <= 1200) {
            return
        }

        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)
}
