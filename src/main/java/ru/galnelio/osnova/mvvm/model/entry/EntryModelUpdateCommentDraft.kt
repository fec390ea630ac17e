/*
 * Saves or clears the current entry's comment draft through the comments repository's draft DAO,
 * keyed by entryId.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.comments.CommentsRepository
import ru.galnelio.osnova.comments.CommentsRepositoryImpl
import ru.galnelio.osnova.db.entities.DBDraft

internal suspend fun EntryModel.updateCommentDraft(text: String?) {
    val postId: Int = entryId
    val commentsRepository: CommentsRepository = commentsUseCaseImpl.commentsRepository
    if (text == null) {
        (commentsRepository as CommentsRepositoryImpl).draftDao.clear(postId)
        return
    }
    // A null text clears the draft even while editing, but new text is not saved then.
    if (editingComment != null) return
    // Reply target and donation sum are read at call time; either may be null.
    val replyId: Long? = replyState.value?.id
    val donateSum: Int? = donationAttachment.value?.sum
    (commentsRepository as CommentsRepositoryImpl).draftDao.updateDraft(DBDraft(postId, text, replyId, donateSum))
}
