/*
 * Holds one account record from an upgrade-account reply, filled by Gson from JSON whose keys are
 * set by each @SerializedName. Every field has a default, so the class has a no-argument
 * constructor and any key missing from the JSON leaves its field at 0 or an empty string. Only id
 * and ownerId are numbers; all other values, flags and limits included, are kept as text.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName

class DataUpgradeAccount {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("owner_id")
    var ownerId: Int = 0
    /**
     * A JSON null here is written in by reflection, so this and the other String fields can hold
     * null despite their non-null type; the Int fields keep 0 instead.
     */
    @SerializedName("name")
    var name: String = ""
    @SerializedName("url_name")
    var urlName: String = ""
    @SerializedName("type")
    var type: String = ""
    @SerializedName("owner_name")
    var ownerName: String = ""
    @SerializedName("phone")
    var phone: String = ""
    @SerializedName("email")
    var email: String = ""
    @SerializedName("logo_img")
    var logoImg: String = ""
    @SerializedName("website_url")
    var websiteUrl: String = ""
    @SerializedName("subdomain")
    var subdomain: String = ""
    @SerializedName("fb_page_url")
    var fbPageUrl: String = ""
    /**
     * Gson's string reading turns a JSON number or boolean into its text, so flags like this can
     * arrive as "1" or "true" and must be compared as text.
     */
    @SerializedName("is_active")
    var isActive: String = ""
    @SerializedName("is_deleted")
    var isDeleted: String = ""
    @SerializedName("is_setup_completed")
    var isSetupCompleted: String = ""
    @SerializedName("is_new_upgraded")
    var isNewUpgraded: String = ""
    @SerializedName("cur_package_id")
    var curPackageId: String = ""
    @SerializedName("date_format")
    var dateFormat: String = ""
    @SerializedName("time_format")
    var timeFormat: String = ""
    @SerializedName("number_format")
    var numberFormat: String = ""
    @SerializedName("currency")
    var currency: String = ""
    @SerializedName("timezone")
    var timezone: String = ""
    @SerializedName("tax_percent")
    var taxPercent: String = ""
    @SerializedName("convert2point_money")
    var convert2pointMoney: String = ""
    @SerializedName("convert2point_point")
    var convert2pointPoint: String = ""
    @SerializedName("convert2point_apply")
    var convert2pointApply: String = ""
    @SerializedName("convert2point_type")
    var convert2pointType: String = ""
    @SerializedName("convert2money_money")
    var convert2moneyMoney: String = ""
    @SerializedName("convert2money_point")
    var convert2moneyPoint: String = ""
    @SerializedName("convert2money_apply")
    var convert2moneyApply: String = ""
    @SerializedName("account_type")
    var accountType: String = ""
    @SerializedName("limit_location")
    var limitLocation: String = ""
    @SerializedName("limit_operator")
    var limitOperator: String = ""
    @SerializedName("limit_user")
    var limitUser: String = ""
    @SerializedName("limit_product")
    var limitProduct: String = ""
    @SerializedName("limit_order")
    var limitOrder: String = ""
    @SerializedName("cur_month_order")
    var curMonthOrder: String = ""
    @SerializedName("pending_account_type")
    var pendingAccountType: String = ""
    @SerializedName("upgrade_duration")
    var upgradeDuration: String = ""
    @SerializedName("ref_code")
    var refCode: String = ""
    @SerializedName("limit_sms")
    var limitSms: String = ""
    @SerializedName("limit_sms_brandname")
    var limitSmsBrandname: String = ""
    @SerializedName("allow_sms")
    var allowSms: String = ""
    @SerializedName("using_rating_three_stars")
    var usingRatingThreeStars: String = ""
    @SerializedName("gender_type")
    var genderType: String = ""
    @SerializedName("use_email4booking")
    var useEmail4booking: String = ""
    /**
     * Read as one string; a JSON array or object under this key makes Gson fail the whole parse
     * rather than fill this field.
     */
    @SerializedName("permissions")
    var permissions: String = ""
    @SerializedName("allow_negative_inventory_stock")
    var allowNegativeInventoryStock: String = ""
    /**
     * These last keys are camelCase, unlike the snake_case above, so each name must match the
     * server's key exactly or the field silently keeps its default.
     */
    @SerializedName("createdAt")
    var createdAt: String = ""
    @SerializedName("updatedAt")
    var updatedAt: String = ""
    @SerializedName("trialEndDate")
    var trialEndDate: String = ""
    @SerializedName("usageExpireDate")
    var usageExpireDate: String = ""
    @SerializedName("applyConvert2PointPos")
    var applyConvert2PointPos: String = ""
}
