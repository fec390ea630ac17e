package ru.galnelio.domain_reaction

import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_model.donatedReaction.DonatedReactionModel
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_model.reaction.ReactionsModel.CounterModel
import ru.galnelio.core_model.userReaction.UserReactionModel
import ru.galnelio.domain_reaction.model.DonateReactionContent
import ru.galnelio.domain_reaction.model.ReactionAssetModel
import ru.galnelio.domain_reaction.model.UserReactionContent
import ru.galnelio.osnova.paging.model.CursorPositionPagingKey
import ru.galnelio.osnova.paging.model.PositionPagingKey

/**
 * Reaction assets and counters, and the users who reacted or donated.
 */
interface ReactionRepository {
    suspend fun getAssetsStream(): Flow<List<ReactionAssetModel>>

    suspend fun getReactionCounters(content: ReactionContent): Result<List<CounterModel>>

    suspend fun invalidateAndGetAssets(): Result<List<ReactionAssetModel>>

    suspend fun updateReactionCounters(content: ReactionContent, counters: List<CounterModel>): Result<Unit>

    suspend fun updateReactionId(content: ReactionContent, reactionId: Int, reaction: String): Result<List<CounterModel>>

    fun paginateUserReactions(content: UserReactionContent): () -> PagingSource<PositionPagingKey, UserReactionModel>

    fun paginateDonatedReactions(content: DonateReactionContent): () -> PagingSource<CursorPositionPagingKey, DonatedReactionModel>

    fun getDonatedReactions(content: DonateReactionContent): Flow<PagingData<DonatedReactionModel>>
}
