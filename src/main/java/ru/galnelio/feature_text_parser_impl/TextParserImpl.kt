/*
 * Turns HTML or markdown into a Compose AnnotatedString and edits styled HTML through plain text
 * plus StringStyle ranges. The editing methods parse the HTML into text and ranges, move or cut
 * those ranges, and rebuild the HTML with applyStyleTags. toAnnotatedString runs the provider's
 * Markwon plugins and some tag rewrites before building the string. shiftStylesAfterEdit also
 * passes its output through linkPlugin.
 */
package ru.galnelio.feature_text_parser_impl

import android.text.Spanned

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration

import io.noties.markwon.Markwon

import kotlin.ranges.IntRange

import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.style.ktx.isSameStyleInRange
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata
import ru.galnelio.feature_text_parser_impl.annotatedString.AnnotatedStringProvider
import ru.galnelio.feature_text_parser_impl.annotatedString.ktx.ConvertATagToFontTag.aTagRegex
import ru.galnelio.feature_text_parser_impl.annotatedString.ktx.applyStyleTags
import ru.galnelio.feature_text_parser_impl.plugins.LinkToHtmlTagPlugin
import ru.galnelio.feature_text_parser_impl.settings.MarkwonPluginSettings

internal class TextParserImpl(
    val markwon: Markwon,
    val settings: MarkwonPluginSettings,
    val linkPlugin: LinkToHtmlTagPlugin,
    val annotatedStringProvider: AnnotatedStringProvider
) : TextParser {

    companion object {
        @JvmStatic
        fun appendSpaceIfNeeded(spanned: Spanned, html: String): String {
            // html must not be empty, since last() throws. A trailing space in a non-blank html is kept
            // after the spanned text.
            val space = if (html.last() == ' ' && !html.isBlank()) " " else ""
            // For example, html "Hi " with spanned text "Hi" gives "Hi ".
            return spanned.toString() + space
        }
    }

    override fun toAnnotatedString(
        html: String,
        metadata: HtmlLinksMetadata
    ): AnnotatedString {
        var md = html
        // The flag is set to false before the plugins run and is still false after this method
        // returns.
        settings.enabled = false
        val color = metadata.color
        // Each plugin gets the previous plugin's output, so the plugin order decides the final
        // markup.
        annotatedStringProvider.markwon.plugins.forEach {
            md = it.processMarkdown(md)
        }
        // Paragraphs become line breaks. For example, "<p>a</p><p>b</p>" becomes "<br>a<br>b".
        md = md.replace("</p>", "").replace("<p>", "<br>")
        if (!metadata.clickable) {
            // Each aTagRegex match is replaced by a coloured span holding group 2. The 0xFFFFFF
            // mask drops the alpha, so 0xFF112233 gives "#112233".
            md = md.replace(aTagRegex) {
                """<span style=color:${String.format("#%06X", 0xFFFFFF and color)};>${it.groups[2]?.value}</span>"""
            }
        }
        // Links are styled with the metadata colour, underlined only when metadata.underlined is
        // set. Clicks go to the provider together with the metadata.
        return AnnotatedString.fromHtml(
            md,
            TextLinkStyles(
                SpanStyle(
                    color = Color(color),
                    textDecoration = if (metadata.underlined) TextDecoration.Underline else TextDecoration.None
                )
            ),
            LinkInteractionListener { link ->
                annotatedStringProvider.onLinkClick(link, metadata)
            }
        )
    }

    override fun splitHtmlAt(
        index: Int,
        html: String
    ): Pair<String, String> {
        val (text, styles) = parseHtml(html)
        when {
            // At index 0, or at or past the text end, the untouched html is returned on one side
            // and "" on the other.
            index == 0 -> return Pair("", html)
            index >= text.length -> return Pair(html, "")
        }

        val textBefore = text.substring(0, index)
        val textAfter = text.substring(index)

        val stylesBefore = mutableListOf<StringStyle>()
        val stylesAfter = mutableListOf<StringStyle>()
        // A style that crosses the index is cut in two. For example, with index 5, style 2..8
        // gives 2..5 before and 0..3 after. Style 6..9 moves to 1..4.
        styles.forEach {
            when {
                it.range.last < index -> stylesBefore.add(it)
                it.range.first >= index -> stylesAfter.add(it.copy(
                    it.range.first - index, it.range.last - index
                ))
                else -> {
                    stylesBefore.add(it.copy(
                        it.range.first, index
                    ))
                    stylesAfter.add(it.copy(
                        0, it.range.last - index
                    ))
                }
            }
        }

        val htmlBefore = stylesBefore.applyStyleTags(textBefore)
        val htmlAfter = stylesAfter.applyStyleTags(textAfter)
        return Pair(htmlBefore, htmlAfter)
    }

    override fun shiftStylesAfterEdit(
        oldText: String,
        oldSelection: IntRange,
        oldTextStyle: List<StringStyle>,
        newText: String,
        newSelection: IntRange
    ): String {
        // The difference is positive for an insertion and negative for a deletion.
        val diff = newText.length - oldText.length
        // If the length did not change, or the new text is blank, the plain newText is returned
        // and every style is dropped.
        if (diff == 0 || newText.isBlank()) return newText
        val textBounds = 0..newText.length
        val selection = oldSelection
        // The cases are tried in order. For example, oldSelection 3..3 with diff +2: style 5..9
        // becomes 7..11, and style 1..5 grows to 1..7. Style 1..3 stays 1..3, so typing at a
        // style's end does not extend it.
        val newStyles = oldTextStyle.mapNotNull {
            when {
                selection.first > it.range.last || (selection.first == it.range.last && diff > 0) -> it
                selection.last <= it.range.first -> it.copy(
                    it.range.first + diff, it.range.last + diff
                )
                selection.first >= it.range.first && selection.last <= it.range.last -> it.copy(
                    end = it.range.last + diff
                )
                // A style that starts inside the edited selection is restarted at the end of the
                // new selection.
                selection.first < it.range.first && selection.last < it.range.last -> it.copy(
                    newSelection.last, it.range.last + diff
                )
                selection.first > it.range.first && selection.first < it.range.last -> it.copy(
                    end = selection.first
                )
                // A style that lies wholly inside the selection is dropped.
                selection.first <= it.range.first && it.range.last <= selection.last -> null
                else -> it
            }
        }.filter {
            // Ranges pushed outside the new text, or left empty or inverted, are removed before
            // the tags are rebuilt.
            it.range.first in textBounds
                && it.range.last in textBounds
                && it.range.first < it.range.last
        }
        val styledNewText = newStyles.applyStyleTags(newText)
        return linkPlugin.processMarkdown(styledNewText)
    }

    override fun applyStyleToHtml(
        html: String,
        style: StringStyle
    ): String {
        val (text, currentStyles) = parseHtml(html)
        val sameStyles = currentStyles
            .filter { style.isSameStyleInRange(it) }
        var newText = text
        val newStyles = when {
            // With no matching style, the new style is simply added. Otherwise the branch below
            // removes or trims the matching styles and never adds the new one.
            sameStyles.isEmpty() -> currentStyles + style
            else -> {
                // Same styles inside the range are dropped, the ones around or across it are cut at its edges
                val inner = sameStyles.filter {
                    it.range.first in style.range
                        && it.range.last in style.range
                }
                val outer = sameStyles.filter {
                    style.range.first in it.range
                        && style.range.last in it.range
                }
                val contained = sameStyles.filter {
                    style.range.first in it.range
                    || style.range.last in it.range
                }
                // For example, with new style 3..6, a matching style 0..10 is outer and splits
                // into 0..3 and 6..10. A matching style 4..5 is inner and is dropped.
                currentStyles
                    .filter { it !in inner }
                    .flatMap {
                        if (it !in outer) listOf(it)
                        else listOf(
                            it.copy(end = style.range.first),
                            it.copy(start = style.range.last)
                        )
                    }
                    .map {
                        // A partial overlap is trimmed at the new range's edge. With style 3..6,
                        // matching 0..4 becomes 0..3 and 5..9 becomes 6..9.
                        when {
                            it !in contained -> it
                            style.range.first in it.range -> it.copy(end = style.range.first)
                            style.range.last in it.range -> it.copy(start = style.range.last)
                            else -> it
                        }
                    }
            }
        }
        return newStyles.applyStyleTags(newText)
    }
}
