package ru.galnelio.osnova.util.markdown.tags

import android.view.View
import androidx.annotation.ColorInt
import java.util.regex.Pattern
import ru.galnelio.core_utils.spans.ClickableLinkSpan
import ru.galnelio.osnova.util.markdown.SpanTag

@Deprecated("Используй RichTextParser")
class HashTag(
    @ColorInt private val linkColor: Int
) : SpanTag() {
    /**
     * \w covers letters, digits and underscore, so "#tag_1!" matches "#tag_1", and because the
     * group includes the "#", "$1" keeps the sign in the text.
     */
    private val tagPattern: Pattern = Pattern.compile("(#\\w+)")

    override fun getKey(): String = "hashtag"

    /**
     * The id equals hashCode, which is the colour int itself.
     */
    override fun getId() = hashCode()

    override fun getPattern(): Pattern = tagPattern

    override fun getReplacement(): String = "$1"

    override fun getSpanElement(s: String, matches: Array<String?>): Any? {
        return object : ClickableLinkSpan(linkColor, linkColor, false) {
            override fun onClick(widget: View) {
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HashTag) return false
        return linkColor == other.linkColor
    }

    override fun hashCode(): Int {
        return linkColor
    }

    override fun toString(): String {
        return "HashTag(" +
                "linkColor=$linkColor" +
                ")"
    }
}
