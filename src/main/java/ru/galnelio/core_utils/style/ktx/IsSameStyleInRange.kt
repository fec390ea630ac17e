/*
 * Returns true when both styles are the same variant and this range touches the other's interior,
 * with the other's endpoints excluded.
 */
package ru.galnelio.core_utils.style.ktx

import ru.galnelio.core_utils.style.StringStyle

fun StringStyle.isSameStyleInRange(
    other: StringStyle
): Boolean {
    return this::class == other::class && range.any { it in (other.range.first + 1 until other.range.last) }
}
