/*
 * Describes a customer record that Gson reads from JSON, using each field's serialized key, and
 * that Realm stores as an object keyed by id. The companion clone builds a fresh UpdateCustomer
 * and copies every declared field into it one at a time. The result holds plain values and is no
 * longer tied to the Realm row it came from. A field added later must also be copied in clone, or
 * copies will carry its default value.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import kotlin.jvm.JvmStatic

@RealmClass
open class UpdateCustomer : RealmObject() {

    companion object {
        /**
         * JvmStatic lets Java code call UpdateCustomer.clone(x) directly instead of going through
         * Companion.
         */
        @JvmStatic
        fun clone(data: UpdateCustomer): UpdateCustomer {
            // An instance made with the constructor is not managed by Realm, so changing the copy
            // touches no stored row.
            val model = UpdateCustomer()
            model.id = data.id
            model.merchantId = data.merchantId
            model.fullName = data.fullName
            model.email = data.email
            model.job = data.job
            model.organization = data.organization
            model.mobile = data.mobile
            model.zalo = data.zalo
            model.facebookId = data.facebookId
            model.isDeleted = data.isDeleted
            model.gender = data.gender
            model.dobDate = data.dobDate
            model.dobMonth = data.dobMonth
            model.dobYear = data.dobYear
            model.loyaltyPoint = data.loyaltyPoint
            model.cityCode = data.cityCode
            model.cityName = data.cityName
            model.districtCode = data.districtCode
            model.districtName = data.districtName
            model.countryCode = data.countryCode
            model.address = data.address
            model.lastVisited = data.lastVisited
            model.totalBooking = data.totalBooking
            model.totalCheckin = data.totalCheckin
            model.totalCancel = data.totalCancel
            model.wefitCustomerId = data.wefitCustomerId
            model.note = data.note
            model.avatar = data.avatar
            model.avatarColor = data.avatarColor
            model.debtAmount = data.debtAmount
            model.firstName = data.firstName
            model.lastName = data.lastName
            model.cardCode = data.cardCode
            model.createdAt = data.createdAt
            model.updatedAt = data.updatedAt

            return model
        }
    }

    /**
     * Realm allows only one stored row per id value.
     */
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("merchant_id")
    var merchantId: Int = 0

    @SerializedName("full_name")
    var fullName: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("job")
    var job: String = ""

    @SerializedName("organization")
    var organization: String = ""

    @SerializedName("mobile")
    var mobile: String = ""

    @SerializedName("zalo")
    var zalo: String = ""

    @SerializedName("facebook_id")
    var facebookId: String = ""

    /**
     * Flags and counters such as isDeleted are kept as text exactly as the JSON gives them, so
     * callers must parse them before doing any numeric or boolean checks.
     */
    @SerializedName("is_deleted")
    var isDeleted: String = ""

    @SerializedName("gender")
    var gender: String = ""

    /**
     * The three birth-date parts are nullable and start as null, while the other text fields
     * default to an empty string.
     */
    @SerializedName("dob_date")
    var dobDate: String? = null

    @SerializedName("dob_month")
    var dobMonth: String? = null

    @SerializedName("dob_year")
    var dobYear: String? = null

    @SerializedName("loyalty_point")
    var loyaltyPoint: Int = 0

    @SerializedName("city_code")
    var cityCode: String = ""

    @SerializedName("city_name")
    var cityName: String = ""

    @SerializedName("district_code")
    var districtCode: String = ""

    @SerializedName("district_name")
    var districtName: String = ""

    @SerializedName("country_code")
    var countryCode: String = ""

    @SerializedName("address")
    var address: String = ""

    @SerializedName("last_visited")
    var lastVisited: String = ""

    /**
     * Booking, check-in and cancel totals are Strings, not Ints like loyaltyPoint, so adding them
     * up needs a parse first.
     */
    @SerializedName("total_booking")
    var totalBooking: String = ""

    @SerializedName("total_checkin")
    var totalCheckin: String = ""

    @SerializedName("total_cancel")
    var totalCancel: String = ""

    @SerializedName("wefit_customer_id")
    var wefitCustomerId: String = ""

    @SerializedName("note")
    var note: String = ""

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("avatar_color")
    var avatarColor: String = ""

    /**
     * debtAmount is the only fractional number in the record and starts as null rather than 0.
     */
    @SerializedName("debt_amount")
    var debtAmount: Double? = null

    @SerializedName("first_name")
    var firstName: String = ""

    @SerializedName("last_name")
    var lastName: String = ""

    @SerializedName("card_code")
    var cardCode: String = ""

    /**
     * These two timestamps use camelCase JSON keys, unlike the snake_case keys above, so they must
     * match the payload spelling exactly.
     */
    @SerializedName("createdAt")
    var createdAt: String = ""

    @SerializedName("updatedAt")
    var updatedAt: String = ""

}
