/*
 * Declares storage for reaction assets: a flow and a one-time read of all assets, a bulk insert
 * and a clear. updateAssets clears first, so passing an empty list leaves no assets stored.
 */
package ru.galnelio.osnova.db.dao

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.ReactionAssetDb

interface ReactionAssetDao {
    fun getAssetsStream(): Flow<List<ReactionAssetDb>>

    suspend fun getAssets(): List<ReactionAssetDb>

    suspend fun insertAssets(assets: List<ReactionAssetDb>)

    suspend fun clearAll()

    // Replaces all stored assets with the given ones
    suspend fun updateAssets(assets: List<ReactionAssetDb>) {
        clearAll()
        return insertAssets(assets)
    }
}
