/*
 * Builds the database thumbnail embed from SDK attachment data, copying its media fields and
 * converting the nested external service through ExternalServiceMapper's companion extension.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.mapper.embeds.ExternalServiceMapper.Companion.toDbExtService
import ru.galnelio.osnova.sdk.model.AttachData

class ThumbMapper @Inject constructor(
    externalServiceMapper: ExternalServiceMapper
) : Mapper<AttachData, Embeds.DBThumb> {
    /**
     * The caller-supplied source is stored as andropovType, and every other field comes from data.
     */
    fun toDbThumb(
        source: String?,
        data: AttachData
    ): Embeds.DBThumb = Embeds.DBThumb(
        uuid = data.uuid,
        width = data.width,
        height = data.height,
        type = data.type,
        color = data.color,
        previewBase64 = data.previewBase64,
        duration = data.duration,
        extService = data.externalService.toDbExtService(),
        hasAudio = data.hasAudio,
        bitrate = data.bitrate,
        size = data.size,
        andropovType = source
    )

    /**
     * The generic Mapper path has no source, so andropovType is always null here.
     */
    override fun convert(data: AttachData): Embeds.DBThumb = toDbThumb(null, data)
}
