/*
 * Copies an incut block's text, text size and type into the database embed positionally, with no
 * transformation and no dependencies.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.IncutBlock

class BlockIncutMapper @Inject constructor() : Mapper<IncutBlock, Embeds.DBBlockIncut> {
    override fun convert(data: IncutBlock): Embeds.DBBlockIncut =
        Embeds.DBBlockIncut(
            data.text,
            data.textSize,
            data.type
        )
}
