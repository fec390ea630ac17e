package ru.galnelio.osnova.mvvm.model.homechild

import androidx.room.withTransaction
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import ru.galnelio.core_utils.room.source.RoomSourceFlow
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.AppTablesReferences
import ru.galnelio.osnova.db.dao.ReactionCounterDao
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.SubsitesRepo

class EntriesFeedSource @AssistedInject constructor(
    @Assisted private val tag: String,
    @Assisted private val subsiteId: Int,
    db: AppDatabase,
    private val entriesRepo: EntriesRepo,
    private val subsitesRepo: SubsitesRepo,
    private val reactionCounterDao: ReactionCounterDao
) : RoomSourceFlow<EntryPojoMini>(db) {
    interface Factory {
        fun create(subsiteId: Int, tag: String): EntriesFeedSource
    }

    override val tableNames = AppTablesReferences.entries

    /**
     * One transaction covers the entry query and every per-entry lookup, so authors, subsites,
     * covers and counters are read from the same database state as the entries. Each entry costs
     * four extra queries.
     */
    override suspend fun queryValue() = database.withTransaction {
        // A non-positive subsite id is passed on as -1
        entriesRepo.entryDao.getDBEntries(
            tag,
            subsiteId.takeIf { it > 0 } ?: -1
        ).map { entry ->
            EntryPojoMini(
                entry = entry,
                author = subsitesRepo.subsiteDao.getMini(entry.authorId, tag),
                subsite = subsitesRepo.subsiteDao.getMini(entry.subsiteId, tag),
                cover = entriesRepo.loadEntryCoverBlocks(entry.id, tag),
                counters = reactionCounterDao.getCounters(entry.reactionEntityHash)
            )
        }
    }
}
