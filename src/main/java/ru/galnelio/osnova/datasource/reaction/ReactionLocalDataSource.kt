/*
 * Local store of reaction assets and counters: assets are observed as a Flow, counters are read by
 * an optional type, and both are replaced through Result-returning updates.
 */
package ru.galnelio.osnova.datasource.reaction

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.ReactionAssetDb
import ru.galnelio.osnova.db.entities.ReactionCounterDb

interface ReactionLocalDataSource {
    fun getAssetsStream(): Flow<List<ReactionAssetDb>>

    suspend fun getCounters(type: String?): Result<List<ReactionCounterDb>>

    suspend fun updateCounters(counters: List<ReactionCounterDb>): Result<Unit>

    suspend fun updateAssets(assets: List<ReactionAssetDb>): Result<Unit>
}
