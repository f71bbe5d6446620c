/*
 * Contract between the home tab's presenter, which starts a location list request, and its view,
 * which receives the response or the error.
 */
package vn.galrinex.android.ui.main.home

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.location.GetLocationListResponse

interface HomeTabContract {
    interface Presenter : IBasePresenterM {
        fun getLocationList()
    }

    interface View : BaseViewUI {
        fun finishGetLocationList(response: GetLocationListResponse)
        fun errorGetLocationList(error: Throwable)
    }
}
