/*
 * Maps one advert content item, delegating its payload to ContentMapper and turning the raw mode
 * string into the Mode enum.
 */
package ru.galnelio.feature_promo_impl.mapper

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.feature_promo.model.DataModel
import ru.galnelio.feature_promo_impl.model.DataDto

internal class ContentItemMapper @Inject constructor(
    private val contentMapper: ContentMapper
) : Mapper<DataDto.AdDto.ContentItemDto, DataModel.AdModel.ContentItemModel> {
    override fun convert(data: DataDto.AdDto.ContentItemDto): DataModel.AdModel.ContentItemModel {
        return data.run {
            // The mode string is matched against each enum's value, and a string that no entry
            // holds becomes UNKNOWN rather than failing.
            DataModel.AdModel.ContentItemModel(
                data = contentMapper.convert(this.data),
                mode = DataModel.AdModel.ContentItemModel.Mode.values().find { it.value == mode }
                    ?: DataModel.AdModel.ContentItemModel.Mode.UNKNOWN,
                version = version
            )
        }
    }
}
