/*
 * Stores and watches blacklist info keyed by a tag. The save method maps the model to a database
 * entity, sets the tag to the url and inserts the row. The url given to save is therefore the tag
 * to pass when observing.
 */
package ru.galnelio.osnova.storage

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.BlacklistInfoDao
import ru.galnelio.osnova.db.entities.DBBlackListInfo
import ru.galnelio.osnova.mapper.BlackListInfoMapper
import ru.galnelio.osnova.sdk.model.BlackListInfo

class BlacklistInfoRepo @Inject constructor(
    database: AppDatabase,
    private val dao: BlacklistInfoDao,
    private val mapper: BlackListInfoMapper
) : Repo<BlacklistInfoDao>(database) {
    fun observeBlacklistInfo(tag: String): Flow<DBBlackListInfo> = dao.observeByTag(tag)
    suspend fun saveBlacklistInfo(info: BlackListInfo, url: String) {
        // The tag is set after mapping, so any tag the mapper sets is replaced.
        mapper.map(info).apply {
            this.tag = url
        }.also { dao.insert(it) }
    }
}
