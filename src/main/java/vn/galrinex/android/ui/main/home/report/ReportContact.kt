/*
 * Defines the contract between a report screen and its presenter. The presenter exposes one
 * request per report type: by operator, by customer, by location, by time for one location, and by
 * time across all locations. The view has a matching callback pair for each, one taking the
 * response and one the error.
 */
package vn.galrinex.android.ui.main.home.report

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.report.revenue.ReportByCustomerResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByLocationResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByOperatorResponse
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse

interface ReportContact {
    interface View: BaseViewUI {
        fun finishGetDataReportByOperator(reponse: ReportByOperatorResponse)
        fun errorGetDataReportByOperator(error: Throwable)
        fun finishGetDataReportByCustomer(reponse: ReportByCustomerResponse)
        fun errorGetDataReportByCustomer(error: Throwable)
        fun finishGetDataReportByLocation(reponse: ReportByLocationResponse)
        fun errorGetDataReportByLocation(error: Throwable)
        fun finishGetListOrderReportByTime(reponse: ReportByTimeResponse)
        fun errorGetListOrderReportByTime(error: Throwable)
        fun finishGetListOrderReportByTimeAllLocation(reponse: ReportByTimeResponse)
        fun errorGetListOrderReportByTimeAllLocation(error: Throwable)
    }

    interface Presenter: IBasePresenterM {
        fun getDataReportByOperator(startDate: String, endDate: String, locationId: Int)
        fun getDataReportByCustomer(startDate: String, endDate: String, locationId: Int)
        /**
         * Takes only the date range, with no location filter.
         */
        fun getDataReportByLocations(startDate: String, endDate: String)
        /**
         * Here locationId is nullable, and this and the all-location variant take endDate before
         * startDate, so positional calls must follow this order.
         */
        fun getListOrderReportByTime(endDate: String, locationId: Int?, reportBy:String, startDate: String, timeZone: String)
        fun getListOrderReportByTimeAllLocation(endDate: String, reportBy:String, startDate: String, timeZone: String)
    }
}
