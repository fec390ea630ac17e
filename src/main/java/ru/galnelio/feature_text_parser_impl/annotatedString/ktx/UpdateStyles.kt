package ru.galnelio.feature_text_parser_impl.annotatedString.ktx

import kotlin.ranges.IntRange

import ru.galnelio.core_utils.style.StringStyle

/**
 * Example: style 5..9 with the cursor at 1..1 and delta 3 becomes 8..12. A style that the new
 * selection fully covers is dropped.
 */
internal fun List<StringStyle>.updateStyles(
    delta: Int,
    oldTextSelection: IntRange,
    newTextRange: IntRange,
    newTextSelection: IntRange
) = mapNotNull { style ->
    when {
        // Style ends at or after the selection start (unless text is inserted right at its end)
        // -> update style accordingly
        oldTextSelection.first <= style.range.last && (oldTextSelection.first != style.range.last || delta <= 0) -> {
            when {
                // Selection is before the word
                // (e.g. `TE_XT BOLD_`)
                // -> shift style by `delta` to account for other styles before it
                oldTextSelection.last <= style.range.first -> {
                    style.copy(
                        start = style.range.first + delta,
                        end = style.range.last + delta
                    )
                }
                // Selection is within the word bounds
                // (e.g. `_T_TEX_T_`)
                // -> extend style by `delta` to include manually inserted text
                oldTextSelection.first >= style.range.first && oldTextSelection.last <= style.range.last -> {
                    // Only the end moves, so text typed inside the style takes on the style.
                    style.copy(
                        end = style.range.last + delta
                    )
                }
                // First delimiter of selection is before word and selection ends within word bounds
                // -> shorten style to include text after the selection
                oldTextSelection.first < style.range.first && oldTextSelection.last < style.range.last -> {
                    // The new start is taken from the new selection's end rather than shifted by
                    // delta.
                    style.copy(
                        start = newTextSelection.last,
                        end = style.range.last + delta
                    )
                }
                // Second delimiter of selection is past the word and selection starts within word
                // -> shorten style to include text before the selection
                oldTextSelection.first > style.range.first && oldTextSelection.first < style.range.last -> {
                    style.copy(
                        end = oldTextSelection.first
                    )
                }
                // No need to modify this style
                oldTextSelection.first >= style.range.last || oldTextSelection.last < style.range.last -> style
                // Selection covers the whole style -> drop it
                else -> null
            }
        }
        // Style ends before the selection -> no need to modify it
        else -> style
    }
}.filter { style ->
    // Filter out those styles which don't fit within the new text range or are broken
    style.range.first in newTextRange && style.range.last in newTextRange
            && style.range.first < style.range.last
}
