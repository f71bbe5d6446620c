package vn.galrinex.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.start.StartActivity
import java.time.Duration

/** Starts the app as Android does (manifest, ExApplication, StartActivity) against the stub server. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: StubServer
        const val SALON = "hoamai"
        const val EMAIL = "ha@hoamai.example"
        const val PASSWORD = "matkhau123"

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start(0)
            System.setProperty("salon.server", server.url())
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and its delayed tasks) until [done], while the network answers. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    fun later(ms: Long) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    fun startApp(intent: Intent? = null): StartActivity =
        Robolectric.buildActivity(StartActivity::class.java, intent).setup().get().also { idle() }

    /** The activity the last one started, created as Android would. */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
        assert(next.component!!.className == type.name) { "started ${next.component}" }
        return Robolectric.buildActivity(type, next).setup().get().also { idle() }
    }

    inline fun <reified F : Fragment> fragment(activity: AppCompatActivity): F? =
        find(activity.supportFragmentManager, F::class.java)

    fun <F : Fragment> find(fm: FragmentManager, type: Class<F>): F? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    fun <V : View> view(root: Activity, id: Int): V = root.findViewById<V>(id) ?: throw AssertionError("no view ${root.resources.getResourceEntryName(id)}")
    fun <V : View> view(root: Fragment, id: Int): V = root.requireView().findViewById<V>(id) ?: throw AssertionError("no view ${root.resources.getResourceEntryName(id)}")

    fun type(v: View, text: String) = (v as EditText).setText(text)
    fun click(v: View) { v.performClick(); idle() }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Every text the views under [v] show, in order. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the answers to the last requests (and those they set off in turn) reach the screens; at the end of a test,
     *  so that they reach its own screens and not the next test's. */
    @After fun settle() = repeat(3) { Thread.sleep(100); idle() }

    /** J1 and J2: looks up the salon, logs in and opens the main screen. */
    fun login(): MainActivity {
        val start = startApp()
        type(view(start, R.id.edt_name_salon), SALON)
        click(view(start, R.id.btn_login))
        waitFor("step two") { fragment<vn.galrinex.android.ui.start.loginstep2.LoginStepTwoFragment>(start)?.isResumed == true }
        type(view(start, R.id.edt_update_email), EMAIL)
        type(view(start, R.id.edt_password), PASSWORD)
        click(view(start, R.id.btn_login))
        waitFor("main screen started") { shadowOf(start).peekNextStartedActivity() != null }
        val main = follow(start, MainActivity::class.java)
        // J6 loads the salon's data in the background after login: wait for it, as a person waits for the spinner.
        val account = vn.galrinex.android.ui.utils.ViewUtils.getAccountInteract(main)
        waitFor("the salon's data loaded") {
            account.countOperator() > 0 && account.countProductServiceAtFreeThread() > 0 &&
                account.getLocalListTableThread(null).isNotEmpty() && account.getCustomersListLocalAtFreeThread().isNotEmpty()
        }
        return main
    }

    /** Calls the stub server's API directly (as another device would): a form or JSON body makes it a POST. */
    fun api(path: String, body: String? = null, token: String? = null, json: Boolean = false): com.google.gson.JsonObject {
        val c = java.net.URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (json) "application/json" else "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return com.google.gson.JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** A fresh session token from `/auth/login`, for [api] calls. */
    fun apiToken(password: String = PASSWORD): String? =
        api("/auth/login", "email=" + java.net.URLEncoder.encode(EMAIL, "UTF-8") + "&password=" + password).get("token")?.asString
}
