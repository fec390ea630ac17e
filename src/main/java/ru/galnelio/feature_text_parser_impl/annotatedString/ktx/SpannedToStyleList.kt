/*
 * Converts Markwon spans in a Spanned text into a list of StringStyle entries. Strong emphasis
 * becomes bold, emphasis becomes italic, and the custom link span becomes a non-underlined link.
 */
package ru.galnelio.feature_text_parser_impl.annotatedString.ktx

import android.text.Spanned

import io.noties.markwon.core.spans.BlockQuoteSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import io.noties.markwon.core.spans.ThematicBreakSpan

import kotlin.ranges.IntRange

import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.feature_text_parser_impl.customSpans.MutableLinkSpanImpl

/**
 * Text without spans gives an empty list. Any span type not matched below is skipped.
 */
internal fun Spanned.toStyleList(): List<StringStyle> {
    val styleList = mutableListOf<StringStyle>()

    // Spans come back in getSpans order, and each one adds at most one style.
    getSpans(0, length, Any::class.java).forEach { span ->
        val range = IntRange(getSpanStart(span), getSpanEnd(span))

        // The range's last value is the offset returned by getSpanEnd.
        when {
            // Strong emphasis -> bold
            span is StrongEmphasisSpan -> {
                styleList += StringStyle.Bold(range)
            }
            // Emphasis -> italics
            span is EmphasisSpan -> {
                styleList += StringStyle.Italic(range)
            }
            // Our custom class for LinkSpan URL link
            span is MutableLinkSpanImpl -> {
                // The link style copies the span's URL and text color.
                styleList += StringStyle.Link(
                    range = range,
                    link = span.link,
                    color = span.textColor,
                    isUnderlined = false
                )
            }
            // No style when block quote
            span is BlockQuoteSpan -> {}
            // No style
            span is ThematicBreakSpan -> {}
        }
    }

    // The returned list is not merged or deduplicated, so overlapping spans give overlapping
    // styles.
    return styleList
}
