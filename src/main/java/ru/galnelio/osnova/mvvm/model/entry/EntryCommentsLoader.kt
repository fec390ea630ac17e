/*
 * Turns a loaded comment list into the cached comments of one entry and hands the cached rows to
 * the items manager. One pass over the list marks parents that have replies, picks a scroll target
 * among unread comments, collects new top-level comments and stores each list index as the
 * comment's position. The entry's whole cache is then replaced inside one transaction. The comment
 * counter is recounted from the cache even when the list is empty.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.sdk.model.Comment

class EntryCommentsLoader(
    private val comments: ArrayList<Comment>,
    private val model: EntryModel
) {
    suspend fun run() {
        if (comments.isNotEmpty()) {
            model.newCommentIds.clear()
            for (i in comments.indices) {
                val comment = comments[i]
                if (comment.replyTo != 0L) {
                    val parent = comments.find { it.id == comment.replyTo }
                    parent?.hasBranch = true
                }
                if (model.pendingAction == Action.SCROLL_TO_NEW_COMMENT && model.pendingScrollId == 0L) {
                    // Without a seen date no comment can reach Long.MAX_VALUE, so the pending
                    // scroll id stays unchanged.
                    val seenDate = model.entry?.commentsSeenCount?.date ?: Long.MAX_VALUE
                    val unreadComment = comments.find { !it.isDeleted && it.date >= seenDate }
                    model.pendingScrollId = unreadComment?.id ?: model.pendingScrollId
                }
                val date = comment.date

                val commentsSeenDate = model.entry?.commentsSeenCount?.date ?: 0L
                // Only root comments dated at or after the seen date count as new, and a missing
                // seen date marks none.
                val isNewComment = commentsSeenDate != 0L && date >= commentsSeenDate && !comment.isDeleted && comment.level == 0
                if (isNewComment) {
                    model.newCommentIds.add(comment.id)
                }

                comment.position = i
            }

            model.commentsRepo.withTransaction {
                model.commentsRepo.clearAll(model.entryCacheId)
                model.commentsRepo.addComments(comments, model.entryCacheId, model.entryId)
            }
        }

        model.entry?.counters?.comments = model.commentsRepo.commentsDao.count(model.entryCacheId, false, false)
        model.entriesRepo.entryDao.entryChangeCommentsCount(model.entryId, model.entry?.counters?.comments ?: 0)

        val memoryComments = model.commentsRepo.commentsDao.comments(model.entryCacheId)
        model.itemsManager.hasCommentsStart = false
        model.itemsManager.commentsState = CommentsState.NORMAL
        model.itemsManager.setComments(memoryComments)
    }
}
