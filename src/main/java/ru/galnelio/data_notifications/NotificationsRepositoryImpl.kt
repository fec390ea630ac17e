/*
 * Fetches banned content by type and id from the remote source and wraps the mapped model in the
 * matching BannedContent case. POST goes through PostMapper and COMMENT through CommentMapper.
 */
package ru.galnelio.data_notifications

import javax.inject.Inject
import ru.galnelio.core_mapper.comment.CommentMapper
import ru.galnelio.core_mapper.post.PostMapper
import ru.galnelio.core_model.notifications.bannedContent.BannedContent
import ru.galnelio.core_model.notifications.bannedContent.BannedContentType
import ru.galnelio.data_notifications.datasource.NotificationsRemoteDataSource
import ru.galnelio.domain_notifications.NotificationsRepository

class NotificationsRepositoryImpl @Inject constructor(
    private val remoteDataSource: NotificationsRemoteDataSource,
    private val postMapper: PostMapper,
    private val commentMapper: CommentMapper
) : NotificationsRepository {

    override suspend fun getBannedContent(
        type: BannedContentType,
        id: Long
    ): BannedContent {
        // The when is exhaustive over BannedContentType, so each new type needs its own
        // fetch-and-map branch; exceptions from the fetch or the mapper reach the caller
        // unchanged.
        return when (type) {
            BannedContentType.POST -> {
                val dto = remoteDataSource.fetchBannedPost(id)
                val model = postMapper.convert(dto)
                BannedContent.Post(model)
            }
            BannedContentType.COMMENT -> {
                val dto = remoteDataSource.fetchBannedComment(id)
                val model = commentMapper.convert(dto)
                BannedContent.Comment(model)
            }
        }
    }
}
