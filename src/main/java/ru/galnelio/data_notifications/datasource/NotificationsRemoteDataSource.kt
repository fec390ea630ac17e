package ru.galnelio.data_notifications.datasource

import ru.galnelio.osnova.sdk.model.comment.CommentDto
import ru.galnelio.osnova.sdk.model.post.PostDto

/**
 * Loads banned posts and comments from the server.
 */
interface NotificationsRemoteDataSource {
    suspend fun fetchBannedPost(id: Long): PostDto

    suspend fun fetchBannedComment(id: Long): CommentDto
}
