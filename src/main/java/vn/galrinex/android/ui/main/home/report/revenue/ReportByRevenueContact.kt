/*
 * Declares the contract between a revenue report screen and its presenter. The presenter takes a
 * start and end date, a reportBy value and a time zone, and answers through the view with either a
 * ReportByTimeResponse or a Throwable. Each of the two request paths has its own pair of success
 * and error callbacks on the view.
 */
package vn.galrinex.android.ui.main.home.report.revenue

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.report.revenue.ReportByTimeResponse

interface ReportByRevenueContact {
    interface View : BaseViewUI {
        fun finishGetListOrderReportByTime(reponse: ReportByTimeResponse)
        fun errorGetListOrderReportByTime(error: Throwable)
        fun finishGetListOrderReportByTimeAllLocation(reponse: ReportByTimeResponse)
        fun errorGetListOrderReportByTimeAllLocation(error: Throwable)
    }

    interface Presenter : IBasePresenterM {
        /**
         * locationId may be null here, while the all-location variant below drops the parameter
         * entirely.
         */
        fun getListOrderReportByTime(endDate: String,
                                     locationId: Int?,
                                     reportBy: String,
                                     startDate: String,
                                     timeZone: String)

        fun getListOrderReportByTimeAllLocation(endDate: String,
                                                               reportBy: String,
                                                               startDate: String,
                                                               timeZone: String)
    }

}
