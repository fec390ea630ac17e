/*
 * Mirrors the repository's reaction asset stream into an in-memory map keyed by asset id,
 * collecting in the given scope from construction onward.
 */
package ru.galnelio.data_reaction

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.domain_reaction.ReactionAssetMemoryCache
import ru.galnelio.domain_reaction.ReactionRepository
import ru.galnelio.domain_reaction.model.ReactionAssetModel

class ReactionAssetMemoryCacheImpl(
    private val repository: ReactionRepository,
    scope: CoroutineScope
) : ReactionAssetMemoryCache {

    /**
     * Concurrent map, since collection updates it while others read.
     */
    override val assetCache = ConcurrentHashMap<Int, ReactionAssetModel>()

    init {
        // Fails with ClassCastException for other repository implementations.
        scope.launch {
            (repository as ReactionRepositoryImpl)
                .getAssetsStream()
                .collect {
                    val newCache = it.associateBy { asset -> asset.id }

                    // drop assets that are no longer present
                    assetCache.keys.removeIf { id -> id !in newCache }
                    // Overwrites kept ids with the latest emitted assets.
                    assetCache.putAll(newCache)
                }
        }
    }
}
