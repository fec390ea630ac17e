/*
 * Local cache of subsites by id: read a subsite, its achievements count or nickname, observe the
 * nickname as a Flow, save a subsite, and change the nickname or plus state.
 */
package ru.galnelio.osnova.datasource.user

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.DBSubsite

interface UserLocalDataSource {
    suspend fun getSubsite(id: Long): Result<DBSubsite>

    suspend fun getAchievementsCount(id: Long): Result<Int>

    suspend fun getUserNickname(id: Long): Result<String?>

    fun getUserNicknameFlow(id: Long): Flow<String?>

    suspend fun save(subsite: DBSubsite): Result<Unit>

    suspend fun updateNickname(id: Long, name: String)

    suspend fun updatePlusState(id: Long, plus: Boolean): Result<Unit>
}
