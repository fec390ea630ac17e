/*
 * Turns a style list into markup by inserting b, i and a tags into the text at each style's start
 * and end offsets.
 */
package ru.galnelio.feature_text_parser_impl.annotatedString

import android.text.TextUtils
import ru.galnelio.core_utils.style.StringStyle

fun List<StringStyle>.applyTags(inputText: String) : String {
    val str = StringBuilder(inputText)
    val tags = buildTagPairs()

    tags.forEach {
        // Tags come sorted by descending offset, so each insert leaves the smaller offsets still
        // to be used unchanged; for example, with tags at 5 and 2, inserting at 5 first keeps 2
        // valid.
        str.insert(it.second, it.first)
    }

    return str.toString()
}

private fun List<StringStyle>.buildTagPairs() : List<Pair<String, Int>> {
    val list = mutableListOf<Pair<String, Int>>()

    forEach {
        when (it) {
            is StringStyle.Bold -> {
                // Each style adds its opening tag at an even index with its closing tag right
                // after, so index xor 1 finds a tag's partner.
                list.add("<b>" to it.start)
                list.add("</b>" to it.end)
            }

            is StringStyle.Italic -> {
                list.add("<i>" to it.start)
                list.add("</i>" to it.end)
            }

            is StringStyle.Link -> {
                // The url is HTML-escaped, so a quote in it cannot end the href attribute early.
                list.add("<a href=\"${TextUtils.htmlEncode(it.url)}\">" to it.start)
                list.add("</a>" to it.end)
            }
        }
    }

    // At a shared offset opening tags go in before closing ones, ordered by their partner's offset,
    // so the tags nest
    return list.indices.sortedWith(
        compareByDescending<Int> { list[it].second }
            .thenBy { it % 2 }
            .thenBy { list[it xor 1].second }
            .thenBy { if (it % 2 == 0) it else -it }
    ).map { list[it] }
}
