/*
 * Declares suspending pin changes for comments and per-entry drafts, read as a flow or cleared.
 */
package ru.galnelio.osnova.comments

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.models.CommentDraftModel

interface CommentsRepository {
    suspend fun changeCommentPinState(commentId: Long, pinned: Boolean)

    fun getDraftFlow(entryId: Int): Flow<CommentDraftModel?>

    suspend fun clearDraft(entryId: Int)
}
