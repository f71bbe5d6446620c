/*
 * Pairs the main screen with its presenter: the presenter loads server data, unregisters
 * notifications and logs out, and the view receives the logout result.
 */
package vn.galrinex.android.ui.main

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface MainContract {

    interface View : BaseViewUI {
        fun finishLogout()
        fun errorLogout(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        fun loadDataFromServerAfterLogin()
        fun loadDataFromServerWhenAppResume()
        fun unRegisterNotification()
        fun logout()
    }
}
