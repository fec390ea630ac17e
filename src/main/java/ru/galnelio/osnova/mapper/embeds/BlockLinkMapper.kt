/*
 * Maps link attachment data to a database link embed and accepts null input.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.AttachData

class BlockLinkMapper @Inject constructor(private val thumbMapper: ThumbMapper) : Mapper<AttachData?, Embeds.DBBlockLink> {
    /**
     * A null attachment still yields an embed with every field null. The image becomes a thumb
     * only when its nested data exists.
     */
    override fun convert(data: AttachData?): Embeds.DBBlockLink =
        Embeds.DBBlockLink(
            data?.url,
            data?.title,
            data?.description,
            data?.hostName,
            data?.image?.data?.let { thumbMapper.toDbThumb(null, it) }
        )
}
