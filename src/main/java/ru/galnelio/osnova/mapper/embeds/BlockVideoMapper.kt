/*
 * Converts an optional video attachment into the video database embed. The thumbnail goes through
 * the thumb mapper and the external service through the static ExternalServiceMapper function,
 * while time and attachment type are copied.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.Attach
import javax.inject.Inject

class BlockVideoMapper @Inject constructor(
    externalServiceMapper: ExternalServiceMapper,
    private val thumbMapper: ThumbMapper
) : Mapper<Attach?, Embeds.DBBlockVideo> {
    /**
     * With `with`, the attachment data becomes `this`, so a null attachment or null data yields an
     * embed whose thumbnail and other fields are null.
     */
    override fun convert(attach: Attach?): Embeds.DBBlockVideo =
        with(attach?.data) {
            Embeds.DBBlockVideo(
                this?.thumbnail?.data?.let { thumb ->
                    thumbMapper.toDbThumb(
                        null,
                        thumb
                    ).apply {
                        // Fall back to the video's own size when the thumbnail has none
                        width = if (thumb.width ?: 0 > 0) thumb.width else this@with?.width
                        // For example, a thumbnail height of 0 or null with a video height of 720
                        // stores 720, while a thumbnail height of 360 stays 360.
                        height = if (thumb.height ?: 0 > 0) thumb.height else this@with?.height
                    }
                },
                ExternalServiceMapper.toDbExtService(this?.externalService),
                this?.time,
                attach?.type
            )
        }
}
