package ru.galnelio.feature_text_parser_impl.annotatedString.ktx

import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.style.ktx.isSameStyleInRange

/**
 * Example: existing Bold 0..10 and new Bold 3..6 split into 0..3 and 6..10. Existing Bold 0..5 and
 * new Bold 3..8 trim to 0..3.
 */
internal fun List<StringStyle>.applyStyle(style: StringStyle): List<StringStyle> {
    // Find styles intersecting with the new one
    val intersectingStyles = filter { style.isSameStyleInRange(it) }

    // No intersections -> just add the new style
    if (intersectingStyles.isEmpty()) return this + style

    // From intersecting styles find styles lying fully inside the new style's bounds
    val stylesInsideNewStyle = intersectingStyles
        .filter { it.range.first in style.range && it.range.last in style.range }

    // From intersecting styles find styles containing both bounds of the new style, which need to be split
    val stylesToSplit = intersectingStyles
        .filter { style.range.first in it.range && style.range.last in it.range }

    // From intersecting styles find styles containing either bound of the new style, which need to be trimmed
    val stylesToTrim = intersectingStyles
        .filter { style.range.first in it.range || style.range.last in it.range }

    // Split or trim intersecting styles according to previous calculations:
    // Remove styles fully inside new style's bounds
    // Split styles which are split by bounds of the new style
    // Trim part of the styles which only intercept the new style's bounds
    return filter { it !in stylesInsideNewStyle }
        .flatMap {
            // A style with both bounds of the new style inside it is also in stylesToTrim, so the
            // split happens first.
            if (it in stylesToSplit) {
                listOf(
                    it.copy(end = style.range.first),
                    it.copy(start = style.range.last)
                )
            } else {
                listOf(it)
            }
        }
        .map {
            if (it in stylesToTrim) {
                when {
                    // The start bound is checked before the end bound, so a style holding both is
                    // cut at the new start.
                    style.range.first in it.range -> it.copy(end = style.range.first)
                    style.range.last in it.range -> it.copy(start = style.range.last)
                    else -> it
                }
            } else {
                it
            }
        }
}
