package ru.galnelio.osnova.util.markdown.tags

import android.view.View
import androidx.annotation.ColorInt
import java.util.regex.Pattern
import ru.galnelio.core_utils.spans.ClickableLinkSpan
import ru.galnelio.osnova.util.markdown.SpanTag

@Deprecated("Используй RichTextParser")
class Link2Tag(
    @ColorInt private val linkColor: Int,
    private val isUnderlined: Boolean = false
) : SpanTag() {
    private val tagPattern: Pattern = Pattern.compile("!?(?:<(http\\S+)>)")

    override fun getKey(): String = "link2"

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
        if (other !is Link2Tag) return false

        if (linkColor != other.linkColor) return false
        if (isUnderlined != other.isUnderlined) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combine, so linkColor 1 with isUnderlined true gives 31 + 1231 =
        // 1262.
        var result = linkColor
        result = 31 * result + isUnderlined.hashCode()
        return result
    }

    override fun toString(): String {
        return "Link2Tag(" +
                "linkColor=$linkColor, " +
                "isUnderlined=$isUnderlined" +
                ")"
    }
}
