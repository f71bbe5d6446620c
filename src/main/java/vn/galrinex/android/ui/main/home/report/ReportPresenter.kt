/*
 * Forwards each report request from the report screen to the account interaction layer and sends
 * the outcome back to the view. Every method passes its arguments unchanged to one interaction
 * call. It hands that call to the inherited subscribeHasDispose together with a success lambda and
 * an error lambda, and these call the view's matching finish or error method. The presenter holds
 * no fields of its own beyond what it passes to the base class.
 */
package vn.galrinex.android.ui.main.home.report

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.report.revenue.ReportByCustomerResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByLocationResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByOperatorResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse

class ReportPresenter
constructor(view: ReportContact.View,
            mAccountInteraction: IAccountInteraction)
    : BasePresenterM<ReportContact.View>(view, mAccountInteraction), ReportContact.Presenter {

    // Time reports take endDate before startDate, the reverse of the other report calls. Most
    // parameters are Strings, so swapping two still compiles but sends wrong values. locationId
    // may be null here, unlike in the customer and operator calls.
    override fun getListOrderReportByTime(endDate: String, locationId: Int?, reportBy: String, startDate: String, timeZone: String) {
        subscribeHasDispose(mAccountInteraction
                .getListOrderReportByTime(endDate, locationId, reportBy, startDate, timeZone),
                { reportByTimeResponse: ReportByTimeResponse -> getView().finishGetListOrderReportByTime(reportByTimeResponse) },
                { throwable: Throwable -> getView().errorGetListOrderReportByTime(throwable) })
    }

    override fun getDataReportByLocations(startDate: String, endDate: String) {
        subscribeHasDispose(mAccountInteraction.getDataReportByLocations(startDate, endDate),
        { reportByLocation: ReportByLocationResponse -> getView().finishGetDataReportByLocation(reportByLocation)},
        { throwable: Throwable -> getView().errorGetDataReportByLocation(throwable)})
    }

    // Customer and operator reports both need a non-null locationId. For the same range and a
    // location id such as 3, this yields ReportByCustomerResponse and the next method yields
    // ReportByOperatorResponse, each going to its own view callbacks.
    override fun getDataReportByCustomer(startDate: String, endDate: String, locationId: Int) {
        subscribeHasDispose(mAccountInteraction.getDataReportByCustomer(startDate, endDate, locationId),
                { reportByCustomerResponse: ReportByCustomerResponse -> getView().finishGetDataReportByCustomer(reportByCustomerResponse) },
                { throwable: Throwable -> getView().errorGetDataReportByCustomer(throwable) })
    }

    override fun getDataReportByOperator(startDate: String, endDate: String, locationId: Int) {
        subscribeHasDispose(mAccountInteraction.getDataReportByOperator(startDate, endDate, locationId),
                { reportByOperatorResponse: ReportByOperatorResponse -> getView().finishGetDataReportByOperator(reportByOperatorResponse) },
                { throwable: Throwable -> getView().errorGetDataReportByOperator(throwable) })
    }

    // This is the same time report with no location argument. Its results reach separate
    // AllLocation view callbacks, so the view can tell the two time reports apart.
    override fun getListOrderReportByTimeAllLocation(endDate: String, reportBy: String, startDate: String, timeZone: String) {
        subscribeHasDispose(mAccountInteraction
                .getListOrderReportByTimeAllLocation(endDate, reportBy, startDate, timeZone),
                { reportByTimeResponse: ReportByTimeResponse -> getView().finishGetListOrderReportByTimeAllLocation(reportByTimeResponse) },
                { throwable: Throwable -> getView().errorGetListOrderReportByTimeAllLocation(throwable) })
    }
}
