/*
 * Formats, parses and shifts dates for server requests, display text and date pickers, all as
 * static members of DateUtils' companion object. Text conversions go through SimpleDateFormat and
 * the pattern constants. Many day-level results come from formatting a Date with a date-only
 * pattern and parsing it back, which drops the time of day. getDateRange takes a start and an end
 * Calendar from two private helpers, then pins them to month edges and to 00:00:00.000 or
 * 23:59:59.999. Each call builds its own formatter or calendar, so calls share no state.
 */
package vn.galrinex.android.ui.utils

import android.app.DatePickerDialog
import android.text.TextUtils
import android.text.format.DateFormat

import com.galtavan.realmmvp.MVPApplication

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class DateUtils {
    companion object {
        val PATERNDATE: String = "dd/MM/yyyy"
        val PATERNDATE_HOUR: String = "dd/MM/yyyy HH:mm"
        val PATERNDATE_MONTH: String = "dd/MM"
        val PATERNDATE_TIME: String = "HH:mm dd/MM/yyyy"
        val PATERNDATE_WEEKDAY: String = "EEE dd/MM/yyyy"

        /**
         * The Z is quoted literal text, not a zone letter, so the written time is in whatever zone
         * the formatter uses; toISOString sets UTC for that reason.
         */
        val PATERNDATE_WEB: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val PATERNDATE_WEB_ADD: String = "yyyy-MM-dd"
        val PATERNDATE_HOUR_MINUTE: String = "HH:mm"


        @JvmStatic
        fun dateToString(date: Date, patern: String): String? {
            // No locale is given, so the device's default locale applies; any formatting exception
            // is printed and the method returns null instead of throwing.
            val sdf = SimpleDateFormat(patern)
            var data: String? = null
            try {
                data = sdf.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return data
        }

        @JvmStatic
        fun getTimeHour(date: Date): String {
            return SimpleDateFormat(PATERNDATE_HOUR_MINUTE).format(date)
        }

        fun getStartDateTodayServer(date: Date?): String? {
            if (date == null) return null

            // The date part is taken in the default time zone and the fixed midnight suffix is
            // appended as text; a null date gives null.
            return SimpleDateFormat(PATERNDATE_WEB_ADD).format(date) + "T00:00:00Z"
        }

        /**
         * A null date falls back to the current moment, so the result is today's date followed by
         * the fixed end-of-day suffix.
         */
        fun getEndDateToServer(date: Date?): String {
            var date = date
            val sdf = SimpleDateFormat(PATERNDATE_WEB_ADD)
            if (date == null) {
                date = Date()
            }
            return sdf.format(date) + "T23:59:59Z"
        }

        fun dateTovalid(dateValid: String): Long? {
            val sdf = SimpleDateFormat(PATERNDATE, Locale.getDefault())
            var date: Date? = null
            // Text that does not match dd/MM/yyyy throws ParseException to the caller; a match
            // gives the epoch millis of local midnight on that day.
            date = sdf.parse(dateValid)
            return date!!.time
        }

        fun setDateSelect(dateSelect: String): Date? {
            val sdf = SimpleDateFormat(PATERNDATE, Locale.getDefault())
            var date: Date? = null
            date = sdf.parse(dateSelect) as Date
            return date
        }

        /**
         * Both arguments must be PATERNDATE_WEB text. The result is true only when the new day is
         * at least two calendar days after the old one: a gap of two days gives 2 and true, the
         * next day gives 1 and false, and an earlier new date gives a negative count and false.
         */
        @Throws(ParseException::class)
        fun diffOtherDay(newDate: String, oldDate: String): Boolean {
            val sdf = SimpleDateFormat(PATERNDATE_WEB, Locale.getDefault())
            var olDate = sdf.parse(oldDate)
            var nwDate = sdf.parse(newDate)

            // drop the time part so only whole days are compared
            val sdfDe = SimpleDateFormat(PATERNDATE, Locale.getDefault())
            olDate = sdfDe.parse(sdfDe.format(olDate))
            nwDate = sdfDe.parse(sdfDe.format(nwDate))

            val diff = nwDate!!.time - olDate!!.time
            // 86400000 is the number of milliseconds in a day; integer division drops any partial
            // day.
            val second = (diff / 86400000).toInt()
            if (second > 1) {
                return true
            }
            return false
        }

        fun isSameDay(newDate: Date, oldDate: Date): Boolean {
            val sdf = SimpleDateFormat(PATERNDATE, Locale.getDefault())
            // The round trip through dd/MM/yyyy resets both values to local midnight, so any two
            // times on the same calendar day compare equal.
            val olDate = sdf.parse(sdf.format(oldDate))
            val nwDate = sdf.parse(sdf.format(newDate))
            if (nwDate!!.time == olDate!!.time) {
                return true
            }
            return false
        }

        /**
         * Parses with patern1 and writes with patern2; for example, PATERNDATE_WEB_ADD to
         * PATERNDATE turns yyyy-MM-dd text into dd/MM/yyyy. Unparseable text throws
         * ParseException.
         */
        fun converFormatDate(dateString: String, patern1: String, patern2: String): String {
            val sdf = SimpleDateFormat(patern1, Locale.getDefault())
            val date = sdf.parse(dateString)
            val sdf2 = SimpleDateFormat(patern2, Locale.getDefault())
            return sdf2.format(date)
        }

        @Throws(ParseException::class)
        fun converFormatDatePatern(date: Date, patern: String): Date {
            val sdf = SimpleDateFormat(patern, Locale.getDefault())
            // Fields absent from the pattern are lost in the round trip; with PATERNDATE the
            // result is local midnight of the same day.
            return sdf.parse(sdf.format(date)) as Date
        }

        /**
         * A null date formats the current moment instead.
         */
        fun converFormatDate(date: Date?, patern: String): String {
            val sdf = SimpleDateFormat(patern, Locale.getDefault())
            if (date == null) {
                return sdf.format(Date())
            }
            return sdf.format(date)
        }

        /**
         * This overload returns a Date, whereas the overload that takes a nullable Date returns
         * text.
         */
        fun converFormatDate(date: String, patern: String): Date {
            val sdf = SimpleDateFormat(patern, Locale.getDefault())
            return sdf.parse(date)
        }

        fun dateStringToday(): String? {
            val dt = Calendar.getInstance()
            val sdf = SimpleDateFormat(PATERNDATE, Locale.getDefault())
            var date: String? = null
            try {
                date = sdf.format(dt.time)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return date
        }

        /**
         * Date.year counts from 1900 and Date.month is zero-based like Calendar.MONTH, hence the
         * +1900 and the direct month comparison.
         */
        fun isToDay(cdate: Date): Boolean {
            val tempDate = Calendar.getInstance()
            if (tempDate.get(Calendar.YEAR) != cdate.year + 1900) {
                return false
            }
            if (tempDate.get(Calendar.MONTH) != cdate.month) {
                return false
            }
            return if (tempDate.get(Calendar.DAY_OF_MONTH) != cdate.date) {
                false
            } else true
        }


        /**
         * Both strings must be dd/MM/yyyy or empty. An empty maxDate caps the picker at the
         * current moment, while an empty minDate leaves the existing minimum untouched.
         * Unparseable text throws.
         */
        fun onSetMaxMinDateToday(minDate: String, maxDate: String, dateDialog: DatePickerDialog) {
            val current = Calendar.getInstance()
            current.clear()
            val dt = Calendar.getInstance()
            val cdate = dt.time
            // set MaxDate
            if (!TextUtils.isEmpty(maxDate)) {
                val timeMax = dateTovalid(maxDate)
                dateDialog.datePicker.maxDate = timeMax!!
            } else {
                dateDialog.datePicker.maxDate = cdate.time
            }

            // set MinDate
            if (!TextUtils.isEmpty(minDate)) {
                val timeMin = dateTovalid(minDate)
                dateDialog.datePicker.minDate = timeMin!!
            }
        }

        /**
         * The +1900 turns Date.year into a calendar year; Date.month is already zero-based, as
         * updateDate expects. An empty value leaves the picker as it is.
         */
        fun onResetDatePicker(value: String, dateDialog: DatePickerDialog) {
            if (!TextUtils.isEmpty(value)) {
                val radio = DateUtils.setDateSelect(value)
                dateDialog.datePicker.updateDate(radio!!.year + 1900, radio!!.month, radio!!.date)
            }
        }


        fun getCurrentDate0h(): Date {
            val cal = Calendar.getInstance() // creates calendar
            val sdf = SimpleDateFormat(PATERNDATE)
            // Formatting with a date-only pattern and parsing back yields today at local midnight.
            return sdf.parse(sdf.format(cal.time)); // returns a date object
        }

        /**
         * Moves numberDay days back from currentDate and sets 23:59:59; milliseconds are kept from
         * currentDate, and numberDay 0 gives the end of currentDate's own day.
         */
        fun getEndDay23h(numberDay: Int, currentDate: Date): Date {
            val endDate = Calendar.getInstance()
            endDate.time = currentDate
            endDate.add(Calendar.DAY_OF_YEAR, -numberDay) // number of days to go back
            endDate.set(Calendar.HOUR_OF_DAY, 23)
            endDate.set(Calendar.MINUTE, 59)
            endDate.set(Calendar.SECOND, 59)
            return endDate.time

        }

        fun getDateBefore(numberDay: Int, currentDate: Date): Date {
            val c = Calendar.getInstance()
            c.time = currentDate
            c.add(Calendar.DAY_OF_YEAR, -numberDay) // go back numberDay days
            return c.time
        }

        fun getFirstDayOfMonth(numberMonth: Int, currentDate: Date): Date {
            val c = Calendar.getInstance()
            c.time = currentDate
            // Calendar.add clamps the day to the target month's length before the day is set to 1;
            // the time of day is kept.
            c.add(Calendar.MONTH, -numberMonth) // go back numberMonth months
            c.set(Calendar.DAY_OF_MONTH, 1)
            return c.time
        }

        /**
         * This method starts from the current moment, not from a passed date. Going back
         * numberMonth months, then taking getActualMaximum, gives that month's last day, for
         * example 28 or 29 in February.
         */
        fun getEndDayOfMonth(numberMonth: Int): Date {
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -numberMonth) // go back numberMonth months
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
            c.set(Calendar.HOUR_OF_DAY, 23)
            c.set(Calendar.MINUTE, 59)
            c.set(Calendar.SECOND, 59)
            return c.time
        }

        /**
         * type is "month" or "day"; any other value leaves the start at now and the end at today.
         * For "day", num 1 gives yesterday 00:00:00.000 to yesterday 23:59:59.999, and num 7 gives
         * seven days ago to the end of today. For "month", num 3 gives the 1st of the month three
         * back through the last day of the previous month.
         */
        fun getDateRange(num: Int, type: String): Pair<Date, Date> {
            var startCalendar = getCalendarStartDate(num, type)
            if (type == "month") {
                startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))
            }
            setTimeToBeginningOfDay(startCalendar)
            val startDate = startCalendar.time

            var endCalendar = getCalendarEndDate(num, type)
            if (type == "month") {
                endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            setTimeToEndofDay(endCalendar)

            val endDate = endCalendar.time
            return Pair(startDate, endDate)

        }

        private fun getCalendarForNow(): Calendar {
            val  calendar = GregorianCalendar.getInstance();
            calendar.setTime(Date());
            return calendar;
        }

        /**
         * Setting MONTH or DATE below its range relies on the lenient calendar to roll back: in
         * January, a month of -1 resolves to December of the previous year.
         */
        private fun getCalendarStartDate(num: Int, type: String): Calendar {
            var c = GregorianCalendar.getInstance();
            val cal = getCalendarForNow();
            when (type) {
                "month" -> {
                    c.set(Calendar.MONTH, cal.get(Calendar.MONTH) - num);
                }
                "day" -> c.set(Calendar.DATE, cal.get(Calendar.DATE) - num);
            }
            return c

        }

        /**
         * For "month" the end is always the previous month, whatever num is; getDateRange then
         * moves it to that month's last day.
         */
        private fun getCalendarEndDate(num: Int, type: String): Calendar {
            var c = GregorianCalendar.getInstance();
            val cal = getCalendarForNow();
            when (type) {
                "month" -> {
                    // From the 1st, so that on the 29th to 31st the previous month does not roll
                    // over into this one (31 March would give 3 March).
                    c.set(Calendar.DAY_OF_MONTH, 1)
                    c.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
                }
                "day" -> {
                    if (num == 1) {
                        // yesterday found.
                        c.set(Calendar.DATE, cal.get(Calendar.DATE) - num);
                        c.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                    } else
                        c.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                }
                else -> c.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            }
            return c

        }


        /**
         * Mutates the given calendar in place, which getDateRange relies on before reading .time.
         */
        fun setTimeToBeginningOfDay(calendar: Calendar) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        fun setTimeToEndofDay(calendar: Calendar) {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
        }


        /**
         * Moves the passed Date back by MVPApplication.timeZone hours in place, so the caller's
         * object changes too; a value of 7 subtracts 25200000 ms before formatting.
         */
        fun getDateRequestServer(date: Date, patern: String): String {
            date.time = date.time - MVPApplication.timeZone * 60L * 60 * 1000
            return SimpleDateFormat(patern).format(date)
        }

        fun getTimeFromLong(time: Long): String {
            // Uses Android's DateFormat.format to turn epoch millis into dd/MM/yyyy HH:mm in the
            // device's time zone.
            return DateFormat.format(PATERNDATE_HOUR, Date(time)).toString()
        }

        @JvmStatic
        fun getTimeCurrentHour(): String {
            val sdf = SimpleDateFormat(PATERNDATE_HOUR_MINUTE)
            return sdf.format(GregorianCalendar.getInstance().getTime())
        }

        /**
         * The extension compiles to the same JVM signature as converFormatDate(Date?, String), so
         * a distinct JVM name is needed to avoid a clash; it simply delegates, keeping the
         * null-means-now rule.
         */
        @JvmName("converFormatDateOf")
        fun Date?.converFormatDate(patern: String): String = converFormatDate(this, patern)

        /**
         * A negative numberDay moves the date back; DAY_OF_YEAR addition rolls over month and year
         * ends.
         */
        fun addDayToDate(date: Date, numberDay: Int): Date {
            val c = Calendar.getInstance()
            c.time = date
            c.add(Calendar.DAY_OF_YEAR, numberDay)
            return c.time
        }

        /**
         * Works on a Calendar copy, so the passed Date is not modified.
         */
        fun startOfDay(date: Date): Date {
            val c = Calendar.getInstance()
            c.time = date
            setTimeToBeginningOfDay(c)
            return c.time
        }

        fun endOfDay(date: Date): Date {
            val c = Calendar.getInstance()
            c.time = date
            setTimeToEndofDay(c)
            return c.time
        }

        /**
         * ISO-8601 in UTC, e.g. 00:00 on 10/03 in UTC+7 gives "2023-03-09T17:00:00.000Z".
         */
        fun toISOString(date: Date): String {
            val sdf = SimpleDateFormat(PATERNDATE_WEB, Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(date)
        }
    }
}
