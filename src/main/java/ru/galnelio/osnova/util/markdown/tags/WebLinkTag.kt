package ru.galnelio.osnova.util.markdown.tags

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.util.PatternsCompat
import java.util.regex.Pattern
import ru.galnelio.core_utils.spans.ClickableLinkSpan
import ru.galnelio.osnova.util.markdown.SpanTag

@Deprecated("Используй RichTextParser")
class WebLinkTag(
    @ColorInt private val linkColor: Int
) : SpanTag() {
    override fun getKey(): String = "web"

    /**
     * The id is the colour value, so equal tags share an id.
     */
    override fun getId() = hashCode()

    override fun getPattern(): Pattern = PatternsCompat.AUTOLINK_WEB_URL

    /**
     * "$0" keeps the entire matched URL in the text, unlike the group-based tags that keep only
     * the inner content.
     */
    override fun getReplacement(): String = "$0"

    override fun getSpanElement(s: String, matches: Array<String?>): Any? {
        return object : ClickableLinkSpan(linkColor, linkColor, false) {
            override fun onClick(widget: View) {
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebLinkTag) return false
        return linkColor == other.linkColor
    }

    override fun hashCode(): Int {
        return linkColor
    }

    override fun toString(): String {
        return "WebLinkTag(linkColor=$linkColor)"
    }
}
