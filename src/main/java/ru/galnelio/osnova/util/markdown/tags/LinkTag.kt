package ru.galnelio.osnova.util.markdown.tags

import android.view.View
import androidx.annotation.ColorInt
import java.util.regex.Pattern
import ru.galnelio.core_utils.spans.ClickableLinkSpan
import ru.galnelio.osnova.util.markdown.SpanTag

@Deprecated("Используй RichTextParser")
class LinkTag(
    @ColorInt private val linkColor: Int,
    private val isUnderlined: Boolean = false
) : SpanTag() {
    /**
     * Both parts are lazy and may be empty, so "[]()" matches with an empty label and "[a](b)
     * [c](d)" yields two separate matches.
     */
    private val tagPattern: Pattern = Pattern.compile("\\[(.*?)\\]\\(.*?\\)")

    override fun getKey(): String = "link"

    override fun getId() = hashCode()

    override fun getPattern(): Pattern = tagPattern

    override fun getReplacement(): String = "$1"

    override fun getSpanElement(s: String, matches: Array<String?>): Any? {
        return object : ClickableLinkSpan(linkColor, linkColor, isUnderlined) {
            override fun onClick(widget: View) {
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkTag) return false

        if (linkColor != other.linkColor) return false
        if (isUnderlined != other.isUnderlined) return false

        return true
    }

    /**
     * Mirrors equals by combining colour and underline flag, so linkColor 0 with isUnderlined
     * false gives 31 * 0 + 1237 = 1237.
     */
    override fun hashCode(): Int {
        var result = linkColor
        result = 31 * result + isUnderlined.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinkTag(" +
                "linkColor=$linkColor, " +
                "isUnderlined=$isUnderlined" +
                ")"
    }
}
