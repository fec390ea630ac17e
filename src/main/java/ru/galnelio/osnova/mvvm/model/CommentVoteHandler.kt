/*
 * Reloads the voted comment from the database on the IO dispatcher, falling back to the passed
 * comment, and posts it paired with the vote value to commentVoteEvent.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ktx.setLiveValue

internal class CommentVoteHandler(
    private val model: EntryModel,
    private val comment: CommentPOJO,
    private val vote: Int
) {
    suspend operator fun invoke() {
        val commentResult = withContext(Dispatchers.IO) {
            model.commentsRepo.getDbComment(comment.commentId, comment.subsiteId)
        } ?: comment
        // The vote is passed through untouched; for example vote 1 on comment 42 posts (comment
        // 42, 1).
        model.commentVoteEvent.setLiveValue(commentResult to vote)
    }
}
