package ru.galnelio.domain_achievements

import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_model.achievements.Achievement
import ru.galnelio.core_model.achievements.UserAchievement

/**
 * The achievement catalog and the achievements of users, cached locally and refreshed from the
 * server.
 */
interface AchievementsRepository {
    suspend fun getAchievement(localId: Long): Result<Achievement>

    suspend fun getAchievementViewDataString(localId: Long): Result<String>

    suspend fun getUserAchievement(achievementId: Long): Result<UserAchievement>

    suspend fun getUserAchievementCaption(userId: Long): Result<String>

    suspend fun getUserAchievementViewDataString(achievementId: Long): Result<String>

    suspend fun getUserAchievements(ids: List<Long>): Result<List<UserAchievement>>

    suspend fun getUserAchievementsCount(userId: Long): Result<Int?>

    suspend fun invalidateAchievementList(): Result<Unit>

    suspend fun invalidateUserAchievementList(userId: Long): Result<Unit>

    fun observeAchievementList(): Flow<Result<List<Achievement>>>

    fun observeUserAchievementList(userId: Long): Flow<Result<List<UserAchievement>>>
}
