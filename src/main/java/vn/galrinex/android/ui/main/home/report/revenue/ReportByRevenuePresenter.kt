/*
 * Carries out the revenue report contract by passing each request's arguments, in the same order,
 * to the account interaction and routing the outcome back to the view.
 */
package vn.galrinex.android.ui.main.home.report.revenue

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

class ReportByRevenuePresenter(view: ReportByRevenueContact.View,
                               mAccountInteraction: IAccountInteraction) : BasePresenterM<ReportByRevenueContact.View>(view, mAccountInteraction), ReportByRevenueContact.Presenter {
    override fun getListOrderReportByTime(endDate: String, locationId: Int?, reportBy: String, startDate: String, timeZone: String) {
        // The interaction's result goes to subscribeHasDispose with two callbacks. The first
        // receives the ReportByTimeResponse and calls the view's finish method, and the second
        // receives the Throwable and calls its error method.
        subscribeHasDispose(mAccountInteraction.getListOrderReportByTime(endDate, locationId, reportBy, startDate, timeZone),
                {
                    view.finishGetListOrderReportByTime(it)
                }, {
            view.errorGetListOrderReportByTime(it)
        })
    }

    override fun getListOrderReportByTimeAllLocation(endDate: String, reportBy: String, startDate: String, timeZone: String) {
        // Same flow as above, but using the all-location call and its own view callbacks, so the
        // view can tell the two results apart.
        subscribeHasDispose(mAccountInteraction.getListOrderReportByTimeAllLocation(endDate, reportBy, startDate, timeZone),
                {
                    view.finishGetListOrderReportByTimeAllLocation(it)
                }, {
            view.errorGetListOrderReportByTimeAllLocation(it)
        })
    }
}
