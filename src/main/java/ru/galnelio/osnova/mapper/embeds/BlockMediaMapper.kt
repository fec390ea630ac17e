/*
 * Converts one media item of a media list block into a database embed.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.MediaListBlock

class BlockMediaMapper @Inject constructor(
    externalServiceMapper: ExternalServiceMapper,
    private val thumbMapper: ThumbMapper
) : Mapper<MediaListBlock.MediaBlock, Embeds.DBBlockMedia> {
    override fun convert(data: MediaListBlock.MediaBlock): Embeds.DBBlockMedia {
        // When image data is missing, the thumb is null and null is passed to the external service
        // conversion, while the title and image type are still stored.
        val imageData = data.image.data
        return Embeds.DBBlockMedia(
            data.title,
            data.image.type,
            imageData?.let { thumbMapper.toDbThumb(null, it) },
            ExternalServiceMapper.toDbExtService(imageData?.externalService)
        )
    }
}
