/*
 * Looks up an entry and emits its URL on the link event stream.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.entry.EntryUseCase

internal suspend fun HomeChildModel.onOpenInBrowserClicked(entryId: Int) {
    val entry = entryUseCase(EntryUseCase.Params(entryId, false)).valueOrNull as? EntryPOJO
    val url = entry?.url
    // Nothing is emitted when the entry cannot be loaded as an EntryPOJO or has no URL.
    if (url != null) {
        linkEvents.emit(url)
    }
}
