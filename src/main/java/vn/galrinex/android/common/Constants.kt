/*
 * Holds app-wide constants in the companion of an interface, so callers read them as
 * Constants.NAME without an instance: string keys and status codes, role names, booking sources,
 * date patterns and time units. Most members are compile-time const vals. A few are plain vars on
 * the shared companion that any code can reassign at runtime. The one function, serverUrl,
 * rewrites a URL's origin from a JVM system property and is applied to URL_SALON when the
 * companion is initialized. The closing map ties each booking-source code to a string resource id
 * in a fixed order.
 */
package vn.galrinex.android.common

import vn.galrinex.android.R

interface Constants {
    companion object {

        /**
         * Both URLs are const and never pass through serverUrl, so the salon.server property
         * leaves them untouched; the escaped fragment is kept as written.
         */
        const val URL_PAYMENT_GUIDE = "https://beauty-booking.example/hotro#H\u01B0\u1EDBngD\u1EABnThanhTo\u00E1n"
        const val URL_REGISTER = "https://beauty-booking.example/register"

        var URL_SALON = serverUrl("https://demo.beauty-booking.example")

        /**
         * The one host setting: the Java system property salon.server (e.g. http://127.0.0.1:8123).
         * Unset, the URL is returned as written; set, its scheme, host and port replace the URL's,
         * and the path, query and fragment stay.
         */
        fun serverUrl(url: String): String {
            val server = System.getProperty("salon.server")
            if (server.isNullOrBlank()) return url
            // The regex matches a scheme, then ://, then the authority up to the first /, ? or #.
            // A URL with no scheme, such as LINK_FORGOT_PASSWORD, does not match and is returned
            // unchanged.
            val origin = Regex("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*").find(url) ?: return url
            return server.trim().trimEnd('/') + url.substring(origin.range.last + 1)
        }
        const val LOGO_SALON = "LOGO_SALON"
        const val NAME_SALON = "NAME_SALON"

        //Api Key
        const val PRODUCT = "PRODUCT"
        const val SERVICE = "SERVICE"
        const val MEMBER_CARDS = "MEMBER_CARDS"
        /**
         * MONEY has the same value as TYPE_CARD_MONEY, as USING does with TYPE_CARD_USING, so a
         * comparison against either accepts the same string.
         */
        const val MONEY = "MONEY"
        /**
         * Unlike the other keys, this begins with a space, so concatenating it after a value
         * leaves a gap.
         */
        const val POINT = " \u0111i\u1EC3m"
        const val CUSTOMER = "CUSTOMER"
        const val STATUS_COMPLETED = "COMPLETED"
        const val STATUS_PROCESSED = "PROCESSED"
        const val TODAY = "TODAY"
        const val YESTERDAY = "YESTERDAY"
        const val LAST_WEEK = "LAST_WEEK"
        const val LAST_30_DAYS = "LAST_30_DAYS"
        const val THIS_MONTH = "THIS_MONTH"
        const val LAST_MONTH = "LAST_MONTH"
        const val LAST_THREE_MONTH = "LAST_THREE_MONTH"
        const val LAST_SIX_MONTH = "LAST_SIX_MONTH"
        const val STATUS_VOID = "VOID"
        const val STATUS_CANCELED = "CANCELED"
        const val CUSTOMER_REPORT = "CUSTOMER_REPORT"
        const val REVENUE_BY_LOCATION = "REVENUE_BY_LOCATION"
        const val REVENUE_BY_DAY = "REVENUE_BY_DAY"
        const val REVENUE_BY_OPERATOR = "REVENUE_BY_OPERATOR"
        const val REVENUE_BY_CUSTOMER = "REVENUE_BY_CUSTOMER"
        const val UNPAID = "UNPAID"
        const val MALE = "M"
        const val DIAMOND = "DIAMOND"
        const val PLATINUM = "PLATINUM"
        const val GOLD = "GOLD"
        const val SILVER = "SILVER"
        const val FREE = "FREE"
        const val TRIAL = "TRIAL"
        const val USING = "USING"
        const val MULTIPLE = "MULTIPLE"

        /**
         * These three are vars, not consts, so they are read at runtime and any assignment is seen
         * by every later reader; nothing here synchronizes them.
         */
        var CURRENCY = "VND"
        var TIME_ZONE = "+07:00"
        var CODE_VN = "VN"
        /**
         * These are literal display texts rather than keys, so they are not localized through
         * string resources.
         */
        const val CARD_USING = "Sử dụng"
        const val CARD_COMPLETED = "Hoàn thành"
        const val CARD_EXPIRY = "Hết hạn"
        const val CARD_IS_REVOKED = "Thu hồi"
        const val CARD_IS_LOCKED = "Bị khoá"
        const val TYPE_CARD_MONEY = "MONEY"
        const val TYPE_CARD_USING = "USING"

        /**
         * TYPE_VOID and TYPE_MULTI_SELECT are both 1, so an Int alone does not tell which group it
         * came from; compare it only against the group its context uses.
         */
        const val TYPE_DRAFT = 2
        const val TYPE_VOID = 1
        const val TYPE_SINGLE_SELECT = 0
        const val TYPE_MULTI_SELECT = 1

        const val BEAUTY_SALON = "BeautySalon"
        const val SPA = "Spa"
        const val HAIR_SALON = "HairSalon"
        const val NAIL_SALON = "NailSalon"
        const val CLINIC = "Clinic"

        const val IS_EDIT = "IS_EDIT"
        const val ORDER_ID = "ORDER_ID"
        const val CUSTOMER_ID = "CUSTOMER_ID"

        const val CREDIT_CARD = "CARD"

        const val ORDER_DETAIL = "order_detail"
        const val KEY_ORDER_ID = "KEY_ORDER_ID"

        const val STATUS_FINISH = "FINISHED"

        const val KEY_LOGIN_DEMO = "LOGIN_DEMO"

        const val WALLET = "WALLET"

        //Role
        const val ROLE_OWNER = "owner"
        /**
         * Role values are lowercase, unlike most keys here, so string comparisons against them
         * must match that case.
         */
        const val ROLE_MANGER = "manager"
        const val ROLE_SALE = "sale"
        const val ROLE_OPERATOR = "operator"
        const val ROLE_STOCKTAKER = "stocktaker"
        const val ROLE_ACCOUNTANT = "accountant"
        const val ROLE_CASHIER = "cashier"
        const val ROLE_DOCTOR = "doctor"
        const val ROLE_MARKETING = "marketing"


        //Type Commision
        const val TYPE_COMMISSION_POINT = "POINT"
        /**
         * PERCENT and VALUE are also the discount type values below, so a commission type and a
         * discount type compare equal as strings.
         */
        const val TYPE_COMMISSION_PERCENT = "PERCENT"
        const val TYPE_COMMISSION_VALUE = "VALUE"

        //Type Discount
        const val TYPE_DISCOUNT_VALUE = "VALUE"
        const val TYPE_DISCOUNT_PERCENT = "PERCENT"

        const val TYPE_STYLISTS = "stylist"
        /**
         * Same value as TYPE_COMMISSION_POINT.
         */
        const val TYPE_POINT = "POINT"

        const val OPERATOR = "OPERATOR"

        const val EMPTY_ORDER = "EMPTY_ORDER"
        const val LIMIT_COUNT_API = 100000

        const val PAID = "PAID"

        /**
         * Holds only a path and fragment, with no scheme or host.
         */
        const val LINK_FORGOT_PASSWORD = "/#/forgotpassword"

        const val SUCCESS = "SUCCESS"
        const val STATUS_CODE_SUCCESS = 1

        const val CASH = "CASH"
        const val COD = "COD"
        const val TRANSFER = "TRANSFER"

        const val STATUS_BOOKED = "BOOKED"
        const val STATUS_CHECKIN = "CHECKIN"

        //Date Format
        const val FORMAT_DATE_LOCAL = "dd/MM/yyyy"
        const val FORMAT_TIME_LOCAL = "HH:mm"
        const val FORMAT_DATE_TIME_LOCAL = "dd/MM/yyyy HH:mm"
        /**
         * The quoted 'Z' is a literal character, not a zone pattern, so the text ends in Z
         * whatever zone the formatter uses; the formatter must be in UTC for that suffix to be
         * true. SSS adds milliseconds.
         */
        const val FORMAT_DATE_SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * Vars, so they can be overwritten at runtime; until then readers see these literal
         * strings.
         */
        var USER_ID = "101"
        var CITY_CODE_DEFAULT = "1"
        var DISTRICT_CODE_DEFAULT = "1"

        const val OPERATOR_COMMISTION = "OPERATOR_COMMISTION"
        const val REVENUE = "REVENUE"
        const val COMMISTION_REFFERAL = "COMMISTION_REFFERAL"

        const val INCREMENT_QUALITY = "INCREMENT_QUALITY"
        const val DECREMENT_QUALITY = "DECREMENT_QUALITY"

        /**
         * BOOKING_SOURCE equals BOOKING_SOURCE_PHONE, so looking it up in the map below yields the
         * phone label even though it has no entry of its own.
         */
        const val BOOKING_SOURCE = "PHONE"
        const val BOOKING_SOURCE_PHONE = "PHONE"
        const val BOOKING_SOURCE_WALKIN = "WALKIN"
        const val BOOKING_SOURCE_WEB = "WEB"
        const val BOOKING_SOURCE_IOS = "IOS"
        const val BOOKING_SOURCE_ANDROID = "ANDROID"
        const val BOOKING_SOURCE_MESSENGER = "MESSENGER"
        const val BOOKING_SOURCE_INSTAGRAM = "INSTAGRAM"
        const val BOOKING_SOURCE_WEFIT = "WEFIT"
        const val BOOKING_SOURCE_ADAYROI = "ADAYROI"
        const val BOOKING_SOURCE_MUACHUNG = "MUACHUNG"
        const val BOOKING_SOURCE_HOTDEAL = "HOTDEAL"
        const val BOOKING_SOURCE_GOOGLE = "GOOGLE"
        const val BOOKING_SOURCE_ZALO = "ZALO"
        const val BOOKING_SOURCE_EVENT = "EVENT"
        const val BOOKING_SOURCE_VOUCHER = "VOUCHER"
        const val BOOKING_SOURCE_TELESALE = "TELESALE"
        const val BOOKING_SOURCE_REFERRAL = "REFERRAL"
        const val BOOKING_SOURCE_HOTLINE = "HOTLINE"
        const val BOOKING_SOURCE_OTHER = "OTHER"
        const val BOOKING_SOURCE_REPEAT = "REPEAT"
        const val BOOKING_SOURCE_TIKTOK = "TIKTOK"
        const val BOOKING_SOURCE_SHOPEE = "SHOPEE"
        const val BOOKING_SOURCE_JAMJA = "JAMJA"
        const val BOOKING_SOURCE_SENDO = "SENDO"

        const val OBJECT_ORDER_DETAIL = "object_order"
        const val POST_ORDER_DETAIL = "post_order_detail"
        const val BOOKING_ID = "BOOKING_ID"
        const val POSITION_ID = "POSITION_ID"

        const val EDIT_BOOKING = "EDIT_BOOKING"
        const val TYPE_CREATE_ORDER_BOOKING = "TYPE_CREATE_ORDER_BOOKING"
        const val STATUS_DRAFT = "DRAFT"
        const val STATUS_CONFIRMED = "CONFIRMED"
        const val IS_NOT_DELTE = 0
        const val SUCCESS_CREATE_BOOKING = "SUCCESS_CREATE_BOOKING"
        const val LIST_BOOKING = "LIST_BOOKING"
        const val BOOKING_STATISTICS = "BOOKING_STATISTICS"
        const val KEY_DATA = "KEY_DATA"
        const val DETAIL_CUSTOMER = "DETAIL_CUSTOMER"
        /**
         * Period names are lowercase, unlike the uppercase range keys TODAY through
         * LAST_SIX_MONTH.
         */
        const val MONTH = "month"
        const val WEEK = "week"
        const val QUARTER = "quarter"
        const val DAY = "day"
        const val SELECT_OTHER = "SELECT_OTHER"
        const val STATUS_PUSH_REVERT = "ORDER_REVERT"
        const val STATUS_PUSH_CANCEL = "ORDER_CANCEL"
        const val STATUS_UPDATE_ORDER_PHONE = "1"

        /**
         * 25200000 ms is 7 × HOUR_TO_MILLISECONDS, numerically the offset in TIME_ZONE, but it is
         * a separate var and does not change when TIME_ZONE is reassigned.
         */
        var TIME = 25200000

        const val SPACE_TO_DATE = " - "
        const val SUCCESS_DELETE_CUSTOMER = "SUCCESS_DELETE_CUSTOMER"
        const val DELETE_BOOKING = "DELETE_BOOKING"
        const val SUCCESS_SAVE_CUSTOMER = "SUCCESS_SAVE_CUSTOMER"
        const val SUCCESS_UPDATE_CUSTOMER = "SUCCESS_UPDATE_CUSTOMER"
        const val TITLE_CARD_SERVICE = "Thẻ dịch vụ"
        const val TITLE_PRODUCT = "Sản phẩm"
        const val TITLE_SERVICE = "Dịch vụ"
        const val UNPAID_CUSTOMERS = "UNPAID_CUSTOMERS"
        /**
         * A const, so checks on it are fixed at compile time and cannot be switched at runtime.
         */
        const val DEBUG = true

        /**
         * Long values keep products from overflowing Int: 30 × DAY_TO_MILLISECONDS is
         * 2,592,000,000, above Int.MAX_VALUE of 2,147,483,647. DAY_TO_MILLISECONDS equals 24 ×
         * HOUR_TO_MILLISECONDS.
         */
        const val HOUR_TO_MILLISECONDS = 3600_000L
        const val MINUTES_TO_MILLISECONDS = 60_000L
        const val SECOND_TO_MILLISECONDS = 1_000L
        const val DAY_TO_MILLISECONDS = 86_400_000L

        /**
         * LinkedHashMap keeps insertion order, so iterating the map yields sources in the order
         * below; each value is a string resource id, and get on an unlisted code returns null. All
         * 24 BOOKING_SOURCE_ constants are keys here, so a new source needs both a constant and a
         * put.
         */
        val BOOKING_SOURCE_TRANSLATION_MAPPING: Map<String, Int> = LinkedHashMap<String, Int>().apply {
            put(BOOKING_SOURCE_PHONE, R.string.Booking_source_phone)
            put(BOOKING_SOURCE_WALKIN, R.string.Booking_source_walkin)
            put(BOOKING_SOURCE_WEB, R.string.Booking_source_web)
            put(BOOKING_SOURCE_IOS, R.string.Booking_source_ios)
            put(BOOKING_SOURCE_ANDROID, R.string.Booking_source_android)
            put(BOOKING_SOURCE_MESSENGER, R.string.Booking_source_messenger)
            put(BOOKING_SOURCE_INSTAGRAM, R.string.Booking_source_instagram)
            put(BOOKING_SOURCE_WEFIT, R.string.Booking_source_wefit)
            put(BOOKING_SOURCE_ADAYROI, R.string.Booking_source_adayroi)
            put(BOOKING_SOURCE_MUACHUNG, R.string.Booking_source_Muachung)
            put(BOOKING_SOURCE_HOTDEAL, R.string.Booking_source_HotDeal)
            put(BOOKING_SOURCE_GOOGLE, R.string.Booking_source_Google)
            put(BOOKING_SOURCE_ZALO, R.string.Booking_source_Zalo)
            put(BOOKING_SOURCE_EVENT, R.string.Booking_source_Event)
            put(BOOKING_SOURCE_VOUCHER, R.string.Booking_source_Voucher)
            put(BOOKING_SOURCE_TELESALE, R.string.Booking_source_Telesale)
            put(BOOKING_SOURCE_REFERRAL, R.string.Booking_source_Referral)
            put(BOOKING_SOURCE_HOTLINE, R.string.Booking_source_Hotline)
            put(BOOKING_SOURCE_OTHER, R.string.Booking_source_other)
            put(BOOKING_SOURCE_REPEAT, R.string.Booking_source_Repeat)
            put(BOOKING_SOURCE_TIKTOK, R.string.Booking_source_Tiktok)
            put(BOOKING_SOURCE_SHOPEE, R.string.Booking_source_Shopee)
            put(BOOKING_SOURCE_JAMJA, R.string.Booking_source_Jamja)
            put(BOOKING_SOURCE_SENDO, R.string.Booking_source_Sendo)
        }

    }
}
