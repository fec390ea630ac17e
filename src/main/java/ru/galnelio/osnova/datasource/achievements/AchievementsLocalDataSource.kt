/*
 * Declares the local store for achievement records and per-user achievement records. It offers
 * suspend calls for one-shot reads and writes, and Flows for observing the stored lists.
 */
package ru.galnelio.osnova.datasource.achievements

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.achievements.AchievementDb
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb

/**
 * Cached achievements and the achievements of users. Every call returns a failed Result instead
 * of throwing.
 */
interface AchievementsLocalDataSource {
    suspend fun getAchievement(id: Long): Result<AchievementDb>

    suspend fun getUserAchievement(id: Long): Result<UserAchievementDb>

    suspend fun getUserAchievements(ids: List<Long>): Result<List<UserAchievementDb>>

    suspend fun invalidateAchievements(list: List<AchievementDb>): Result<Unit>

    suspend fun invalidateUserAchievements(id: Long, items: List<UserAchievementDb>): Result<Unit>

    suspend fun saveUserAchievementsPreserveOrder(items: List<UserAchievementDb>): Result<Unit>

    /**
     * Not suspending: it returns a Flow that callers collect, unlike the one-shot suspend reads
     * above.
     */
    fun observeAchievements(): Flow<List<AchievementDb>>

    fun observeUserAchievements(userId: Long): Flow<List<UserAchievementDb>>
}
