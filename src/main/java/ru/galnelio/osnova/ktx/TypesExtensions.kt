package ru.galnelio.osnova.ktx

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

@Suppress("NOTHING_TO_INLINE")
internal inline operator fun String.plus(text: String): String = this.plus(text)

internal fun Float.dpToPxFloat(context: Context): Float =
    if (this == 0f) 0f
    else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

/**
 * Zero skips the lookup; other results are truncated by toInt, so 1 dp at density 2.625 gives 2
 * px.
 */
internal fun Int.dpToPx(context: Context): Int =
    if (this == 0) 0
    else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics).toInt()

internal fun String.removePrefix(value: String): String = if (this.startsWith(value)) this.drop(value.length) else this

/**
 * If the attribute's value cannot be read as this type, the exception is swallowed and default is
 * returned; the readers below work the same way.
 */
internal fun TypedArray.getBooleanOrDefault(index: Int, default: Boolean): Boolean = try {
    getBoolean(index, default)
} catch (e: Exception) {
    default
}

internal fun TypedArray.getColorOrDefault(index: Int, default: Int): Int = try {
    getColor(index, default)
} catch (e: Exception) {
    default
}

internal fun TypedArray.getDimensionOrDefault(index: Int, default: Float): Float = try {
    getDimension(index, default)
} catch (e: Exception) {
    default
}

internal fun TypedArray.getIntOrDefault(index: Int, default: Int): Int = try {
    getInt(index, default)
} catch (e: Exception) {
    default
}


internal fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    // BigInteger drops leading zero hex digits, so padStart restores the fixed 32-character length
    // of an MD5 digest.
    val byteArray = BigInteger(1, md.digest(toByteArray())).toString(16)
    return byteArray.padStart(32, '0')
}

internal fun TypedArray.getResourceIdOrDefault(index: Int, default: Int): Int = try {
    getResourceId(index, default)
} catch (e: Exception) {
    default
}

/**
 * Null, empty or "0" give freeText, and a price already starting with the ruble sign is kept.
 * Otherwise the sign is appended: "1500" gives "1500 ₽" and "25000" gives "25 000 ₽". Text that
 * toInt rejects, such as "12.5", comes back unchanged with the sign.
 */
internal fun formatPrice(price: String?, freeText: String): String =
    when {
        price.isNullOrEmpty() || price == "0" -> freeText
        price.startsWith("₽") -> price
        price.length < 5 -> "$price ₽"
        else -> {
            val format = NumberFormat.getInstance(Locale.US) as DecimalFormat
            format.isGroupingUsed = true
            val formatedNumber = try {
                format.format(price.toInt()).replace(",", " ")
            } catch (t: Throwable) {
                price
            }
            "$formatedNumber ₽"
        }
    }


fun Int.pluralize(plurals: Array<String>): String = pluralizeWithFormat(plurals, null, false)

fun Int.pluralizeWithFormat(plurals: Array<String>, format: String?, noSpaceFormat: Boolean): String {
    val formatString = if (format.isNullOrEmpty()) "%,d" else format
    // Russian plural forms: 0 - one, 1 - few, 2 - many
    val lastDigit = this % 10
    // For example 21 ends in 1 and 21 % 100 is 21, giving index 0, while 12 falls in 10..19 and
    // gets index 2. Negative numbers give negative remainders and always get index 2.
    val pluralIndex = if (lastDigit == 1 && this % 100 != 11) {
        0
    } else if (lastDigit in 2..4 && (this % 100 < 10 || this % 100 >= 20)) {
        1
    } else {
        2
    }
    // plurals needs at least three entries; noSpaceFormat drops the separating space.
    return String.format(formatString, this) + (if (noSpaceFormat) "" else " ") + plurals[pluralIndex]
}


fun Double.roundTo(decimals: Int): Double {
    val multiplier = 10.0.pow(decimals)
    // For example, 3.14159 with 2 gives 314.159, rounded to 314, then 3.14. roundToLong clamps to
    // the Long range, so very large products saturate, and NaN throws.
    return (this * multiplier).roundToLong() / multiplier
}

fun Float.toDouble(decimals: Int) = this.toDouble().roundTo(decimals)

/**
 * If it is this same list, clear empties it first and nothing is added back.
 */
fun <T> MutableList<T>.replaceListContent(it: List<T>) {
    this.clear()
    this.addAll(it)
}

fun Float.spToPxFloat(context: Context): Float =
    if (this == 0f) 0f
    else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)

internal fun Int.spToPx(context: Context): Int =
    if (this == 0) 0
    else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), context.resources.displayMetrics).toInt()
