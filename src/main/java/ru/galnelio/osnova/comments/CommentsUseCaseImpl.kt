/*
 * Pins or unpins a comment on the server, then mirrors the outcome locally.
 */
package ru.galnelio.osnova.comments

import javax.inject.Inject
import ru.galnelio.osnova.models.CommentPinModel

class CommentsUseCaseImpl @Inject constructor(
    private val commentsService: CommentsService,
    private val commentsRepository: CommentsRepository
): CommentsUseCase {
    override suspend fun pin(commentId: Long, pinned: Boolean): CommentPinModel {
        val commentPinModel = commentsService.pin(commentId, pinned)
        // Saves the server-reported isPinned, not the requested flag; if pin throws, local state
        // stays unchanged.
        commentsRepository.changeCommentPinState(commentId, commentPinModel.isPinned)
        return commentPinModel
    }
}
