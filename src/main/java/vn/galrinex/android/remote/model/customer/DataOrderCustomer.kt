/*
 * Realm-persisted order summary for a customer, which Gson reads from JSON and which is keyed by
 * id. Its companion clone copies every field into a new unmanaged object.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class DataOrderCustomer : RealmObject() {

    companion object {
        @JvmStatic
        fun clone(data: DataOrderCustomer): DataOrderCustomer {
            val customer = DataOrderCustomer()
            customer.id = data.id
            customer.orderId = data.orderId
            customer.merchantId = data.merchantId
            customer.locationId = data.locationId
            customer.bookingId = data.bookingId
            customer.bookingCode = data.bookingCode
            customer.customerId = data.customerId
            customer.status = data.status
            customer.total = data.total
            customer.debt_amount = data.debt_amount
            // A missing creation time becomes the moment of cloning, so every copy has a non-null
            // date.
            customer.createAt = data.createAt ?: Date()
            return customer
        }
    }

    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("order_id")
    var orderId: String = ""

    @SerializedName("merchant_id")
    var merchantId: Int = 0

    @SerializedName("location_id")
    var locationId: Int = 0

    @SerializedName("booking_id")
    var bookingId: Int = 0

    @SerializedName("booking_code")
    var bookingCode: String = ""
    @SerializedName("customer_id")
    var customerId: Int = 0

    @SerializedName("status")
    var status: String = ""

    @SerializedName("total")
    var total: Double = 0.0

    /**
     * Read from the JSON key debt, not debt_amount as the property name suggests.
     */
    @SerializedName("debt")
    var debt_amount: Double = 0.0

    /**
     * Uses a camelCase key, unlike the other fields, and stays null when the key is absent.
     */
    @SerializedName("createdAt")
    var createAt: Date? = null

}
