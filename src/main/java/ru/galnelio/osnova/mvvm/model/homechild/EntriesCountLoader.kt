/*
 * Counts the stored entries of the model's current feed through the entry DAO.
 */
package ru.galnelio.osnova.mvvm.model.homechild

private class EntriesCountLoader(
    private val model: HomeChildModel
) {

    suspend operator fun invoke(): Int = model.entriesRepo.entryDao.count(model.currentFeedKey())

}
