/*
 * Runs the key save, optional clear and insert of paginationNewsKeys inside a single entriesRepo
 * transaction.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.sdk.model.EntryV2

internal suspend fun HomeChildModel.paginationNewsTransaction(entries: List<EntryV2>, lastId: Long?) {
    entriesRepo.withTransaction {
        paginationNewsKeys(entries, lastId)
    }
}
