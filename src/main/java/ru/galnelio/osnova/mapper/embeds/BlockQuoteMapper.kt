/*
 * Copies a quote block's text, text size, type and first subline into the database embed,
 * positionally and without changes.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.QuoteBlock

class BlockQuoteMapper @Inject constructor() : Mapper<QuoteBlock, Embeds.DBBlockQuote> {
    override fun convert(data: QuoteBlock): Embeds.DBBlockQuote =
        Embeds.DBBlockQuote(data.text, data.textSize, data.type, data.subline1)
}
