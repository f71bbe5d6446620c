/*
 * Launch activity that decides where the app goes on start. If ExApplication reports the main
 * screen as running and the launch extras carry a notification id, it builds a DataPush from that
 * id and the "code" extra, hands it to MainActivity and finishes at once. Otherwise it locks the
 * orientation by device type and opens the login fragment when the account interaction has no
 * data, or the splash fragment when it does. resetDataToLogin and openMainActivity are the two
 * public exits: back to login after clearing data, or on to MainActivity.
 */
package vn.galrinex.android.ui.start

import android.content.Intent
import android.content.pm.ActivityInfo
import android.widget.FrameLayout

import com.galtavan.realmmvp.ui.base.activity.BaseActivity
import com.galtavan.realmmvp.utils.Constants

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.login.DataPush
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.ViewUtils

class StartActivity : BaseActivity() {

    override fun getLayoutMain(): Int {
        return R.layout.activity_start
    }

    override fun findViewByIds() {

    }

    override fun setEvents() {

    }

    /**
     * Set only when the launch extras hold a notification id; it carries the push type and code on
     * to MainActivity.
     */
    var dataPush: DataPush? = null
    var isAttach = false
    override fun beforLoadUI() {
        if (ExApplication.isRunningMain) {
            // The notification id must parse as an Int, or toInt throws NumberFormatException. A
            // missing "code" extra becomes the string "null" through toString.
            if (intent.extras != null && intent.extras!!.get(Constants.KEY_ID_NOTÌICATION) != null) {
                val type = intent.extras!!.get(Constants.KEY_ID_NOTÌICATION)!!.toString().toInt()
                val code = intent.extras!!.get("code").toString()
                dataPush =
                    DataPush(type, code)
                val intent = Intent()
                intent.setClass(this, MainActivity::class.java)
                intent.putExtra(Constants.KEY_DATA, dataPush)
                startActivity(intent)
                setMIsClearMemoryActivity(true)
                finish()
                // Returning here skips the orientation setup and the base class's beforLoadUI
                // step, since the activity is already finishing.
                return
            }
        }
        // Tablets are locked to landscape and all other devices to portrait, before the base class
        // step runs.
        if (ExApplication.checkIsTablet()) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.beforLoadUI()
    }

    override fun initComponents() {
        val contentLayout = findViewById<FrameLayout>(R.id.content)
        viewRoot = contentLayout

        // With no account data the login fragment opens; any account data leads to the splash
        // fragment.
        if (ViewUtils.getAccountInteract(this).data == null) {
            OpenFragmentUtils.openFirstLoginFragment(supportFragmentManager)
        } else {
            OpenFragmentUtils.openFirstSplashFragment(supportFragmentManager)
        }
    }

    fun resetDataToLogin() {
        // Clearing the data first means a later initComponents null check would also choose login.
        ViewUtils.getAccountInteract(this).clearAllData()
        DialogUltil.dialog401Login(this, this.getString(R.string.login_401))
        OpenFragmentUtils.openFirstLoginFragment(supportFragmentManager)
    }

    fun openMainActivity(isStartFromLogin: Boolean) {
        val intent = Intent()
        // This uses the same extras parsing as beforLoadUI, but it does not depend on the main
        // screen running. DataPush is added to the intent only when a notification id is present.
        if (getIntent().extras != null && getIntent().extras!!.get(Constants.KEY_ID_NOTÌICATION) != null) {
            val type = getIntent().extras!!.get(Constants.KEY_ID_NOTÌICATION)!!.toString().toInt()
            val code = getIntent().extras!!.get("code").toString()
           dataPush =
                DataPush(type, code)
            intent.putExtra(Constants.KEY_DATA, dataPush)
        }
        intent.setClass(this, MainActivity::class.java)
        // The flag is set on MainActivity's companion before the activity is started.
        MainActivity.isStartedFromLogin = isStartFromLogin
        startActivity(intent)
        finish()
    }
}
