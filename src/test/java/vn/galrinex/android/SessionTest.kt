package vn.galrinex.android

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.HomePhoneFragment

class SessionTest : AppTest() {
    @Test
    fun logsInThroughBothStepsIntoThePhoneHome() {
        val main = login()
        waitFor("phone home") { fragment<HomePhoneFragment>(main) != null }
        assertNotNull(fragment<HomePhoneFragment>(main))
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    fun logsInIntoTheTabletHome() {
        val main = login()
        waitFor("tablet home") { fragment<HomeTabFragment>(main) != null }
    }
}
