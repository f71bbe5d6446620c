/*
 * Holds one time-bucketed revenue report row, filled by Gson from the JSON keys and stored through
 * Realm with id as primary key. Rows order by their time string, parsed as day-month-year, so
 * lists sort by calendar date rather than by text. clone copies every field into a fresh instance
 * that no Realm manages, and ID holds the primary-key field name as a string.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.text.SimpleDateFormat

@RealmClass
open class DataReportByTime : RealmObject(), Comparable<DataReportByTime> {

    @SerializedName("created_at")
    var createdAt: String = ""
    @PrimaryKey
    var id: Int = 0
    @SerializedName("revenue")
    var revenue: Double = 0.0
    @SerializedName("time")
    var time: String = ""
    @SerializedName("total_card")
    var totalCard: Double = 0.0
    @SerializedName("total_cash")
    var totalCash: Double = 0.0
    @SerializedName("total_order")
    var totalOrder: Int = 0
    @SerializedName("amount_received")
    var amountReceived: Double = 0.0
    @SerializedName("total_debt")
    var totalDebt: Double = 0.0
    @SerializedName("total_amount_membercard")
    var totalChargedInCard: Double = 0.0

    /**
     * Builds a new formatter on each call, parses both time strings and returns -1, 0 or 1 by
     * epoch milliseconds; a time that does not fit dd-MM-yyyy, such as the empty default, makes
     * parse throw ParseException.
     */
    override fun compareTo(other: DataReportByTime): Int {
        val format = SimpleDateFormat("dd-MM-yyyy")
        val date1 = format.parse(this.time)
        val date2 = format.parse(other.time)
        return if (date1.time < date2.time) {
            -1
        } else if (date1.time == date2.time)
            0
        else
            1
    }

    companion object {

        /**
         * Copies all ten fields one by one, so any field added to the class must also be added
         * here or the copy keeps its default.
         */
        fun clone(data: DataReportByTime): DataReportByTime {
            val newData = DataReportByTime()
            newData.id = data.id
            newData.createdAt = data.createdAt
            newData.revenue = data.revenue
            newData.time = data.time
            newData.totalCard = data.totalCard
            newData.totalCash = data.totalCash
            newData.totalOrder = data.totalOrder
            newData.amountReceived = data.amountReceived
            newData.totalDebt = data.totalDebt
            newData.totalChargedInCard = data.totalChargedInCard
            return newData
        }

        @JvmStatic
        val ID = "id"
    }

}
