/*
 * Turns timestamps given in seconds or milliseconds into localized text: relative phrases such as
 * minutes or hours ago, yesterday, clock times, calendar dates, and m:ss durations. Every
 * localized word and plural table is read from Android resources when the helper is built. Each
 * public formatter scales small values up to milliseconds and compares the result with
 * System.currentTimeMillis(). It then either builds a phrase through formatUnit, keyed by a TYPE
 * ordinal and a plural form, or formats a pattern with SimpleDateFormat using the short or long
 * month and weekday symbol sets.
 */
package ru.galnelio.core_utils.datetime

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.galnelio.core_utils.R

class DateHelper(context: Context) {

    private val resources: Resources = context.resources

    /**
     * These strings are read once in the constructor, so a locale change after construction is not
     * reflected in them.
     */
    private var nowText: String = resources.getString(R.string.now)

    private var todayText: String = resources.getString(R.string.today)
    private var todayAtFormat: String = resources.getString(R.string.today_at)

    private var yesterdayText: String = resources.getString(R.string.yesterday)
    private var yesterdayAtFormat: String = resources.getString(R.string.yesterday_at)

    private var tomorrowText: String = resources.getString(R.string.tomorrow)

    private var agoWord: String = resources.getString(R.string.ago)

    /**
     * Each plural array is indexed by the form 0, 1 or 2 computed in formatUnit, so it needs at
     * least three entries; singular types use only the first entry.
     */
    private var minutesArray: Array<String> = resources.getStringArray(R.array.minutes)
    private var hoursArray: Array<String> = resources.getStringArray(R.array.hours)
    private var daysArray: Array<String> = resources.getStringArray(R.array.days)
    private var weeksArray: Array<String> = resources.getStringArray(R.array.weeks)
    private var monthsArray: Array<String> = resources.getStringArray(R.array.months)
    private var yearsArray: Array<String> = resources.getStringArray(R.array.years)

    private var minutesShortArray: Array<String> = resources.getStringArray(R.array.minutes_short)
    private var hoursShortArray: Array<String> = resources.getStringArray(R.array.hours_short)
    private var daysShortArray: Array<String> = resources.getStringArray(R.array.days_short)
    private var weeksShortArray: Array<String> = resources.getStringArray(R.array.weeks_short)
    private var monthsShortArray: Array<String> = resources.getStringArray(R.array.months_short)
    private var yearsShortArray: Array<String> = resources.getStringArray(R.array.years_short)

    /**
     * Supplies weekday and month names from the short resource arrays, reading them again on every
     * call; all other symbols come from the default DateFormatSymbols.
     */
    private val shortSymbols: DateFormatSymbols = object : DateFormatSymbols() {
        override fun getWeekdays(): Array<String> {
            return resources.getStringArray(R.array.weekdays_short)
        }

        override fun getMonths(): Array<String> {
            return resources.getStringArray(R.array.month_names_short)
        }
    }

    /**
     * Same as shortSymbols but with the full weekday and month names; formatDate, formatTime and
     * unshortened formatDateWithPattern calls use it.
     */
    private val longSymbols: DateFormatSymbols = object : DateFormatSymbols() {
        override fun getWeekdays(): Array<String> {
            return resources.getStringArray(R.array.weekdays)
        }

        override fun getMonths(): Array<String> {
            return resources.getStringArray(R.array.month_names)
        }
    }

    /**
     * Единицы измерения времени для функции форматирования прошедших дат
     */
    private enum class TYPE {
        /**
         * Callers pass ordinals and formatUnit maps them back with values(), so the order can
         * change as long as both sides go through this enum. TOMORROW_AT and YEARS have no branch
         * and yield null.
         */
        NOW, MINUTE, MINUTES, HOUR, HOURS, TODAY, TODAY_AT, YESTERDAY, YESTERDAY_AT, TOMORROW,
        TOMORROW_AT, DAYS, WEEK, WEEKS, MONTH, MONTHS, YEAR,
        MINUTES_S, HOUR_S, HOURS_S, DAYS_S, WEEKS_S, MONTHS_S, YEARS_S, YEARS
    }

    /**
     * Формирование часовых отметок
     * @param diff количество единиц или время
     * @param type единица измерения
     * @param addBackWord true - будет добавлено слово "назад"
     */
    private fun formatUnit(diff: Long, type: Int, addBackWord: Boolean): String? {
        // An ordinal outside the enum range throws here instead of reaching the else branch.
        val typeS = TYPE.values()[type]
        // Индекс формы множественного числа: 1 / 2-4 / остальные
        val lastDigit = diff % 10
        // Worked cases: 21 gives form 0 (last digit 1, not 11); 23 gives form 1; 12 gives form 2
        // because 12 % 100 falls in 10..19; 11 gives form 2.
        val form = if (lastDigit == 1L && diff % 100 != 11L) {
            0
        } else if (lastDigit in 2L..4L && (diff % 100 < 10L || diff % 100 >= 20L)) {
            1
        } else {
            2
        }
        return when (typeS) {
            TYPE.NOW    -> nowText
            // Singular types print only the first array entry with no count. When addBackWord is
            // false the text ends with the trailing separator space.
            TYPE.MINUTE -> minutesArray.first() + " " + if (addBackWord) agoWord else ""
            TYPE.MINUTES -> diff.toString() + " " + minutesArray[form] + " " + if (addBackWord) agoWord else ""
            // Short forms join the unit to the number with no space. Every short form except
            // MONTHS_S ignores addBackWord.
            TYPE.MINUTES_S -> diff.toString() + minutesShortArray[form]
            TYPE.HOUR   -> hoursArray.first() + " " + if (addBackWord) agoWord else ""
            TYPE.HOURS  -> diff.toString() + " " + hoursArray[form] + " " + if (addBackWord) agoWord else ""
            TYPE.HOUR_S -> "1" + hoursShortArray.first()
            TYPE.HOURS_S-> diff.toString() + hoursShortArray[form]
            TYPE.TODAY  -> todayText
            // diff is treated here as a moment in time, not an amount; formatTime applies its own
            // seconds-to-milliseconds rule to it.
            TYPE.TODAY_AT -> String.format(Locale.getDefault(), todayAtFormat, formatTime(diff))
            TYPE.YESTERDAY -> yesterdayText
            TYPE.YESTERDAY_AT -> String.format(Locale.getDefault(), yesterdayAtFormat, formatTime(diff))
            TYPE.TOMORROW     -> tomorrowText
            TYPE.DAYS         -> diff.toString() + " " + daysArray[form] + " " + if (addBackWord) agoWord else ""
            TYPE.DAYS_S       -> diff.toString() + daysShortArray[form]
            TYPE.WEEK         -> weeksArray.first() + " " + if (addBackWord) agoWord else ""
            TYPE.WEEKS        -> diff.toString() + " " + weeksArray[form] + " " + if (addBackWord) agoWord else ""
            TYPE.WEEKS_S      -> diff.toString() + weeksShortArray[form]
            TYPE.MONTH        -> monthsArray.first() + " " + if (addBackWord) agoWord else ""
            TYPE.MONTHS       -> diff.toString() + " " + monthsArray[form] + " " + if (addBackWord) agoWord else ""
            TYPE.MONTHS_S     -> diff.toString() + monthsShortArray[form] + " " + if (addBackWord) agoWord else ""
            TYPE.YEAR         -> yearsArray.first() + " " + if (addBackWord) agoWord else ""
            TYPE.YEARS        -> diff.toString() + " " + yearsArray[form] + " " + if (addBackWord) agoWord else ""
            TYPE.YEARS_S      -> diff.toString() + yearsShortArray[form]
            else              -> null
        }
    }

    /**
     * Локализация усеченной записи
     *
     * @param mls время в секундах или милисекундах
     * @param isRelativeTime true - сокращенная запись минут и часов
     * @param addBackWord true - будет добавлено слово "назад"
     */
    fun formatTimeAgo(mls: Long, isRelativeTime: Boolean = true, addBackWord: Boolean = true): String? {
        var timestamp = mls
        // Проверка на наличие милисекунд
        if (timestamp < 1000000000000L) {
            // Values below the threshold are taken as seconds, for example 1700000000 becomes
            // 1700000000000.
            timestamp *= 1000
        }

        val currentTime = System.currentTimeMillis()

        val minutes = if (isRelativeTime) TYPE.MINUTES_S else TYPE.MINUTES
        val hours = if (isRelativeTime) TYPE.HOURS_S else TYPE.HOURS

        // Only moments from 1 ms up to now are formatted; future or non-positive timestamps return
        // null.
        if (timestamp in 1..currentTime) {
            // Получение прошедшего времени
            val diff: Long = currentTime - timestamp
            // Less than 60000 ms yields the "now" text. Under an hour, 150000 ms divides to 2
            // minutes. Under 12 hours, 5 h 59 min floors to 5 hours.
            if (diff < TimeUnit.MINUTES.toMillis(1)) {
                return formatUnit(diff, TYPE.NOW.ordinal, addBackWord)
            } else if (diff < TimeUnit.HOURS.toMillis(1)) {
                return formatUnit(diff / TimeUnit.MINUTES.toMillis(1), minutes.ordinal, addBackWord)
            } else if (diff < TimeUnit.HOURS.toMillis(12)) {
                return formatUnit(diff / TimeUnit.HOURS.toMillis(1), hours.ordinal, addBackWord)
            }

            // Beyond 12 hours, a moment on the current calendar day shows only its HH:mm time.
            if (DateUtils.isToday(timestamp)) {
                return formatTime(timestamp)
            }

            // Adding one day lands on today only for moments dated yesterday. YESTERDAY maps to
            // fixed text, so the diff passed in is not used.
            if (DateUtils.isToday(timestamp + TimeUnit.DAYS.toMillis(1))) {
                return formatUnit(diff, TYPE.YESTERDAY.ordinal, addBackWord)
            }

            // Anything older is shown as a date: full dd.MM.yyyy when its calendar year is earlier
            // than the current one, otherwise day and short month name.
            val date = Calendar.getInstance()
            date.timeInMillis = timestamp
            val dateYear = date.get(Calendar.YEAR)
            if (Calendar.getInstance().get(Calendar.YEAR) > dateYear) {
                date.timeInMillis = timestamp
                val dateCurrentYear = date.get(Calendar.YEAR)
                return if (Calendar.getInstance().get(Calendar.YEAR) > dateCurrentYear)
                    formatDateWithPattern(timestamp, "dd.MM.yyyy", true)
                else
                    formatDateWithPattern(timestamp, "dd.MM.yyyy", true)
            } else {
                return formatDateWithPattern(timestamp, "d MMMM", true)
            }
        } else {
            return null
        }
    }

    /**
     * Форматировать длительность
     * @param mls - длительность в милисекундах
     * @return milSeconds в формате ##:##
     */
    fun formatDurationMillis(mls: Long): String {
        val minutes = (mls / 60000).toInt()
        // Example: 125000 ms gives minutes 2 and seconds (125000 − 120000) / 1000 = 5, so the
        // result is "2:05". Minutes are never rolled into hours, so 3600000 ms gives "60:00".
        var seconds = (mls.toInt() - 60000 * minutes) / 1000
        return "$minutes:" + if (seconds < 10) "0$seconds" else seconds.toString()
    }

    /**
     * Форматировать длительность
     * @param seconds - длительность в секундах (!!!)
     * @return seconds в формате ##:##
     */
    fun formatDurationSeconds(seconds: Long): String {
        // Example: 75 seconds gives minutes 1 and sec 15, so the result is "1:15"; seconds under
        // 10 get a leading zero.
        val minutes = (seconds / 60).toInt()
        val sec = seconds.toInt() - minutes * 60
        return "$minutes:" + if (sec < 10) "0$sec" else sec.toString()
    }

    /**
     * Форматирование даты, может произвести форматирование как в милисекундах так и в секундах
     *
     * @param mls дата в милисекундах или секундах - автоматически обновить как в милисекундах
     * @param format шаблон формата -
     * dd - день, MM - месяц, yyyy - год; HH - час, mm - минуты, ss - секунды
     * @return отформатированное дата и время string
     */
    fun formatDate(mls: Long, format: String = "dd.MM.yyyy"): String {
        var timestamp = mls
        val cal = Calendar.getInstance()
        if (timestamp < 1000000000000L) {
            timestamp *= 1000
        }
        cal.timeInMillis = timestamp
        val date = cal.time
        // A new formatter is built on each call, so no formatter state is shared between calls. It
        // uses the default time zone and the long symbols.
        val checkDate = SimpleDateFormat(format, longSymbols)
        return checkDate.format(date)
    }

    /**
     * Форматирование времени
     * @return HH:mm string
     */
    fun formatTime(mls: Long): String {
        val cal = Calendar.getInstance()
        // HH gives a 24-hour clock, so 13:05 stays "13:05".
        val timestamp = if (mls < 1000000000000L) mls * 1000 else mls
        cal.timeInMillis = timestamp
        val date = cal.time
        val checkDate = SimpleDateFormat("HH:mm", longSymbols)
        return checkDate.format(date)
    }

    /**
     * Форматировать дату в удобочитаемом виде
     * @return string
     */
    fun formatSmartDate(mls: Long): String {
        val timestamp = if (mls < 1000000000000L) mls * 1000 else mls
        // True for positive moments no more than one minute ahead of now, which includes every
        // past moment. Anything further ahead or non-positive returns the fixed literal below
        // rather than a resource string.
        val shouldBeNow = timestamp - System.currentTimeMillis() <= TimeUnit.MINUTES.toMillis(1) && timestamp > 0
        if (shouldBeNow) {
            if (DateUtils.isToday(timestamp)) {
                return formatTime(timestamp)
            } else {
                val calendar = Calendar.getInstance()
                // Moves the calendar back one day from now. Comparing yyyyMMdd strings then
                // matches any moment on that calendar date, whatever its time of day.
                calendar.add(Calendar.DAY_OF_YEAR, -1)

                val yesterday = calendar.time
                val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

                val tmpTimestamp = if (timestamp < 1000000000000L) {
                    timestamp * 1000
                } else {
                    timestamp
                }

                return if (format.format(yesterday) == format.format(Date(tmpTimestamp))) {
                    // YESTERDAY always maps to yesterdayText, so the !! never meets null.
                    formatUnit(timestamp, TYPE.YESTERDAY.ordinal, true)!!
                } else {
                    val date = Calendar.getInstance()
                    date.timeInMillis = timestamp
                    val dateYear = date.get(Calendar.YEAR)
                    // Moments in the current year show day and short month name; earlier or later
                    // years get dd.MM.yyyy.
                    if (Calendar.getInstance().get(Calendar.YEAR) == dateYear) {
                        formatDateWithPattern(timestamp, "d MMMM", true)
                    } else {
                        formatDateWithPattern(timestamp, "dd.MM.yyyy", true)
                    }
                }
            }
        } else {
            return "сейчас"
        }
    }

    /**
     * Compact elapsed-time text built only from short units with the ago flag set. It returns null
     * for non-positive moments, and for future ones unless enableFallback is set, in which case
     * they get a full dated form.
     */
    fun formatPastTime(mls: Long, enableFallback: Boolean = false): String? {
        // Проверка на наличие милисекунд
        var timestamp = mls
        if (timestamp < 1000000000000L) {
            timestamp *= 1000
        }

        val current = System.currentTimeMillis()
        if (timestamp <= 0) {
            return null
        } else if (timestamp > current && enableFallback) {
            return formatDateWithPattern(timestamp, "d MMMM yyyy", true)
        } else if (timestamp > current) {
            return null
        }

        // time is non-negative here, because non-positive and future moments have already
        // returned.
        val time = current - timestamp

        return if (time < TimeUnit.MINUTES.toMillis(1)) {
            formatUnit(TimeUnit.MINUTES.toMillis(1) / TimeUnit.MINUTES.toMillis(1), TYPE.MINUTES_S.ordinal, true)
        } else if (time < TimeUnit.HOURS.toMillis(1)) {
            // Each bucket floors by its unit: 45 minutes gives 45 minutes and 5 h 30 min gives 5
            // hours.
            formatUnit(time / TimeUnit.MINUTES.toMillis(1), TYPE.MINUTES_S.ordinal, true)
        } else if (time < TimeUnit.DAYS.toMillis(1)) {
            formatUnit(time / TimeUnit.HOURS.toMillis(1), TYPE.HOURS_S.ordinal, true)
        } else if (time < TimeUnit.DAYS.toMillis(7)) {
            formatUnit(time / TimeUnit.DAYS.toMillis(1), TYPE.DAYS_S.ordinal, true)
        } else if (time < TimeUnit.DAYS.toMillis(30)) {
            // Seven to 29 days are counted in whole weeks, so 20 days gives 2 and 29 days gives 4.
            formatUnit(time / TimeUnit.DAYS.toMillis(7), TYPE.WEEKS_S.ordinal, true)
        } else if (time < TimeUnit.DAYS.toMillis(365)) {
            // From 30 days up to a year the day and short month name are shown; older moments also
            // get the year.
            formatDateWithPattern(timestamp, "d MMMM", true)
        } else {
            formatDateWithPattern(timestamp, "d MMMM yyyy", true)
        }
    }

    /**
     * Форматировать дату с помощью года
     * @param mls - Дата
     */
    fun formatDateWithYear(mls: Long): String {
        val date = Calendar.getInstance()
        date.timeInMillis = mls
        val dateYear = date.get(Calendar.YEAR)

        // The year appears only when the date's calendar year is earlier than the current one.
        // Long symbols are used because isShort keeps its default.
        return formatDateWithPattern(mls, if (Calendar.getInstance().get(Calendar.YEAR) > dateYear) "d MMMM yyyy" else "d MMMM")
    }

    /**
     * Форматировать дату по шаблону
     * @param mls - Дата
     * @param format - Шаблон формата
     */
    fun formatDateWithPattern(mls: Long, format: String, isShort: Boolean = false): String {
        // Проверка на наличие милисекунд
        val timestamp = if (mls < 1000000000000L) mls * 1000 else mls
        // isShort picks the abbreviated or full month and weekday name tables; the
        // seconds-to-milliseconds rule above matches the other formatters.
        val checkDate = SimpleDateFormat(format, if (isShort) shortSymbols else longSymbols)
        return checkDate.format(Date(timestamp))
    }

}
