package ru.galnelio.osnova.util.markdown.tags

import android.graphics.Typeface
import android.text.style.StyleSpan
import java.util.regex.Pattern
import ru.galnelio.osnova.util.markdown.SpanTag

@Deprecated("Используй RichTextParser")
class BoldItalicTag : SpanTag() {
    /**
     * Neither "***" may follow a backslash, so "\***" stays literal; \X+? lazily takes whole
     * grapheme clusters up to the nearest unescaped closing marker.
     */
    private val tagPattern: Pattern = Pattern.compile("(?<!\\\\)\\*\\*\\*(\\X+?)(?<!\\\\)\\*\\*\\*")

    override fun getKey(): String = "bold_italic"

    override fun getId() = 0

    override fun getPattern(): Pattern = tagPattern

    override fun getReplacement(): String = "$1"

    override fun getSpanElement(s: String, matches: Array<String?>): Any? = StyleSpan(Typeface.BOLD_ITALIC)
}
