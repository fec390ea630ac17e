/*
 * On a comment click, runs the controls use case and reloads the comment from the database off the
 * main thread, keeping the clicked item's localState, then posts the result to commentClickEvent.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ktx.setLiveValue

internal class CommentClickHandler(
    private val model: EntryModel,
    private val comment: CommentPOJO
) {
    suspend operator fun invoke() {
        val commentResult = withContext(Dispatchers.IO) {
            // Its result is discarded; it runs first so the database read happens only after it
            // finishes.
            model.getCommentEtcControlsUseCase.execute(comment.commentId)
            model.commentsRepo.getDbComment(comment.commentId, comment.subsiteId)
        }?.apply {
            localState = comment.localState
        } ?: comment
        model.commentClickEvent.setLiveValue(commentResult)
    }
}
