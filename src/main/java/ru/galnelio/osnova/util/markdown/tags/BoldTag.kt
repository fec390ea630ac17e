package ru.galnelio.osnova.util.markdown.tags

import android.graphics.Typeface
import android.text.style.StyleSpan
import java.util.regex.Pattern
import ru.galnelio.osnova.util.markdown.SpanTag
import ru.galnelio.osnova.util.markdown.tags.models.MarkdownPatterns

@Deprecated("Используй RichTextParser")
class BoldTag : SpanTag() {
    override fun getKey(): String = patterns.key

    override fun getId() = 0

    override fun getPattern(): Pattern = patterns.pattern

    override fun getReplacement(): String = patterns.replacement

    override fun getSpanElement(s: String, matches: Array<String?>): Any? = StyleSpan(Typeface.BOLD)

    /**
     * A single companion value serves every BoldTag, so a change to MarkdownPatterns.Bold affects
     * all instances.
     */
    private companion object {
        private val patterns = MarkdownPatterns.Bold
    }
}
