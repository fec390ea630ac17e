/*
 * Remote calls for reactions: loading the asset set, setting a reaction on a post or comment, and
 * paging through user reactions and donated reactions. getAssets and the two update calls report
 * failure through Result, while the four paged reads return their DTOs directly, paging user
 * reactions by a last sorting value and donated ones by a cursor.
 */
package ru.galnelio.osnova.datasource.reaction

import ru.galnelio.osnova.sdk.model.AssetsDto
import ru.galnelio.osnova.sdk.model.donatedReactions.DonatedReactionResultDto
import ru.galnelio.osnova.sdk.model.reaction.ReactionsDto
import ru.galnelio.osnova.sdk.model.userReaction.UserReactionResultDto

interface ReactionRemoteDataSource {
    suspend fun getAssets(): Result<AssetsDto>

    suspend fun updatePostReaction(id: Long, reaction: Int, type: String): Result<ReactionsDto>

    suspend fun updateCommentReaction(id: Long, reaction: Int, type: String): Result<ReactionsDto>

    suspend fun getUserPostReactions(id: Long, page: Int, limit: Int, lastSortingValue: Double?): UserReactionResultDto

    suspend fun getUserCommentReactions(id: Long, page: Int, limit: Int, lastSortingValue: Double?): UserReactionResultDto

    suspend fun getPostDonatedReactions(id: Long, page: Int, limit: Int, cursor: String?): DonatedReactionResultDto

    suspend fun getCommentDonatedReactions(id: Long, page: Int, limit: Int, cursor: String?): DonatedReactionResultDto
}
