/*
 * Passes the entry id to the entries repository's adult-blur update and does nothing else.
 */
package ru.galnelio.osnova.mvvm.model.homechild

internal suspend fun HomeChildModel.onHideAdultBlur(entryId: Int) {
    entriesRepo.updateAdultBlur(entryId)
}
