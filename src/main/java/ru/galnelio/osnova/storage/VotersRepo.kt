/*
 * Caches the voters of an entry, keyed by the entry id. saveVoters gets a map from voter-id
 * strings to voters, writes each key into the voter's id, maps it with the entry id and inserts
 * the whole list. Reads give a live count, a PagingSource, or a limited list of avatar urls.
 */
package ru.galnelio.osnova.storage

import androidx.paging.PagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.VotersDao
import ru.galnelio.osnova.db.entities.DBVoter
import ru.galnelio.osnova.mapper.VoterMapper
import ru.galnelio.osnova.sdk.model.Voter

class VotersRepo @Inject constructor(
    database: AppDatabase,
    private val dao: VotersDao,
    private val voterMapper: VoterMapper
) : Repo<VotersDao>(database) {
    suspend fun deleteVoters(entryId: Int) {
        dao.deleteByContentId(entryId)
    }

    fun observeVoterCount(entryId: Int) : Flow<Int> = dao.observeCount(entryId)
    suspend fun saveVoters(entryId: Int, voter: Map<String, Voter>) {
        // toInt throws on a key that is not a number; mapping finishes before insertAll, so that
        // whole batch is then not stored.
        voter.map { voterMapper.map(entryId, it.value.copy(id = it.key.toInt())) }
            .also { dao.insertAll(it) }
    }

    fun getVotersPagingSource(entryId: Int): PagingSource<Int, DBVoter> = dao.getVotersPagingSource(entryId)
    /**
     * Rows with no avatar are dropped, so the result can hold fewer than count urls.
     */
    suspend fun loadVoterAvatars(entryId: Int, count: Int): List<String> = dao
        .getAvatarUrls(entryId, count)
        .filterNotNull()
}
