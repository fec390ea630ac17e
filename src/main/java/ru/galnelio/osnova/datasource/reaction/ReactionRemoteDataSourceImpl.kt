/*
 * Wraps the SDK client's reaction methods for posts and comments, and unwraps the result field of
 * each response. The reaction updates and the asset request catch any failure, including a null
 * result, into a Result. The paged list requests return the bare DTO and let failures propagate to
 * the caller. The injected client is the only state, and no call order is required.
 */
package ru.galnelio.osnova.datasource.reaction

import javax.inject.Inject
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.sdk.model.AssetsDto
import ru.galnelio.osnova.sdk.model.donatedReactions.DonatedReactionResultDto
import ru.galnelio.osnova.sdk.model.reaction.ReactionsDto
import ru.galnelio.osnova.sdk.model.userReaction.UserReactionResultDto

class ReactionRemoteDataSourceImpl @Inject constructor(
    private val methods: OsnovaMethodsV2.Methods
) : ReactionRemoteDataSource {

    override suspend fun getAssets(): Result<AssetsDto> {
        // runCatching turns both a thrown request error and the IllegalArgumentException from
        // requireNotNull into Result.failure, so callers handle a single failure path.
        return kotlin.runCatching {
            requireNotNull(methods.getReactionAssets().result)
        }
    }

    override suspend fun updatePostReaction(
        id: Long,
        reaction: Int,
        type: String
    ): Result<ReactionsDto> {
        return kotlin.runCatching {
            requireNotNull(methods.updatePostReaction(id, reaction, type).result)
        }
    }

    /**
     * Unlike the update and asset calls, the list calls return no Result: a null result throws
     * IllegalArgumentException and request errors reach the caller as thrown exceptions. A null
     * sorting value asks for the first page.
     */
    override suspend fun getUserPostReactions(
        id: Long,
        page: Int,
        limit: Int,
        lastSortingValue: Double?
    ): UserReactionResultDto {
        return requireNotNull(
            methods.getUserPostReactions(id, page, null, limit, lastSortingValue).result
        )
    }

    override suspend fun getUserCommentReactions(
        id: Long,
        page: Int,
        limit: Int,
        lastSortingValue: Double?
    ): UserReactionResultDto {
        // Mirrors the post list call, with the same fixed null third argument passed to the
        // client.
        return requireNotNull(
            methods.getUserCommentReactions(id, page, null, limit, lastSortingValue).result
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
        page: Int,
        limit: Int,
        cursor: String?
    ): DonatedReactionResultDto {
        // Pages through donated reactions with an optional cursor string instead of a sorting
        // value; a null result throws rather than returning an empty page.
        return requireNotNull(methods.getPostDonatedReactions(id, page, limit, cursor).result)
    }

    override suspend fun getCommentDonatedReactions(
        id: Long,
        page: Int,
        limit: Int,
        cursor: String?
    ): DonatedReactionResultDto {
        return requireNotNull(methods.getCommentDonatedReactions(id, page, limit, cursor).result)
    }

    /**
     * The companion object declares no members.
     */
    companion object
}
