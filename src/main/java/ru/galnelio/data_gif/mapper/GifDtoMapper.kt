/*
 * Turns a GIF item from the network into a database row: uuid becomes leonardoUuid, the preview
 * and source URLs are left null, and the andropov object is stored as a JSON string.
 */
package ru.galnelio.data_gif.mapper

import javax.inject.Inject

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.GifDb
import ru.galnelio.osnova.sdk.model.gif.GifItemDto

class GifDtoMapper @Inject constructor(
    private val json: Json,
) : Mapper<GifItemDto, GifDb> {

    override fun convert(data: GifItemDto): GifDb {
        return GifDb(
            leonardoUuid = data.uuid,
            tenorId = data.tenorId ?: "",
            width = data.width,
            height = data.height,
            previewUrl = null,
            sourceUrl = null,
            dateLastUsedTimestamp = data.dateLastUsedTimestamp,
            andropovBlob = runCatching {
                // If encoding throws, an empty blob is stored, so the row is still saved.
                json.encodeToString(data.andropov)
            }.getOrElse { "" }
        )
    }
}
