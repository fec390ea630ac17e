/*
 * Collects decoded feed events from a websocket and hands them on in batches. Each accepted
 * message is decoded into a WebSocketPayload and queued in the events collection, and nothing
 * leaves that queue until reset is called. Reset takes what has queued and sorts it by type.
 * Content vote counts are written to the entries repo, while comment creations, edits, comment
 * votes and new-entry notices each reach the listener in at most one call.
 */
package ru.galnelio.osnova.util.helper.websocketio

import androidx.collection.ArrayMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.json.JSONObject
import ru.galnelio.osnova.sdk.model.Comment
import ru.galnelio.osnova.storage.EntriesRepo

class FeedEventsHandler(
    private val json: Json,
    private val entriesRepo: EntriesRepo,
    holder: Listener
) : WebSocketEventHandler() {
    /** Told once per batch of comment changes and of newly published entries. */
    interface Listener {
        fun onCommentsChanged(payload: WebSocketPayload.CommentsPayload)
        fun onNewEntriesPublished(entries: List<WebSocketPayload.NewEntryPublished>)
    }

    private val listener = holder

    override fun getEventNames(): Array<String> = arrayOf(
            WebSocketPayload.TYPE_CONTENT_VOTED,
            WebSocketPayload.TYPE_COMMENT_VOTED,
            WebSocketPayload.TYPE_NEW_ENTRY_PUBLISHED,
            WebSocketPayload.TYPE_COMMENT_CREATED,
            WebSocketPayload.TYPE_COMMENT_EDITED
        )

    /**
     * A null event name fails every check and returns false, since each prefix test needs a
     * non-null string to be true.
     */
    override fun handlesEvent(event: String?): Boolean {
        return event.equals("api") ||
                event?.startsWith("api:comments-") == true ||
                event?.startsWith("api:v2:comments-") == true ||
                event?.startsWith("content-hits-mobile-") == true
    }

    /**
     * A null data becomes the text "null", which cannot decode because type has no default, so it
     * returns false and nothing is queued, as with any other decoding failure.
     */
    override fun handleMessage(data: JSONObject?): Boolean {
        val payload = try {
            json.decodeFromString(WebSocketPayload.serializer(), data.toString())
        } catch (_: Throwable) {
            return false
        }

        events.add(payload)
        return true
    }

    override fun reset() {
        // The queue is copied and cleared before processing, so events added during the dispatch
        // below wait for the next reset. An empty queue ends here with no repo write or listener
        // call.
        val copy = events.toList().also { events.clear() }
        if (copy.isEmpty()) return

        val newEntries = arrayListOf<WebSocketPayload.NewEntryPublished>()
        val allCommentVotes = mutableListOf<WebSocketPayload.Vote>()
        val newCommentCreated = arrayListOf<Comment>()
        val newCommentEdited = arrayListOf<Comment>()
        val commentsVotes = arrayListOf<WebSocketPayload.Vote>()

        // Payloads whose type matches none of the constants are dropped.
        copy.forEach { item ->
            val payload = item as WebSocketPayload
            when (payload.type) {
                // Content votes go to allCommentVotes and later to the repo, not to the listener.
                WebSocketPayload.TYPE_CONTENT_VOTED -> allCommentVotes.add(
                    WebSocketPayload.Vote(payload.type, payload.id, payload.counterLikes, payload.userHash, payload.subsiteId, payload.state)
                )
                WebSocketPayload.TYPE_COMMENT_VOTED -> {
                    commentsVotes.add(
                        WebSocketPayload.Vote(payload.type, payload.id, payload.counterLikes, payload.userHash, payload.subsiteId, payload.state)
                    )
                }
                WebSocketPayload.TYPE_COMMENT_CREATED -> {
                    payload.comment?.also { newCommentCreated.add(it) }
                }
                WebSocketPayload.TYPE_COMMENT_EDITED -> {
                    // An edit message whose comment has isEdited false is skipped.
                    payload.comment?.also { if (it.isEdited) newCommentEdited.add(it) }
                }
                WebSocketPayload.TYPE_NEW_ENTRY_PUBLISHED -> newEntries.add(
                    WebSocketPayload.NewEntryPublished(payload.type, payload.subsiteId, payload.contentId)
                )
            }
        }

        if (allCommentVotes.isNotEmpty()) {
            // Likes counter per content id, the latest vote for an id is kept
            val votes = ArrayMap<Int, Int>()
            // Later votes for an id overwrite earlier ones, so votes (id 5, 3 likes) then (id 5, 4
            // likes) leave the map as {5: 4}.
            allCommentVotes.forEach { votes[it.id.toInt()] = it.counterLikes }
            entriesRepo.saveVotes(votes)
        }

        // The listener is told only when at least one of the three lists is non-empty.
        WebSocketPayload.CommentsPayload(newCommentCreated, newCommentEdited, commentsVotes).also { payload ->
            if (newCommentCreated.isNotEmpty() || newCommentEdited.isNotEmpty() || commentsVotes.isNotEmpty())
                listener.onCommentsChanged(payload)
        }

        if (newEntries.isNotEmpty())
            listener.onNewEntriesPublished(newEntries)
    }

    /**
     * Every field but type has a default, so messages missing those keys still decode.
     */
    @Serializable
    data class WebSocketPayload(
        val type: String,
        @SerialName("content_id") val contentId: Int = 0, // For new_entry_published
        @SerialName("count") val counterLikes: Int = 0, // For vote events
        val state: Int = 0, // For vote events
        val id: Long = -1L, // For vote events. Content id or comment id
        @SerialName("user_hash") val userHash: String? = null, // For vote events
        @SerialName("subsite_id") val subsiteId: Int = 0,
        @SerialName("value") val hitsValue: Int = 0,
        val comment: Comment? = null // for comment_created, comment_edited
    ) {
        companion object {
            /**
             * The two vote types use a space, while the other types use underscores; they must
             * match the incoming type text exactly.
             */
            const val TYPE_CONTENT_VOTED = "content voted"
            const val TYPE_COMMENT_VOTED = "comment voted"
            const val TYPE_NEW_ENTRY_PUBLISHED = "new_entry_published"
            const val TYPE_COMMENT_CREATED = "comment_created"
            const val TYPE_COMMENT_EDITED = "comment_edited"
        }

        data class Vote(
            val type: String,
            val id: Long, // Entry id or comment id
            val counterLikes: Int,
            val userHash: String?,
            val subsiteId: Int,
            val state: Int
        )

        data class NewEntryPublished(
            val type: String,
            val subsiteId: Int,
            val contentId: Int
        )

        data class CommentsPayload(
            val newComments: ArrayList<Comment>,
            val editedComments: ArrayList<Comment>,
            val commentsVotes: ArrayList<Vote>
        )
    }
}
