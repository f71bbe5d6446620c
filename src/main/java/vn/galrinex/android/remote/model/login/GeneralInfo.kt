/*
 * Holds one record of general settings, contact details, feature flags and usage limits, keyed by
 * an integer id, so that the same object can be filled from JSON by Gson and stored by Realm. Gson
 * matches JSON keys to fields through each SerializedName value, not through the Kotlin property
 * names. Realm persists each field as a column, and the id field acts as the primary key. Every
 * field is private and read or written through its own getter and setter pair. The companion clone
 * copies all of those values into a fresh instance built by the constructor.
 */
package vn.galrinex.android.remote.model.login

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The class is open and extends RealmObject because Realm builds a generated proxy subclass for
 * managed instances. The no-argument constructor also lets Gson create instances with the defaults
 * below already set, so any key missing from the JSON keeps its default value.
 */
@RealmClass
open class GeneralInfo : RealmObject() {

    /**
     * The primary key makes id unique within the Realm table. Writing a second object with the
     * same id updates the existing row when copyToRealmOrUpdate is used. Plain copyToRealm instead
     * throws on that duplicate key.
     */
    @PrimaryKey
    @SerializedName("id")
    private var id: Int = 0
    /**
     * The id defaults to 0, so every instance built without setId or without an "id" key shares
     * key 0. Two such instances written with update semantics replace each other.
     */
    fun getId(): Int = id
    fun setId(id: Int) { this.id = id }

    @SerializedName("name")
    private var name: String? = null
    fun getName(): String? = name
    fun setName(name: String?) { this.name = name }

    @SerializedName("url_name")
    private var urlName: String? = null
    fun getUrlName(): String? = urlName
    fun setUrlName(urlName: String?) { this.urlName = urlName }

    @SerializedName("type")
    private var type: String? = null
    fun getType(): String? = type
    fun setType(type: String?) { this.type = type }

    @SerializedName("owner_id")
    private var ownerId: Int = 0
    fun getOwnerId(): Int = ownerId
    fun setOwnerId(ownerId: Int) { this.ownerId = ownerId }

    @SerializedName("owner_name")
    private var ownerName: String? = null
    fun getOwnerName(): String? = ownerName
    fun setOwnerName(ownerName: String?) { this.ownerName = ownerName }

    @SerializedName("phone")
    private var phone: String? = null
    fun getPhone(): String? = phone
    fun setPhone(phone: String?) { this.phone = phone }

    @SerializedName("email")
    private var email: String? = null
    fun getEmail(): String? = email
    fun setEmail(email: String?) { this.email = email }

    @SerializedName("logo_img")
    private var logoImg: String? = null
    fun getLogoImg(): String? = logoImg
    fun setLogoImg(logoImg: String?) { this.logoImg = logoImg }

    @SerializedName("website_url")
    private var websiteUrl: String? = null
    fun getWebsiteUrl(): String? = websiteUrl
    fun setWebsiteUrl(websiteUrl: String?) { this.websiteUrl = websiteUrl }

    @SerializedName("subdomain")
    private var subdomain: String? = null
    fun getSubdomain(): String? = subdomain
    fun setSubdomain(subdomain: String?) { this.subdomain = subdomain }

    @SerializedName("fb_page_url")
    private var fbPageUrl: String? = null
    fun getFbPageUrl(): String? = fbPageUrl
    fun setFbPageUrl(fbPageUrl: String?) { this.fbPageUrl = fbPageUrl }

    /**
     * This flag and the next two are Int values, not Booleans, even though their getters use the
     * is prefix. Callers compare numbers, and a missing JSON key leaves the value at 0.
     */
    @SerializedName("is_active")
    private var isActive: Int = 0
    fun isActive(): Int = isActive
    fun setActive(active: Int) { this.isActive = active }

    @SerializedName("is_deleted")
    private var isDeleted: Int = 0
    fun isDeleted(): Int = isDeleted
    fun setDeleted(deleted: Int) { this.isDeleted = deleted }

    @SerializedName("is_setup_completed")
    private var isSetupCompleted: Int = 0
    fun isSetupCompleted(): Int = isSetupCompleted
    fun setSetupCompleted(completed: Int) { this.isSetupCompleted = completed }

    /**
     * Unlike most nullable strings here, this one starts as an empty string. A response without
     * the key therefore reads as "", while an explicit JSON null still stores null. The same split
     * applies to refCode and permissions.
     */
    @SerializedName("cur_package_id")
    private var curPackageId: String? = ""
    fun getCurPackageId(): String? = curPackageId
    fun setCurPackageId(curPackageId: String?) { this.curPackageId = curPackageId }

    @SerializedName("date_format")
    private var dateFormat: String? = null
    fun getDateFormat(): String? = dateFormat
    fun setDateFormat(dateFormat: String?) { this.dateFormat = dateFormat }

    @SerializedName("time_format")
    private var timeFormat: String? = null
    fun getTimeFormat(): String? = timeFormat
    fun setTimeFormat(timeFormat: String?) { this.timeFormat = timeFormat }

    @SerializedName("number_format")
    private var numberFormat: String? = null
    fun getNumberFormat(): String? = numberFormat
    fun setNumberFormat(numberFormat: String?) { this.numberFormat = numberFormat }

    @SerializedName("currency")
    private var currency: String? = null
    fun getCurrency(): String? = currency
    fun setCurrency(currency: String?) { this.currency = currency }

    @SerializedName("timezone")
    private var timezone: String? = null
    fun getTimezone(): String? = timezone
    fun setTimezone(timezone: String?) { this.timezone = timezone }

    /**
     * The tax percentage is stored as an Int, so only whole-number percentages can be held. A
     * fractional JSON value cannot be kept here.
     */
    @SerializedName("tax_percent")
    private var taxPercent: Int = 0
    fun getTaxPercent(): Int = taxPercent
    fun setTaxPercent(taxPercent: Int) { this.taxPercent = taxPercent }

    /**
     * This field starts a group of four related convert2point values, and a convert2money group of
     * three follows. The JSON keys come from SerializedName, but Realm column names follow the
     * Kotlin field names. Renaming a field keeps JSON parsing working but changes the stored
     * schema.
     */
    @SerializedName("convert2point_money")
    private var convert2pointMoney: Int = 0
    fun getConvert2pointMoney(): Int = convert2pointMoney
    fun setConvert2pointMoney(moneyUnit: Int) { this.convert2pointMoney = moneyUnit }

    @SerializedName("convert2point_point")
    private var convert2pointPoint: Int = 0
    fun getConvert2pointPoint(): Int = convert2pointPoint
    fun setConvert2pointPoint(pointUnit: Int) { this.convert2pointPoint = pointUnit }

    /**
     * The Kotlin name convert2pointPpply differs from its JSON key "convert2point_apply". The
     * getter and setter names match the field as spelled, and clone relies on those exact names.
     */
    @SerializedName("convert2point_apply")
    private var convert2pointPpply: Int = 0
    fun getConvert2pointPpply(): Int = convert2pointPpply
    fun setConvert2pointPpply(apply: Int) { this.convert2pointPpply = apply }

    /**
     * This field is a non-null String that defaults to "", and the getter promises a non-null
     * value to Kotlin callers. The accountType field follows the same pattern.
     */
    @SerializedName("convert2point_type")
    private var convert2pointType: String = ""
    fun getConvert2pointType(): String = convert2pointType
    fun setConvert2pointType(type: String) { this.convert2pointType = type }

    @SerializedName("convert2money_money")
    private var convert2moneyMoney: Int = 0
    fun getConvert2moneyMoney(): Int = convert2moneyMoney
    fun setConvert2moneyMoney(moneyUnit: Int) { this.convert2moneyMoney = moneyUnit }

    @SerializedName("convert2money_point")
    private var convert2moneyPoint: Int = 0
    fun getConvert2moneyPoint(): Int = convert2moneyPoint
    fun setConvert2moneyPoint(pointUnit: Int) { this.convert2moneyPoint = pointUnit }

    @SerializedName("convert2money_apply")
    private var convert2moneyApply: Int = 0
    fun getConvert2moneyApply(): Int = convert2moneyApply
    fun setConvert2moneyApply(apply: Int) { this.convert2moneyApply = apply }

    @SerializedName("account_type")
    private var accountType: String = ""
    fun getAccountType(): String = accountType
    fun setAccountType(accountType: String) { this.accountType = accountType }

    /**
     * The limit fields all default to 0 when their key is absent. The stored value cannot tell an
     * explicit zero limit apart from a missing one.
     */
    @SerializedName("limit_location")
    private var limitLocation: Int = 0
    fun getLimitLocation(): Int = limitLocation
    fun setLimitLocation(limit: Int) { this.limitLocation = limit }

    @SerializedName("limit_operator")
    private var limitOperator: Int = 0
    fun getLimitOperator(): Int = limitOperator
    fun setLimitOperator(limit: Int) { this.limitOperator = limit }

    @SerializedName("limit_user")
    private var limitUser: Int = 0
    fun getLimitUser(): Int = limitUser
    fun setLimitUser(limit: Int) { this.limitUser = limit }

    @SerializedName("limit_product")
    private var limitProduct: Int = 0
    fun getLimitProduct(): Int = limitProduct
    fun setLimitProduct(limit: Int) { this.limitProduct = limit }

    @SerializedName("limit_order")
    private var limitOrder: Int = 0
    fun getLimitOrder(): Int = limitOrder
    fun setLimitOrder(limit: Int) { this.limitOrder = limit }

    /**
     * The current month's order value is kept as a nullable String, while the limit fields above
     * are Ints. Any comparison against limitOrder needs a conversion first.
     */
    @SerializedName("cur_month_order")
    private var curMonthOrder: String? = null
    fun getCurMonthOrder(): String? = curMonthOrder
    fun setCurMonthOrder(curMonthOrder: String?) { this.curMonthOrder = curMonthOrder }

    @SerializedName("pending_account_type")
    private var pendingAccountType: String? = null
    fun getPendingAccountType(): String? = pendingAccountType
    fun setPendingAccountType(pendingAccountType: String?) { this.pendingAccountType = pendingAccountType }

    @SerializedName("upgrade_duration")
    private var upgradeDuration: Int = 0
    fun getUpgradeDuration(): Int = upgradeDuration
    fun setUpgradeDuration(upgradeDuration: Int) { this.upgradeDuration = upgradeDuration }

    @SerializedName("ref_code")
    private var refCode: String? = ""
    fun getRefCode(): String? = refCode
    fun setRefCode(refCode: String?) { this.refCode = refCode }

    @SerializedName("limit_sms")
    private var limitSms: Int = 0
    fun getLimitSms(): Int = limitSms
    fun setLimitSms(limitSms: Int) { this.limitSms = limitSms }

    @SerializedName("limit_sms_brandname")
    private var limitSmsBrandname: Int = 0
    fun getLimitSmsBrandname(): Int = limitSmsBrandname
    fun setLimitSmsBrandname(limitSmsBrandname: Int) { this.limitSmsBrandname = limitSmsBrandname }

    @SerializedName("allow_sms")
    private var allowSms: Int = 0
    fun getAllowSms(): Int = allowSms
    fun setAllowSms(allowSms: Int) { this.allowSms = allowSms }

    @SerializedName("using_rating_three_stars")
    private var usingRatingThreeStars: Int = 0
    fun getUsingRatingThreeStars(): Int = usingRatingThreeStars
    fun setUsingRatingThreeStars(usingRatingThreeStars: Int) { this.usingRatingThreeStars = usingRatingThreeStars }

    @SerializedName("gender_type")
    private var genderType: String? = null
    fun getGenderType(): String? = genderType
    fun setGenderType(genderType: String?) { this.genderType = genderType }

    @SerializedName("use_email4booking")
    private var useEmail4booking: Int = 0
    fun getUseEmail4booking(): Int = useEmail4booking
    fun setUseEmail4booking(useEmail4booking: Int) { this.useEmail4booking = useEmail4booking }

    @SerializedName("permissions")
    private var permissions: String? = ""
    fun getPermissions(): String? = permissions
    fun setPermissions(permissions: String?) { this.permissions = permissions }

    companion object {
        /**
         * Builds a new GeneralInfo with the constructor and copies all 46 fields from data through
         * its getters. The result is unmanaged: it belongs to no Realm, can be changed outside a
         * write transaction and stays readable after the source Realm closes. If data is managed,
         * it must still be valid and be read on its Realm's thread while copying. A field added to
         * the class but not listed here keeps its default in the copy.
         */
        @JvmStatic
        fun clone(data: GeneralInfo): GeneralInfo {
            // The constructor starts every field at its declared default, so any value that is not
            // copied below stays at 0, null or "".
            val result = GeneralInfo()
            // Copying the primary key means the clone still names the same row. Writing it back
            // with update semantics overwrites the original record rather than adding a new one.
            result.setId(data.getId())
            result.setName(data.getName())
            result.setUrlName(data.getUrlName())
            result.setType(data.getType())
            result.setOwnerId(data.getOwnerId())
            result.setOwnerName(data.getOwnerName())
            result.setPhone(data.getPhone())
            result.setEmail(data.getEmail())
            result.setLogoImg(data.getLogoImg())
            result.setWebsiteUrl(data.getWebsiteUrl())
            result.setSubdomain(data.getSubdomain())
            result.setFbPageUrl(data.getFbPageUrl())
            // The is-prefixed getters return the Int flags, so values other than 0 or 1 pass
            // through unchanged.
            result.setActive(data.isActive())
            result.setDeleted(data.isDeleted())
            result.setSetupCompleted(data.isSetupCompleted())
            result.setCurPackageId(data.getCurPackageId())
            result.setDateFormat(data.getDateFormat())
            result.setTimeFormat(data.getTimeFormat())
            result.setNumberFormat(data.getNumberFormat())
            result.setCurrency(data.getCurrency())
            result.setTimezone(data.getTimezone())
            result.setTaxPercent(data.getTaxPercent())
            result.setConvert2pointMoney(data.getConvert2pointMoney())
            result.setConvert2pointPoint(data.getConvert2pointPoint())
            result.setConvert2pointPpply(data.getConvert2pointPpply())
            result.setConvert2pointType(data.getConvert2pointType())
            result.setConvert2moneyMoney(data.getConvert2moneyMoney())
            result.setConvert2moneyPoint(data.getConvert2moneyPoint())
            result.setConvert2moneyApply(data.getConvert2moneyApply())
            result.setAccountType(data.getAccountType())
            result.setLimitLocation(data.getLimitLocation())
            result.setLimitOperator(data.getLimitOperator())
            result.setLimitUser(data.getLimitUser())
            result.setLimitProduct(data.getLimitProduct())
            result.setLimitOrder(data.getLimitOrder())
            result.setCurMonthOrder(data.getCurMonthOrder())
            result.setPendingAccountType(data.getPendingAccountType())
            result.setUpgradeDuration(data.getUpgradeDuration())
            result.setRefCode(data.getRefCode())
            result.setLimitSms(data.getLimitSms())
            result.setLimitSmsBrandname(data.getLimitSmsBrandname())
            result.setAllowSms(data.getAllowSms())
            result.setUsingRatingThreeStars(data.getUsingRatingThreeStars())
            result.setGenderType(data.getGenderType())
            result.setUseEmail4booking(data.getUseEmail4booking())
            result.setPermissions(data.getPermissions())

            // Only the top-level object is new: the String values are shared with data, which is
            // harmless because Strings are immutable.
            return result
        }
    }
}
