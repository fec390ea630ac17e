/*
 * Converts badges between the feature's BadgeModel and the DBBadge database entity, copying the id
 * and both UUIDs unchanged.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.MapperRevert
import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.osnova.db.entities.DBBadge

/**
 * Maps both ways; the type is stored as its lowercase name.
 */
class BadgeMapper @Inject constructor() : MapperRevert<BadgeModel, DBBadge> {
	override fun convert(data: BadgeModel): DBBadge {
		return DBBadge(
			id = data.id,
			type = data.type.toLowerCaseName(),
			staticUuid = data.staticUuid,
			animatedUuid = data.animatedUuid
		)
	}

	/**
	 * A stored type reads back correctly only if BadgeModel.Type.fromName accepts the lowercase
	 * form that convert writes.
	 */
	override fun revert(data: DBBadge): BadgeModel {
		return BadgeModel(
			id = data.id,
			type = BadgeModel.Type.fromName(data.type),
			staticUuid = data.staticUuid,
			animatedUuid = data.animatedUuid
		)
	}
}
