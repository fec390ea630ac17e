/*
 * Loads the entry by id and emits its url on the model's hash events; if the entry or url is null,
 * nothing is emitted.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.unwrap

internal class OpenInBrowserClickedAction(private val model: BookmarksViewModel, private val id: Int) {
    suspend fun execute() {
        model.entryUseCase
            .execute(EntryUseCase.Params(id, false))
            .unwrap()
            ?.url
            ?.let { hash -> model.hashEvents.emit(hash) }
    }
}
