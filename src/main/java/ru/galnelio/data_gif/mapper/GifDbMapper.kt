/*
 * Rebuilds a stored GIF row as its domain model, and convert gives the same result as the
 * companion function. Which kind is built depends only on leonardoUuid.
 */
package ru.galnelio.data_gif.mapper

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.domain_gif.model.GifItemModel
import ru.galnelio.osnova.db.entities.GifDb

class GifDbMapper @Inject constructor() : Mapper<GifDb, GifItemModel> {
    companion object {
        fun toGifItemModel(data: GifDb): GifItemModel {
            // A non-empty leonardoUuid marks a Leonardo GIF, which keeps the stored Andropov blob.
            // Any other row becomes a Tenor GIF whose null URLs and id are read as empty strings.
            if (data.leonardoUuid.isNotEmpty()) {
                return GifItemModel.Leonardo(
                    leonardoUuid = data.leonardoUuid,
                    height = data.height,
                    width = data.width,
                    andropov = data.andropovBlob
                )
            }

            return GifItemModel.Tenor(
                width = data.width,
                previewUrl = data.previewUrl ?: "",
                sourceUrl = data.sourceUrl ?: "",
                tenorId = data.tenorId ?: "",
                height = data.height
            )
        }
    }

    override fun convert(data: GifDb): GifItemModel {
        return toGifItemModel(data)
    }
}
