/*
 * Loads all achievements or one user's achievements through the injected methods, each returned as
 * a Result.
 */
package ru.galnelio.osnova.datasource.achievements

import javax.inject.Inject
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2

class AchievementsRemoteDataSourceImpl @Inject constructor(
    private val methods: OsnovaMethodsV2.Methods
) : AchievementsRemoteDataSource {
    override suspend fun loadAchievements() = runCatching {
        val result = methods.getAchievements().result
        // A missing result or items list fails the Result with IllegalArgumentException instead of
        // yielding an empty list.
        requireNotNull(result?.items)
    }

    override suspend fun loadUserAchievements(userId: Long) = runCatching {
        val result = methods.getUserAchievements(userId).result
        requireNotNull(result?.items)
    }
}
