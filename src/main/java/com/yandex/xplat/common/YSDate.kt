/*
 * Wraps an epoch-millisecond timestamp, defaulting to the current time, and reads calendar fields
 * from it in the default time zone.
 */
package com.yandex.xplat.common

import java.util.Calendar
import java.util.Date

class YSDate(private val millis: Long = YSDate.now()) {
    fun getYear(): Int {
        return Calendar.getInstance().run {
            time = Date(millis)
            get(Calendar.YEAR)
        }
    }

    /**
     * Follows Calendar numbering, so January is 0 and December is 11.
     */
    fun getMonth(): Int {
        return Calendar.getInstance().run {
            time = Date(millis)
            get(Calendar.MONTH)
        }
    }

    companion object {
        fun now(): Long {
            return System.currentTimeMillis()
        }
    }
}
