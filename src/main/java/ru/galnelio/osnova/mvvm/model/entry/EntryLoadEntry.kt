/*
 * Reads the cached entry for the model's entry id and source, or null.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.db.pojo.EntryPOJO

class EntryLoadEntry(private val model: EntryModel) {
    suspend operator fun invoke(): EntryPOJO? = model.entriesRepo.entryDao.getEntry(model.entryId, model.entrySource)
}
