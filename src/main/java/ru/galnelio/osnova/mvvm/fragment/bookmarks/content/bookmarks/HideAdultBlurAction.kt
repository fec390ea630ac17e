/*
 * Clears the adult blur flag for this id in the model's entries repository.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal class HideAdultBlurAction(private val model: BookmarksViewModel, private val id: Int) {
    suspend fun execute() {
        model.entriesRepo.setAdultBlur(id, false)
    }
}
