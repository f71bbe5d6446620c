/*
 * Runs the splash load for SplashFragment: one interactor call fetches the combined data, and
 * subscribeHasDisposePair routes its outcome to the view.
 */
package vn.galrinex.android.ui.start.splash

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class SplashPresenter(view: SplashContract.View, mAccountInteraction: IAccountInteraction) :
    BasePresenterM<SplashContract.View>(view, mAccountInteraction), SplashContract.Presenter {
    override fun getLocationListProductServiceOperator() {
        subscribeHasDisposePair(
            mAccountInteraction.getLocationListProductServiceEmployeeCountryTableCard(),
            {
                // The loaded value is not passed on. The view only learns that loading finished,
                // or receives the Throwable on failure.
                view.finishGetLocationListAndProductService()
            },
            {
                view.errorGetLocationListAndProductService(it)
            }
        )
    }
}
