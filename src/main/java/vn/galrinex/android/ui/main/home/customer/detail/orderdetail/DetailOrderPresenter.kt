/*
 * Fetches the detail of one order through the account interaction and passes the outcome to the
 * view, running the request through subscribeHasDispose from BasePresenterM.
 */
package vn.galrinex.android.ui.main.home.customer.detail.orderdetail

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class DetailOrderPresenter(view: DetailOrderContact.View, mAccountInteraction: IAccountInteraction) : BasePresenterM<DetailOrderContact.View>(view, mAccountInteraction), DetailOrderContact.Presenter {


    /**
     * The id goes unchanged to getOrderDetail; a success goes to finishGetListOrderDetail and an
     * error to errorGetListOrderDetail.
     */
    override fun getListOrderDetail(id: Int) {
        subscribeHasDispose(
            mAccountInteraction.getOrderDetail(id),
            { view.finishGetListOrderDetail(it) }, { view.errorGetListOrderDetail(it) }
        )
    }
}
