package vn.galrinex.android

import org.junit.Test
import org.robolectric.Robolectric
import vn.galrinex.android.ui.start.StartActivity

/**
 * The start command (README): AppTest starts the stub server and sets `salon.server` to it; this
 * launches StartActivity under Robolectric, as the manifest's launcher, and prints the texts of the
 * screen it reaches. Not named *Test, so the normal test run skips it:
 * `mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false`
 */
class Start : AppTest() {
    @Test
    fun start() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle()
        println("salon.server=" + System.getProperty("salon.server"))
        val screen = start.supportFragmentManager.fragments.lastOrNull() ?: start
        println(screen.javaClass.simpleName + ": " + texts(start.window.decorView).joinToString(" | "))
    }
}
