/*
 * Converts one page of a Tenor search response into the GIF list model. The next cursor is kept
 * for fetching the following page, and each result becomes a Tenor GIF item in result order,
 * gathered into a new ArrayList.
 */
package ru.galnelio.data_gif.mapper

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.domain_gif.model.GifItemModel
import ru.galnelio.domain_gif.model.GifModel
import ru.galnelio.osnova.sdk.model.gif.TenorGifResponseDto

class TenorGifModelMapper @Inject constructor() : Mapper<TenorGifResponseDto, GifModel> {
    companion object {
        fun toGifModel(data: TenorGifResponseDto): GifModel {
            // Width and height come from the full gif format's dimensions at index 0 and 1, so
            // that list needs at least two entries. The tiny format supplies only the preview URL.
            return GifModel(
                next = data.next,
                items = ArrayList(data.results.map { gifResultDto ->
                    GifItemModel.Tenor(
                        width = gifResultDto.mediaFormats.gif.dimensions[0].toInt(),
                        previewUrl = gifResultDto.mediaFormats.tinyGif.url,
                        sourceUrl = gifResultDto.mediaFormats.gif.url,
                        tenorId = gifResultDto.id,
                        height = gifResultDto.mediaFormats.gif.dimensions[1].toInt()
                    )
                })
            )
        }
    }

    override fun convert(data: TenorGifResponseDto): GifModel {
        return toGifModel(data)
    }
}
