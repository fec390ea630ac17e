/*
 * Chooses one of three word forms from the count's last digits and can prefix the number,
 * formatted with grouping separators by default.
 */
package ru.galnelio.core_utils.types.tint.ktx

public fun Int.plural(
    forms: Array<String>,
    format: String? = null,
    withNumber: Boolean = true
): String {
    val number = if (format.isNullOrEmpty()) "%,d" else format
    // For example, 21 gives form 0, 24 gives 1, and 12 and 25 give 2, so forms needs at least
    // three entries.
    val plural = if (this % 10 == 1 && this % 100 != 11) 0
        else if (this % 10 in 2..4 && !(this % 100 in 10..19)) 1
        else 2
    return if (withNumber) "${number.format(this)} ${forms[plural]}"
        else forms[plural]
}
