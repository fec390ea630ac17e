/*
 * Returns the epoch second this duration before now, converting local time with the system zone's
 * current offset.
 */
package ru.galnelio.core_utils.datetime.ktx

import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.time.Duration

fun Duration.timeAgo(): Long {
    val result = LocalDateTime.now().minus(toComponents { seconds, nanoseconds ->
        java.time.Duration.ofSeconds(seconds, nanoseconds.toLong())
    })
    return result.toInstant(ZoneId.systemDefault().rules.getOffset(LocalDateTime.now())).epochSecond
}
