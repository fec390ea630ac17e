/*
 * Builds a post context menu for one entry, anchored at a screen point, and emits it on the menu
 * event stream.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import android.graphics.Point

import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.entry.EntryUseCase

internal suspend fun HomeChildModel.onMenuClicked(entryId: Int, anchorPoint: Point) {
    // Loads the entry through the entry use case with the flag false; a missing result, or one
    // that is not an EntryPOJO, leaves entry null.
    val entry = entryUseCase(EntryUseCase.Params(entryId, false)).valueOrNull as? EntryPOJO
    // If the entry is null, the intOrZero and booleanOrFalse defaults still let a menu be built
    // and emitted.
    val authorId = entry?.authorId.intOrZero()
    val items = postMenuItemsProvider.buildMenuItems(
        authorId,
        PostMenuItemsProvider.allMenuTypes,
        entry?.author?.isDonationsEnabled.booleanOrFalse()
    )
    // The menu id is the entry id widened to Long, so entry 42 gives menu id 42L.
    val menu = Menu(
        id = entryId.toLong(),
        type = Menu.Type.POST,
        point = anchorPoint,
        items = items
    )
    menuEvents.emit(menu)
}
