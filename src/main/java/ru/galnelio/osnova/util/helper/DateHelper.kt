/*
 * Turns Unix timestamps into localized relative phrases ("n units ago", "in n units") and calendar
 * strings for display. Most public methods first normalize the input: a value below 1000000000000
 * is read as seconds and multiplied by 1000. getFutureTimePair is the exception and always
 * multiplies, and getFutureTimeText and isFutureTime reach it through delegation. Relative phrases
 * go through formatWithType, which picks one of three plural forms from string arrays loaded at
 * construction. Calendar strings go through SimpleDateFormat with one of two resource-backed
 * DateFormatSymbols. "Now", "today" and "yesterday" are measured with System.currentTimeMillis and
 * the default Calendar and DateUtils day boundaries.
 */
package ru.galnelio.osnova.util.helper

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MINUTES
import ru.galnelio.osnova.common.R

class DateHelper(context: Context) {
    private val resources: Resources = context.resources

    /**
     * All texts and plural arrays are read from resources once, when the helper is built, and are
     * reused by every later call.
     */
    private var nowText: String = resources.getString(R.string.osnova_common_now)
    private var yesterdayText: String = resources.getString(R.string.osnova_common_yesterday)
    private var todayAtFormat: String = resources.getString(R.string.osnova_common_today_at)
    /**
     * Reads the same resource as yesterdayText; formatWithType returns this one for
     * TYPE.YESTERDAY.
     */
    private var yesterdayLabel: String = resources.getString(R.string.osnova_common_yesterday)
    private var yesterdayAtFormat: String = resources.getString(R.string.osnova_common_yesterday_at)
    private var tomorrowText: String = resources.getString(R.string.osnova_common_tomorrow)
    private var tomorrowAtFormat: String = resources.getString(R.string.osnova_common_tomorrow_at)
    private var agoText: String = resources.getString(R.string.osnova_common_ago)

    /**
     * formatWithType indexes each of these arrays by a form number 0, 1 or 2, so each resource
     * array must hold at least three entries or indexing throws.
     */
    private var minuteForms: Array<out String> = resources.getStringArray(
        R.array.osnova_common_minute)
    private var hourForms: Array<out String> = resources.getStringArray(R.array.osnova_common_hour)
    private var dayForms: Array<out String> = resources.getStringArray(R.array.osnova_common_day)
    private var weekForms: Array<out String> = resources.getStringArray(R.array.osnova_common_week)
    private var monthForms: Array<out String> = resources.getStringArray(R.array.osnova_common_month)
    private var yearForms: Array<out String> = resources.getStringArray(R.array.osnova_common_year)

    /**
     * The abbreviated counterparts used by the *_S types, which drop the "ago" suffix except for
     * MONTHS_S.
     */
    private var minuteShortForms: Array<out String> = resources.getStringArray(
        R.array.osnova_common_minute_short)
    private var hourShortForms: Array<out String> = resources.getStringArray(
        R.array.osnova_common_hour_short)
    private var dayShortForms: Array<out String> = resources.getStringArray(
        R.array.osnova_common_day_short)
    private var weekShortForms: Array<out String> = resources.getStringArray(
        R.array.osnova_common_week_short)
    private var monthShortForms: Array<out String> = resources.getStringArray(
        R.array.osnova_common_month_short)
    private var yearShortForms: Array<out String> = resources.getStringArray(
        R.array.osnova_common_year_short)

    /**
     * Month and weekday names are swapped for resource arrays, and the arrays are re-read from
     * resources on every call to these getters.
     */
    private val shortDateFormatSymbols: DateFormatSymbols = object : DateFormatSymbols() {
        override fun getMonths(): Array<String> {
            return resources.getStringArray(R.array.osnova_common_months_short)
        }

        override fun getWeekdays(): Array<String> {
            return resources.getStringArray(R.array.osnova_common_days_of_week_short)
        }
    }

    private val dateFormatSymbols: DateFormatSymbols = object : DateFormatSymbols() {
        override fun getMonths(): Array<String> {
            return resources.getStringArray(R.array.osnova_common_months)
        }

        override fun getWeekdays(): Array<String> {
            return resources.getStringArray(R.array.osnova_common_days_of_week)
        }
    }

    /**
     * Callers pass ordinal values, and formatWithType maps them back with values(), so a
     * constant's meaning depends only on this enum and not on the position it is written at.
     */
    private enum class TYPE {
        NOW,
        MINUTE,
        MINUTES,
        HOUR,
        HOURS,
        TODAY,
        TODAY_AT,
        YESTERDAY,
        YESTERDAY_AT,
        TOMORROW,
        TOMORROW_AT,
        DAYS,
        WEEK,
        WEEKS,
        MONTH,
        MONTHS,
        YEAR,

        MINUTES_S,
        HOUR_S,
        HOURS_S,
        DAYS_S,
        WEEKS_S,
        MONTHS_S,
        YEARS_S,
        YEARS
    }

    /**
     * Builds the text for the TYPE with the given ordinal,
     * choosing the plural form by [value]
     */
    private fun formatWithType(value: Long, typeIndex: Int): String? {
        // Three-way plural choice from the last one and two digits: 1, 21 and 101 give 0; 2, 3, 24
        // and 33 give 1; 11, 12, 14, 25 and 0 give 2.
        val form: Int = when {
            value % 10 == 1L && value % 100 != 11L -> 0
            value % 10 >= 2 && value % 10 <= 4 && (value % 100 < 10 || value % 100 >= 20) -> 1
            else -> 2
        }

        // An ordinal outside the enum throws. TOMORROW_AT has no branch, so it falls to else and
        // yields null. For NOW, YESTERDAY and the single-unit types the value is ignored.
        return when (TYPE.values()[typeIndex]) {
            TYPE.NOW ->
                nowText
            TYPE.MINUTE ->
                minuteForms.first() + " " + agoText
            TYPE.MINUTES ->
                "$value ${minuteForms[form]} $agoText"
            TYPE.MINUTES_S ->
                "$value ${minuteShortForms[form]}"
            TYPE.HOUR ->
                hourForms.first() + " " + agoText
            TYPE.HOURS ->
                "$value ${hourForms[form]} $agoText"
            TYPE.HOUR_S ->
                "1 ${hourShortForms.first()}"
            TYPE.HOURS_S ->
                "$value ${hourShortForms[form]}"
            TYPE.TODAY ->
                yesterdayText
            // Here the value is a timestamp rather than a count; formatHourMinute turns it into
            // HH:mm, and that text fills the resource format string.
            TYPE.TODAY_AT ->
                String.format(Locale.getDefault(), todayAtFormat, formatHourMinute(value))
            TYPE.YESTERDAY ->
                yesterdayLabel
            TYPE.YESTERDAY_AT ->
                String.format(Locale.getDefault(),yesterdayAtFormat, formatHourMinute(value))
            TYPE.TOMORROW ->
                tomorrowText
            TYPE.DAYS ->
                "$value ${dayForms[form]} $agoText"
            TYPE.DAYS_S ->
                "$value ${dayShortForms[form]}"
            TYPE.WEEK ->
                weekForms.first() + " " + agoText
            TYPE.WEEKS ->
                "$value ${weekForms[form]} $agoText"
            TYPE.WEEKS_S ->
                "$value ${weekShortForms[form]}"
            TYPE.MONTH ->
                monthForms.first() + " " + agoText
            TYPE.MONTHS ->
                "$value ${monthForms[form]} $agoText"
            TYPE.MONTHS_S ->
                "$value ${monthShortForms[form]} $agoText"
            TYPE.YEAR ->
                yearForms.first() + " " + agoText
            TYPE.YEARS ->
                "$value ${yearForms[form]} $agoText"
            TYPE.YEARS_S ->
                "$value ${yearShortForms[form]}"
            else ->
                null
        }
    }

    /**
     * Generate time ago -> "n time period ago"
     *
     * @param time
     * - UNIX - можно в секундах (10 цифр), можно в милисекундах (13 цифр)
     * @return
     * generated time, if time more then today return time like (HH:mm)
     */
    fun formatTimeAgo(time: Long): String? {
        val now = System.currentTimeMillis()

        var _time = time
        // A 10-digit seconds value such as 1500000000 is below the threshold and becomes
        // 1500000000000 ms; a 13-digit value passes unchanged.
        if (_time < 1000000000000L) {
            // значит в сек., переводим в милисекунды
            _time *= 1000
        }

        // Future or non-positive timestamps produce no text.
        if (_time > now || _time <= 0) {
            return null
        }

        val diff = now - _time
        // Ladder: under 1 minute gives the now text; under 1 hour gives whole minutes, so 150 s
        // gives "2" and form 1; under 12 hours gives whole hours, so 90 minutes gives 5400000 /
        // 3600000 = 1 and form 0.
        return if (diff < MINUTES.toMillis(1)) {
            formatWithType(diff, TYPE.NOW.ordinal)
        } else if (diff < HOURS.toMillis(1)) {
            formatWithType(diff / MINUTES.toMillis(1), TYPE.MINUTES_S.ordinal)
        } else if (diff < HOURS.toMillis(12)) {
            formatWithType(diff / HOURS.toMillis(1), TYPE.HOURS_S.ordinal)
        } else if (DateUtils.isToday(_time)) {
            formatHourMinute(_time)
        } else if (DateUtils.isToday(_time + DAYS.toMillis(1))) {
            formatWithType(diff, TYPE.YESTERDAY.ordinal)
        } else {
            var needYear = false
            val c = Calendar.getInstance()
            c.timeInMillis = _time
            val inputYear = c.get(Calendar.YEAR)
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            // The year is added only for earlier years; within the current year the output is day
            // and month name from the short symbols.
            if (currentYear > inputYear) {
                needYear = true
            }

            formatWithSymbols(_time, if (needYear) "dd.MM.yyyy" else "d MMMM", true)
        }
    }

    /**
     * Generate simple date
     *
     * @param format default format is "dd.MM.yyyy"
     */
    fun formatDate(time: Long, format: String = "dd.MM.yyyy"): String {
        val calendar = Calendar.getInstance()
        // Uses the full symbols, so a pattern with MMMM takes names from osnova_common_months.
        calendar.timeInMillis = if (time < 1000000000000L) {
            // значит в сек., переводим в милисекунды
            time * 1000
        } else {
            time
        }
        return SimpleDateFormat(format, dateFormatSymbols).format(calendar.time)
    }

    /**
     * Generate greeting time (time in future) -> "in n time period"
     */
    fun getFutureTimeText(time: Long): String? {
        return getFutureTimePair(time)?.first
    }

    fun formatHourMinute(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = if (time < 1000000000000L) {
            // значит в сек., переводим в милисекунды
            time * 1000
        } else {
            time
        }
        // HH is the 0–23 hour, so 21:05 stays 21:05 and has no AM/PM.
        return SimpleDateFormat("HH:mm", dateFormatSymbols).format(calendar.time)
    }

    /**
     * Generate time if time > today or "now" else
     */
    fun formatRecent(time: Long): String? {
        val now = System.currentTimeMillis()

        var _time = time
        if (_time < 1000000000000L) {
            // значит в сек., переводим в милисекунды
            _time *= 1000
        }

        // Anything more than a minute ahead, or non-positive, is shown as the literal "сейчас".
        // Times up to a minute ahead pass on and are formatted as usual.
        if (_time - now > TimeUnit.MINUTES.toMillis(1) || _time <= 0) {
            return "сейчас"
        }

        return if (DateUtils.isToday(_time)) {
            formatHourMinute(_time)
        } else {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -1)

            val timeMillis: Long = if (_time < 1000000000000L) {
                // значит в сек., переводим в милисекунды
                _time * 1000
            } else {
                _time
            }

            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // Yesterday is found by comparing yyyyMMdd strings of this moment minus one calendar
            // day and of the input.
            if (sdf.format(cal.time) == sdf.format(Date(timeMillis))) {
                formatWithType(_time, TYPE.YESTERDAY.ordinal)
            } else {
                var needYear = false
                val c = Calendar.getInstance()
                c.timeInMillis = _time
                val inputYear = c.get(Calendar.YEAR)
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)

                // Unlike formatTimeAgo, any year other than the current one, past or future, adds
                // the year.
                if (currentYear != inputYear) {
                    needYear = true
                }

                formatWithSymbols(_time, if (needYear) "dd.MM.yyyy" else "d MMMM", true)
            }
        }
    }

    /**
     * Generate past time ("n time period ago")
     * same as @method formatTimeAgo, but shows less precision
     */
    fun formatPastTime(time: Long): String? {
        val now = System.currentTimeMillis()

        var _time = time
        if (_time < 1000000000000L) {
            // значит в сек., переводим в милисекунды
            _time *= 1000
        }

        if (_time > now || _time <= 0) {
            return null
        }

        val diff = now - _time
        val result = if (diff < MINUTES.toMillis(1)) {
            // This evaluates to 1, so anything under a minute reads as "1" plus the singular short
            // minute form.
            formatWithType(MINUTES.toMillis(1) / MINUTES.toMillis(1), TYPE.MINUTES_S.ordinal)
        } else if (diff < HOURS.toMillis(1)) {
            formatWithType(diff / MINUTES.toMillis(1), TYPE.MINUTES_S.ordinal)
        } else if (diff < DAYS.toMillis(1)) {
            formatWithType(diff / HOURS.toMillis(1), TYPE.HOURS_S.ordinal)
        } else if (diff < DAYS.toMillis(7)) {
            formatWithType(diff / DAYS.toMillis(1), TYPE.DAYS_S.ordinal)
        } else if (diff < DAYS.toMillis(30)) {
            // Whole weeks by integer division: 20 days gives 20 / 7 = 2 and plural form 1; days 28
            // and 29 give 4.
            formatWithType(diff / DAYS.toMillis(7), TYPE.WEEKS_S.ordinal)
        } else if (diff < DAYS.toMillis(365)) {
            // From 30 days up to a year the date is shown as day and short month name, and after
            // that the year is appended.
            formatWithSymbols(_time, "d MMMM", true)
        } else {
            formatWithSymbols(_time, "d MMMM yyyy", true)
        }
        return result
    }

    /**
     * Generate future time ("in n time period")
     *
     * @param time UNIX time in seconds
     * @return (String,Boolean) Pair —
     * String -> formatted future time
     * Boolean -> true, если до времени осталось меньше суток
     */
    fun getFutureTimePair(time: Long): Pair<String?, Boolean>? {
        // The input is always taken as seconds here, with no threshold check, so a millisecond
        // value passed in lands far in the future.
        val _time = time * 1000
        val now = System.currentTimeMillis()

        if (_time < now || _time <= 0) {
            return null
        }

        val diff = _time - now

        // The Boolean is true in the three branches under one day and false for the calendar-date
        // branch.
        val result = if (diff < HOURS.toMillis(1)) {
            Pair(formatWithType(diff / MINUTES.toMillis(1), TYPE.MINUTES_S.ordinal), true)
        } else if (diff < HOURS.toMillis(2)) {
            // HOUR_S ignores the value, so anything from 60 to 119 minutes ahead reads "1" plus
            // the first short hour form.
            Pair(formatWithType(diff, TYPE.HOUR_S.ordinal), true)
        } else if (diff < DAYS.toMillis(1)) {
            Pair(formatWithType(diff / HOURS.toMillis(1), TYPE.HOURS_S.ordinal), true)
        } else {
            var currentStr: String? = null

            val c = Calendar.getInstance()
            c.timeInMillis = _time
            val inputYear = c.get(Calendar.YEAR)
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // The current year shows no year; any other year, earlier or later, appends it with
            // the same pattern.
            if (currentYear == inputYear) {
                // day month
                // for example, 10 ноября
                currentStr = formatWithSymbols(_time, "d MMMM", true)
            } else if (inputYear > currentYear) {
                // day month year
                // for example, 10 ноября 2018
                currentStr = formatWithSymbols(_time, "d MMMM yyyy", true)
            } else {
                currentStr = formatWithSymbols(_time, "d MMMM yyyy", true)
            }
            Pair(currentStr, false)
        }
        return result
    }

    /**
     * Month day
     */
    fun formatDayMonth(time: Long): String {
        val c = Calendar.getInstance()
        c.timeInMillis = if (time < 1000000000000L) {
            // значит в сек., переводим в милисекунды
            time * 1000
        } else {
            time
        }

        val year = c.get(Calendar.YEAR)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        // time may be in seconds or milliseconds. Names come from the full, not the short, symbols.
        // The year is shown only for earlier years.
        return formatWithSymbols(time, if (currentYear > year) "d MMMM yyyy" else "d MMMM", false)
    }

    /**
     * Flag determine time is in future and less than a day away
     */
    fun isFutureTime(time: Long): Boolean {
        // True only for a time in seconds that is from now up to, but not including, one day
        // ahead; past times give null and so false.
        return getFutureTimePair(time)?.second == true
    }

    fun isToday(time: Long): Boolean {
        var _time = time
        if (_time < 1000000000000L) {
            // значит в сек., переводим в милисекунды
            _time *= 1000
        }
        // Both dates are formatted in the default time zone, so "today" means the same local
        // calendar day as this device.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return sdf.format(Date()) == sdf.format(Date(_time))
    }

    /**
     * The pattern is applied with the short symbols when shortSymbols is true and with the full
     * symbols otherwise, and the time may be in seconds or milliseconds.
     */
    fun formatWithSymbols(time: Long, format: String, shortSymbols: Boolean = false): String {
        val date = Date(if (time < 1000000000000L) {
            // значит в сек., переводим в милисекунды
            time * 1000
        } else {
            time
        })
        return SimpleDateFormat(format, if (shortSymbols) shortDateFormatSymbols else dateFormatSymbols).format(
            date)
    }
}
