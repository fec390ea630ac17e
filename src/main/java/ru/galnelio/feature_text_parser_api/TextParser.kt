/*
 * Declares the parser contract for turning HTML into Compose text, splitting it and reapplying
 * styles after edits, plus a default parseHtml that reports bold, italic and link ranges.
 * parseHtml works only when the receiver is a TextParserImpl: it casts itself, switches the impl's
 * settings flag off, renders the HTML through the impl's Markwon instance and collects the
 * matching spans. The same settings flag is switched on by the view before rendering, so each
 * caller sets it before use.
 */
package ru.galnelio.feature_text_parser_api

import androidx.compose.ui.text.AnnotatedString
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.style.TexStylesInfo
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata
import ru.galnelio.feature_text_parser_impl.TextParserImpl
import ru.galnelio.feature_text_parser_impl.customSpans.MutableLinkSpanImpl

public interface TextParser {
  public fun toAnnotatedString(html: String, metadata: HtmlLinksMetadata): AnnotatedString

  public fun splitHtmlAt(index: Int, html: String): Pair<String, String>

  public fun shiftStylesAfterEdit(
    oldText: String,
    oldSelection: IntRange,
    oldTextStyle: List<StringStyle>,
    newText: String,
    newSelection: IntRange
  ): String

  public fun applyStyleToHtml(html: String, style: StringStyle): String

    /**
     * Converts [html] into processed text with the ranges of its bold, italic and link spans.
     */
    public fun parseHtml(html: String): TexStylesInfo {
      // The cast throws ClassCastException for any other implementation.
      val impl = this as TextParserImpl
      impl.settings.enabled = false

      // Returns early on empty input, after the flag has already been switched off.
      if (html.isEmpty()) return TexStylesInfo(html, emptyList())
      val markdown = impl.markwon.toMarkdown(html)

      val styles = ArrayList<StringStyle>()
      val spans =
        markdown.getSpans(0, markdown.length, Any::class.java)

      for (span in spans) {
        // Keeps Android's exclusive span end as the range end, so a bold "Hi" at the start yields
        // 0..2.
        val range = IntRange(
          markdown.getSpanStart(span),
          markdown.getSpanEnd(span)
        )

        // Span types other than these three are skipped.
        when (span) {
          is StrongEmphasisSpan -> {
            val style = StringStyle.Bold(
              range = range
            )
            styles.add(style)
          }
          is EmphasisSpan -> {
            val style = StringStyle.Italic(
              range = range
            )
            styles.add(style)
          }
          is MutableLinkSpanImpl -> {
            // Link target and colour are read from the mutable span, and underlining is always
            // false.
            val style = StringStyle.Link(
              range = range,
              link = span.link,
              color = span.textColor,
              isUnderlined = false
            )
            styles.add(style)
          }
        }
      }

      val processedText = TextParserImpl.appendSpaceIfNeeded(markdown, html)
      return TexStylesInfo(processedText, styles)
    }
}
