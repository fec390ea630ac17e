/*
 * Fetches data from the API's relevant call with place, site and an optional booster UID, then
 * returns it converted by the mapper.
 */
package ru.galnelio.feature_promo_impl

import ru.galnelio.feature_promo_impl.mapper.DataMapper

class BoosterService internal constructor(private val mapper: DataMapper, internal val api: BoosterApiMethods) {

    suspend fun getPromo(place: String, site: String, boosterUid: String?) =
        mapper.convert(
            api.relevant("2", place, site, boosterUid).data
        )
}
