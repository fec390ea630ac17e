/*
 * Builds the TextParser from TextParserModule's own provider functions under Robolectric. It
 * checks html parsing into plain text with StringStyle ranges, splitting at a cursor, and writing
 * styles back as tags. Ranges are end-exclusive offsets into the plain text. For example,
 * Bold(3..7) covers "bold" in "Hi bold and it", where index 7 is the following space.
 */
package ru.galnelio.feature_text_parser_impl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver
import ru.galnelio.feature_text_parser_impl.annotatedString.ktx.applyStyleTags
import ru.galnelio.osnova.di.features.TextParserModule as M

/** The editor's text rules: html to text with style ranges, and splitting a paragraph at the cursor keeps its styles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextParserImplTest {
    /**
     * settings, links and clicks are single instances shared by Markwon, its plugins and the
     * parser, as the providers' parameters ask. The click resolver does nothing here.
     */
    private val parser: TextParser = run {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val clicks = LinkClickResolver { }
        // Theme colours are read straight from the application context's resources.
        val colors = object : ThemeResourcesProvider { override fun getThemeColor(resId: Int) = context.getColor(resId) }
        val settings = M.provideMarkwonPluginSettings()
        val links = M.provideLinkToHtmlTagPlugin()
        val markwon = M.provideMarkwon(context, M.provideMentionToHtmlTagPlugin(), M.provideSurroundingPTagsRemoverPlugin(),
            M.provideHashtagToHtmlTagPlugin(settings), M.provideHtmlPlugin(), M.provideAnchorTagKeyAdderPlugin(), links,
            M.provideNewLineReplacerPlugin(), M.provideEndNewLineRemoverPlugin(), M.provideCustomCorePlugin(colors, clicks))
        M.provideTextParser(markwon, settings, links, M.provideAnnotatedStringProvider(markwon, clicks))
    }

    @Test
    fun htmlBecomesTextWithStyleRanges() {
        val (text, styles) = parser.parseHtml("Hi <b>bold</b> and <i>it</i>")
        assertEquals("Hi bold and it", text)
        assertEquals(setOf(StringStyle.Bold(3..7), StringStyle.Italic(12..14)), styles.toSet())
    }

    @Test
    fun splittingInsideABoldWordKeepsBothHalvesBold() {
        // Offset 5 falls inside "bold" (text offsets 3..7), just after "bo".
        val (head, tail) = parser.splitHtmlAt(5, "Hi <b>bold</b> and <i>it</i>")
        assertEquals("Hi bo" to "ld and it", parser.parseHtml(head).normalizedText to parser.parseHtml(tail).normalizedText)
        // The head keeps bold on the cut part "bo", at 3..5.
        assertEquals(listOf(StringStyle.Bold(3..5)), parser.parseHtml(head).styles)
        // Offsets restart at 0 in the tail: "ld" becomes 0..2, and "it", formerly 12..14, shifts
        // back by 5 to 7..9.
        assertEquals(setOf(StringStyle.Bold(0..2), StringStyle.Italic(7..9)), parser.parseHtml(tail).styles.toSet())
        // Splitting at 0 gives an empty head and the whole input as the tail, with no tags added
        // to plain text.
        assertEquals("" to "x", parser.splitHtmlAt(0, "x"))
    }

    @Test
    fun adjacentStylesCloseTheFirstBeforeTheSecondOpens() {
        // Bold ends at offset 1, where Italic starts, so the tags come out one after the other
        // rather than nested.
        assertEquals("<b>b</b><i>cd</i>", listOf(StringStyle.Bold(0..1), StringStyle.Italic(1..3)).applyStyleTags("bcd"))
    }

    @Test
    fun linkUrlReadsBackWhole() {
        // These URLs hold & and a double quote, characters that html escaping rewrites, so the tag
        // round trip must restore them unchanged.
        for (url in listOf("https://example.com/?a=1&b=2", "https://example.com/search?q=\"kotlin\"")) {
            val html = listOf(StringStyle.Link(0..4, url)).applyStyleTags("Kotlin docs")
            assertEquals(listOf(url), parser.parseHtml(html).styles.filterIsInstance<StringStyle.Link>().map { it.link })
        }
    }
}
