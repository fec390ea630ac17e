/*
 * Appends a modifier chain only when a condition holds.
 */
package ru.galnelio.core_common.compose.modifier

import androidx.compose.ui.Modifier

inline fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        // The block starts from an empty Modifier, and its result is chained after this one.
        this then modifier(Modifier)
    } else {
        this
    }
}
