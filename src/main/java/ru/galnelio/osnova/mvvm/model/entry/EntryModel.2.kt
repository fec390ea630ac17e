package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.models.WsVote
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.util.helper.websocketio.FeedEventsHandler

open class EntryModel : BaseEntryModel() {

    private fun updateComments(payload: FeedEventsHandler.WebSocketPayload.CommentsPayload) {
        launchOnScope {
            withContext(Dispatchers.IO) {
                // Votes are mapped here but not handed to the repository
                val votes = payload.commentsVotes.map { vote ->
                    WsVote(
                        counterLikes = vote.counterLikes,
                        commentId = vote.id,
                        state = vote.state.takeIf { (auth as AuthImpl).subsite?.isCurrentHash(vote.userHash) == true },
                        userHash = vote.userHash
                    )
                }
                commentsRepo.updateComments(
                    newComments = payload.newComments
                        .filter { it.entry?.id == entryId || it.entry == null },
                    editedComments = payload.editedComments
                        .filter { it.entry?.id == entryId || it.entry == null },
                    entryCacheId = entryCacheId,
                    entryId = entryId
                )
            }
            // Counted after the repository update so the cached total includes this payload.
            val actualCount = withContext(Dispatchers.IO) {
                commentsRepo.commentsDao.count(entryCacheId, deleted = false, approved = false)
            }
            withContext(Dispatchers.IO) {
                entriesRepo.entryDao.entryChangeCommentsCount(entryId, actualCount)
            }
            entry?.counters?.setComments(actualCount)
            val comments = withContext(Dispatchers.IO) {
                commentsRepo.commentsDao.comments(entryCacheId)
            }
            if (payload.newComments.isNotEmpty()) {
                // Only non-deleted top-level comments that actually reached the cache are marked
                // as new.
                val ids = comments
                    .map { it.commentId }
                    .let { cacheIds ->
                        payload
                            .newComments
                            .filter { !it.isDeleted && cacheIds.contains(it.id) && it.level == 0 }
                            .map { it.id }
                    }
                newCommentIds.addAll(ids)
                // newCommentIds keeps ids from earlier payloads, so the emitted size is a running
                // total.
                commentsFlow.emit(newCommentIds.size to true)
                // Comments not marked new count as seen, e.g. 40 cached with 3 new gives 37.
                entry?.commentsSeenCount?.setCount(actualCount - newCommentIds.size)
            }
            itemsManager.setComments(comments)
            itemsLiveData.value = AdapterItems(itemsManager.items)
            commentsLoadedFlow.emit(true)
            entry?.let { entryLiveData.value = it }
            // Runs last so the saved count follows the counters set above.
            saveSeenCommentsCount()
        }
    }
}
