/*
 * Copies an ord DTO's token and advertiser into the domain ord model one to one, with no checks or
 * defaults.
 */
package ru.galnelio.feature_promo_impl.mapper

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.feature_promo.model.DataModel
import ru.galnelio.feature_promo_impl.model.DataDto

internal class OrdMapper @Inject constructor() : Mapper<DataDto.AdDto.OrdDto, DataModel.AdModel.OrdModel> {
    override fun convert(data: DataDto.AdDto.OrdDto): DataModel.AdModel.OrdModel {
        return data.run {
            DataModel.AdModel.OrdModel(token, advertiser)
        }
    }
}
