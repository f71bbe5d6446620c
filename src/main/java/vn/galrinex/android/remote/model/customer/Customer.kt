/*
 * Customer record that Gson fills from the JSON keys named in each @SerializedName and that Realm
 * stores as a table keyed by id. A key missing from the JSON leaves the field's default, so most
 * text fields read "" rather than null, while the three birth-date parts, lastVisited and
 * debtAmount stay null. Booking counts are kept as strings, and tags holds a nested list of Tags
 * records. The companion clone builds a detached copy field by field and passes each tag through
 * Tags.clone.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.Date

@RealmClass
open class Customer : RealmObject(), Serializable {

    /**
     * Realm primary key, so records with the same id map to one row; a record whose id was never
     * set keeps 0.
     */
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0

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

    @SerializedName("gender")
    var gender: String = ""

    /**
     * Birth date is split into day, month and year strings, each nullable so a missing part stays
     * null instead of "".
     */
    @SerializedName("dob_date")
    var dobDate: String? = null

    @SerializedName("dob_month")
    var dobMonth: String? = null

    @SerializedName("dob_year")
    var dobYear: String? = null

    @SerializedName("loyalty_point")
    var loyaltyPoint: Int = 0

    @SerializedName("rank")
    var rank: String = ""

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

    @SerializedName("last_visited")
    var lastVisited: Date? = null

    @SerializedName("location_names")
    var locationNames: String = ""

    @SerializedName("address")
    var address: String = ""

    /**
     * These totals are strings, not numbers, so any arithmetic on them needs parsing first.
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
     * Nullable, so an absent debt (null) can be told apart from a debt of 0.0.
     */
    @SerializedName("debt_amount")
    var debtAmount: Double? = null

    @SerializedName("first_name")
    var firstName: String = ""

    @SerializedName("last_name")
    var lastName: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("card_code")
    var cardCode: String = ""

    @SerializedName("createdAt")
    var createdAt: String = ""

    @SerializedName("updatedAt")
    var updatedAt: String = ""

    /**
     * Starts as an empty list, so clone's tag loop runs zero times when the source has no tags.
     */
    @SerializedName("tags")
    var tags: RealmList<Tags> = RealmList()

    companion object {
        // Copies into a new unmanaged instance; lastVisited, locationNames and code are not copied
        @JvmStatic
        fun clone(data: Customer): Customer {
            // Built with the constructor rather than through Realm, so the copy is not tied to any
            // Realm instance until it is saved.
            val customer = Customer()
            customer.id = data.id
            customer.fullName = data.fullName
            customer.email = data.email
            customer.job = data.job
            customer.organization = data.organization
            customer.mobile = data.mobile
            customer.zalo = data.zalo
            customer.facebookId = data.facebookId
            customer.gender = data.gender
            customer.dobDate = data.dobDate
            customer.dobMonth = data.dobMonth
            customer.dobYear = data.dobYear
            customer.loyaltyPoint = data.loyaltyPoint
            customer.rank = data.rank
            customer.cityCode = data.cityCode
            customer.cityName = data.cityName
            customer.districtCode = data.districtCode
            customer.districtName = data.districtName
            customer.countryCode = data.countryCode
            customer.address = data.address
            customer.totalBooking = data.totalBooking
            customer.totalCheckin = data.totalCheckin
            customer.totalCancel = data.totalCancel
            customer.wefitCustomerId = data.wefitCustomerId
            customer.note = data.note
            customer.avatar = data.avatar
            customer.avatarColor = data.avatarColor
            customer.debtAmount = data.debtAmount
            customer.firstName = data.firstName
            customer.lastName = data.lastName
            customer.cardCode = data.cardCode
            customer.createdAt = data.createdAt
            customer.updatedAt = data.updatedAt
            // Appends what Tags.clone returns for each source tag, keeping the source order.
            for (tag in data.tags) {
                customer.tags.add(Tags.clone(tag))
            }

            return customer
        }
    }
}
