/*
 * Implements the user repository on top of a local user store, a remote source and several
 * mappers. A user lookup reads the local cache first. Only on a miss does it fetch from the
 * network, store the user and its achievements, and map the stored entity to a model. A nickname
 * change goes to the remote source first and is copied locally only when that call succeeds, while
 * the plus flag is changed locally only.
 */
package ru.galnelio.data_user

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.core_model.user.MentionModel
import ru.galnelio.core_model.user.UserModel

import ru.galnelio.data_user.mapper.MentionModelMapper
import ru.galnelio.data_user.mapper.UserDbMapper
import ru.galnelio.domain_user.UserRepository
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource
import ru.galnelio.osnova.datasource.user.UserLocalDataSource
import ru.galnelio.osnova.datasource.user.UserRemoteDataSource
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper

class UserRepositoryImpl @Inject constructor(
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val userLocalDataSource: UserLocalDataSource,
    private val userRemoteDataSource: UserRemoteDataSource,
    private val userDbMapper: UserDbMapper,
    private val mentionModelMapper: MentionModelMapper,
    private val userAchievementsDbMapper: UserAchievementsDbMapper,
    private val achievementsLocalDataSource: AchievementsLocalDataSource,
) : UserRepository {
    override suspend fun checkNicknameAvailability(nickname: String): Result<Boolean> {
        return userRemoteDataSource.checkNickname(nickname)
    }

    override suspend fun getUser(userId: Long, throwIfNotFound: Boolean): Result<UserModel> {
        val cachedUser = userLocalDataSource.getSubsite(userId)
            .mapCatching(userDbMapper::convert)

        // Any failure counts as a cache miss, whether it comes from the lookup itself or from the
        // entity conversion caught by mapCatching.
        if (cachedUser.exceptionOrNull() == null) {
            return cachedUser
        }

        // Not cached: load from the network and store the user with its achievements
        return runCatching {
            // This is thrown inside runCatching, so with throwIfNotFound set a cache miss returns
            // a failed Result and makes no network call.
            if (throwIfNotFound) {
                throw IllegalArgumentException("User with id:$userId not found")
            }

            // getOrThrow rethrows a remote failure, and runCatching turns it into the returned
            // failure before anything is saved.
            val request = userRemoteDataSource.getSubsite(userId).getOrThrow()
            val user = subsiteV2Mapper.convert(request)
            val achievements = userAchievementsDbMapper.convertAllIndexed(request.achievements.orEmpty())
            // The user is saved before its achievements, and a throw from either save makes the
            // whole call fail.
            userLocalDataSource.save(user)
            achievementsLocalDataSource.saveUserAchievementsPreserveOrder(achievements)
            userDbMapper.convert(user)
        }
    }

    override fun getNicknameForUserFlow(userId: Long): Flow<String> {
        // Emits an empty string while the stored nickname is null.
        return userLocalDataSource.getUserNicknameFlow(userId).map { it.orEmpty() }
    }

    override suspend fun searchMentions(query: String?): Result<List<MentionModel>> {
        // A null query is sent as an empty string.
        val mentions = userRemoteDataSource.searchMentions(query.orEmpty())
        return mentions.mapCatching(mentionModelMapper::convertAll)
    }

    override suspend fun updateUserNickname(userId: Long, nickname: String): Result<Unit> {
        // The local copy changes only after the server accepts the nickname, and the remote Result
        // is returned unchanged.
        return userRemoteDataSource.updateUserNickname(userId, nickname).onSuccess {
            userLocalDataSource.updateNickname(userId, nickname)
        }
    }

    override suspend fun updateUserPlusState(userId: Long, isPlus: Boolean): Result<Unit> {
        return userLocalDataSource.updatePlusState(userId, isPlus)
    }
}
