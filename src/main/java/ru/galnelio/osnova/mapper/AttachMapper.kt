/*
 * Turns an API attachment into a database attachment row by looking at its type string. Each known
 * type fills at most one embed slot, either through the injected sub-mappers or by building the
 * embed directly for movie and universalbox. convertForComment runs convert first and then stamps
 * the row with a comment id, a tag and a derived id.
 */
package ru.galnelio.osnova.mapper

import java.util.Objects

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.mapper.embeds.BlockLinkMapper
import ru.galnelio.osnova.mapper.embeds.BlockMovieMapper
import ru.galnelio.osnova.mapper.embeds.BlockSocialTelegramDataMapper
import ru.galnelio.osnova.mapper.embeds.BlockSocialTwitterDataMapper
import ru.galnelio.osnova.mapper.embeds.BlockVideoMapper
import ru.galnelio.osnova.mapper.embeds.ThumbMapper
import ru.galnelio.osnova.sdk.model.Attach

class AttachMapper @Inject constructor(
    val thumbMapper: ThumbMapper,
    val videoMapper: BlockVideoMapper,
    blockMovieMapper: BlockMovieMapper,
    val linkMapper: BlockLinkMapper,
    val twitterDataMapper: BlockSocialTwitterDataMapper,
    val telegramDataMapper: BlockSocialTelegramDataMapper
) : Mapper<Attach, DBAttach> {

    override fun convert(data: Attach): DBAttach {
        // Each slot stays null unless the matching type branch below sets it. Tweet and telegram
        // both write the social slot, and link and universalbox both write the link slot.
        var thumb: Embeds.DBThumb? = null
        var video: Embeds.DBBlockVideo? = null
        var movie: Embeds.DBBlockMovie? = null
        var social: Embeds.DBBlockSocial? = null
        var link: Embeds.DBBlockLink? = null

        // An unknown type leaves every embed null, but the raw type is still stored as
        // type.
        when (data.type) {
            "image" -> thumb = data.data?.let { thumbMapper.toDbThumb("image", it) }
            "video" -> video = videoMapper.convert(data)
            "movie" -> movie = BlockMovieMapper.map(data)
            "link" -> link = linkMapper.convert(data.data)
            "tweet" -> social = twitterDataMapper.convert(data.data?.tweetData)
            "telegram" -> social = telegramDataMapper.convert(data.data?.telegramData)
            "universalbox" -> link = Embeds.DBBlockLink(
                data.data?.boxData?.url,
                if (data.data?.service == "spotify") "Spotify" else "Link",
                data.data?.boxData?.url,
                data.data?.hostName,
                null
            )
        }

        // id, commentId and inAppTagName are not set here, so rows from plain convert keep their
        // defaults.
        return DBAttach(
            type = data.type,
            thumb = thumb,
            video = video,
            movie = movie,
            link = link,
            social = social
        )
    }

    fun convertForComment(attach: Attach, tag: String, commentId: Long, index: Int): DBAttach {
        val dbAttach = convert(attach)
        // The id is the 32-bit Objects.hash of comment id, index and the attachment uuid, with a
        // fixed fallback when the uuid is absent, widened to Long. Mapping the same attachment at
        // the same index therefore always gives the same id.
        dbAttach.id = Objects.hash(commentId, index, attach.data?.uuid ?: "").toLong()
        dbAttach.commentId = commentId
        dbAttach.inAppTagName = tag

        return dbAttach
    }
}
