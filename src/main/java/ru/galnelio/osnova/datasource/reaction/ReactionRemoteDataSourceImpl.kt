package ru.galnelio.osnova.datasource.reaction

import javax.inject.Inject
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.sdk.model.AssetsDto
import ru.galnelio.osnova.sdk.model.CommentDto
import ru.galnelio.osnova.sdk.model.PaginatedDto
import ru.galnelio.osnova.sdk.model.PostDto
import ru.galnelio.osnova.sdk.model.reaction.ExtendedDonatedReactionDto
import ru.galnelio.osnova.sdk.model.reaction.ReactionsDto

/**
 * Each method unwraps the result field of a Methods response, with no retry or caching.
 */
class ReactionRemoteDataSourceImpl @Inject constructor(
    private val methods: OsnovaMethodsV2.Methods
) : ReactionRemoteDataSource {

    override suspend fun getAssets(): Result<AssetsDto> {
        // A null result becomes IllegalArgumentException inside runCatching, so callers see it as
        // Result.failure rather than as a throw.
        return kotlin.runCatching {
            requireNotNull(methods.getReactionAssets().result)
        }
    }

    override suspend fun updatePostReaction(
        id: Int,
        reaction: Int,
        type: String
    ): Result<ReactionsDto> {
        return kotlin.runCatching {
            requireNotNull(methods.updatePostReaction(id, reaction, type).result)
        }
    }

    override suspend fun getUserPostReactions(
        id: Long,
        reactionType: Int,
        limit: Int,
        lastId: Double?
    ): PaginatedDto<List<PostDto>> {
        // Unlike the update and asset calls, the list calls return no Result: a null result throws
        // IllegalArgumentException and request errors reach the caller as thrown exceptions.
        return requireNotNull(
            methods.getUserPostReactions(
                id,
                reactionType,
                "undefined",
                limit,
                lastId
            ).result
        )
    }

    override suspend fun getUserCommentReactions(
        id: Long,
        reactionType: Int,
        limit: Int,
        lastId: Double?
    ): PaginatedDto<List<CommentDto>> {
        return requireNotNull(
            methods.getUserCommentReactions(
                id,
                reactionType,
                "undefined",
                limit,
                lastId
            ).result
        )
    }

    override suspend fun updateCommentReaction(
        id: Long,
        reaction: Int,
        type: String
    ): Result<ReactionsDto> {
        return kotlin.runCatching {
            requireNotNull(methods.updateCommentReaction(id, reaction, type).result)
        }
    }

    override suspend fun getPostDonatedReactions(
        id: Long,
        offset: Int,
        count: Int,
        reactionId: String
    ): PaginatedDto<List<ExtendedDonatedReactionDto>> {
        // Same rule as the user lists: a null result throws rather than yielding an empty page.
        return requireNotNull(methods.getPostDonatedReactions(id, offset, count, reactionId).result)
    }

    override suspend fun getCommentDonatedReactions(
        id: Long,
        offset: Int,
        count: Int,
        reactionId: String
    ): PaginatedDto<List<ExtendedDonatedReactionDto>> {
        return requireNotNull(methods.getCommentDonatedReactions(id, offset, count, reactionId).result)
    }

    companion object
}
