/*
 * Calls the banned-content API methods and unwraps each response's result. requireNotNull throws
 * IllegalArgumentException on a null result, so callers get a DTO or an exception, never null.
 */
package ru.galnelio.data_notifications.datasource

import javax.inject.Inject
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.sdk.model.comment.CommentDto
import ru.galnelio.osnova.sdk.model.post.PostDto

class NotificationsRemoteDataSourceImpl @Inject constructor(
    private val methods: OsnovaMethodsV2.Methods
) : NotificationsRemoteDataSource {

    override suspend fun fetchBannedPost(id: Long): PostDto {
        return requireNotNull(methods.getBannedPostContent(id).result)
    }

    override suspend fun fetchBannedComment(id: Long): CommentDto {
        return requireNotNull(methods.getBannedCommentContent(id).result)
    }
}
