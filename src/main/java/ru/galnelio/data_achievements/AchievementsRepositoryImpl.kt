/*
 * Implements the achievements repository on top of local and remote data sources. Read methods
 * query local storage and convert records inside mapCatching, so a mapper or encoder exception
 * becomes a failed Result instead of being thrown. Invalidate methods load from remote, convert
 * the response to DB entities and hand them to the local source. Observe methods wrap local flows
 * in adapters that read this instance's public mappers on every emission.
 */
package ru.galnelio.data_achievements

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.galnelio.core_model.achievements.Achievement
import ru.galnelio.core_model.achievements.UserAchievement
import ru.galnelio.data_achievements.mapper.db.AchievementDbMapper
import ru.galnelio.data_achievements.mapper.model.AchievementsModelMapper
import ru.galnelio.data_achievements.mapper.model.UserAchievementsModelMapper
import ru.galnelio.domain_achievements.AchievementsRepository
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource
import ru.galnelio.osnova.datasource.achievements.AchievementsRemoteDataSource
import ru.galnelio.osnova.datasource.user.UserLocalDataSource
import ru.galnelio.osnova.mapper.achievements.AchievementViewDataDbMapper
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper

class AchievementsRepositoryImpl(
    val achievementsRemoteDataSource: AchievementsRemoteDataSource,
    val achievementsLocalDataSource: AchievementsLocalDataSource,
    val achievementModelMapper: AchievementsModelMapper,
    val userAchievementModelMapper: UserAchievementsModelMapper,
    val userLocalDataSource: UserLocalDataSource,
    val achievementDbMapper: AchievementDbMapper,
    val userAchievementDbMapper: UserAchievementsDbMapper,
    val json: Json,
    private val achievementViewDataDbMapper: AchievementViewDataDbMapper,
) : AchievementsRepository {
    override suspend fun getAchievement(
        localId: Long
    ): Result<Achievement> {
        // A failed local lookup passes through unchanged. mapCatching runs the mapper only on
        // success.
        return achievementsLocalDataSource.getAchievement(localId).mapCatching {
            achievementModelMapper.convert(it)
        }
    }

    override suspend fun getAchievementViewDataString(
        localId: Long
    ): Result<String> {
        return achievementsLocalDataSource.getAchievement(localId).mapCatching {
            // Converts viewData to a DTO and encodes it with the injected Json instance, so a
            // serialization error also ends up as a failure.
            json.encodeToString(achievementViewDataDbMapper.toDto(it.viewData))
        }
    }

    override suspend fun getUserAchievement(
        achievementId: Long
    ): Result<UserAchievement> {
        return achievementsLocalDataSource.getUserAchievement(achievementId).mapCatching {
            userAchievementModelMapper.convert(it)
        }
    }

    override suspend fun getUserAchievementCaption(
        userId: Long
    ): Result<String> {
        // Plain map is enough because this lambda cannot throw. A null nickname falls back to "ID"
        // plus the id, so user 42 yields "ID42".
        return userLocalDataSource.getUserNickname(userId).map { caption ->
            caption ?: "ID$userId"
        }
    }

    override suspend fun getUserAchievementViewDataString(
        achievementId: Long
    ): Result<String> {
        // Same encoding as getAchievementViewDataString, but viewData comes from the user
        // achievement record.
        return achievementsLocalDataSource.getUserAchievement(achievementId).mapCatching {
            json.encodeToString(achievementViewDataDbMapper.toDto(it.viewData))
        }
    }

    override suspend fun getUserAchievements(
        ids: List<Long>
    ): Result<List<UserAchievement>> {
        // ids is passed through unchanged.
        return achievementsLocalDataSource.getUserAchievements(ids).mapCatching {
            userAchievementModelMapper.convertAll(it)
        }
    }

    override suspend fun getUserAchievementsCount(userId: Long): Result<Int?> {
        // Returned as is, so a success may still carry a null count.
        return userLocalDataSource.getAchievementsCount(userId)
    }

    override suspend fun invalidateAchievementList(): Result<Unit> {
        // A remote failure skips the local write entirely. getOrThrow rethrows a failed local
        // write inside mapCatching, so the caller gets a flat Result<Unit> rather than a nested
        // one.
        return achievementsRemoteDataSource.loadAchievements().mapCatching { list ->
            achievementsLocalDataSource.invalidateAchievements(
                achievementDbMapper.convertAll(list)
            ).getOrThrow()
        }
    }

    override suspend fun invalidateUserAchievementList(
        userId: Long
    ): Result<Unit> {
        // Same remote-then-local order as invalidateAchievementList, scoped to userId, with
        // entities built by convertAllIndexed.
        return achievementsRemoteDataSource.loadUserAchievements(userId).mapCatching { list ->
            achievementsLocalDataSource.invalidateUserAchievements(
                userId,
                userAchievementDbMapper.convertAllIndexed(list)
            ).getOrThrow()
        }
    }

    override fun observeAchievementList(): Flow<Result<List<Achievement>>> {
        // Passing this gives the adapter access to achievementModelMapper, which it reads for each
        // list the local flow emits.
        return AchievementListFlow(achievementsLocalDataSource.observeAchievements(), this)
    }

    override fun observeUserAchievementList(userId: Long): Flow<Result<List<UserAchievement>>> {
        // Same pattern as observeAchievementList, but the adapter uses userAchievementModelMapper.
        return UserAchievementListFlow(achievementsLocalDataSource.observeUserAchievements(userId), this)
    }
}
