/*
 * Wraps the achievement and user-achievement DAOs so that each suspend operation returns a Result,
 * with any thrown exception captured by runCatching rather than propagated. The two observe
 * functions hand back the DAO flows directly, without that wrapping.
 */
package ru.galnelio.osnova.datasource.achievements

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.dao.achievements.AchievementDao
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao
import ru.galnelio.osnova.db.entities.achievements.AchievementDb
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb

class AchievementsLocalDataSourceImpl @Inject constructor(
    private val achievementDao: AchievementDao,
    private val userAchievementDao: UserAchievementDao
) : AchievementsLocalDataSource {

    override suspend fun getAchievement(id: Long) = runCatching {
        achievementDao.get(id)
    }

    override suspend fun getUserAchievement(id: Long) = runCatching {
        userAchievementDao.get(id)
    }

    /**
     * The result follows the order of the requested ids rather than the query order, and ids with
     * no stored row are dropped. For example, ids [3, 1, 3] with rows 1 and 3 stored give [row3,
     * row1, row3].
     */
    override suspend fun getUserAchievements(ids: List<Long>) = runCatching {
        userAchievementDao.getByIds(ids).associateBy(UserAchievementDb::id).let { achievementsById ->
            ids.mapNotNull(achievementsById::get)
        }
    }

    override suspend fun invalidateAchievements(list: List<AchievementDb>) = runCatching {
        achievementDao.invalidateAchievements(list)
    }

    override suspend fun invalidateUserAchievements(id: Long, items: List<UserAchievementDb>) =
        runCatching {
            userAchievementDao.invalidateAndInsert(id, items)
        }

    override suspend fun saveUserAchievementsPreserveOrder(items: List<UserAchievementDb>) =
        runCatching {
            // Items already stored keep their stored sort index.
            val existing = userAchievementDao.getByIds(items.map(UserAchievementDb::id))
                .associateBy(UserAchievementDb::id)
            // If stored id 5 has sortIndex 2 and the incoming item has 7, then 2 is saved. Items
            // not yet stored keep their own index.
            val updated = items.map { item ->
                existing[item.id]?.let { item.copy(sortIndex = it.sortIndex) } ?: item
            }
            userAchievementDao.upsert(updated)
        }

    /**
     * Errors here arrive through the flow, not as a Result.
     */
    override fun observeAchievements(): Flow<List<AchievementDb>> = achievementDao.getAllFlow()

    override fun observeUserAchievements(userId: Long): Flow<List<UserAchievementDb>> =
        userAchievementDao.getAllFlow(userId)
}
