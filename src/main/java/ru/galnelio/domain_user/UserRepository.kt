package ru.galnelio.domain_user

import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_model.user.MentionModel
import ru.galnelio.core_model.user.UserModel

/**
 * Users: the cached copy first, the server when needed.
 */
interface UserRepository {
    suspend fun checkNicknameAvailability(nickname: String): Result<Boolean>

    suspend fun getUser(userId: Long, throwIfNotFound: Boolean): Result<UserModel>

    fun getNicknameForUserFlow(userId: Long): Flow<String>

    suspend fun searchMentions(query: String?): Result<List<MentionModel>>

    suspend fun updateUserNickname(userId: Long, nickname: String): Result<Unit>

    suspend fun updateUserPlusState(userId: Long, isPlus: Boolean): Result<Unit>
}
