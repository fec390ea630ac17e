/*
 * Sets a comment's pin state through a suspending call and returns a CommentPinModel.
 */
package ru.galnelio.osnova.comments

import ru.galnelio.osnova.models.CommentPinModel

interface CommentsService {
    suspend fun pin(commentId: Long, pinned: Boolean): CommentPinModel
}
