package ru.galnelio.osnova.view.widget.comment

import androidx.core.util.PatternsCompat
import kotlin.text.Regex

internal object CommentInputConst {
    // A mention in the edited text is wrapped between these two invisible characters
    private const val markerStart = "\ue000"
    private const val markerEnd = "\u200b"

    /**
     * An @ at the start or after whitespace matches lazily up to two spaces, another @, a newline
     * or the end; marker characters are excluded, so wrapped mentions never match again.
     */
    val mentionRegex = Regex("(?<=^|\\s)@([^\\n$markerStart$markerEnd]*?)(?=\\s{2,}|@|\\n|$)")
    val mentionTagRegex =
        Regex("<mention\\s+id=\"(\\d+)\"(?:\\s+nickname=\"([^\"]*)\")?[^<>]*>([^<>]*)</mention>")
    val markerRegex =
        Regex("$markerStart([^\\s$markerEnd]{3,})$markerEnd")

    val urlRegex = PatternsCompat.WEB_URL.toRegex()

    /**
     * A null nickname falls back to the id: 42 gives "id42", which has enough characters for
     * markerRegex.
     */
    fun wrapMention(id: Long, nickname: String?) =
        buildString {
            append(markerStart)
            append(nickname ?: "id$id")
            append(markerEnd)
        }

    /**
     * Every line of the quote starts with ">", and a newline closes it: "a\nb" gives ">a\n>b\n".
     */
    fun formatQuote(quote: String) = ">${quote.replace("\n", "\n>")}\n"

    /**
     * end is inclusive and points at the end marker itself.
     */
    fun findMentions(text: String) =
        markerRegex.findAll(text).map { mentionMatch ->
            Mention(
                start = mentionMatch.range.first,
                end = mentionMatch.range.last,
                nickname = mentionMatch.groupValues[1]
            )
        }
}
