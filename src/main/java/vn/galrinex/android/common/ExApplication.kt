/*
 * Builds the app's dependency component at startup and keeps a shared, ordered list of live
 * activities through lifecycle callbacks. The companion object exposes that list so code without
 * an activity reference can find the newest one. On a 401 response, it uses the newest activity to
 * show a logout dialog or reset the start screen to login. The isLogout flag, set by the dialog
 * and cleared whenever an activity is created, limits repeat dialogs.
 */
package vn.galrinex.android.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.galtavan.realmmvp.MVPApplication

import vn.galrinex.android.R
import vn.galrinex.android.remote.dagger.component.DaggerExApplicationComponent
import vn.galrinex.android.remote.dagger.component.ExApplicationComponent
import vn.galrinex.android.remote.dagger.module.ExApplicationModule
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.start.StartActivity
import vn.galrinex.android.ui.utils.DialogUltil

class ExApplication : MVPApplication<ExApplicationComponent>(), Application.ActivityLifecycleCallbacks {
    override fun initAppComponent() {
        // Clearing before registering callbacks means the list holds only activities created from
        // this point on.
        listActivity.clear()
        context = applicationContext
        registerActivityLifecycleCallbacks(this)
        mComponent = DaggerExApplicationComponent.builder()
            .exApplicationModule(ExApplicationModule(this)).build()
        mComponent.inject(this)
        // Until this runs, isTablet keeps its default of true.
        isTablet = resources.getBoolean(R.bool.isTablet)
    }


    override fun actionStopAllActivity() {
        mComponent.getAccountCount().optimizeStore()
    }

    override fun onActivityCreated(act: Activity, bundle: Bundle?) {
        super.onActivityCreated(act, bundle)
        // Creating any activity clears isLogout, so a later 401 can show the dialog again.
        isLogout = false
        listActivity.add(act)
    }

    override fun onActivityDestroyed(act: Activity) {
        super.onActivityDestroyed(act)
        listActivity.remove(act)
    }


    companion object {
        lateinit var context: Context
        var listActivity = mutableListOf<Activity>()
        var activity: Activity? = null
        var isRunningMain = false


        /**
         * Activities are appended on creation, so the last entry is the newest one still alive:
         * with [StartActivity, MainActivity] it returns MainActivity. An empty list gives null.
         */
        val currentActivity: Activity? get() {
            if (listActivity.size > 0) {
                activity = listActivity[listActivity.size - 1]
                return activity
            }
            activity = null
            return null
        }

        fun checkIsTablet(): Boolean {
            return isTablet
        }

        private var isTablet = true

        var isLogout = false

        fun onLogout401() {
            // Refreshes the stored activity; it becomes null when no activity is tracked
            currentActivity
            activity?.run {
                // After the user confirms the dialog, isLogout stays true, so further 401s show no
                // dialog until a new activity is created.
                if (this is MainActivity && !isLogout) {
                    var mess = getString(R.string.login_401)
                    DialogUltil.dialog401(this, mess) {
                        isLogout = true
                        MainActivity.onLogout401()
                    }
                } else if (this is StartActivity) {
                    this.resetDataToLogin()
                }
            }
        }

    }

}
