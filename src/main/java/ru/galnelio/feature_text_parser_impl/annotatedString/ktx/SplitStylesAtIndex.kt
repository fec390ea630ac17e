package ru.galnelio.feature_text_parser_impl.annotatedString.ktx

import ru.galnelio.core_utils.style.StringStyle

internal fun List<StringStyle>.splitStylesAtIndex(
    index: Int
): Pair<List<StringStyle>, List<StringStyle>> {
    var leftSplitStyleList = mutableListOf<StringStyle>()
    var rightSplitStyleList = mutableListOf<StringStyle>()

    // Split styles located in remaining words or letters
    forEach { style ->
        when {
            // Style is located before insertion delimiter
            // (e.g. `_BOLD_ TEXT` and the index = 6)
            // -> just add style to left (both words are in the left part of the text)
            style.range.last < index -> {
                // A style ending exactly at the index does not land here. It goes to the split
                // branch instead.
                leftSplitStyleList.add(style)
            }
            // Style is located after insertion delimiter
            // (e.g. `TEXT _BOLD_` and the index = 6)
            // -> shift both indices by `index` to make them relative to the right part
            style.range.first >= index -> {
                rightSplitStyleList.add(style.copy(
                    start = style.range.first - index,
                    end = style.range.last - index
                ))
            }
            // Style is started before insertion delimiter, but extends onto it
            // (e.g. `TEXT BO_LD T_EXT`)
            // -> split style in two: one for words in the left part, one for words in the right part
            else -> {
                // Example: Bold 2..8 split at index 5 gives left 2..5 and right 0..3. A style
                // ending exactly at the index leaves an empty 0..0 piece on the right.
                leftSplitStyleList.add(style.copy(
                    start = style.range.first,
                    end = index
                ))
                rightSplitStyleList.add(style.copy(
                    start = 0,
                    end = style.range.last - index
                ))
            }
        }
    }

    return leftSplitStyleList to rightSplitStyleList
}
