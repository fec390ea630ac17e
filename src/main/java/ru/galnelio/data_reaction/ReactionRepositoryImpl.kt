/*
 * Serves reaction data by combining a remote source with a local store: remote asset and counter
 * responses are turned into database entities, and those entities are mapped into domain models.
 * Asset reads come from a local stream that is re-mapped on each emission. Counters are keyed by
 * content.toKey() together with content.contentId(). The paging methods return factories, so a
 * Pager can build a new paging source each time it invalidates.
 */
package ru.galnelio.data_reaction

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_model.donatedReaction.DonatedReactionModel
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_model.reaction.ReactionsModel.CounterModel
import ru.galnelio.core_model.userReaction.UserReactionModel
import ru.galnelio.data_reaction.ktx.toKey
import ru.galnelio.data_reaction.mapper.DonatedReactionModelMapper
import ru.galnelio.data_reaction.mapper.ReactionAssetModelMapper
import ru.galnelio.data_reaction.mapper.ReactionCounterModelMapper
import ru.galnelio.data_reaction.mapper.UserReactionModelMapper
import ru.galnelio.domain_reaction.ReactionRepository
import ru.galnelio.domain_reaction.ktx.contentId
import ru.galnelio.domain_reaction.model.DonateReactionContent
import ru.galnelio.domain_reaction.model.ReactionAssetModel
import ru.galnelio.domain_reaction.model.UserReactionContent
import ru.galnelio.osnova.datasource.reaction.ReactionLocalDataSource
import ru.galnelio.osnova.datasource.reaction.ReactionRemoteDataSource
import ru.galnelio.osnova.db.entities.ReactionAssetDb
import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.paging.cursorPositionBasedPagingSource
import ru.galnelio.osnova.paging.model.CursorPagingInfo
import ru.galnelio.osnova.paging.model.CursorPositionPagingKey
import ru.galnelio.osnova.paging.model.PagingInfo
import ru.galnelio.osnova.paging.model.PositionPagingKey
import ru.galnelio.osnova.paging.positionBasedPagingSource
import ru.galnelio.osnova.sdk.model.AssetsDto
import ru.galnelio.osnova.sdk.model.reaction.ReactionsDto

class ReactionRepositoryImpl(
    private val remoteDataSource: ReactionRemoteDataSource,
    private val localDataSource: ReactionLocalDataSource,
    private val assetModelMapper: ReactionAssetModelMapper,
    private val counterModelMapper: ReactionCounterModelMapper,
    private val userReactionModelMapper: UserReactionModelMapper,
    private val donatedReactionModelMapper: DonatedReactionModelMapper,
) : ReactionRepository {
    /**
     * The list position becomes the stored order, so display order survives the round trip to the
     * database; for example, the third asset in the response gets order 2.
     */
    private fun List<AssetsDto.ReactionAsset>.toAssetDbs(): List<ReactionAssetDb> {
        return mapIndexed { index, asset ->
            ReactionAssetDb(
                id = asset.id,
                type = asset.type,
                staticUuid = asset.staticUuid,
                animatedUuid = asset.animatedUuid,
                order = index,
            )
        }
    }

    /**
     * Inside this receiver, reactionId is the DTO's own reactionId, so only the counter matching
     * it is marked selected. For example, with reactionId 5 and counters with ids 3 and 5, only
     * the counter with id 5 has isSelected set to true.
     */
    private fun ReactionsDto.toCounterDbs(content: ReactionContent): List<ReactionCounterDb> {
        return counters.map {
            ReactionCounterDb(
                contentEntityHash = content.toKey(),
                count = it.count,
                contentId = content.contentId(),
                reactionId = it.id,
                isSelected = it.id == reactionId,
            )
        }
    }

    /**
     * Nothing is read here; the returned flow is cold, and each collection subscribes to the local
     * stream and converts every list it emits.
     */
    override suspend fun getAssetsStream(): Flow<List<ReactionAssetModel>> {
        val flow = localDataSource.getAssetsStream()
        return AssetsStreamFlow(flow, assetModelMapper)
    }

    /**
     * A failed local read is returned unchanged; the mapper runs only when the read succeeds.
     */
    override suspend fun getReactionCounters(content: ReactionContent): Result<List<CounterModel>> {
        return localDataSource.getCounters(content.toKey()).map {
            counterModelMapper.convertAll(it)
        }
    }

    /**
     * Because mapCatching is used, an exception thrown by the mapper or by updateAssets becomes a
     * failed Result rather than propagating. Models are built before the local write, so if that
     * write fails, the computed models are discarded and a failure is returned.
     */
    override suspend fun invalidateAndGetAssets(): Result<List<ReactionAssetModel>> {
        return remoteDataSource.getAssets().mapCatching {
            val assetDbs = it.reactions.toAssetDbs()
            val models = assetModelMapper.convertAll(assetDbs)
            localDataSource.updateAssets(assetDbs)
            models
        }
    }

    override suspend fun updateReactionCounters(
        content: ReactionContent,
        counters: List<CounterModel>,
    ): Result<Unit> {
        // The key and the content id are computed once and shared by every entity. This lets all
        // counters for the content be stored under the same key that getReactionCounters reads.
        val key = content.toKey()
        val contentId = content.contentId()
        return localDataSource.updateCounters(
            counters.map {
                ReactionCounterDb(
                    contentEntityHash = key,
                    count = it.count,
                    contentId = contentId,
                    reactionId = it.id,
                    isSelected = it.selected,
                )
            },
        )
    }

    override suspend fun updateReactionId(
        content: ReactionContent,
        reactionId: Int,
        reaction: String,
    ): Result<List<CounterModel>> {
        // Comment ids are passed as they are, while post ids are converted to Long. The counters
        // in the server response go through the same entity conversion as stored counters and are
        // returned as models. This method does not write them to the local store.
        return when (content) {
            is ReactionContent.Comment ->
                remoteDataSource.updateCommentReaction(content.contentId, reactionId, reaction)
            is ReactionContent.Post ->
                remoteDataSource.updatePostReaction(content.contentId.toLong(), reactionId, reaction)
        }.mapCatching { counterModelMapper.convertAll(it.toCounterDbs(content)) }
    }

    /**
     * Returns a factory: each call yields a fresh paging source whose loader takes page, pageSize
     * and the sorting value from the previous page (null on the first). Exceptions from the data
     * source are not wrapped in Result and reach the pager.
     */
    override fun paginateUserReactions(
        content: UserReactionContent,
    ): () -> PagingSource<PositionPagingKey, UserReactionModel> = {
        positionBasedPagingSource({ page, pageSize, sortingValue ->
            when (content) {
                is UserReactionContent.Comment ->
                    remoteDataSource.getUserCommentReactions(content.contentId, page, pageSize, sortingValue)
                is UserReactionContent.Post ->
                    remoteDataSource.getUserPostReactions(content.contentId, page, pageSize, sortingValue)
            }.let { dto ->
                PagingInfo(ArrayList(dto.reactions.map { userReactionModelMapper.convert(it) }), dto.lastSortingValue)
            }
        })
    }

    /**
     * Works like paginateUserReactions, but each page's dto.cursor is carried forward in place of
     * a sorting value. As there, data source exceptions are not wrapped and reach the pager.
     */
    override fun paginateDonatedReactions(
        content: DonateReactionContent,
    ): () -> PagingSource<CursorPositionPagingKey, DonatedReactionModel> = {
        cursorPositionBasedPagingSource({ page, pageSize, cursor ->
            when (content) {
                is DonateReactionContent.Comment ->
                    remoteDataSource.getCommentDonatedReactions(content.contentId, page, pageSize, cursor)
                is DonateReactionContent.Post ->
                    remoteDataSource.getPostDonatedReactions(content.contentId, page, pageSize, cursor)
            }.let { dto ->
                CursorPagingInfo(ArrayList(dto.donations.map { donatedReactionModelMapper.convert(it) }), dto.cursor)
            }
        })
    }

    override fun getDonatedReactions(content: DonateReactionContent): Flow<PagingData<DonatedReactionModel>> {
        // Uses a page size of 20 and no initial key. The pager receives the factory itself rather
        // than a single source, so it can create a fresh paging source after each invalidation.
        return Pager(PagingConfig(20), null, paginateDonatedReactions(content)).flow
    }

    /**
     * Maps the upstream flow by wrapping the downstream collector. Each database list is converted
     * to models in the collecting coroutine before it is passed on.
     */
    private class AssetsStreamFlow(
        private val upstream: Flow<List<ReactionAssetDb>>,
        private val mapper: ReactionAssetModelMapper,
    ) : Flow<List<ReactionAssetModel>> {
        override suspend fun collect(collector: FlowCollector<List<ReactionAssetModel>>) {
            upstream.collect(AssetsStreamCollector(collector, mapper))
        }
    }

    private class AssetsStreamCollector(
        private val collector: FlowCollector<List<ReactionAssetModel>>,
        private val mapper: ReactionAssetModelMapper,
    ) : FlowCollector<List<ReactionAssetDb>> {
        /**
         * Each emission is converted as a whole list, so an empty database list is passed to the
         * mapper as well rather than being skipped.
         */
        override suspend fun emit(value: List<ReactionAssetDb>) {
            collector.emit(mapper.convertAll(value))
        }
    }
}
