/*
 * Converts a Telegram block from the SDK model into the shared social-post database embed. Text
 * and reply details come from the nested telegram data, while URL, author, date, views and media
 * come from the block's getters.
 */
package ru.galnelio.osnova.mapper.embeds

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlock
import javax.inject.Inject

class BlockSocialTelegramMapper @Inject constructor(
    private val json: Json
) : Mapper<TelegramBlock, Embeds.DBBlockSocial> {

    /**
     * Safe-call chains leave missing fields null, and the fixed null and 0 arguments fill
     * positions that have no Telegram source. Media is JSON-encoded only when the list is
     * non-empty, so an empty list stores null. The reply author gets an "@" prefix.
     */
    override fun convert(data: TelegramBlock): Embeds.DBBlockSocial =
        Embeds.DBBlockSocial(
            data.telegram?.data?.telegramData?.text,
            data.getUrl(),
            data.getAuthor()?.avatarUrl,
            data.getAuthor()?.name,
            null,
            data.getDate(),
            data.getAuthor()?.url,
            null,
            0,
            0,
            data.getViews(),
            data.getSocialMedias()?.takeIf { list -> list.isNotEmpty() }?.let { json.encodeToString(it) },
            data.telegram?.data?.telegramData?.replyTo?.author?.let { "@$it" },
            data.telegram?.data?.telegramData?.replyTo?.url
        )
}
