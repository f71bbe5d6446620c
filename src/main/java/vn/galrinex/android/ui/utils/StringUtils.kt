package vn.galrinex.android.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns

import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import vn.galrinex.android.R
import vn.galrinex.android.common.ConstantJava
import vn.galrinex.android.remote.model.place.City
import vn.galrinex.android.remote.model.place.District

/**
 * Kotlin side of StringUtilsJava: money, phone and text helpers. Money is shown with ','
 * grouping and the currency, e.g. 1500000 gives "1,500,000 VND".
 */
class StringUtils {
    companion object {

        fun isEmpty(value: CharSequence?): Boolean {
            return TextUtils.isEmpty(value)
        }

        fun isStringNullOrWhiteSpace(value: String?): Boolean {
            return value == null || value.trim().isEmpty()
        }

        /**
         * Keeps the sign, so -20000 gives "-20,000 VND"; empty text gives "0 VND".
         */
        fun onFormatMoney(value: String?): String {
            if (TextUtils.isEmpty(value)) {
                return "0 " + ConstantJava.CURRENCY
            }
            val number = convertToDouble(value!!)
            if (number < 0) {
                return "-" + StringUtilsJava.onFormatMoney((-number).toString())
            }
            return StringUtilsJava.onFormatMoney(number.toString())
        }

        fun onFormatMoney(value: Number): String {
            return onFormatMoney(value.toString())
        }

        /**
         * Only a positive amount is shown; zero or less gives "0 VND".
         */
        fun onFormatMoneyPositive(value: String?): String {
            return StringUtilsJava.onFormatMoney(value)
        }

        /**
         * Removes grouping commas and spaces; text that is not a number gives 0.
         */
        fun convertToDouble(value: String): Double {
            val clean = value.replace(",", "").replace(" ", "")
            if (clean.isEmpty()) {
                return 0.0
            }
            return try {
                clean.toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
        }

        /**
         * A formatted amount such as "1,500,000 VND" back to 1500000.0.
         */
        fun convertStringMoneyToNumber(value: String): Double {
            return convertToDouble(value.replace(Regex("[^0-9.\\-]"), ""))
        }

        /**
         * Money for a number of points: the salon gives convertMoney for every convertPoint points.
         */
        fun convertPoint2Money(point: Int, convertMoney: Int, convertPoint: Int): Int {
            if (convertPoint == 0) {
                return 0
            }
            return (point.toLong() * convertMoney / convertPoint).toInt()
        }

        /**
         * The amount of a percent discount, e.g. "10" of 200000 gives 20000.
         */
        fun onGetTotalSale(percent: String, total: Float): Float {
            if (TextUtils.isEmpty(percent)) {
                return 0f
            }
            return total * convertToDouble(percent).toFloat() / 100f
        }

        /**
         * "0912345678" gives "0912 345 678"; other lengths are returned as they are.
         */
        fun telephoneNumberFormat(phone: String): String {
            val digits = phone.replace(" ", "")
            if (digits.length != 10) {
                return phone
            }
            return digits.substring(0, 4) + " " + digits.substring(4, 7) + " " + digits.substring(7)
        }

        /**
         * Hides all but the first and the last 3 characters, e.g. "0912345678" gives "091****678".
         */
        fun hidePhoneNumberFormat(phone: String): String {
            val digits = phone.replace(" ", "")
            if (digits.length <= 6) {
                return digits
            }
            val hidden = StringBuilder(digits.substring(0, 3))
            for (i in 3 until digits.length - 3) {
                hidden.append('*')
            }
            return hidden.append(digits.substring(digits.length - 3)).toString()
        }

        fun isValidEmailAddress(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
        }

        fun isValidPhone(phone: String): Boolean {
            return phone.replace(" ", "").matches(Regex("\\+?[0-9]{9,12}"))
        }

        /**
         * Vietnamese text without its accents, e.g. "Nguyễn Đức" gives "Nguyen Duc".
         */
        fun removeAccent(value: String): String {
            val normalized = Normalizer.normalize(value, Normalizer.Form.NFD)
            return normalized.replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
                    .replace('đ', 'd').replace('Đ', 'D')
        }

        /**
         * The section key of a name: without accents and upper case, so "đức" and "Dũng" share "D".
         */
        fun append(value: String): String {
            return removeAccent(value).toUpperCase(Locale.ROOT)
        }

        /**
         * Sort key of a name, so accented and plain letters sort together.
         */
        fun generator(value: String): String {
            return removeAccent(value).toLowerCase(Locale.ROOT)
        }

        /**
         * Trims and collapses runs of spaces to one.
         */
        fun trimspace(value: String): String {
            return value.trim().replace(Regex("\\s+"), " ")
        }

        /**
         * Booking code made on the device: "BK", the location id and the current time, e.g.
         * "BK3230310143005".
         */
        fun createBookingCode(locationId: String): String {
            return "BK" + locationId + SimpleDateFormat("yyMMddHHmmss", Locale.US).format(Date())
        }

        /**
         * The device's ANDROID_ID, or a random id when the system gives none.
         */
        @SuppressLint("HardwareIds")
        fun getDeviceID(context: Context): String {
            val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            return if (TextUtils.isEmpty(id)) UUID.randomUUID().toString() else id
        }

        /**
         * The bundled country and city list (res/raw/countries.json) as text.
         */
        fun loadJSONFromAssetsRaw(resources: Resources): String {
            return resources.openRawResource(R.raw.countries).bufferedReader(Charsets.UTF_8).use { it.readText() }
        }

        fun onSelecCitySpinner(cityCode: String, listCity: List<City>): Int {
            val index = listCity.indexOfFirst { it.id.toString() == cityCode }
            return if (index < 0) 0 else index
        }

        fun onSelecDistrictSpinner(districtCode: String, listDistrict: List<District>): Int {
            val index = listDistrict.indexOfFirst { it.id.toString() == districtCode }
            return if (index < 0) 0 else index
        }

        /**
         * Position of a type code in a spinner's list of codes; 0 when it is not there.
         */
        fun onSetTypeRefferalCommission(type: String, types: Array<String>): Int {
            val index = types.indexOf(type)
            return if (index < 0) 0 else index
        }

        fun onShowTypeCommission(type: String): String {
            return if ("PERCENT" == type) "%" else ConstantJava.CURRENCY
        }

        fun onShowTextPaymentType(type: String): String {
            return when (type) {
                "CASH" -> "Tiền mặt"
                "COD" -> "COD"
                "CARD" -> "Thẻ"
                "TRANSFER" -> "Chuyển khoản"
                "WALLET" -> "Ví điện tử"
                "MULTIPLE" -> "Nhiều hình thức"
                else -> type
            }
        }
    }
}
