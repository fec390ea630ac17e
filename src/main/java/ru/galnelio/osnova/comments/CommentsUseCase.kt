package ru.galnelio.osnova.comments

import ru.galnelio.osnova.models.CommentPinModel

interface CommentsUseCase {
    /**
     * Pins or unpins the comment and returns the state the server reports.
     */
    suspend fun pin(commentId: Long, pinned: Boolean): CommentPinModel
}
