package vn.galrinex.android

import org.junit.Assert.assertNotNull
import org.junit.Test
import vn.galrinex.android.ui.main.home.HomePhoneFragment

class SessionTest : AppTest() {
    @Test
    fun logsInThroughBothStepsIntoThePhoneHome() {
        val main = login()
        waitFor("phone home") { fragment<HomePhoneFragment>(main) != null }
        assertNotNull(fragment<HomePhoneFragment>(main))
    }
}
