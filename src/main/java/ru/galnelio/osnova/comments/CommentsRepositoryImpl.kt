/*
 * Keeps comment state in the local database: pin changes go straight to the comments DAO, while
 * drafts for each entry are read as a flow of models or cleared.
 */
package ru.galnelio.osnova.comments

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.osnova.db.dao.CommentsDao
import ru.galnelio.osnova.db.dao.CommentsDraftDao
import ru.galnelio.osnova.mapper.CommentDraftMapper
import ru.galnelio.osnova.models.CommentDraftModel

class CommentsRepositoryImpl @Inject constructor(
    private val commentsDao: CommentsDao,
    private val commentsDraftDao: CommentsDraftDao,
    commentDraftMapper: CommentDraftMapper,
): CommentsRepository {

    override suspend fun changeCommentPinState(commentId: Long, pinned: Boolean) {
        commentsDao.changeCommentPinState(commentId, pinned)
    }

    /**
     * Each DAO emission is copied field by field into a CommentDraftModel; a null row, meaning no
     * draft for that entry, is emitted as null rather than skipped.
     */
    override fun getDraftFlow(entryId: Int): Flow<CommentDraftModel?> =
        commentsDraftDao.getDraftFlow(entryId).map { draft ->
            draft?.let { CommentDraftModel(it.entryId, it.commentText, it.replyCommentId, it.donationSum) }
        }

    override suspend fun clearDraft(entryId: Int) {
        commentsDraftDao.clear(entryId)
    }
}
