/*
 * Fetches the entry matching this model's own id and url from the entries repository.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun EntryModel.loadEntry() = entriesRepo.getEntry(entryId, url)
