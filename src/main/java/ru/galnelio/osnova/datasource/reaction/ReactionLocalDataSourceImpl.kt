/*
 * Wraps the reaction counter and asset DAOs. Streams pass straight through as Flows, while suspend
 * reads and writes run inside runCatching so database exceptions come back as failed Results.
 */
package ru.galnelio.osnova.datasource.reaction

import javax.inject.Inject
import ru.galnelio.osnova.db.dao.ReactionAssetDao
import ru.galnelio.osnova.db.dao.ReactionCounterDao
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.ReactionAssetDb
import ru.galnelio.osnova.db.entities.ReactionCounterDb

class ReactionLocalDataSourceImpl @Inject constructor(
    private val reactionCounterDao: ReactionCounterDao,
    private val reactionAssetDao: ReactionAssetDao
) : ReactionLocalDataSource {
    override fun getAssetsStream(): Flow<List<ReactionAssetDb>> = reactionAssetDao.getAssetsStream()

    /**
     * Has no override, so only callers holding the concrete class can get a per-item counter
     * stream.
     */
    fun getCountersStream(itemId: String): Flow<List<ReactionCounterDb>> = reactionCounterDao.getCountersStream(itemId)

    /**
     * A null type is passed to the DAO unchanged, and the Result's element type is inferred from
     * the DAO's return.
     */
    override suspend fun getCounters(type: String?) = runCatching {
        reactionCounterDao.getCounters(type)
    }

    override suspend fun updateCounters(counters: List<ReactionCounterDb>): Result<Unit> = runCatching {
        reactionCounterDao.updateCounters(counters)
    }

    override suspend fun updateAssets(assets: List<ReactionAssetDb>): Result<Unit> = runCatching {
        reactionAssetDao.updateAssets(assets)
    }
}
