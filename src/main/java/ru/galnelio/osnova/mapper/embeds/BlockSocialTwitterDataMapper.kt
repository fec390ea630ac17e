/*
 * Converts a possibly null tweet data object into the social-post database embed, reaching every
 * field through a safe call so that a null input still yields an embed.
 */
package ru.galnelio.osnova.mapper.embeds

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.TweetBlock
import javax.inject.Inject

class BlockSocialTwitterDataMapper @Inject constructor(
    private val json: Json
) : Mapper<TweetBlock.TweetData?, Embeds.DBBlockSocial> {

    override fun convert(data: TweetBlock.TweetData?): Embeds.DBBlockSocial =
        Embeds.DBBlockSocial(
            data?.tweetText,
            data?.url,
            data?.user?.avatarUrl,
            data?.user?.name,
            "@${data?.user?.screenName}",
            data?.date,
            data?.user?.url,
            data?.user?.verified,
            data?.favoriteCount?.toLong() ?: 0,
            media = data?.socialMedias?.takeIf { it.isNotEmpty() }?.let { json.encodeToString(it) },
            quotedPostAuthorName = data?.qoute?.user?.name?.let { "@$it" },
            quotedPostUrl = data?.qoute?.url
        )
}
