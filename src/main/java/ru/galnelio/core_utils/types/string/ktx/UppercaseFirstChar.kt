/*
 * Capitalises the first character with the root locale and leaves the rest as is. An empty string
 * is returned unchanged.
 */
package ru.galnelio.core_utils.types.string.ktx

import java.util.Locale

public fun String.uppercaseFirstChar(): String = if (this.isNotEmpty()) {
    substring(0, 1).uppercase(Locale.ROOT) + substring(1)
} else {
    this
}
