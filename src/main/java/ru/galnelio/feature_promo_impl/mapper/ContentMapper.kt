/*
 * Converts an advert's content DTO into its model, turning media into scaled image models and
 * decoding the loosely typed creator and subsite JSON into one of two subsite shapes. Optional
 * parts stay null when they are absent or, for subsites, when neither shape decodes.
 */
package ru.galnelio.feature_promo_impl.mapper

import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_promo.model.DataModel
import ru.galnelio.feature_promo_impl.model.DataDto
import ru.galnelio.feature_promo_impl.model.MediaItemDto

/**
 * Its configuration decides which raw elements decode as each subsite shape.
 */
internal class ContentMapper @Inject constructor(
    private val json: Json
) : Mapper<DataDto.AdDto.ContentItemDto.ContentDto, DataModel.AdModel.ContentItemModel.ContentModel> {

    /**
     * Keeps the DTO's own width, height and color but always asks for a 700-wide scaled image by
     * uuid, so src and the stated size can differ.
     */
    private fun toImageModel(dto: MediaItemDto.MediaDto): DataModel.AdModel.ContentItemModel.ContentModel.ImageModel =
        DataModel.AdModel.ContentItemModel.ContentModel.ImageModel(
            width = dto.width,
            height = dto.height,
            color = dto.color,
            src = Leonardo.scaledUrl(width = 700, uuid = dto.uuid)
        )

    // Tries the V2 subsite format first, then falls back to V1.
    private fun parseSubsite(element: JsonElement): DataModel.AdModel.ContentItemModel.ContentModel.SubsiteModel? {
        // runCatching swallows decode errors, so a mismatch falls through to the next attempt, and
        // the return inside onSuccess leaves the whole function because the lambda is inline.
        runCatching {
            json.decodeFromJsonElement(DataDto.AdDto.ContentItemDto.ContentDto.SubsiteDtoV2.serializer(), element)
        }.onSuccess {
            return DataModel.AdModel.ContentItemModel.ContentModel.SubsiteModel.SubsiteModelV2(
                id = it.id,
                url = it.url,
                name = it.name,
                avatar = toImageModel(it.avatar.data)
            )
        }

        runCatching {
            json.decodeFromJsonElement(DataDto.AdDto.ContentItemDto.ContentDto.SubsiteDtoV1.serializer(), element)
        }.onSuccess {
            return DataModel.AdModel.ContentItemModel.ContentModel.SubsiteModel.SubsiteModelV1(
                name = it.name,
                avatar = toImageModel(it.avatar.data)
            )
        }

        // Neither shape decoded, so the field becomes null and the rest of the content still maps.
        return null
    }

    override fun convert(data: DataDto.AdDto.ContentItemDto.ContentDto): DataModel.AdModel.ContentItemModel.ContentModel {
        return data.run {
            DataModel.AdModel.ContentItemModel.ContentModel(
                id = id,
                link = link,
                title = title,
                description = description,
                date = date,
                image = media?.data?.let { toImageModel(it) },
                creator = creator?.let { parseSubsite(it) },
                subsite = subsite?.let { parseSubsite(it) },
                button = button?.let { DataModel.AdModel.ContentItemModel.ContentModel.ButtonModel(it.text, it.url) },
            )
        }
    }
}
