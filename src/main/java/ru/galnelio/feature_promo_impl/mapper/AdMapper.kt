/*
 * Maps one advert DTO to its domain model, passing the content item to ContentItemMapper and
 * copying id, hash and legal text unchanged.
 */
package ru.galnelio.feature_promo_impl.mapper

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.feature_promo.model.DataModel
import ru.galnelio.feature_promo_impl.model.DataDto

internal class AdMapper @Inject constructor(
    ordMapper: OrdMapper,
    private val contentItemMapper: ContentItemMapper,
) : Mapper<DataDto.AdDto, DataModel.AdModel> {
    override fun convert(data: DataDto.AdDto): DataModel.AdModel {
        return data.run {
            // The ord model is built inline here from its token and advertiser fields.
            DataModel.AdModel(
                id = id,
                contents = contentItemMapper.convert(contents),
                hash = hash,
                legalText = legalText,
                ord = ord.run { DataModel.AdModel.OrdModel(token, advertiser) }
            )
        }
    }
}
