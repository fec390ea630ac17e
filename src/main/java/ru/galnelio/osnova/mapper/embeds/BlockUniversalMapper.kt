/*
 * Maps a universal embed block to its database form, keeping only the service and the box URL.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.sdk.model.blocks.UniversalBlock
import javax.inject.Inject

class BlockUniversalMapper @Inject constructor() : Mapper<UniversalBlock, Embeds.DBBlockUniversal> {
    /**
     * Both values are read without safe calls, so the nested box and its data must be present.
     */
    override fun convert(data: UniversalBlock): Embeds.DBBlockUniversal =
        Embeds.DBBlockUniversal(
            data.universalBoxBlock.service,
            data.universalBoxBlock.boxData.url
        )
}
