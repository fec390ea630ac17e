package ru.galnelio.osnova.util.markdown.tags

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import java.util.regex.Pattern
import ru.galnelio.core_utils.spans.ClickableLinkSpan
import ru.galnelio.osnova.util.markdown.SpanTag
import ru.galnelio.osnova.util.markdown.spans.UserSpan

@Deprecated("Используй RichTextParser")
class MentionTag(
    private val context: Context,
    @ColorInt private val linkColor: Int,
    private val textSize: Float = 18F,
    private val lineHeight: Int = 28,
    private val userSpan: Boolean = false
) : SpanTag() {
    private val tagPattern: Pattern = Pattern.compile("\\[\\@[1-9]\\d*\\|(.+?)\\]")

    override fun getKey(): String = "mention"

    override fun getId() = hashCode()

    override fun getPattern(): Pattern = tagPattern

    /**
     * "$0" keeps the full bracketed token, while "$1" keeps only the name.
     */
    override fun getReplacement(): String = if (userSpan) "$0" else "$1"

    override fun getSpanElement(s: String, matches: Array<String?>): Any? {
        if (userSpan) return null
        return object : ClickableLinkSpan(linkColor, linkColor, false) {
            override fun onClick(widget: View) {
            }
        }
    }

    public override fun getSpanElements(s: String, matches: Array<String?>): MutableList<Any?>? {
        if (!userSpan) return null
        // The code treats matches[0] as the whole token and matches[1] as the name group; for
        // "[@42|Ann]", indexOf("|") is 4, so substring(2, 4) gives "42" and the name is "Ann".
        val userName = if (matches.size > 1) matches[1] else null
        // The user id sits between the "[@" prefix and the "|" separator
        val idStart = 2
        val idEnd = matches.firstOrNull()?.indexOf("|") ?: 0
        var userId = "0"
        if (matches.isNotEmpty()) userId = matches.firstOrNull()?.substring(idStart, idEnd) ?: userId

        return mutableListOf(
            UserSpan(context, userId.toInt(), "avatar", null, userName, textSize, lineHeight),
            object : ClickableLinkSpan(linkColor, Color.BLACK, true) {
                override fun onClick(widget: View) {
                }
            }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MentionTag) return false

        if (context != other.context) return false
        if (linkColor != other.linkColor) return false
        // compareTo follows Float total ordering, under which NaN equals NaN and 0.0 differs from
        // -0.0, matching how Float.hashCode treats those values.
        if (textSize.compareTo(other.textSize) != 0) return false
        if (lineHeight != other.lineHeight) return false
        if (userSpan != other.userSpan) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + linkColor
        result = 31 * result + textSize.hashCode()
        result = 31 * result + lineHeight
        result = 31 * result + userSpan.hashCode()
        return result
    }

    override fun toString(): String {
        return "MentionTag(" +
                "context=$context, " +
                "linkColor=$linkColor, " +
                "textSize=$textSize, " +
                "lineHeight=$lineHeight, " +
                "userSpan=$userSpan" +
                ")"
    }

    companion object
}
