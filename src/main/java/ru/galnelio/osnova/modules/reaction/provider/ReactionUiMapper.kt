/*
 * Builds UI reaction items from stored reaction counters. For each counter it looks up the
 * reaction's asset in an in-memory cache to get the image source, the display order and whether
 * the current user may select it. convertAll also adds every cached asset as an unselected
 * zero-count item, so reactions with no stored counter still show up.
 */
package ru.galnelio.osnova.modules.reaction.provider

import javax.inject.Inject

import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.domain_reaction.ReactionAssetMemoryCache
import ru.galnelio.domain_reaction.ktx.resolveAssetUrl
import ru.galnelio.feature_reaction.state.ReactionUi
import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.reaction.ktx.isReactionAvailable

class ReactionUiMapper @Inject constructor(
    private val reactionAssetMemoryCache: ReactionAssetMemoryCache,
    private val auth: Auth
) : Mapper<ReactionCounterDb, ReactionUi> {

    override fun convertAll(list: List<ReactionCounterDb>): ArrayList<ReactionUi> {
        val reactions = super.convertAll(list)
        // Stored counters come first in the combined list, and distinctBy keeps the first item for
        // each id, so a counter wins over its asset's zero entry. For example, counters 3 and 5
        // with cached assets 1 and 3 give 3 and 5 from the counters, then 1 from the cache.
        return ArrayList((reactions + reactionAssetMemoryCache.assetCache.values.map {
            ReactionUi(
                id = it.id,
                count = 0,
                isSelected = false,
                isDefault = it.id == 1,
                isSelectAvailable = it.isReactionAvailable(auth).isEqualOrFalse(false),
                isDonation = false,
                source = FileSource.External(it.resolveAssetUrl()),
                order = it.order
            )
        }).distinctBy { it.id })
    }

    override fun convert(data: ReactionCounterDb): ReactionUi {
        // The asset is null when reactionId is not in the cache; order then falls back to zero.
        val asset = reactionAssetMemoryCache.assetCache[data.reactionId]
        // resolveAssetUrl is called on the possibly null asset, so a source is built even when the
        // id is not in the cache.
        return ReactionUi(
            id = data.reactionId,
            isSelected = data.isSelected,
            count = data.count,
            isSelectAvailable = asset?.let { asset.isReactionAvailable(auth) }.isEqualOrFalse(false),
            isDonation = false,
            source = FileSource.External(asset.resolveAssetUrl()),
            isDefault = data.reactionId == 1,
            order = asset?.order.intOrZero()
        )
    }
}
