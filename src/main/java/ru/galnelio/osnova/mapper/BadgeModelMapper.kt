/*
 * Converts a stored badge row into the feature's BadgeModel; the companion function does the work,
 * so callers can use it without an instance.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.osnova.db.entities.DBBadge

class BadgeModelMapper @Inject constructor() : Mapper<DBBadge, BadgeModel> {
    companion object {
        /**
         * The stored type is uppercased before valueOf, so a type with no matching enum constant
         * throws IllegalArgumentException.
         */
        fun toBadgeModel(data: DBBadge) = BadgeModel(
            id = data.id,
            type = BadgeModel.Type.valueOf(data.type.uppercase()),
            staticUuid = data.staticUuid,
            animatedUuid = data.animatedUuid
        )
    }

    override fun convert(data: DBBadge) = toBadgeModel(data)
}
