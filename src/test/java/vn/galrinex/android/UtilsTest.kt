/*
 * Compares the shared money, date and phone helpers with expected values. Money and phone cases
 * use fixed literals. The date-range cases build each expected bound from today's calendar through
 * the local day helper, so they hold on any day they run. The time-zone case swaps the JVM's
 * default zone and restores it in finally, so later tests in the same JVM keep their zone.
 */
package vn.galrinex.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.StringUtilsJava
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** The money, date and phone rules the bookings, orders, reports and customer screens rest on. */
class UtilsTest : AppTest() {

    @Test
    fun moneyIsShownInCommaGroupsWithTheCurrencyAndItsSign() {
        assertEquals("1,500,000 VND", StringUtils.onFormatMoney("1500000"))
        assertEquals("-20,000 VND", StringUtils.onFormatMoney(-20000))
        // A fraction keeps two decimals: 1234.5 shows as 1,234.50.
        assertEquals("1,234.50 VND", StringUtils.onFormatMoney(1234.5))
        assertEquals("0 VND", StringUtils.onFormatMoney(""))
        // This variant turns a negative amount into 0 VND.
        assertEquals("0 VND", StringUtils.onFormatMoneyPositive("-5000"))
        // This reverses the formatting: the commas and the currency are dropped, giving 1500000.0.
        assertEquals(1500000.0, StringUtils.convertStringMoneyToNumber("1,500,000 VND"), 0.0)
        assertEquals(0.0, StringUtils.convertToDouble("abc"), 0.0)
        // an order's discount and points: 10% of 200,000; 50 points at 1,000 VND a point
        assertEquals("- 20000 VND", StringUtilsJava.onSalePercent(10.0, 200000.0))
        // 200,000 − 20,000 = 180,000, shown comma-grouped, unlike the discount line above.
        assertEquals("180,000 VND", StringUtilsJava.onValueSalePercentRemain(10.0, 200000.0))
        assertEquals(20000f, StringUtils.onGetTotalSale("10", 200000f), 0f)
        assertEquals(50000, StringUtils.convertPoint2Money(50, 1000, 1))
        // A third argument of 0 gives 0 for the same points.
        assertEquals(0, StringUtils.convertPoint2Money(50, 1000, 0))
    }

    @Test
    fun listRangesRunFromTheFirstMillisecondOfTheFirstDayToTheLastOfTheLast() {
        // Milliseconds are in the pattern, so the starts and ends of days are compared exactly.
        val f = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS")
        // Moves from today by months, then by days, and can pin the day of the month (a negative
        // value means its last day). It then snaps to the start or the end of that day, so day(0,
        // -1, -1, end = true) is the end of last month's last day.
        fun day(days: Int, months: Int = 0, dayOfMonth: Int? = null, end: Boolean = false): String =
            f.format(Calendar.getInstance().apply {
                add(Calendar.MONTH, months)
                add(Calendar.DAY_OF_YEAR, days)
                if (dayOfMonth != null) set(Calendar.DAY_OF_MONTH, if (dayOfMonth < 0) getActualMaximum(Calendar.DAY_OF_MONTH) else dayOfMonth)
                if (end) DateUtils.setTimeToEndofDay(this) else DateUtils.setTimeToBeginningOfDay(this)
            }.time)
        fun range(r: Pair<Date, Date>) = f.format(r.first) + " - " + f.format(r.second)
        val now = Date()
        // bookings: the next 7 days (the default preset)
        assertEquals(day(0) + " - " + day(6, end = true),
                f.format(DateUtils.startOfDay(now)) + " - " + f.format(DateUtils.endOfDay(DateUtils.addDayToDate(now, 6))))
        // reports: today, yesterday, the last 7 days, the last 3 months (up to the end of last month)
        assertEquals(day(0) + " - " + day(0, end = true), range(DateUtils.getDateRange(0, "day")))
        // Per the expectations, 1 gives yesterday alone, while 6 runs from six days ago through
        // today, which is seven days.
        assertEquals(day(-1) + " - " + day(-1, end = true), range(DateUtils.getDateRange(1, "day")))
        assertEquals(day(-6) + " - " + day(0, end = true), range(DateUtils.getDateRange(6, "day")))
        // Three months starts on the first of the month three months back and ends with last
        // month, leaving the current month out.
        assertEquals(day(0, -3, 1) + " - " + day(0, -1, -1, end = true), range(DateUtils.getDateRange(3, "month")))
        // orders: last month runs from its first day to its last day at 23:59:59
        val g = SimpleDateFormat("dd/MM/yyyy")
        assertEquals(g.format(f.parse(day(0, -1, 1))), g.format(DateUtils.getFirstDayOfMonth(1, now)))
        // The first 19 characters are dd/MM/yyyy HH:mm:ss, so the milliseconds are left out.
        assertEquals(day(0, -1, -1, end = true).substring(0, 19), f.format(DateUtils.getEndDayOfMonth(1)).substring(0, 19))
    }

    @Test
    fun datesGoToTheServerInUtcFromTheSalonsTimeZone() {
        val zone = TimeZone.getDefault()
        // This zone is UTC+7 with no daylight saving, so local midnight on 10 March is 17:00 UTC
        // on 9 March.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"))
        try {
            val midnight = SimpleDateFormat(DateUtils.PATERNDATE_HOUR).parse("10/03/2023 00:00")!!
            assertEquals("2023-03-09T17:00:00.000Z", DateUtils.toISOString(midnight))
            // a new order's creation time: shifted back by the salon's 7 hours
            assertEquals("2023-03-09T17:00:00.000Z", DateUtils.getDateRequestServer(Date(midnight.time), DateUtils.PATERNDATE_WEB))
            // the tablet order list: the local day with a literal start and end time
            assertEquals("2023-03-10T00:00:00Z", DateUtils.getStartDateTodayServer(midnight))
            assertEquals("2023-03-10T23:59:59Z", DateUtils.getEndDateToServer(midnight))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun phonesAreCheckedFormattedAndMaskedAndNamesMatchWithoutAccents() {
        assertTrue(StringUtils.isValidPhone("0912 345 678"))
        assertTrue(StringUtils.isValidPhone("+84912345678"))
        assertFalse(StringUtils.isValidPhone("0912345"))
        assertFalse(StringUtils.isValidPhone("09123abc78"))
        assertEquals("0912 345 678", StringUtils.telephoneNumberFormat("0912345678"))
        // The first and last three digits stay, and the middle four become stars.
        assertEquals("091****678", StringUtils.hidePhoneNumberFormat("0912345678"))
        assertEquals("Nguyen Duc Dung", StringUtils.removeAccent("Nguyễn Đức Dũng"))
        assertEquals("D", StringUtils.append("đ"))
    }
}
