package ru.galnelio.feature_text_parser_impl.annotatedString.ktx

import android.text.TextUtils
import ru.galnelio.core_utils.style.StringStyle

/**
 * Every offset must lie within 0..inputText.length, or insert throws. An empty list returns the
 * text unchanged.
 */
fun List<StringStyle>.applyStyleTags(inputText: String): String {
    val text = StringBuilder(inputText)
    val pairs = ArrayList<Pair<String, Int>>()

    // Tag offsets refer to the original input, before any tag is inserted.
    forEach { style ->
        when (style) {
            is StringStyle.Bold -> {
                pairs.add(Pair("<b>", style.range.first))
                pairs.add(Pair("</b>", style.range.last))
            }
            is StringStyle.Italic -> {
                pairs.add(Pair("<i>", style.range.first))
                pairs.add(Pair("</i>", style.range.last))
            }
            is StringStyle.Link -> {
                pairs.add(Pair("<a href=\"${TextUtils.htmlEncode(style.link)}\">", style.range.first))
                pairs.add(Pair("</a>", style.range.last))
            }
        }
    }

    // Inserting from the end keeps the earlier indices valid
    // At a shared offset the tag inserted last ends up first, so opening tags are inserted
    // before closing ones and the order follows each tag's partner offset to keep nesting
    pairs.indices.sortedWith(
        compareByDescending<Int> { pairs[it].second }
            .thenBy { it % 2 }
            .thenBy { pairs[it xor 1].second }
            .thenBy { if (it % 2 == 0) it else -it }
    ).map { pairs[it] }
        .forEach { (tagString, insertionIndex) ->
            text.insert(insertionIndex, tagString)
        }

    return text.toString()
}
