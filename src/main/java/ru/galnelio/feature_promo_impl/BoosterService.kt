package ru.galnelio.feature_promo_impl

import ru.galnelio.feature_promo_impl.mapper.DataMapper

class BoosterService(private val mapper: DataMapper, private val api: BoosterApiMethods) {

    /**
     * Passes only the response's data payload to the mapper.
     */
    suspend fun getPromo(place: String, userId: String?, currentVersion: String) =
        mapper.convert(
            api.relevant("2", userId, place, currentVersion).data
        )
}
