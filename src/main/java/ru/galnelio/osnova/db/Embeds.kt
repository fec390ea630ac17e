/*
 * Holds the value types that the database layer stores inside its records: counters, moderation
 * controls, notification and messenger pieces, and content blocks. Most are marked @Serializable
 * so kotlinx.serialization can turn them to and from JSON, and the rest are plain data classes.
 * Only a few carry logic. DBBlockQuiz rebuilds its quiz items from a stored JSON string,
 * DBExtService builds a player embed address from its service name and id, and DBThumb reports
 * whether it has any image or service at all. Media, video, link, audio and person blocks reuse
 * DBThumb, which can itself hold a DBExtService.
 */
package ru.galnelio.osnova.db

import java.util.HashMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo
import ru.galnelio.osnova.sdk.model.SocialAccount
import ru.galnelio.osnova.sdk.model.blocks.QuizBlock

@Suppress("SpellCheckingInspection")
class Embeds {

    /**
     * Every flag defaults to false, so a value built without arguments grants none of the four
     * controls.
     */
    data class CommentEtcControls(
        val etcControlsBanSubsite: Boolean = false,
        val etcControlsPinComment: Boolean = false,
        val etcControlsRemove: Boolean = false,
        val etcControlsRemoveThread: Boolean = false
    )

    /**
     * Both fields are nullable, and only count is a var, so it can be changed in place while date
     * stays fixed.
     */
    data class CommentsSeenCount(
        var count: Int?,
        val date: Long?
    )

    /**
     * All fields default to null, so a JSON object missing any of them still decodes.
     */
    @Serializable
    data class DBBannedInfo(
        val text: String? = null,
        val until: Long? = null,
        val reason: String? = null
    )

    /**
     * Unlike DBBannedInfo, no field has a default, so under default Json settings each key must be
     * present in the input even when its value is null.
     */
    @Serializable
    data class DBBlockAudio(
        val uuid: String?,
        val title: String?,
        val mp3url: String?,
        val duration: Double?,
        val listensCount: Int?,
        val image: DBThumb?
    )

    // Nested serializable block types for buttons, embeds and headers.
    @Serializable data class DBBlockEmbed (
        val embedEntry: EmbedEntryPojo
    )

    @Serializable data class DBBlockButton (
        val text: String?,
        val url: String?,
        val textColor: String?,
        val backgroundColor: String?
    )

    @Serializable data class DBBlockHeader (
        val text: String,
        val style: String
    )

    @Serializable
    @Deprecated("")
    public data class DBBlockIncut(
        val text: String?,
        val textSize: String?,
        val type: String?
    )

    @Serializable
    public data class DBBlockLink(
        val url: String?,
        val title: String?,
        val description: String?,
        val domain: String?,
        val thumb: DBThumb?
    )

    @Serializable
    public data class DBBlockMedia(
        val title: String?,
        val andropovType: String?,
        val thumb: DBThumb?,
        val extService: DBExtService?
    )

    @Deprecated("")
    @kotlinx.serialization.Serializable
    data class DBBlockNumber(
        val number: String,
        val title: String
    )

    @kotlinx.serialization.Serializable
    data class DBBlockPerson(
        val thumb: DBThumb?,
        val title: String?,
        val description: String?
    )

    @kotlinx.serialization.Serializable
    data class DBBlockMovie(
        val thumb: DBThumb?,
        val bitrate: Long?,
        val duration: Double?,
        val hasAudio: Boolean?,
        val andropovType: String?
    )

    /**
     * Vote data is kept as raw JSON strings in var fields so it can be replaced after creation; of
     * these, getItems parses only itemsJson.
     */
    @Serializable
    data class DBBlockQuiz(
        val hash: String? = null,
        val tmpHash: String? = null,
        val title: String? = null,
        var itemsJson: String? = null,
        val isPublic: Boolean? = false,
        val dateCreated: Long? = 0,
        var randomVotedUsersJson: String? = null,
        var winnerJson: String? = null,
        var userVotedJson: String? = null,
        var isResultsLoaded: Boolean = false
    ) {
        // Items are stored either as full objects or as plain text values keyed by item hash.
        fun getItems(json: Json): HashMap<String, QuizBlock.Item> {
            // A linked map keeps the items in the order their keys appear in the JSON; since it
            // extends java.util.HashMap, callers that iterate the returned map still see that
            // order.
            val res = linkedMapOf<String, QuizBlock.Item>()
            // A null itemsJson is read as an empty object and yields an empty map, while malformed
            // text makes parseToJsonElement throw.
            val original = json.parseToJsonElement(itemsJson ?: "{}")
            // A top-level array or primitive is skipped, so the result is an empty map.
            if (original is JsonObject) {
                original.jsonObject.forEach { (hash, value) ->
                    var percentage = 0
                    var count = 0
                    var total = 0
                    var isWinner = false
                    var text = ""
                    if (value is JsonObject) {
                        // Missing keys and values that are not integers fall back to 0; a key
                        // whose value is an object or array makes jsonPrimitive throw.
                        count = value.jsonObject["count"]?.jsonPrimitive?.intOrNull ?: 0
                        total = value.jsonObject["total"]?.jsonPrimitive?.intOrNull ?: 0
                        percentage = value.jsonObject["percentage"]?.jsonPrimitive?.intOrNull ?: 0
                        isWinner = value.jsonObject["isWinner"]?.jsonPrimitive?.booleanOrNull ?: false
                        text = value.jsonObject["text"]?.jsonPrimitive?.content ?: ""
                    } else {
                        // For example, {"a1":"Yes"} gives Item("Yes", 0, 0, 0, false), and
                        // {"b2":{"text":"No","count":3,"total":10,"percentage":30}} gives
                        // Item("No", 3, 10, 30, false).
                        text = value.jsonPrimitive.content
                    }
                    res[hash] = QuizBlock.Item(text, count, total, percentage, isWinner)
                }
            }
            return res
        }

        fun isUserVoted(): Boolean {
            // Any non-empty stored string counts as a vote, including an empty JSON object such as
            // "{}".
            return !userVotedJson.isNullOrEmpty()
        }
    }

    @Serializable
    data class DBBlockQuote(
        val text: String?,
        val textSize: String?,
        val type: String?,
        val subline1: String?
    )

    /**
     * Every field has a default, so partial objects decode; the two counts default to 0 rather
     * than null.
     */
    @Serializable
    data class DBBlockSocial(
        val text: String? = null,
        val url: String? = null,
        val avatar: String? = null,
        val name: String? = null,
        val username: String? = null,
        val time: Long? = null,
        val profileLink: String? = null,
        val verified: Boolean? = null,
        val likesCount: Long = 0,
        val commentsCount: Int = 0,
        val viewsCount: String? = null,
        val media: String? = null,
        val quotedPostAuthorName: String? = null,
        val quotedPostUrl: String? = null
    )

    @Serializable
    data class DBBlockVideo(
        val thumb: DBThumb?,
        val extService: DBExtService?,
        val time: Int?,
        val andropovType: String?
    )

    @Serializable
    data class DBBlockUniversal(
        val type: String,
        val url: String
    )

    // Embedded content holders: external video services and notification data.
    @Serializable
    data class DBExtService(
        val name: String? = null,
        val id: String? = null,
        val mp4Url: String? = null,
        val data: Data? = null,
    ) {

        // Player embed URL for the service named by [name]; empty for unknown services.
        val embedLink: String get() = when (name) {
            "youtube" -> "https://www.youtube.com/embed/$id"
            "coub" -> "https://coub.com/embed/$id?&autostart=true"
            "ok" -> "https://ok.ru/videoembed/$id"
            "vimeo" -> "https://player.vimeo.com/video/$id?autoplay; fullscreen"
            "twitch-clip" -> "https://clips.twitch.tv/embed?clip=$id&autoplay=true&muted=false&parent=127.0.0.1"
            "twitch-video" -> "https://player.twitch.tv/?autoplay=true&video=v$id"
            "vk" -> data?.let {
                "https://vk.com/video_ext.php?oid=${it.oId}&id=${it.vId}&hash=${it.hash}&autoplay=1"
            } ?: "https://media.example/proxy/video/$id"
            else -> ""
        }

        /**
         * Read only by the "vk" branch of embedLink: oId "1", vId "2" and hash "h" produce
         * oid=1&id=2&hash=h&autoplay=1, and null fields are written into the address as the text
         * "null". When data itself is null, the proxy address built from id is used instead, and a
         * null id there also becomes "null".
         */
        @Serializable
        data class Data(
            val name: String? = null,
            val oId: String? = null,
            val vId: String? = null,
            val hash: String? = null
        )
    }

    /**
     * entityId and entityType are required and non-null, unlike the optional message and title.
     */
    data class DBNotificationMeta(
        val message: String?,
        val title: String?,
        val entityId: Long,
        val entityType: String,
    )

    data class DBNotificationAchievement(
        val id: Long,
        val previewUuid: String
    )

    /**
     * Most fields are var so a thumb can be filled in after construction; previewBase64 is fixed
     * once set.
     */
    @Serializable
    data class DBThumb (
        var uuid: String? = null,
        var width: Int? = null,
        var height: Int? = null,
        var type: String? = null,
        var color: String? = null,
        val previewBase64: String? = null,
        var duration: Double? = null,
        var hasAudio: Boolean? = null,
        var bitrate: Long? = null,
        var size: Long? = null,
        var extService: DBExtService? = null,
        var andropovType: String? = null,
    ) {
        /**
         * Size and type are ignored: uuid "" with no extService is empty, while a null uuid with
         * an extService set is not.
         */
        fun isEmpty(): Boolean = (uuid.isNullOrEmpty() && extService == null)
    }

    data class DBNotificationUser(
        val id: Int,
        val name: String?,
        val avatarUrl: String?,
    )

    data class Donate(val count: Int = 0)

    data class Donation(val amount: Int, val isDonated: Boolean)

    @Serializable
    data class EntryCommentEditor(
        val enabled: Boolean,
        val who: String? = null,
        val text: String? = null,
        val until: String? = null,
        val reason: String? = null,
        val type: String? = null,
    )

    /**
     * Only comments, favorites and reposts are var, so these three can be adjusted in place while
     * the other counts stay as loaded.
     */
    data class EntryCounters(
        var comments: Int,
        var favorites: Int,
        var reposts: Int?,
        val hits: Int,
        val views: Int,
        val reads: Int?,
        val online: Int?,
        val total: Int,
    )

    // Nested data types for entry controls, HTML layouts and messenger channels and messages.
    data class MessengerChannel(
        var id : String,

        var idOriginal: String? = null,
        var type: Int? = null,
    )

    /**
     * id, type, the author fields and dtCreated have no defaults and must be passed to the
     * constructor, even when their value is null.
     */
    data class MessengerLastMessage(
        var id : String,

        var type: Int?,
        var authorId: String?,
        var authorTitle: String?,
        var authorLastSeen: String?,

        var text: String? = null,
        var status: Int = 0,
        var removed: Boolean = false,
        var dtCreated: Long?,
        var mediaCount: Int = 0,
        var paramsJson: String? = null
    )

    /**
     * Because every flag defaults to false, a JSON object that omits a control decodes with that
     * control off.
     */
    @Serializable
    data class EntryEtcControls(
        // Entry controls stuff
        val editEntry: Boolean = false,
        val pinContent: Boolean = false,
        val unpublishEntry: Boolean = false,
        val banSubsite: Boolean = false,
        val remove: Boolean = false
    )

    data class Html(
        val layout: String?,
        val version: String?
    )

    /**
     * Same shape as EntryCommentEditor; only enabled must be present when decoding.
     */
    @Serializable
    data class SubsiteCommentEditor(
        val enabled: Boolean,
        val who: String? = null,
        val text: String? = null,
        val until: String? = null,
        val reason: String? = null,
        val type: String? = null,
    )
    
    /**
     * Only id is required; the other fields default to null, 0 or false.
     */
    data class MessengerReplyTo(
        var id: String,
        var type: Int? = null,
        var authorId: String? = null,
        var authorTitle: String? = null,
        var status: Int = 0,
        var text: String? = null,
        var removed: Boolean = false,
        var mediaCount: Int = 0,
    )

    // Optional social accounts and site contact fields of a subsite.
    @Serializable
    data class SubsiteContact(
        val socials: List<SocialAccount>? = null,
        val siteTitle: String? = null,
        val siteUrl: String? = null,
        val email: String? = null,
        val contacts: String? = null
    )

    /**
     * Every counter defaults to null, and only entries is a var; vote totals sit in a nested
     * SubsiteCountersVotes.
     */
    @Serializable
    data class SubsiteCounters(
        var entries: Int? = null,
        val comments: Int? = null,
        val favorites: Int? = null,
        val subscribers: Int? = null,
        val subscriptions: Int? = null,
        val achievements: Int? = null,
        val votes: SubsiteCountersVotes? = null
    )

    /**
     * entries defaults to 0, so an empty object {} decodes as zero entry votes.
     */
    @Serializable
    data class SubsiteCountersVotes(
        val entries: Int = 0
    )
}
