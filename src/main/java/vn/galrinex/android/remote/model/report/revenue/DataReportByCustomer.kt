/*
 * Gson model for one customer row of a revenue report.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName

class DataReportByCustomer {

    @SerializedName("customer_id") var customerId: Int = 0
    /**
     * An Int flag as sent in the JSON, not a Boolean.
     */
    @SerializedName("is_new_customer") var isNewCustomer: Int = 0
    @SerializedName("quantity_order") var quantityOrder: Int = 0
    @SerializedName("customer_fullname") var customerFullname: String = ""
    /**
     * Revenue arrives as text, so numeric use needs parsing first.
     */
    @SerializedName("revenue") var revenue: String = ""
    @SerializedName("customer_phone") var customerPhone: String = ""

}
