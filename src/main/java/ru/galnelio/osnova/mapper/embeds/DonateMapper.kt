/*
 * Extracts a comment's donation into a database embed.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.Comment
import javax.inject.Inject

class DonateMapper @Inject constructor() : Mapper<Comment, Embeds.Donate?> {
    /**
     * A comment without a donation yields null instead of an embed, and the amount is converted
     * with toInt.
     */
    override fun convert(data: Comment): Embeds.Donate? =
        data.donation?.let { Embeds.Donate(it.toInt()) }
}
