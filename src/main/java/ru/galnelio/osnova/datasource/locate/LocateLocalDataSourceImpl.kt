/*
 * Wraps the locate DAO's lookup and insert in Result, so database exceptions reach callers as
 * failures instead of being thrown.
 */
package ru.galnelio.osnova.datasource.locate

import javax.inject.Inject

import ru.galnelio.osnova.db.dao.LocateDao
import ru.galnelio.osnova.db.entities.LocateDb

class LocateLocalDataSourceImpl @Inject constructor(
    private val dao: LocateDao
) : LocateLocalDataSource {
    /**
     * The Result holds a nullable value, so a success does not guarantee that a stored entry
     * exists for code.
     */
    override suspend fun getLocate(code: String): Result<LocateDb?> =
        kotlin.runCatching {
            dao.getLocate(code)
        }

    override suspend fun insert(locate: LocateDb): Result<Unit> =
        kotlin.runCatching {
            dao.insert(locate)
        }
}
