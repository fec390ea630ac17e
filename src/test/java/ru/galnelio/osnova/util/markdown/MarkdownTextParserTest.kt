/*
 * Runs MarkdownTextParser over sample markup, then reads back the plain text and the style and
 * click spans by the text each one covers. parse builds a fresh parser with the same tag list for
 * every call.
 */
package ru.galnelio.osnova.util.markdown

import android.app.Application
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.osnova.util.markdown.tags.BoldItalicTag
import ru.galnelio.osnova.util.markdown.tags.BoldTag
import ru.galnelio.osnova.util.markdown.tags.HashTag
import ru.galnelio.osnova.util.markdown.tags.ItalicTag
import ru.galnelio.osnova.util.markdown.tags.LinkTag

/** The light markup of comments and texts, with the tags in the order OsnovaTextView sets them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarkdownTextParserTest {

    private fun parse(text: String): Spanned = MarkdownTextParser.create(ApplicationProvider.getApplicationContext()).apply {
        setTags(arrayOf(BoldItalicTag(), BoldTag(), ItalicTag(), LinkTag(0xFF0000FF.toInt()), HashTag(0xFF0000FF.toInt())))
    }.parse(text).build()

    private fun Spanned.styled(style: Int) = getSpans(0, length, StyleSpan::class.java)
        .filter { it.style == style }.map { subSequence(getSpanStart(it), getSpanEnd(it)).toString() }

    /**
     * The list is sorted so that the test does not depend on the order getSpans returns. '#' sorts
     * before letters, which gives the expected order below.
     */
    private fun Spanned.links() = getSpans(0, length, ClickableSpan::class.java)
        .map { subSequence(getSpanStart(it), getSpanEnd(it)).toString() }.sorted()

    @Test
    fun markupBecomesStyledText() {
        val result = parse("***all*** **bold** and *it* [site](https://example.org/a) #news_1")
        // All markers and the link's URL are dropped. The link keeps only its label, and the
        // hashtag keeps its '#'.
        assertEquals("all bold and it site #news_1", result.toString())
        assertEquals(listOf("all"), result.styled(Typeface.BOLD_ITALIC))
        assertEquals(listOf("bold"), result.styled(Typeface.BOLD))
        assertEquals(listOf("it"), result.styled(Typeface.ITALIC))
        assertEquals(listOf("#news_1", "site"), result.links())
    }

    @Test
    fun escapedAndUnclosedStarsStayText() {
        val result = parse("""**x and 2 \* 3""")
        // An opening ** with no closing pair and a backslash-escaped star stay as typed, backslash
        // included.
        assertEquals("""**x and 2 \* 3""", result.toString())
        assertEquals(0, result.getSpans(0, result.length, StyleSpan::class.java).size)
    }
}
