/*
 * Copies a header block's text and style into the database embed unchanged, giving a one-way
 * mapping with no injected dependencies.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.HeaderBlock

class BlockHeaderMapper @Inject constructor() : Mapper<HeaderBlock, Embeds.DBBlockHeader> {
    override fun convert(data: HeaderBlock): Embeds.DBBlockHeader =
        Embeds.DBBlockHeader(data.text, data.style)
}
