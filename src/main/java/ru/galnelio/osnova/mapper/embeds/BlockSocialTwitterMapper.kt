/*
 * Converts a whole tweet block into the social-post database embed. Text comes from the block's
 * markdown, and author, date, favorites and media from the block itself, while the quoted post is
 * read from the nested tweet data.
 */
package ru.galnelio.osnova.mapper.embeds

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.TweetBlock
import javax.inject.Inject

class BlockSocialTwitterMapper @Inject constructor(
    private val json: Json
) : Mapper<TweetBlock, Embeds.DBBlockSocial> {

    override fun convert(data: TweetBlock): Embeds.DBBlockSocial =
        Embeds.DBBlockSocial(
            data.markdown,
            data.url,
            data.author?.avatarUrl,
            data.author?.name,
            "@${data.author?.screenName}",
            data.date,
            data.author?.url,
            data.author?.verified,
            data.favorites?.toLong() ?: 0,
            media = data.socialMedias?.takeIf { it.isNotEmpty() }?.let { json.encodeToString(it) },
            quotedPostAuthorName = data.tweet?.data?.tweetData?.qoute?.user?.name?.let { "@$it" },
            quotedPostUrl = data.tweet?.data?.tweetData?.qoute?.url
        )
}
