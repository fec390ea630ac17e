/*
 * Collapses comment moderation flags into the database embed, taking each original flag, then its
 * V2 variant, then false; removal has no V2 variant to fall back on.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.EtcControls
import javax.inject.Inject

class CommentEtcControlsMapper @Inject constructor() : Mapper<EtcControls, Embeds.CommentEtcControls> {
    override fun convert(data: EtcControls): Embeds.CommentEtcControls =
        Embeds.CommentEtcControls(
            data.banSubsite ?: data.banSubsiteV2 ?: false,
            data.pinComment ?: data.pinCommentV2 ?: false,
            data.remove ?: false,
            data.removeThread ?: data.removeThreadV2 ?: false
        )
}
