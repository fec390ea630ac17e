package ru.galnelio.osnova.util.markdown.tags

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.util.PatternsCompat
import java.util.regex.Pattern
import ru.galnelio.core_utils.spans.ClickableLinkSpan
import ru.galnelio.osnova.util.markdown.SpanTag

@Deprecated("Используй RichTextParser")
class EmailTag(
    @ColorInt private val linkColor: Int
) : SpanTag() {

    override fun getKey(): String = "email"

    override fun getId() = hashCode()

    override fun getPattern(): Pattern = PatternsCompat.AUTOLINK_EMAIL_ADDRESS

    /**
     * In regex replacement syntax "$1" keeps only the first capture group of the matched address.
     */
    override fun getReplacement(): String = "$1"

    override fun getSpanElement(s: String, matches: Array<String?>): Any? {
        // A new span object is built on each call, with the same colour passed for both colour
        // arguments and underlining turned off.
        return object : ClickableLinkSpan(linkColor, linkColor, false) {
            override fun onClick(widget: View) {
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailTag) return false

        return linkColor == other.linkColor
    }

    override fun hashCode(): Int {
        return linkColor
    }

    override fun toString(): String {
        return "EmailTag(" +
                "linkColor=$linkColor" +
                ")"
    }
}
