/*
 * Calls entriesRepo.hideAdultBlur for the entry with hide set to false.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

@Suppress("unused")
internal suspend fun BookmarksModel.hideAdultBlurScope(entryId: Int) {
    entriesRepo.hideAdultBlur(id = entryId, hide = false)
}
