package ru.galnelio.domain_reaction

import ru.galnelio.domain_reaction.model.ReactionAssetModel

/**
 * The reaction assets kept in memory, by reaction id.
 */
interface ReactionAssetMemoryCache {
    val assetCache: Map<Int, ReactionAssetModel>
}
