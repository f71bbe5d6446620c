/*
 * Holds one sales order as both a Gson-mapped API record and a Realm-stored row. It carries
 * amounts, per-wallet payment splits, audit names and timestamps, line items and an optional
 * linked customer. Each JSON key is bound to a property through its SerializedName annotation, and
 * Realm persists the same properties, keyed by id. The companion holds property-name strings and a
 * clone function that builds a new UserOrder by copying every property, with items and customer
 * passed through their own clone functions.
 */
package vn.galrinex.android.remote.model.order

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.Date
import vn.galrinex.android.remote.model.customer.Customers

/**
 * Realm subclasses model classes for its managed proxies, so the class must be open despite
 * Kotlin's final default, and every property needs a default so the no-argument constructor works.
 */
@RealmClass
open class UserOrder : RealmObject(), Serializable {

    /**
     * Realm keeps id unique among stored UserOrder rows; a JSON record without an id key keeps the
     * default 0.
     */
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("merchant_id")
    var merchantId: Int? = null

    @SerializedName("location_id")
    var locationId: Int? = null

    @SerializedName("location_name")
    var locationName: String? = null

    @SerializedName("customer_id")
    var customerId: Int? = null

    @SerializedName("customer_fullname")
    var customerFullname: String? = null

    @SerializedName("customer_phone")
    var customerPhone: String? = null

    @SerializedName("subtotal")
    var subtotal: Double = 0.0

    @SerializedName("discount")
    var discount: Double = 0.0

    /**
     * Float, unlike the Double amounts around it, so it holds fewer significant digits;
     * totalVoucher below is Float too.
     */
    @SerializedName("discount_percent")
    var discountPercent: Float = 0.toFloat()

    @SerializedName("discount_type")
    var discountType: String? = null

    @SerializedName("total_voucher")
    var totalVoucher: Float = 0.toFloat()

    /**
     * Nullable, unlike taxAmount, so a missing or null tax_percent stays null instead of reading
     * as 0; debt below works the same way.
     */
    @SerializedName("tax_percent")
    var taxPercent: Double? = null

    @SerializedName("tax_amount")
    var taxAmount: Double = 0.0

    @SerializedName("total")
    var total: Double = 0.0

    @SerializedName("amount_paid")
    var amountPaid: Double = 0.0

    @SerializedName("debt")
    var debt: Double? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("payment_type")
    var paymentType: String? = null

    @SerializedName("wallet_type")
    var walletType: String? = null

    @SerializedName("createdAt")
    var createdAt: Date? = null

    @SerializedName("created_by_name")
    var createdByName: String? = null

    @SerializedName("completed_at")
    var completedAt: Date? = null

    @SerializedName("completed_by_name")
    var completedByName: String? = null

    @SerializedName("reason_to_void")
    var reasonToVoid: String? = null

    @SerializedName("updatedAt")
    var updatedAt: Date? = null

    @SerializedName("updated_by_name")
    var updatedByName: String? = null

    @SerializedName("account_number")
    var accountNumber: String? = null

    @SerializedName("account_owner")
    var accountOwner: String? = null

    @SerializedName("bank_name")
    var bankName: String? = null


    @SerializedName("use_point")
    var usePoint: Int = 0

    @SerializedName("cod")
    var cod: Double? = null

    @SerializedName("total_amount_card")
    var totalAmountCard: Double? = null

    @SerializedName("transfer")
    var transfer: String? = null

    /**
     * The wallet amounts come from upper-case JSON keys such as ZALO and MOMO, except samsung,
     * which is lower-case and held as a String rather than a number.
     */
    @SerializedName("ZALO")
    var zalo_pay: Double? = null

    @SerializedName("samsung")
    var samsung_pay: String? = null

    @SerializedName("GRAB")
    var grab_pay: Double? = null

    @SerializedName("MOMO")
    var momo_pay: Double? = null

    @SerializedName("VINID")
    var vinid_pay: Double? = null

    @SerializedName("cash")
    var cash: String? = null

    @SerializedName("card")
    var card: String? = null

    @SerializedName("point")
    var point: Int = 0

    @SerializedName("note")
    var note: String? = null

    @SerializedName("point2money")
    var point2money: Double = 0.0

    @SerializedName("voucher_log")
    var voucherLog: String? = null

    @SerializedName("member_cards")
    var memberCardLog: String? = null

    @SerializedName("VNPAY")
    var vn_pay: Double? = null


    /**
     * With no SerializedName, Gson matches this property by its own name, customer; Realm stores
     * it as a link to another object rather than inline columns.
     */
    var customer: Customers? = null

    @SerializedName("total_service_charge")
    var totalServiceCharge: Double = 0.0

    @SerializedName("service_charge_type")
    var serviceChargeType: String = ""

    @SerializedName("service_charge_value")
    var serviceChargeValue: Double = 0.0

    /**
     * Starts as an empty list rather than null, so clone can walk it without a null check.
     */
    @SerializedName("orderItems")
    var orderItems: RealmList<OrderItem> = RealmList()

    companion object {

        // Each value equals the name of a property above, so it can be passed wherever a field
        // name string is expected, such as a Realm query or sort.
        val LOCATION_ID = "locationId"
        val LOCATION_CREATE_AT = "createdAt"
        val LOCATION_STATUS = "status"
        val ID = "id"


        // JvmStatic lets Java callers write UserOrder.clone(order) instead of going through
        // Companion.
        @JvmStatic
        fun clone(data: UserOrder): UserOrder {
            // An object made with the constructor is not managed by Realm, so the copy can be
            // edited outside a write transaction and nothing reaches the database until it is
            // saved.
            val order = UserOrder()
            order.taxAmount = data.taxAmount
            order.amountPaid = data.amountPaid
            order.discount = data.discount
            order.createdByName = data.createdByName
            order.locationId = data.locationId
            order.taxPercent = data.taxPercent
            // Each null timestamp on the source becomes the time of cloning, so the copy never
            // holds a null createdAt, completedAt or updatedAt; for example, a source with no
            // completedAt yields a copy whose completedAt is the moment clone ran.
            if (data.createdAt == null) {
                order.createdAt = Date()
            } else {
                order.createdAt = data.createdAt
            }
            if (data.completedAt == null) {
                order.completedAt = Date()
            } else {
                order.completedAt = data.completedAt
            }
            if (data.updatedAt == null) {
                order.updatedAt = Date()
            } else {
                order.updatedAt = data.updatedAt
            }
            order.id = data.id
            order.paymentType = data.paymentType
            order.subtotal = data.subtotal
            order.totalAmountCard = data.totalAmountCard
            order.discountPercent = data.discountPercent
            order.totalVoucher = data.totalVoucher
            order.orderId = data.orderId
            order.debt = data.debt
            order.status = data.status
            order.accountNumber = data.accountNumber
            order.merchantId = data.merchantId
            order.point2money = data.point2money
            order.accountOwner = data.accountOwner
            order.completedByName = data.completedByName

            // The copy gets a new RealmList filled with whatever OrderItem.clone returns for each
            // source item, in the same order, instead of sharing the source list; an empty source
            // list gives an empty list.
            order.orderItems = RealmList<OrderItem>()
            for (item in data.orderItems!!) {
                order.orderItems!!.add(OrderItem.clone(item))
            }

            order.point = data.point
            order.customerFullname = data.customerFullname
            order.customerPhone = data.customerPhone
            order.updatedByName = data.updatedByName
            order.total = data.total
            order.bankName = data.bankName
            order.usePoint = data.usePoint
            order.discountType = data.discountType
            order.customerId = data.customerId
            order.note = data.note
            order.reasonToVoid = data.reasonToVoid
            order.locationName = data.locationName
            order.walletType = data.walletType
            order.cod = data.cod
            order.cash = data.cash
            order.card = data.card
            order.transfer = data.transfer
            order.voucherLog = data.voucherLog
            order.memberCardLog = data.memberCardLog
            order.totalServiceCharge = data.totalServiceCharge
            order.serviceChargeType = data.serviceChargeType
            order.serviceChargeValue = data.serviceChargeValue
            order.zalo_pay = data.zalo_pay
            order.samsung_pay = data.samsung_pay
            order.grab_pay = data.grab_pay
            order.momo_pay = data.momo_pay
            order.vinid_pay = data.vinid_pay
            order.vn_pay = data.vn_pay

            // customer is cloned only when present; otherwise the copy keeps its default null.
            if (data.customer != null) {
                order.customer = Customers.clone(data.customer!!)
            }
            return order
        }
    }
}
