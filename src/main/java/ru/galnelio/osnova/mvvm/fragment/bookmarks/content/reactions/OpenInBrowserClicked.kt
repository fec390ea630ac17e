/*
 * Looks up the entry by its id through the entry use case and, when it has a URL, emits that URL
 * as a navigation event.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.valueOrNull

suspend fun BookmarkReactionsViewModel.openInBrowserClicked(entryId: Int) {
    val entry = entryUseCase(EntryUseCase.Params(entryId, false)).valueOrNull()
    // Nothing is emitted if the lookup gives no value or the entry has no URL.
    entry?.url?.let { navigationEvents.emit(it) }
}
