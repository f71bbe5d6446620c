/*
 * A payment history record that Gson reads from snake_case JSON keys and Realm stores locally;
 * amounts, dates and statuses are kept as the raw strings received, with no parsing.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DataHistoryPay : RealmObject() {
    /**
     * Realm allows one stored record per id; if the JSON lacks an id key, it stays 0.
     */
    @PrimaryKey
    @SerializedName("id")
    var id = 0

    @SerializedName("merchant_id")
    var merchantId = 0

    @SerializedName("package_type")
    var packageType = ""

    @SerializedName("paid_amount")
    var paidAmount = ""

    @SerializedName("payment_type")
    var paymentType = ""

    @SerializedName("from_date")
    var fromDate = ""

    @SerializedName("to_date")
    var toDate = ""

    @SerializedName("payment_status")
    var paymentStatus = ""

    @SerializedName("purchase_date")
    var purchaseDate = ""

}
