/*
 * Runs the main screen: before the layout loads it keeps the launching intent's extras and locks
 * orientation to landscape on tablets, portrait otherwise. initComponents builds a MainPresenter
 * held in the companion object, opens the tablet or phone home fragment with those extras, then
 * picks the after-login or on-resume server load by isStartedFromLogin. Later intents replace the
 * extras and post any DataPush to the account interact object.
 */
package vn.galrinex.android.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import com.galtavan.realmmvp.ui.base.activity.BaseActivity
import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import com.galtavan.realmmvp.utils.Constants

import java.util.Date

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.ViewUtils

class MainActivity : BaseActivity(), MainContract.View {

    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show it.
     */
    private var currentBackPress: Long = 0
    /**
     * Extras of the newest intent, handed to the first home fragment in initComponents.
     */
    var bundle: Bundle? = null

    override fun beforLoadUI() {
        val intent = intent
        bundle = intent.extras
        if (bundle != null) {
            mIsClearMemoryActivity = false
        }

        Log.e("PushData", "MainActivity Kill")

        if (ExApplication.checkIsTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.beforLoadUI()
    }

    override fun getLayoutMain(): Int {
        return R.layout.activity_main
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        bundle = intent.extras
        if (intent.extras != null) {
            // Yields null when the key is absent, so nothing is posted.
            val dataPush = intent.extras!!.getSerializable(Constants.KEY_DATA) as DataPush?
            if (dataPush != null) {
                ViewUtils.getAccountInteract(this).post(DataPush::class.java, dataPush)
            }
        }
        mIsClearMemoryActivity = false
        Log.e("PushData", "MainActivity exist")
    }

    override fun initComponents() {
        // Stored in the companion so onLogout401 can reach it without an instance; each new
        // MainActivity overwrites it.
        mPresenter = MainPresenter(this, ViewUtils.getAccountInteract(this))
        ExApplication.isRunningMain = true
        viewRoot = findViewById<FrameLayout>(R.id.content)
        if (ExApplication.checkIsTablet()) {
            OpenFragmentUtils.openFirstHomeTabFragment(supportFragmentManager, bundle)
        } else {
            OpenFragmentUtils.openFirstHomePhoneFragment(supportFragmentManager, bundle)
        }
        if (isStartedFromLogin) {
            mPresenter!!.loadDataFromServerAfterLogin()
        } else {
            mPresenter!!.loadDataFromServerWhenAppResume()
        }
    }

    override fun findViewByIds() {

    }

    override fun setEvents() {

    }

    override fun onBackPressed() {
        val supportFragmentManager = supportFragmentManager
        if (supportFragmentManager.backStackEntryCount == 0) {
            // Require a second back press within 1.5 s to leave the app
            val currentTime = Date().time
            // Example: a hint at 10000 ms and a press at 11200 ms differ by 1200, so the app
            // exits; a press at 12000 ms differs by 2000 and shows the hint again.
            if (currentTime - currentBackPress > 1500) {
                showSuccessMessage(R.string.Continue_press_to_back)
                currentBackPress = currentTime
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    fun openUpdateCustomer(clazz: Class<out BaseFragment>, idCustomer: Int) {
        OpenFragmentUtils.openUpdateCustomerFragment(supportFragmentManager, clazz, idCustomer)
    }

    override fun finishLogout() {
        ViewUtils.logoutFinish(this)
        ViewUtils.getAccountInteract(this).clearAllData()
    }

    override fun errorLogout(error: Throwable) {
        // Falls back to the error's description if it has no message.
        showMessage(error.message ?: error.toString())
    }

    companion object {
        var mPresenter: MainPresenter? = null
        var isStartedFromLogin: Boolean = false

        fun onLogout401() {
            // Throws NullPointerException if no MainActivity has run initComponents yet.
            mPresenter!!.logout()
        }
    }
}
