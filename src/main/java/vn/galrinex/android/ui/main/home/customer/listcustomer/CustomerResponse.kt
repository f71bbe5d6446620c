/*
 * Holds one customer record that Gson fills from JSON keys and Realm stores, keyed by id. Its
 * ordering compares names after collapsing whitespace and re-casing each run of letters, so names
 * that differ only in case or spacing count as equal. The constructor fills every nullable field
 * except tags with "" or 0. clone copies all fields into a new instance and rebuilds the tag list
 * element by element.
 */
package vn.galrinex.android.ui.main.home.customer.listcustomer

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.regex.Pattern

import vn.galrinex.android.remote.model.customer.Tags

@RealmClass
open class CustomerResponse : RealmObject, Comparable<CustomerResponse> {
    /**
     * Null names are written back as "" on both objects before comparing, so calling this changes
     * them. Each run of letters a-z in either case becomes one capital then lower case, for
     * example "  nguyen   VAN a " gives "Nguyen Van A". Letters outside a-z end a run and are left
     * unchanged. The result is always -1, 0 or 1 from a case-sensitive String comparison of the
     * two normalised names.
     */
    override fun compareTo(other: CustomerResponse): Int {
        if (fullName == null) {
            fullName = ""
        }
        if (other.fullName == null) {
            other.fullName = ""
        }
        var x = trimspace(fullName!!)
        var y = trimspace(other.fullName!!)
        val buffer1 = StringBuffer()
        val buffer2 = StringBuffer()
        val p1 = "([a-z])([a-z]*)"
        val matcher1 = Pattern.compile(p1, Pattern.CASE_INSENSITIVE).matcher(x)
        val matcher2 = Pattern.compile(p1, Pattern.CASE_INSENSITIVE).matcher(y)
        while (matcher1.find())
            matcher1.appendReplacement(buffer1, "${matcher1.group(1).toUpperCase()}${matcher1.group(2).toLowerCase()}")
        while (matcher2.find())
            matcher2.appendReplacement(buffer2, "${matcher2.group(1).toUpperCase()}${matcher2.group(2).toLowerCase()}")
        //Cap nhat cac chu in hoa vao ten xong
        x = matcher1.appendTail(buffer1).toString()
        y = matcher2.appendTail(buffer2).toString()
        return if (x == y) {
            0
        } else {
            if (x.compareTo(y) > 0) {
                1
            } else {
                -1
            }
        }
    }

    /**
     * First turns every run of whitespace into one space, then removes a leading or trailing
     * space, for example "  a \t b " becomes " a b " and then "a b".
     */
    private fun trimspace(str: String): String {
        //Ham nay dung de trim het ten, khong trim het duoc
        //khoang trang ngay giua chuoi
        var res = str
        res = res.replace(Regex("\\s+"), " ")
        res = res.replace(Regex("(^\\s+|\\s+$)"), "")
        return res
    }
    /**
     * Realm primary key, so it must be unique among stored customers.
     */
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("full_name")
    var fullName: String? = null

    @SerializedName("mobile")
    var mobile: String = ""

    @SerializedName("email")
    var email: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("avatar_color")
    var avatarColor: String? = null

    @SerializedName("dob_month")
    var dobMonth: Int? = null

    @SerializedName("dob_year")
    var dobYear: Int? = null

    @SerializedName("city_code")
    var cityCode: String? = null

    @SerializedName("city_name")
    var cityName: String? = null

    @SerializedName("district_name")
    var districtName: String? = null

    @SerializedName("debt_amount")
    var debtAmount: String? = null

    @SerializedName("gender")
    var gender: String = ""

    @SerializedName("loyalty_point")
    var loyaltyPoint: String? = null

    @SerializedName("dob_date")
    var dobDate: Int? = null

    @SerializedName("district_code")
    var districtCode: String? = null

    @SerializedName("tags")
    var tags: RealmList<Tags>? = null

    /**
     * Gson calls this no-argument constructor when one exists, so fields missing from the JSON
     * keep these "" and 0 values. id stays 0 and tags stays null.
     */
    constructor() {
        email = ""
        avatar = ""
        avatarColor = ""
        mobile = ""
        fullName = ""
        dobDate = 0
        dobMonth = 0
        dobYear = 0
        cityCode = ""
        cityName = ""
        districtCode = ""
        districtName = ""
        gender = ""
        loyaltyPoint = ""
        debtAmount = ""
    }

    companion object {
        @JvmStatic
        fun clone(data: CustomerResponse): CustomerResponse {
            val clone = CustomerResponse()

            clone.id = data.id
            clone.email = data.email
            clone.avatar = data.avatar
            clone.avatarColor = data.avatarColor
            clone.mobile = data.mobile
            clone.fullName = data.fullName
            clone.dobDate = data.dobDate
            clone.dobMonth = data.dobMonth
            clone.dobYear = data.dobYear
            clone.cityCode = data.cityCode
            clone.cityName = data.cityName
            clone.districtCode = data.districtCode
            clone.districtName = data.districtName
            clone.gender = data.gender
            clone.loyaltyPoint = data.loyaltyPoint
            clone.debtAmount = data.debtAmount
            data.tags?.let {
                clone.tags = RealmList()
                it.forEach {
                    clone.tags!!.add(Tags.clone(it))
                }
            }
            return clone
        }
    }
}
