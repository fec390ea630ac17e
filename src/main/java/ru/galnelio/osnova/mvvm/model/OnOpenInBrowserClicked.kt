/*
 * Loads the entry for contentId and emits its url on donationEvents; nothing is emitted when the
 * entry or its url is null.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.db.pojo.EntryPOJO

import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.valueOrNull

internal suspend fun SearchHashtagModel.onOpenInBrowserClicked(contentId: Int) {
    val result = entryUseCase(EntryUseCase.Params(contentId, false))
    val entry = result.valueOrNull as? EntryPOJO
    entry?.url?.let {
        donationEvents.emit(it)
    }
}
