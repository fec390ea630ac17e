/*
 * Loads the entry through entryUseCase and emits its URL to messages; nothing is emitted when the
 * entry or its URL is null.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.entry.EntryUseCase

internal suspend fun RepostsViewModel.openInBrowser(entryId: Int) {
    val entry = entryUseCase(EntryUseCase.Params(entryId, false)).valueOrNull as EntryPOJO?
    entry?.url?.let { messages.emit(it) }
}
