/*
 * Remote user calls: check a nickname, fetch a subsite by id, search mentions by query and change
 * a user's nickname, each returning Result.
 */
package ru.galnelio.osnova.datasource.user

import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.sdk.model.user.MentionDto

interface UserRemoteDataSource {
    suspend fun checkNickname(nickname: String): Result<Boolean>

    suspend fun getSubsite(id: Long): Result<SubsiteV2>

    suspend fun searchMentions(query: String): Result<List<MentionDto>>

    suspend fun updateUserNickname(id: Long, nickname: String): Result<Unit>
}
