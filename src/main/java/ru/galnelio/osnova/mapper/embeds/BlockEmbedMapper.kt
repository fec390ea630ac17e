/*
 * Stores an embed block by converting its nested entry with EmbedEntryPojoMapper and wrapping the
 * resulting pojo in the database embed.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.EmbedBlock

class BlockEmbedMapper @Inject constructor(val embedEntryPojoMapper: EmbedEntryPojoMapper) :
    Mapper<EmbedBlock, Embeds.DBBlockEmbed> {
    /**
     * Adds no fields of its own, so every stored detail comes from the pojo.
     */
    override fun convert(data: EmbedBlock): Embeds.DBBlockEmbed {
        val embedEntry = data.embed.data
        val pojo: EmbedEntryPojo = embedEntryPojoMapper.convert(embedEntry)
        return Embeds.DBBlockEmbed(pojo)
    }
}
