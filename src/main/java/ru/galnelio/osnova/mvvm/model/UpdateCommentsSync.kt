/*
 * Applies a websocket comments payload to the current entry. Both comment lists are narrowed to
 * this entry, and each vote is rebuilt so its reason may be cleared. All three then go to the
 * comments repository in a single call.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.models.WsVote
import ru.galnelio.osnova.util.helper.websocketio.FeedEventsHandler

internal class UpdateCommentsSync(
    private val model: EntryModel,
    private val payload: FeedEventsHandler.WebSocketPayload.CommentsPayload,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Keep comments that have no entry or belong to this entry
        val comments = payload.comments.filter { it.entry?.id == null || it.entry?.id == model.entryId }
        // Other comments use the same rule, so a comment whose entry id is null is kept.
        val otherComments = payload.otherComments.filter { it.entry?.id == null || it.entry?.id == model.entryId }
        val votes = payload.votes.map {
            // The subsite is read again for each vote; if it is null, every reason becomes null.
            val subsite = model.auth.getSubsite()
            // The reason is passed only when the current subsite contains the voter
            WsVote(
                it.voteId,
                it.value,
                it.userId,
                if (subsite != null && subsite.containsUser(it.userId)) it.reason else null
            )
        }

        model.commentsRepo.updateComments(
            comments,
            otherComments,
            votes,
            model.entryKey,
            model.entryId
        )
    }
}
