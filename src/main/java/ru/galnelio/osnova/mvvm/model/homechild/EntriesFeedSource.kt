package ru.galnelio.osnova.mvvm.model.homechild

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import ru.galnelio.core_utils.room.source.RoomSourceFlow
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.AppTablesReferences
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.storage.EntriesRepo

class EntriesFeedSource @AssistedInject constructor(
    @Assisted private val limit: Int,
    @Assisted private val tag: String,
    db: AppDatabase,
    private val entriesRepo: EntriesRepo,
) : RoomSourceFlow<EntryPojoMini>(db) {
    @AssistedFactory
    interface Factory {
        fun create(limit: Int, tag: String): EntriesFeedSource
    }

    override fun tableNames(): Array<String> = AppTablesReferences.INSTANCE.entries

    /**
     * The stored entries of the feed with their authors, subsites, cover blocks and reaction
     * counters. A non-positive limit takes every entry.
     */
    override suspend fun loadData(): List<EntryPojoMini> =
        if (limit > 0) entriesRepo.entryDao.getAll(tag, limit) else entriesRepo.entryDao.getAll(tag)
}
