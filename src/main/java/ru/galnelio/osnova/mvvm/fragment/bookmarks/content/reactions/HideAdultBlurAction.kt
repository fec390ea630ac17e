/*
 * Asks the entries repository to update the adult-content blur for one entry id.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

internal class HideAdultBlurAction(
    private val viewModel: BookmarkReactionsViewModel,
    private val entryId: Int
) {
    suspend fun execute() {
        viewModel.entriesRepo.updateAdultBlur(entryId)
    }
}
