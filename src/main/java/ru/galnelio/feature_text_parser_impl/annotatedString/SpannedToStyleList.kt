/*
 * Converts the spans of a Spanned text into StringStyle entries, in the order getSpans returns
 * them. Bold, italic and links keep their offsets, and links also keep their url, model stack and
 * post id; every other span type is dropped.
 */
package ru.galnelio.feature_text_parser_impl.annotatedString

import android.text.Spanned

import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import io.noties.markwon.core.spans.ThematicBreakSpan

import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.feature_text_parser_impl.customSpans.MutableLinkSpanImpl

fun Spanned.toStyleList(): List<StringStyle> {
    val list = mutableListOf<StringStyle>()
    // Asking for Any over the whole length returns every span, so the when below does the
    // filtering.
    val spannedArray = getSpans(0, length, Any::class.java)

    spannedArray.forEach { span ->
        val range = IntRange(
            getSpanStart(span),
            getSpanEnd(span)
        )

        // Block quotes, thematic breaks and any unmatched span type add no style.
        when (span) {
            is StrongEmphasisSpan -> list.add(StringStyle.Bold(range))
            is EmphasisSpan -> list.add(StringStyle.Italic(range))
            is MutableLinkSpanImpl -> list.add(StringStyle.Link(
                range = range,
                url = span.link,
                modelStack = span.modelStack,
                postId = span.postId
            ))
            is BlockQuoteSpan -> {}
            is ThematicBreakSpan -> {}
        }
    }

    return list
}
