/*
 * Formats timestamps given in either seconds or milliseconds.
 */
package ru.galnelio.core_utils.datetime.ktx

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun formatDate(timestamp: Long, format: String, locale: Locale): String {
    val time = Calendar.getInstance()
    // Values below 10^12 are taken as seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms.
    time.timeInMillis = if (timestamp < 1_000_000_000_000L)
        timestamp * 1000
    else
        timestamp
    return SimpleDateFormat(format, locale).format(time.time)
}

fun Int.formatTimestamp(timestamp: Long): String {
    // A receiver with the 2 bit set gets the short pattern, and any other value gets the long one.
    val format = "" + if (this and 2 != 0) {
        "dd.MM.yyyy"
    } else {
        "E, d MMM yyyy HH:mm:ss Z"
    }
    return formatDate(timestamp, format, Locale("en", "US"))
}
