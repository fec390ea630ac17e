/*
 * Maps a stored comment draft to the model the UI uses, renaming commentText to text and passing
 * entry, reply target and donation sum through unchanged.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.entities.DBDraft
import ru.galnelio.osnova.models.CommentDraftModel

class CommentDraftMapper @Inject constructor(): Mapper<DBDraft, CommentDraftModel> {

    override fun convert(data: DBDraft): CommentDraftModel {
        return CommentDraftModel(
            entryId = data.entryId,
            text = data.commentText,
            replyCommentId = data.replyCommentId,
            donationSum = data.donationSum
        )
    }
}
