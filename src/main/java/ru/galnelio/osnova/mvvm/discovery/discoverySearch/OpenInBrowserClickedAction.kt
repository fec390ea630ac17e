/*
 * Loads the entry by id and emits its url on the view model's post updates; nothing is emitted
 * when the entry cannot be read or has no url.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.entry.EntryUseCase

internal class OpenInBrowserClickedAction(
    private val viewModel: DiscoverySearchViewModel,
    private val entryId: Int
) {
    suspend fun run() {
        val result = viewModel.entryUseCase(EntryUseCase.Params(entryId, false))
        val entry = result.valueOrNull as? EntryPOJO ?: return
        val url = entry.url ?: return

        viewModel.postUpdates.emit(url)
    }
}
