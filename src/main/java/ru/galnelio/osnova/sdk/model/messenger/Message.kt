/*
 * A serializable chat message carrying its creation time, author, channel, text, attachments, an
 * optional nested reply and raw JSON params. The companion object holds status and type codes plus
 * helpers that build markdown text for bold strings and subsite links and pick an avatar color
 * from a uuid.
 */
package ru.galnelio.osnova.sdk.model.messenger

import kotlin.math.floor
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.util.deeplinks.OsnovaDeepLinks

@Serializable
public data class Message(
    val id: String? = null,
    val type: Int = 0,
    val status: Int = 0,
    val removed: Boolean = false,
    val channel: Channel? = null,
    val dtCreated: Double = 0.0,
    val author: Author? = null,
    val text: String? = null,
    val media: List<Attach> = emptyList(),
    var replyTo: Message? = null,
    val params: JsonElement? = null
) {

    // Values below 1e12 are taken as seconds and converted to milliseconds
    public val dtCreatedToLong: Long
        get() {
            return when {
                // For example, 1.7e9 seconds becomes 1.7e12 milliseconds, while 1.7e12 passes
                // through unchanged.
                dtCreated < 1_000_000_000_000.0 -> (dtCreated * 1000).toLong()
                else -> dtCreated.toLong()
            }
        }

    public companion object {
        public const val STATUS_SEND: Int = 0
        public const val STATUS_DELIVERED: Int = 1
        public const val STATUS_READ: Int = 2

        public const val TYPE_MESSAGE_DEFAULT: Int = 0
        public const val TYPE_MESSAGE_ADD_MEMBERS: Int = 1
        public const val TYPE_MESSAGE_KICK_MEMBER: Int = 2
        public const val TYPE_MESSAGE_CHANGE_ROLE: Int = 3
        public const val TYPE_MESSAGE_LEAVE_CHANNEL: Int = 4
        public const val TYPE_MESSAGE_CREATE_CHANNEL: Int = 5
        public const val TYPE_MESSAGE_EDIT_CHANNEL: Int = 6

        public fun getMarkdownBold(string: String?, isMarkdown: Boolean): String {
            // Without markdown the string is returned as is, and null becomes an empty string.
            return if (isMarkdown && string != null) "**$string**" else string ?: ""
        }

        public fun getMarkdownForSubsite(subsiteName: String?, subsiteUrl: String?, isMarkdown: Boolean): String {
            return if (isMarkdown && subsiteUrl != null && subsiteName != null)
                // The link text is the URL and its target is a deep link built from the name; the
                // link is then wrapped in bold. Without markdown or with either value null, the
                // bare URL or an empty string is returned.
                getMarkdownBold("[$subsiteUrl](${OsnovaDeepLinks.createUnspecified(subsiteName)})", isMarkdown)
            else
                subsiteUrl ?: ""
        }

        public fun getAvatarColor(uuid: String?): String {
            val colors: MutableList<String> = mutableListOf(
                "#613DC1",
                "#EE7674",
                "#F08700",
                "#00A6A6",
                "#EFCA08",
                "#D33F49",
                "#266DD3",
                "#C64191"
            )
            // floor(random * 8) gives an index from 0 to 7.
            if (uuid.isNullOrEmpty()) return colors[floor(Math.random() * colors.size).toInt()]
            return try {
                // The last character is read as a hex digit from 0 to 15, then halved and floored
                // to an index from 0 to 7; for example, 'f' gives 15, then 7.5, then 7, which is
                // "#C64191". A non-hex last character throws, and the catch below falls back to a
                // random color.
                val number = floor(uuid.substring(uuid.length - 1).toInt(16) / 2.0)
                colors[number.toInt()]
            } catch (e: Exception) {
                colors[floor(Math.random() * colors.size).toInt()]
            }
        }
    }

    @Serializable
    public data class Params(
        val title: String? = null,
        val picture: Attach? = null,
        val user: Author? = null,
        val channel: Channel? = null,
        val member: Author? = null,
        val members: List<Author>? = null
    )

    @Serializable
    public data class SystemMessageData(
        val text: String? = null,
        val avatar: String? = null
    )
}
