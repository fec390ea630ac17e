/*
 * Looks up an entry's URL and emits it on refreshFlow; nothing is emitted when loading fails or
 * the URL is null.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.entry.EntryUseCase

suspend fun DiscoveryFeedViewModel.onOpenInBrowserClicked(entryId: Int) {
    val useCase = entryUseCase(EntryUseCase.Params(entryId, false)).valueOrNull as? EntryPOJO
    val url = useCase?.url
    if (url != null) {
        refreshFlow.emit(url)
    }
}
