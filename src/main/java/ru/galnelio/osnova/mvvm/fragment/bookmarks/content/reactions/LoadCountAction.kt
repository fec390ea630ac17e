/*
 * Returns the DAO's entry count stored under the reactions cache key.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

internal suspend fun BookmarkReactionsViewModel.loadCount(): Int {
    return entriesRepo.entryDao.count(reactionsCacheKey())
}
