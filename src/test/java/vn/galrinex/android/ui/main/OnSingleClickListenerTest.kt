/*
 * Tests OnSingleClickListener's throttling under Robolectric, whose SystemClock.sleep advances the
 * simulated clock, so the taps land at 10,000, 11,000, 12,000 and 13,300 ms.
 */
package vn.galrinex.android.ui.main

import android.app.Application
import android.os.SystemClock
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnSingleClickListenerTest {
    @Test
    fun tapsCloserThan1200msApartAreIgnored() {
        var clicks = 0
        val listener = object : OnSingleClickListener() {
            override fun onSingleClick(v: View) { clicks++ }
        }
        val view = View(org.robolectric.RuntimeEnvironment.getApplication())
        SystemClock.setCurrentTimeMillis(10_000)
        listener.onClick(view)
        SystemClock.sleep(1000)
        listener.onClick(view)
        SystemClock.sleep(1000)
        listener.onClick(view)
        SystemClock.sleep(1300)
        listener.onClick(view)
        // Two clicks means the 12,000 ms tap was dropped even though 2,000 ms had passed since the
        // first. So each gap counts from the previous tap, whether it was accepted or not.
        assertEquals(2, clicks)
    }
}
