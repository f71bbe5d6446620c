/*
 * Holds one booking as both a Gson-mapped API record and a persisted Realm object, keyed by id and
 * indexed on createdAt. Group members arrive as an escaped JSON string in bookingGroupMembers.
 * pareBookingGroupMembersParse unescapes that string and parses it into bookingGroupMembersParse,
 * so it has to run before that list holds anything from the string. The companion's clone builds
 * an unmanaged copy field by field, deep-copying operators and parsed group members through their
 * own clone methods.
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
import vn.galrinex.android.remote.model.operator.Operator
import vn.galrinex.android.ui.utils.StringUtils

/**
 * Every constructor parameter has a default, which gives the no-argument constructor that Realm
 * requires and that clone calls.
 */
@RealmClass
open class DataBooking(@SerializedName("id")
                       @PrimaryKey
                       var id: Int = 0,
                       @SerializedName("merchant_id")
                       var merchantId: Int = 0,
                       @SerializedName("customer_id")
                       var customerId: Int = 0,
                       @SerializedName("location_id")
                       var locationId: Int = 0,
                       @SerializedName("location_name")
                       var locationName: String? = "",
                       @SerializedName("order_id")
                       var orderId: Int? = 0,
                       @SerializedName("section_id")
                       var sectionId: String? = null,
                       @SerializedName("table_id")
                       var tableId: Int = 0,
                       @SerializedName("booked_at")
                       var bookedAt: Date? = null,
                       @SerializedName("checkin_at")
                       var checkinAt: Date? = null,
                       @SerializedName("process_at")
                       var processAt: Date? = null,
                       @SerializedName("finished_at")
                       var finishedAt: Date? = null,
                       @SerializedName("canceled_at")
                       var canceledAt: Date? = null,
                       @SerializedName("confirmed_at")
                       var confirmedAt: Date? = null,
                       @SerializedName("estimated_duration")
                       var estimatedDuration: Int = 0,
                       @SerializedName("status")
                       var status: String = "",
                       @SerializedName("booking_source")
                       var bookingSource: String? = "",
                       @SerializedName("note")
                       var note: String? = null,
                       @SerializedName("section_name")
                       var sectionName: String? = null,
                       @SerializedName("table_name")
                       var tableName: String? = null,
                       @SerializedName("number_of_guests")
                       var numberOfQuests: Int = 0,
                       @SerializedName("booking_code")
                       var bookingCode: String? = "",
                       @SerializedName("customer_name")
                       var customerName: String? = "",
                       @SerializedName("customer_phone")
                       var customerPhone: String? = "",
                       @SerializedName("is_deleted")
                       var isDeleted: Int = 0,
                       @SerializedName("booking_group_members")
                       var bookingGroupMembers: String? = "",
                       @SerializedName("product_names")
                       var productNames: String? = "",
                       @SerializedName("createdAt")
                       @Index
                       var createdAt: Date? = null,
                       @SerializedName("updatedAt")
                       var updatedAt: Date? = null,
                       var operators: RealmList<Operator> = RealmList(),
                       var operatorId: String? = null
) : RealmObject() {

    // Declared outside the constructor, so the constructor never sets it; it stays empty until
    // pareBookingGroupMembersParse parses successfully or clone fills it.
    var bookingGroupMembersParse: RealmList<BookingGroupMember> = RealmList()

    // Returns early when bookingGroupMembers is null or StringUtils.isEmpty reports it empty.
    // Otherwise it rewrites the string through ordered replace passes, stores the result and
    // parses it as a list, e.g. the raw "[{\"id\":1}]" becomes [{"id":1}].
    fun pareBookingGroupMembersParse() {
        var json = bookingGroupMembers ?: return
        if (StringUtils.isEmpty(json)) return
        // Strip the escaping left over from the nested JSON string before parsing it
        while (json!!.contains("\\\""))
            // Each pass repeats until no match is left, because a replacement can create a new
            // match. This first pass turns every backslash-quote into a plain quote, which the
            // quote-bracket passes below depend on.
            json = json.replace("\\\"", "\"")
        // Drops a quote followed by a backslash-quote together.
        while (json.contains("\"\\\""))
            json = json.replace("\"\\\"", "")
        // Drops runs of three backslashes left after the passes above.
        while (json.contains("\\\\\\"))
            json = json.replace("\\\\\\", "")
        // Drops any backslash-quote still present rather than unescaping it a second time.
        while (json.contains("\\\""))
            json = json.replace("\\\"", "")
        // Unwraps an array that was sent as a quoted string, e.g. "[{...}]" loses its opening
        // quote here and its closing quote in the next pass.
        while (json.contains("\"["))
            json = json.replace("\"[", "[")
        while (json.contains("]\""))
            json = json.replace("]\"", "]")
        // Repairs a key whose colon landed inside the quotes, e.g. {"name:":"An"} becomes
        // {"name":"An"}.
        while (json.contains(":\":\""))
            json = json.replace(":\":\"", "\":\"")

        // The cleaned string replaces the raw one before parsing, so it is kept even when parsing
        // then fails.
        bookingGroupMembers = json
        try {
            val gson = Gson()
            val type = object : TypeToken<RealmList<BookingGroupMember>>() {
            }.type
            // Gson builds the list from the TypeToken's generic type, so each element is read as a
            // BookingGroupMember.
            val arrayList = gson.fromJson<RealmList<BookingGroupMember>>(json, type)
            bookingGroupMembersParse = arrayList
        } catch (e: JsonSyntaxException) {
            // On malformed JSON the error is only logged, and bookingGroupMembersParse keeps
            // whatever it held before.
            Log.d("Error parse booking", json + " booking_code: " + bookingCode)
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Each constant spells a Kotlin property name exactly, so callers can refer to these
         * fields by name.
         */
        val STATUS = "status"

        val BOOKED_AT = "bookedAt"

        val CUSTOMER_NAME = "customerName"

        val CUSTOMER_PHONE = "customerPhone"

        val BOOKING_CODE = "bookingCode"

        val ID = "id"

        val IS_DELETE = "isDeleted"

        val LOCATION_ID = "locationId"

        @JvmStatic
        fun clone(data: DataBooking): DataBooking {
            val booking = DataBooking()
            booking.id = data.id
            booking.merchantId = data.merchantId
            booking.customerId = data.customerId
            booking.locationId = data.locationId
            booking.locationName = data.locationName
            // The copy's operators list starts empty from the constructor default, so adding to it
            // does not alias the source list.
            data.operators.forEach { booking.operators.add(Operator.clone(it)) }
            booking.operatorId = data.operatorId
            booking.orderId = data.orderId
            booking.sectionId = data.sectionId
            booking.tableId = data.tableId
            booking.estimatedDuration = data.estimatedDuration
            booking.status = data.status
            booking.bookingSource = data.bookingSource
            booking.note = data.note
            booking.sectionName = data.sectionName
            booking.tableName = data.tableName
            booking.numberOfQuests = data.numberOfQuests
            booking.productNames = data.productNames
            booking.bookingCode = data.bookingCode
            booking.customerName = data.customerName
            booking.customerPhone = data.customerPhone
            booking.isDeleted = data.isDeleted
            // Both branches start from a new list; group members are copied only when the raw
            // string is non-null, and they come from the parsed list, so a source that was never
            // parsed gives an empty list.
            if (data.bookingGroupMembers == null) {
                booking.bookingGroupMembersParse = RealmList()
            } else {
                booking.bookingGroupMembersParse = RealmList()
                // The !! makes a null entry in the source list throw here.
                for (groupMember in data.bookingGroupMembersParse) {
                    booking.bookingGroupMembersParse.add(
                            BookingGroupMember.clone(groupMember!!)
                    )
                }
            }

            // Each null date in the source is set to the time of cloning, so every date on the
            // copy is non-null; for example a booking never canceled gets canceledAt equal to now.
            if (data.createdAt == null) {
                booking.createdAt = Date()
            } else {
                booking.createdAt = data.createdAt
            }
            if (data.updatedAt == null) {
                booking.updatedAt = Date()
            } else {
                booking.updatedAt = data.updatedAt
            }
            if (data.bookedAt == null) {
                booking.bookedAt = Date()
            } else {
                booking.bookedAt = data.bookedAt
            }
            if (data.checkinAt == null) {
                booking.checkinAt = Date()
            } else {
                booking.checkinAt = data.checkinAt
            }
            if (data.processAt == null) {
                booking.processAt = Date()
            } else {
                booking.processAt = data.processAt
            }
            if (data.finishedAt == null) {
                booking.finishedAt = Date()
            } else {
                booking.finishedAt = data.finishedAt
            }
            if (data.canceledAt == null) {
                booking.canceledAt = Date()
            } else {
                booking.canceledAt = data.canceledAt
            }
            if (data.confirmedAt == null) {
                booking.confirmedAt = Date()
            } else {
                booking.confirmedAt = data.confirmedAt
            }
            return booking
        }

    }
}
