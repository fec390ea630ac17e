package ru.galnelio.core_model.notifications.bannedContent

import ru.galnelio.core_model.comment.CommentModel
import ru.galnelio.core_model.post.PostModel

/**
 * The content a ban notification points at: a post or a comment.
 */
sealed interface BannedContent {
    data class Post(val post: PostModel) : BannedContent

    data class Comment(val comment: CommentModel) : BannedContent
}
