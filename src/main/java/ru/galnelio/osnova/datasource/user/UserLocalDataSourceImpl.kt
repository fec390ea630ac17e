/*
 * Wraps the subsite DAO as the user local data source; suspending reads and writes return a Result
 * that holds any thrown exception (the nickname update returns nothing), and the nickname can also
 * be observed as a Flow.
 */
package ru.galnelio.osnova.datasource.user

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.galnelio.osnova.db.dao.SubsiteDao
import ru.galnelio.osnova.db.entities.DBSubsite

class UserLocalDataSourceImpl @Inject constructor(
    private val subsiteDao: SubsiteDao
) : UserLocalDataSource {
    override suspend fun getSubsite(id: Long): Result<DBSubsite> = runCatching {
        // A missing row makes requireNotNull throw, so an absent subsite becomes a failed Result
        // rather than a null value.
        requireNotNull(subsiteDao.get(id.toInt()))
    }

    override suspend fun getAchievementsCount(id: Long): Result<Int> = runCatching {
        // Unlike the other calls, the Long id is passed without toInt().
        subsiteDao.getAchievementsCount(id)
    }

    override suspend fun getUserNickname(id: Long): Result<String?> = runCatching {
        subsiteDao.getNickname(id.toInt())
    }

    /**
     * Emits null when the DAO emits null or an empty list; otherwise it emits the first row's
     * nickname.
     */
    override fun getUserNicknameFlow(id: Long): Flow<String?> =
        subsiteDao.getByIdFlow(id.toInt()).map { it?.firstOrNull()?.nickname }

    override suspend fun save(subsite: DBSubsite): Result<Unit> = runCatching {
        subsiteDao.insert(subsite)
    }

    override suspend fun updateNickname(id: Long, name: String) {
        // Failures are swallowed; the caller gets no result
        runCatching {
            subsiteDao.updateNickname(id.toInt(), name)
        }
    }

    override suspend fun updatePlusState(id: Long, plus: Boolean): Result<Unit> = runCatching {
        subsiteDao.updatePlusState(id.toInt(), plus)
    }
}
