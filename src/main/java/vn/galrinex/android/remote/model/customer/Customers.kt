/*
 * Realm-persisted customer record that Gson fills from snake_case JSON keys and that sorts by full
 * name. The companion clone makes a separate unmanaged deep copy, while the member clone makes a
 * shallow one. An init block gives each new instance a zero loyalty balance and an empty tag list.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import vn.galrinex.android.ui.utils.StringUtils

@RealmClass
open class Customers : RealmObject(), Comparable<Customers>, Cloneable {

    companion object {

        /**
         * Matches the primary-key property name, so queries can name that field through this
         * constant.
         */
        const val ID: String = "id"

        const val INDEX_SORT_NAME: String = "indexSortName"

        @JvmStatic
        fun clone(data: Customers): Customers {
            val customers = Customers()
            customers.id = data.id
            customers.email = data.email
            customers.avatar = data.avatar
            customers.zalo = data.zalo
            customers.note = data.note
            customers.avatarColor = data.avatarColor
            customers.mobile = data.mobile
            customers.fullName = data.fullName
            customers.dobDate = data.dobDate
            customers.dobMonth = data.dobMonth
            customers.dobYear = data.dobYear
            customers.address = data.address
            customers.cityCode = data.cityCode
            customers.cityName = data.cityName
            customers.districtCode = data.districtCode
            customers.districtName = data.districtName
            customers.gender = data.gender
            customers.loyaltyPoint = data.loyaltyPoint
            customers.rank = data.rank
            customers.debtAmount = data.debtAmount
            customers.cardCode = data.cardCode
            customers.code = data.code
            for (tag in data.tags) {
                customers.tags.add(Tags.clone(tag))
            }
            return customers
        }
    }

    @SerializedName("tags")
    var tags: RealmList<Tags>

    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("email")
    var email: String? = null

    @SerializedName("avatar_color")
    var avatarColor: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("debt_amount")
    var debtAmount: Double? = null

    @SerializedName("zalo")
    var zalo: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("full_name")
    var fullName: String? = null

    @SerializedName("dob_date")
    var dobDate: String? = null

    @SerializedName("dob_month")
    var dobMonth: String? = null

    @SerializedName("dob_year")
    var dobYear: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("city_code")
    var cityCode: String? = null

    @SerializedName("city_name")
    var cityName: String? = null

    @SerializedName("district_code")
    var districtCode: String? = null

    @SerializedName("district_name")
    var districtName: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("card_code")
    var cardCode: String? = null

    @SerializedName("rank")
    var rank: String? = null

    @SerializedName("loyalty_point")
    var loyaltyPoint: Int? = null

    @Ignore
    var isSelect: Boolean = false

    @Index
    var indexSortName: Int = 0

    init {
        // Init blocks run after the property initializers above, so this replaces the null default
        // with 0.
        loyaltyPoint = 0
        tags = RealmList()
    }


    /**
     * Made public so callers can use it. Implementing Cloneable keeps Object.clone from throwing,
     * and the copy shares the same tags list.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * A null fullName is treated as an empty name. Names are space-trimmed and passed
     * through StringUtils.generator before comparing.
     */
    override fun compareTo(other: Customers): Int {
        val s1 = StringUtils.trimspace(fullName ?: "")
        val s3 = StringUtils.trimspace(other.fullName ?: "")
        return StringUtils.generator(s1).compareTo(StringUtils.generator(s3))
    }
}
