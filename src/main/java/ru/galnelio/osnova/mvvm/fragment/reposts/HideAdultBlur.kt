/*
 * Marks an entry's adult blur through entriesRepo.updateAdultBlur, nothing more.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

internal suspend fun RepostsViewModel.hideAdultBlur(entryId: Int) {
    entriesRepo.updateAdultBlur(entryId)
}
