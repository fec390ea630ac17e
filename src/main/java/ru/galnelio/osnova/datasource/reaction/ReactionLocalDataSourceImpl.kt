package ru.galnelio.osnova.datasource.reaction

import javax.inject.Inject
import ru.galnelio.osnova.db.dao.ReactionAssetDao
import ru.galnelio.osnova.db.dao.ReactionCounterDao
import ru.galnelio.osnova.db.entities.ReactionAssetEntity
import ru.galnelio.osnova.db.entities.ReactionCounterEntity

/**
 * Every method wraps its DAO call in runCatching, so database errors reach callers as a failed
 * Result instead of a thrown exception.
 */
class ReactionLocalDataSourceImpl @Inject constructor(
    private val reactionCounterDao: ReactionCounterDao,
    private val reactionAssetDao: ReactionAssetDao
) : ReactionLocalDataSource {
    /**
     * type goes to the DAO unchanged, null included.
     */
    override suspend fun getCounters(type: String?) = runCatching {
        reactionCounterDao.getCounters(type)
    }

    override suspend fun updateCounters(counters: ArrayList<ReactionCounterEntity>): Result<Unit> = runCatching {
        reactionCounterDao.updateCounters(counters)
    }

    override suspend fun updateAssets(assets: ArrayList<ReactionAssetEntity>): Result<Unit> = runCatching {
        reactionAssetDao.updateAssets(assets)
    }
}
