/*
 * Pairs with the same receiver give the same result, for example intOrZero and orZero on Int?.
 * orDefault lets the caller choose the fallback, which is 0 if none is given.
 */
package ru.galnelio.core_common.extentions

/*
 * Unboxes nullable wrappers, mapping null to false, 0 or 0L.
 */

fun Boolean?.booleanOrFalse(): Boolean = this ?: false

fun Int?.intOrZero(): Int = this ?: 0

fun Long?.longOrZero(): Long = this ?: 0L

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orDefault(default: Int = 0): Int = this ?: default
