/*
 * Voucher record used on an order, stored in Realm and parsed by Gson; merchantId, voucherId and
 * voucherValue are nullable boxed numbers, null when the JSON omits them. The clone helper builds
 * a new unmanaged instance.
 */
package vn.galrinex.android.remote.model.order

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class UsedVoucher : RealmObject() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("merchant_id")
    var merchantId: Int? = null

    @SerializedName("voucher_code")
    var voucherCode: String? = null

    @SerializedName("voucher_id")
    var voucherId: Int? = null

    @SerializedName("voucher_name")
    var voucherName: String? = null

    @SerializedName("voucher_value")
    var voucherValue: Float? = null

    companion object {
        @JvmStatic
        fun clone(data: UsedVoucher): UsedVoucher {
            val clone = UsedVoucher()

            clone.merchantId = data.merchantId
            clone.voucherId = data.voucherId
            clone.voucherName = data.voucherName
            clone.voucherCode = data.voucherCode
            clone.voucherValue = data.voucherValue
            clone.id = data.id
            return clone
        }
    }
}
