/*
 * Copies a button block's text, link and two colors into the database embed positionally, with no
 * checks or transformation, so every value passes through unchanged.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.ButtonBlock

class BlockButtonMapper @Inject constructor() : Mapper<ButtonBlock, Embeds.DBBlockButton> {
    override fun convert(data: ButtonBlock): Embeds.DBBlockButton =
        Embeds.DBBlockButton(
            data.text,
            data.url,
            data.textColor,
            data.backgroundColor
        )
}
