/*
 * Copies a badge asset from the API DTO into a database badge row field by field, with nothing
 * transformed or defaulted.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.entities.DBBadge
import ru.galnelio.osnova.sdk.model.BadgeAssetsDto

class BadgeDbMapper @Inject constructor() : Mapper<BadgeAssetsDto.BadgeAsset, DBBadge> {
    override fun convert(data: BadgeAssetsDto.BadgeAsset) = DBBadge(
        id = data.id,
        type = data.type,
        staticUuid = data.staticUuid,
        animatedUuid = data.animatedUuid
    )
}
