/*
 * Holds one booking both as a Gson-mapped server record and as a Realm object keyed by id. Group
 * members arrive as JSON text in bookingGroupMembers. pareBookingGroupMembersParse cleans that
 * text and decodes it into bookingGroupMembersParse, so it must run after the raw string is set.
 * clone builds a separate BookingDetail from an existing one: it copies scalars, rebuilds the
 * lists and defaults three missing timestamps.
 */
package vn.galrinex.android.remote.model.booking

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

import vn.galrinex.android.remote.model.BookingGroupMember
import vn.galrinex.android.remote.model.customer.Customer
import vn.galrinex.android.ui.utils.StringUtils

@RealmClass
open class BookingDetail : RealmObject() {

    @SerializedName("merchant_id")
    var merchantId: Int = 0
    @SerializedName("customer_id")
    var customerId: Int = 0
    @SerializedName("location_id")
    var locationId: Int = 0
    @SerializedName("section_id")
    var sectionId: String? = ""
    @SerializedName("order_id")
    var orderId: String? = ""
    @SerializedName("table_id")
    var tableId: Int = 0
    /**
     * Realm primary key; clone copies it unchanged, so a clone and its source carry the same key.
     */
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0
    @SerializedName("estimated_duration")
    var estimatedDuration: Int = 0
    @SerializedName("number_of_guests")
    var numberOfGuests: Int = 0
    @SerializedName("createdAt")
    @Index
    var createdAt: Date? = null
    @SerializedName("updatedAt")
    @Index
    var updatedAt: Date? = null
    @SerializedName("booked_at")
    @Index
    var bookedAt: Date? = null
    @SerializedName("checkin_at")
    var checkinAt: Date? = null
    @SerializedName("process_at")
    var processAt: Date? = null
    @SerializedName("finished_at")
    var finishedAt: Date? = null
    @SerializedName("canceled_at")
    var canceledAt: Date? = null
    @SerializedName("confirmed_at")
    var confirmedAt: Date? = null
    /**
     * Left without an initializer here; the init block gives it an empty list.
     */
    @SerializedName("operator_id")
    var operatorId: RealmList<Int>
    @SerializedName("product_id")
    var productId: RealmList<Int>
    @SerializedName("status")
    var status: String
    @SerializedName("booking_source")
    var bookingSource: String? = null
    @SerializedName("note")
    var note: String? = null
    @SerializedName("customer")
    var customer: Customer? = null
    @SerializedName("section_name")
    var sectionName: String? = null
    @SerializedName("table_name")
    var tableName: String? = null
    @SerializedName("booking_code")
    var bookingCode: String? = null
    @SerializedName("customer_name")
    var customerName: String? = null
    @SerializedName("customer_phone")
    var customerPhone: String? = null
    @SerializedName("is_deleted")
    var isDeleted: Int = 0
    /**
     * Raw group member text; pareBookingGroupMembersParse overwrites this field with its cleaned
     * form.
     */
    @SerializedName("booking_group_members")
    var bookingGroupMembers: String? = null
    /**
     * Has no serialized name and starts empty from the init block. It changes only when
     * pareBookingGroupMembersParse decodes successfully or when clone rebuilds it.
     */
    var bookingGroupMembersParse: RealmList<BookingGroupMember>

    init {
        status = ""
        bookingGroupMembersParse = RealmList()
        operatorId = RealmList()
        productId = RealmList()
    }

    companion object {
        val ID = "id"

        @JvmStatic
        fun clone(data: BookingDetail) : BookingDetail {
            val bookingDetail = BookingDetail()
            bookingDetail.merchantId = data.merchantId
            bookingDetail.customerId = data.customerId
            bookingDetail.locationId = data.locationId
            bookingDetail.orderId = data.orderId
            bookingDetail.sectionId = data.sectionId
            bookingDetail.tableId = data.tableId
            bookingDetail.id = data.id
            bookingDetail.estimatedDuration = data.estimatedDuration
            bookingDetail.status = data.status
            bookingDetail.bookingSource = data.bookingSource
            bookingDetail.note = data.note
            bookingDetail.sectionName = data.sectionName
            bookingDetail.tableName = data.tableName
            bookingDetail.numberOfGuests = data.numberOfGuests
            bookingDetail.bookingCode = data.bookingCode
            bookingDetail.customerName = data.customerName
            bookingDetail.customerPhone = data.customerPhone
            bookingDetail.isDeleted = data.isDeleted
            bookingDetail.bookingGroupMembers = data.bookingGroupMembers
            // The branch is chosen by the raw text, not the parsed list. When the text is null the
            // clone gets an empty list even if data's parsed list has entries; otherwise each
            // parsed member goes through BookingGroupMember.clone.
            if (data.bookingGroupMembers == null) bookingDetail.bookingGroupMembersParse = RealmList()
            else {
                bookingDetail.bookingGroupMembersParse = RealmList()
                data.bookingGroupMembersParse.forEach { bookingDetail.bookingGroupMembersParse.add(BookingGroupMember.clone(it)) }
            }
            bookingDetail.customer = data.customer
            // Example: a source whose createdAt is null gets the time of this call, whereas a null
            // checkinAt below stays null.
            if (data.createdAt == null) bookingDetail.createdAt = Date()
            else bookingDetail.createdAt = data.createdAt
            if (data.updatedAt == null) bookingDetail.updatedAt = Date()
            else bookingDetail.updatedAt = data.updatedAt
            if (data.bookedAt == null) bookingDetail.bookedAt = Date()
            else bookingDetail.bookedAt = data.bookedAt
            if (data.checkinAt == null) bookingDetail.checkinAt = null
            else bookingDetail.checkinAt = data.checkinAt
            if (data.processAt == null) bookingDetail.processAt = null
            else bookingDetail.processAt = data.processAt
            if (data.finishedAt == null) bookingDetail.finishedAt = null
            else bookingDetail.finishedAt = data.finishedAt
            if (data.canceledAt == null) bookingDetail.canceledAt = null
            else bookingDetail.canceledAt = data.canceledAt
            if (data.confirmedAt == null) bookingDetail.confirmedAt = null
            else bookingDetail.confirmedAt = data.confirmedAt
            bookingDetail.operatorId = RealmList()
            data.operatorId.forEach { bookingDetail.operatorId.add(it) }
            bookingDetail.productId = RealmList()
            data.productId.forEach { bookingDetail.productId.add(it) }
            return bookingDetail
        }
    }

    /**
     * Works on a local copy, then stores the cleaned text back into bookingGroupMembers before
     * decoding. That field therefore holds the cleaned form even if decoding fails, and a second
     * call starts from already cleaned text.
     */
    fun pareBookingGroupMembersParse() {
        var members = bookingGroupMembers
        // Empty input leaves both fields as they were.
        if (StringUtils.isEmpty(members)) return

        // Each rule loops until its pattern is gone, because one replace pass can form a new
        // match. For example, at the "[ rule, ""[ becomes "[ after one pass and [ after the next.
        // The steps undo escaped quotes, drop the quotes that wrap a bracketed array, and fix a
        // doubled colon-quote separator.
        while (members!!.contains("\\\"")) members = members!!.replace("\\\"", "\"")
        while (members!!.contains("\"\\\"")) members = members!!.replace("\"\\\"", "")
        while (members!!.contains("\\\\\\")) members = members!!.replace("\\\\\\", "")
        while (members!!.contains("\\\"")) members = members!!.replace("\\\"", "")
        while (members!!.contains("\"[")) members = members!!.replace("\"[", "[")
        while (members!!.contains("]\"")) members = members!!.replace("]\"", "]")
        while (members!!.contains(":\":\"")) members = members!!.replace(":\":\"", "\":\"")

        bookingGroupMembers = members

        try {
            val listType = object : TypeToken<RealmList<BookingGroupMember>>() {

            }.type

            // The TypeToken keeps the generic element type, so Gson builds BookingGroupMember
            // items rather than untyped maps.
            bookingGroupMembersParse = Gson().fromJson(members, listType)
        } catch (e: JsonSyntaxException) {
            Log.d("Error parse booking", members + " booking_code: " + bookingCode)
            e.printStackTrace()
        }

    }
}
