/*
 * Formats a millisecond count as a short duration string. The Int version widens to Long and
 * delegates to the Long version.
 */
package ru.galnelio.core_utils.types.ktx

import ru.galnelio.core_utils.types.DurationStringType

public fun Int.intToDurationString(type: DurationStringType): String =
    toLong().longToDurationString(type)

@Suppress("MagicNumber")
public fun Long.longToDurationString(type: DurationStringType): String {
    // Zero or negative input gives 0:00 whatever the type.
    if (this <= 0L)
        return "0:00"

    // Whole seconds: 65432 ms gives 65.
    val sec = this / 1000L
    return when (type) {
        // Minutes and seconds: 65432 ms gives 1:05.
        DurationStringType.MIN_AND_SEC ->
            "%d:%02d".format(sec / 60, sec % 60)
        // Seconds and hundredths: 65432 ms gives 65:43.
        DurationStringType.SEC_AND_MS_2 ->
            "%d:%02d".format(sec, this % 1000L / 10)
        // Seconds and milliseconds: 65432 ms gives 65:432.
        DurationStringType.SEC_AND_MS_3 ->
            "%d:%03d".format(sec, this % 1000)
    }
}
