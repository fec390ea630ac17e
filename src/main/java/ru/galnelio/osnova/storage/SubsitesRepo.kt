/*
 * Saves subsites from the API into the local database, grouped under a tag. Each SubsiteV2 is
 * converted into a database row by SubsiteV2Mapper, and its achievements are converted separately
 * and saved through AchievementsLocalDataSource rather than the subsite DAO. addV2, which
 * addSubsites simply forwards to, adds a batch after the tag's current last position.
 * insertSubsite writes a single subsite with no tag or position.
 */
package ru.galnelio.osnova.storage

import javax.inject.Inject
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.SubsiteDao
import ru.galnelio.osnova.mapper.AttachMapper
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper
import ru.galnelio.osnova.sdk.model.SubsiteV2

class SubsitesRepo @Inject constructor(
    database: AppDatabase,
    private val achievementsLocalDataSource: AchievementsLocalDataSource,
    val subsiteDao: SubsiteDao,
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val userAchievementsDbMapper: UserAchievementsDbMapper,
    val attachMapper: AttachMapper,
) : Repo<SubsiteDao>(database) {

    suspend fun addV2(tag: String, subsites: List<SubsiteV2>?) {
        val dbSubsites = subsites?.mapIndexed { index, subsite ->
            val maxTagPosition = subsiteDao.maxTagPosition(tag)
            subsiteV2Mapper.convert(subsite).apply {
                inAppTagName = tag
                inAppPosition = maxTagPosition + index + 1
                // This is the same value insertSubsite uses when inApp is false.
                inAppDataType = 2
            }
        } ?: emptyList()
        val achievements = subsites?.flatMap {
            it.achievements ?: emptyList()
        } ?: emptyList()
        val dbAchievements = userAchievementsDbMapper.convertAllIndexed(achievements)
        // Subsites are written before achievements here, while insertSubsite saves achievements
        // first.
        subsiteDao.insertAll(dbSubsites)
        achievementsLocalDataSource.saveUserAchievementsPreserveOrder(dbAchievements)
    }

    suspend fun clear(tag: String) {
        subsiteDao.clearAll(tag)
    }

    suspend fun changeSubsiteFavorite(subsiteId: Int, isFavorite: Boolean) =
        subsiteDao.subsiteChangeFavoriteState(subsiteId, isFavorite)

    suspend fun addSubsites(subsites: List<SubsiteV2>?, tag: String) {
        addV2(tag, subsites)
    }

    suspend fun insertSubsite(subsite: SubsiteV2, inApp: Boolean) {
        val dbSubsite = subsiteV2Mapper.convert(subsite)
        val dbAchievements = userAchievementsDbMapper.convertAllIndexed(subsite.achievements ?: emptyList())
        achievementsLocalDataSource.saveUserAchievementsPreserveOrder(dbAchievements)
        dbSubsite.inAppDataType = if (inApp) 1 else 2
        subsiteDao.insert(dbSubsite)
    }
}
