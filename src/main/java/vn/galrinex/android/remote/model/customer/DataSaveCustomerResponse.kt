/*
 * Maps one customer record from a JSON response onto a Realm object, so the same instance can be
 * parsed by Gson and then stored locally. Each property is bound to its JSON key by
 * SerializedName, and a key missing from the JSON leaves the property at its default. Most text
 * fields start as empty strings, while the debt amount and the three birth-date parts start as
 * null, so an absent value stays distinguishable from an empty one.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DataSaveCustomerResponse : RealmObject() {
    @SerializedName("address")
    var address: String = ""
    @SerializedName("avatar_color")
    var avatarColor: String = ""
    @SerializedName("card_code")
    var cardCode: String = ""
    @SerializedName("city_code")
    var cityCode: String = ""
    @SerializedName("city_name")
    var cityName: String = ""
    @SerializedName("country_code")
    var countryCode: String = ""
    /**
     * createdAt and updatedAt use camelCase JSON keys, unlike the snake_case keys of the other
     * fields.
     */
    @SerializedName("createdAt")
    var createdAt: String = ""
    @SerializedName("debt_amount")
    var debtAmount: Double? = null
    @SerializedName("district_code")
    var districtCode: String = ""
    @SerializedName("district_name")
    var districtName: String = ""
    @SerializedName("dob_date")
    var dobDate: String? = null
    @SerializedName("dob_month")
    var dobMonth: String? = null
    @SerializedName("dob_year")
    var dobYear: String? = null
    @SerializedName("email")
    var email: String = ""
    @SerializedName("facebook_id")
    var facebookId: String = ""
    @SerializedName("first_name")
    var firstName: String = ""
    @SerializedName("full_name")
    var fullName: String = ""
    @SerializedName("gender")
    var gender: String = ""
    /**
     * This is the Realm primary key, so at most one stored customer exists per id; it is 0 when
     * the JSON has no id.
     */
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("is_deleted")
    var isDeleted: String = ""
    @SerializedName("job")
    var job: String = ""
    @SerializedName("last_name")
    var lastName: String = ""
    @SerializedName("loyalty_point")
    var loyaltyPoint: Int = 0
    @SerializedName("merchant_id")
    var merchantId: Int = 0
    @SerializedName("mobile")
    var mobile: String = ""
    @SerializedName("note")
    var note: String = ""
    @SerializedName("organization")
    var organization: String = ""
    /**
     * The booking, cancel and check-in totals are held as text, so a caller must parse them before
     * doing arithmetic.
     */
    @SerializedName("total_booking")
    var totalBooking: String = ""
    @SerializedName("total_cancel")
    var totalCancel: String = ""
    @SerializedName("total_checkin")
    var totalCheckin: String = ""
    @SerializedName("updatedAt")
    var updatedAt: String = ""
    @SerializedName("wefit_customer_id")
    var wefitCustomerId: String = ""
    @SerializedName("zalo")
    var zalo: String = ""
}
