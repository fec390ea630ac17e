/*
 * Describes a "==text==" highlight marker configured by a single colour, which alone drives
 * equality, hash and id.
 */
package ru.galnelio.osnova.util.markdown.tags

import androidx.annotation.ColorInt
import java.util.regex.Pattern
import ru.galnelio.osnova.util.markdown.SpanTag

@Deprecated("Используй RichTextParser")
class BackgroundColorTag(
    @ColorInt private val backgroundColor: Int
) : SpanTag() {
    /**
     * Lazy "+?" ends at the nearest "==", so "==a== b ==c==" gives two matches, and since "."
     * excludes line breaks a mark never spans lines.
     */
    private val tagPattern: Pattern = Pattern.compile("==(.+?)==")

    override fun getKey(): String = "background_color"

    /**
     * The id is hashCode, which is the colour int itself, so 0xFF000000 gives id -16777216.
     */
    override fun getId() = hashCode()

    override fun getPattern(): Pattern = tagPattern

    override fun getReplacement(): String = "$1"

    override fun getSpanElement(s: String, matches: Array<String?>): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundColorTag) return false

        return backgroundColor == other.backgroundColor
    }

    override fun hashCode(): Int {
        return backgroundColor
    }

    override fun toString(): String {
        return "BackgroundColorTag(" +
                "backgroundColor=$backgroundColor" +
                ")"
    }
}
