/*
 * Runs the controls use case for the id before the lookup; the entry may be null.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.db.pojo.EntryPOJO

internal suspend fun EntryModel.findEntry(id: Int, url: String): EntryPOJO? {
    entryEtcControlsUseCase(id)
    return entriesRepo.getEntry(id, url)
}
