/*
 * Runs the account interaction's location list request and hands the outcome to the view.
 */
package vn.galrinex.android.ui.main.home

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class HomeTabPresenter(
    view: HomeTabContract.View, mAccountInteraction: IAccountInteraction
) : BasePresenterM<HomeTabContract.View>(view, mAccountInteraction),
    HomeTabContract.Presenter {

    override fun getLocationList() {
        // The first lambda gets the response and the second the throwable, matching the view's two
        // callbacks.
        subscribeHasDispose(mAccountInteraction.getLocationList(), {
            view.finishGetLocationList(it)
        }, {
            view.errorGetLocationList(it)
        })
    }

}
