/*
 * Top of the mapping chain: converts the whole response, keeping the booster uid and mapping each
 * advert in order through AdMapper, so an empty list gives no ads.
 */
package ru.galnelio.feature_promo_impl.mapper

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.feature_promo.model.DataModel
import ru.galnelio.feature_promo_impl.model.DataDto

internal class DataMapper @Inject constructor(
    private val adMapper: AdMapper
) : Mapper<DataDto, DataModel> {
    override fun convert(data: DataDto): DataModel {
        return data.run {
            DataModel(
                boosterUid = boosterUid,
                ads = adverts.ads.map { adMapper.convert(it) }
            )
        }
    }
}
