/*
 * Removes a suffix only when the string ends with it. Otherwise the string comes back unchanged.
 */
package ru.galnelio.core_utils.types.string.ktx

public fun String.dropLastIfExist(value: String): String {
    if (this.endsWith(value)) {
        return this.dropLast(value.length)
    }
    return this
}
