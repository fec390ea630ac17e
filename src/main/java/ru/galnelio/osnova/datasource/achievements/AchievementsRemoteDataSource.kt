/*
 * Fetches achievement DTOs, either all of them or those of one user id, each wrapped in a Result.
 */
package ru.galnelio.osnova.datasource.achievements

import ru.galnelio.osnova.sdk.model.achievements.AchievementDto
import ru.galnelio.osnova.sdk.model.achievements.UserAchievementDto

interface AchievementsRemoteDataSource {
    suspend fun loadAchievements(): Result<List<AchievementDto>>

    suspend fun loadUserAchievements(userId: Long): Result<List<UserAchievementDto>>
}
