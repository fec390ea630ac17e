/*
 * Checks whether two timestamps fall on the same calendar day and year, using the default time
 * zone of Calendar.getInstance().
 */
package ru.galnelio.core_utils.datetime.ktx

import java.util.Calendar
import java.util.Date

fun isSameDay(t1: Long, t2: Long): Boolean {
    val cal1 = Calendar.getInstance()
    val cal2 = Calendar.getInstance()
    // Values below 1000000000000 are multiplied by 1000, so 1700000000 and 1700000000000 give the
    // same Date.
    cal1.time = Date(if (t1 < 1000000000000L) t1 * 1000 else t1)
    cal2.time = Date(if (t2 < 1000000000000L) t2 * 1000 else t2)
    return cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] &&
            cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
}
