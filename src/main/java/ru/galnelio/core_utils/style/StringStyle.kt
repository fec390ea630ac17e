/*
 * Models a style applied over a character range, in bold, italic and link variants. The shared
 * copy moves any variant to a new range and keeps its other fields.
 */
package ru.galnelio.core_utils.style

import kotlin.ranges.IntRange

sealed interface StringStyle {
    val range: IntRange

    data class Bold(override val range: IntRange = 0..0) : StringStyle
    data class Italic(override val range: IntRange = 0..0) : StringStyle
    data class Link(
        override val range: IntRange = 0..0,
        val link: String = "",
        val color: Int = 0,
        val isUnderlined: Boolean = false,
    ) : StringStyle

    /**
     * The end defaults to range.last and the new range is inclusive, so copy(start = 3) on 0..5
     * gives 3..5.
     */
    fun copy(
        start: Int = range.first,
        end: Int = range.last
    ): StringStyle = when (this) {
        is Bold -> copy(range = start..end)
        is Italic -> copy(range = start..end)
        is Link -> copy(range = start..end)
    }
}
