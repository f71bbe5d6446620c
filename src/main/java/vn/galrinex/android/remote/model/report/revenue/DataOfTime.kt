/*
 * Holds a time-based revenue report both as Gson-parsed JSON and as a Realm-stored object, with
 * its rows kept in a RealmList. The date range, report type and location properties carry no JSON
 * name of their own, so Gson fills them only from keys spelled the same, and the companion's
 * string constants spell those same names. clone produces a detached deep copy.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class DataOfTime : RealmObject() {

    /**
     * Parsed from the dataReport key under a different property name; null until parsed or set.
     */
    @SerializedName("dataReport") var dataReportByTime: RealmList<DataReportByTime>? = null
    /**
     * Totals default to zero, so a key missing from the JSON reads as 0 rather than null.
     */
    @SerializedName("totalOrder") var totalOrder: Int = 0
    @SerializedName("totalRevenue") var totalRevenue: Double = 0.0
    @SerializedName("totalCard") var totalCard: Double = 0.0
    @SerializedName("totalMembercardCharge") var totalMembercardCharge: Double = 0.0
    @SerializedName("totalCash") var totalCash: Double = 0.0
    @SerializedName("totalDebt") var totalDebt: Double = 0.0
    @SerializedName("totalPaymentCard") var totalPaymentCard: Double = 0.0
    @SerializedName("totalPaymentCash") var totalPaymentCash: Double = 0.0
    @SerializedName("totalPaymentDebtCard") var totalPaymentDebtCard: Double = 0.0
    @SerializedName("totalPaymentDebtCash") var totalPaymentDebtCash: Double = 0.0
    @SerializedName("totalPaymentDebtTransfer") var totalPaymentDebtTransfer: Double = 0.0
    @SerializedName("totalPaymentTransfer") var totalPaymentTransfer: Double = 0.0
    @SerializedName("totalTip") var totalTip: Double = 0.0
    @SerializedName("totalVoucher") var totalVoucher: Double = 0.0

    var startDate: String = ""
    var endDate: String = ""
    var reportBy: String = ""
    var locationId: String = ""
    var locationName: String = ""

    companion object {

        /**
         * Each string equals one property name declared above; renaming either side breaks the
         * match.
         */
        var START_DATE = "startDate"
        var END_DATE = "endDate"
        var REPORT_BY =  "reportBy"
        var LOCATION_ID = "locationId"

        /**
         * Builds the copy with the constructor, so the result is unmanaged by Realm even when data
         * is managed.
         */
        @JvmStatic
        fun clone(data: DataOfTime): DataOfTime {
            val dataOfTime = DataOfTime()

            dataOfTime.totalOrder = data.totalOrder
            dataOfTime.totalRevenue = data.totalRevenue
            dataOfTime.totalCard = data.totalCard
            dataOfTime.totalCash = data.totalCash
            dataOfTime.totalDebt = data.totalDebt
            dataOfTime.totalMembercardCharge = data.totalMembercardCharge
            dataOfTime.totalPaymentCard = data.totalPaymentCard
            dataOfTime.totalPaymentCash = data.totalPaymentCash
            dataOfTime.totalPaymentDebtCard = data.totalPaymentDebtCard
            dataOfTime.totalPaymentDebtCash = data.totalPaymentDebtCash
            dataOfTime.totalPaymentDebtTransfer = data.totalPaymentDebtTransfer
            dataOfTime.totalPaymentTransfer = data.totalPaymentTransfer
            dataOfTime.totalTip = data.totalTip
            dataOfTime.totalVoucher = data.totalVoucher
            dataOfTime.startDate = data.startDate
            dataOfTime.endDate = data.endDate
            dataOfTime.reportBy = data.reportBy
            dataOfTime.locationId = data.locationId
            dataOfTime.locationName = data.locationName

            // A fresh unmanaged object has no list yet
            dataOfTime.dataReportByTime = RealmList()
            // The source list must be non-null or the !! throws; each row is cloned, so copy and
            // source share no row objects.
            for (object1 in data.dataReportByTime!!) {
                dataOfTime.dataReportByTime!!.add(DataReportByTime.clone(object1))
            }

            return dataOfTime
        }
    }
}
