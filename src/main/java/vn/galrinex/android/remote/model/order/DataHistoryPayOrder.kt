/*
 * Gson model for one payment-history entry of an order, mapping snake_case and camelCase JSON keys
 * onto properties. Every property has a default, so the class has a no-argument constructor and
 * keys absent from the JSON keep 0 or an empty string. HistoryPayOrderResponse holds a list of
 * these.
 */
package vn.galrinex.android.remote.model.order

import com.google.gson.annotations.SerializedName

class DataHistoryPayOrder {
    @SerializedName("customer_id")
    var customer_id: Int = 0

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("location_id")
    var locationId: Int = 0

    @SerializedName("order_id")
    var orderId: Int = 0

    @SerializedName("merchant_id")
    var merchantId: String = ""

    @SerializedName("order_code")
    var orderCode: String = ""

    @SerializedName("actions")
    var actions: String = ""

    @SerializedName("payment_type")
    var paymentType: String = ""

    @SerializedName("wallet_type")
    var walletType: String = ""

    /**
     * Amounts, totals and dates stay strings as received, so callers parse them before any
     * arithmetic.
     */
    @SerializedName("amount_paid")
    var amountPaid: String = ""

    @SerializedName("total")
    var total: String = ""

    @SerializedName("action_date")
    var actionDate: String = ""

    @SerializedName("user_name")
    var userName: String = ""

    @SerializedName("is_deleted")
    var isDeleted: String = ""

    @SerializedName("bank_id")
    var bankId: String = ""

    @SerializedName("bank_name")
    var bankName: String = ""

    @SerializedName("account_number")
    var accountNunber: String = ""

    @SerializedName("account_owner")
    var accountOwner: String = ""

    /**
     * These two keys are camelCase in the JSON, unlike the snake_case keys above.
     */
    @SerializedName("createdAt")
    var createdAt: String = ""

    @SerializedName("updatedAt")
    var updatedAt: String = ""
}
