/*
 * MVP contract for the account screen: the presenter handles logout, loading the location list and
 * notification unregistration, and the view gets success and error callbacks for logout and the
 * list.
 */
package vn.galrinex.android.ui.main.home.accounts

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.location.GetLocationListResponse

interface AccountContact {
    interface View : BaseViewUI {
        fun finishGetLocationList(response: GetLocationListResponse)
        fun errorGetLocationList(error: Throwable)
        fun finishLogout()
        fun errorLogout(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        fun logout()
        fun getLocationList()
        fun unRegisterNotification()
    }
}
