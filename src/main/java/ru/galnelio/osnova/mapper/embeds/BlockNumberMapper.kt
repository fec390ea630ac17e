/*
 * Copies a number block's number and title into the database embed unchanged; the mapper has no
 * dependencies and no state.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.NumberBlock

class BlockNumberMapper @Inject constructor() : Mapper<NumberBlock, Embeds.DBBlockNumber> {
    override fun convert(data: NumberBlock): Embeds.DBBlockNumber =
        Embeds.DBBlockNumber(data.number, data.title)
}
