/*
 * Serves badge models from the local badge table and refreshes that table from the remote
 * badge-assets call; database rows go through the model mapper on every read, and a refresh first
 * turns API badges into rows.
 */
package ru.galnelio.osnova.di.impl.badges

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.feature_badges_impl.repository.BadgeRepository
import ru.galnelio.osnova.db.dao.BadgesDao
import ru.galnelio.osnova.mapper.BadgeDbMapper
import ru.galnelio.osnova.mapper.BadgeModelMapper
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2

class BadgeRepositoryImpl(
	private val dbMapper: BadgeDbMapper,
	private val modelMapper: BadgeModelMapper,
	private val badgesDao: BadgesDao,
	private val methods: OsnovaMethodsV2.Methods
) : BadgeRepository {
	override fun getBadgesStream(): Flow<List<BadgeModel>> = badgesDao
		.getBadgesStream()
		.map { modelMapper.convertAll(it) }

	override suspend fun getBadge(label: String): BadgeModel? = badgesDao
		.getBadge(label)
		?.let { modelMapper.convert(it) }

	override suspend fun getBadgesByType(type: BadgeModel.Type): List<BadgeModel> {
		// The DAO is queried by the enum constant's name in lower case, so a constant named FOO
		// would look up "foo".
		val typeName = type.name.lowercase()
		return modelMapper.convertAll(badgesDao.getBadgesByType(typeName))
	}

	/**
	 * Any failure, including a null result, becomes a failed Result; the table is replaced only
	 * after both conversions succeed.
	 */
	override suspend fun invalidateAndGetAssets(): Result<List<BadgeModel>> = runCatching {
		val badgeAssets = requireNotNull(methods.getBadgeAssets().result)
		val badges = badgeAssets.badges
		val dbBadges = dbMapper.convertAll(badges)
		val output = modelMapper.convertAll(dbBadges)

		badgesDao.deleteAndInsert(dbBadges)

		output
	}
}
