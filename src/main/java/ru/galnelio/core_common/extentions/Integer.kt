package ru.galnelio.core_common.extentions

import kotlin.math.abs

/*
 * Numbers as the app writes them: digits grouped by thousands with a space (12 345), or shortened
 * with K and M (1.2K, 3M).
 */

fun Long.formatGrouped(groupingSize: Int = 3): String {
    val digits = abs(this).toString()
    val grouped = digits.reversed().chunked(groupingSize).joinToString(" ").reversed()
    return if (this < 0) "-$grouped" else grouped
}

fun Int.formatGrouped(groupingSize: Int = 3): String = toLong().formatGrouped(groupingSize)

fun Int.toSeparatedString(): String = formatGrouped()

/**
 * 999 stays as is, 1 234 becomes 1.2K and 3 400 000 becomes 3.4M; a zero tenth is dropped (2K).
 */
fun Long.toShortString(): String {
    val value = abs(this)
    val (scaled, suffix) = when {
        value >= 1_000_000 -> value / 100_000 to "M"
        value >= 1_000 -> value / 100 to "K"
        else -> return toString()
    }
    val whole = scaled / 10
    val tenth = scaled % 10
    val text = if (tenth == 0L) "$whole$suffix" else "$whole.$tenth$suffix"
    return if (this < 0) "-$text" else text
}

fun Int.toShortString(): String = toLong().toShortString()

fun Int.toLabelString(): String = toShortString()

fun Int.toCounterString(): String = toShortString()

/**
 * Grouped digits while the number has at most [maxDigits] digits, the short form beyond that.
 */
@JvmOverloads
fun Int.toFormattedString(maxDigits: Int = 9): String =
    if (abs(toLong()).toString().length <= maxDigits) formatGrouped() else toShortString()
