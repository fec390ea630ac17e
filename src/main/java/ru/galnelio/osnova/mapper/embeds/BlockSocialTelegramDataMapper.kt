/*
 * Maps possibly null Telegram block data to the social-block database embed and fills the slots it
 * cannot supply with constants.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.SocialMedium
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlock

class BlockSocialTelegramDataMapper @Inject constructor(private val json: Json) : Mapper<TelegramBlock.TelegramData?, Embeds.DBBlockSocial> {
    override fun convert(data: TelegramBlock.TelegramData?): Embeds.DBBlockSocial {
        // A null input still yields an embed, with every Telegram-derived field null and the
        // constant slots unchanged.
        return Embeds.DBBlockSocial(
            data?.text,
            data?.url,
            data?.author?.avatarUrl,
            data?.author?.name,
            null,
            data?.datetime,
            data?.author?.url,
            null,
            0L,
            0,
            data?.views,
            data?.getSocialMedias()?.takeIf { it.isNotEmpty() }?.let {
                // Only a non-empty list is encoded, so empty and missing lists are both stored as
                // null.
                json.encodeToString(ListSerializer(SocialMedium.serializer()), it)
            },
            data?.replyTo?.author?.let { "@$it" },
            data?.replyTo?.url
        )
    }
}
