/*
 * MVP contract for the splash screen: the presenter starts one combined load, and the view gets
 * one callback on success and one on failure.
 */
package vn.galrinex.android.ui.start.splash

import com.galtavan.realmmvp.ui.base.BaseViewUI

import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface SplashContract {
    interface View : BaseViewUI {
        fun finishGetLocationListAndProductService()
        fun errorGetLocationListAndProductService(error: Throwable)
    }
    interface Presenter : IBasePresenterM {
        fun getLocationListProductServiceOperator()
    }
}
