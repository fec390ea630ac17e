/*
 * Builds a post menu for an entry and emits it on the menu events. The entry's author id chooses
 * the items from the default options, and the menu keeps the entry id and anchor point.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import android.graphics.Point
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.getOrNull

@Suppress("unused")
internal suspend fun BookmarksModel.menuClickedScope(entryId: Int, anchor: Point) {
    val entry: EntryPOJO? = entryUseCase.execute(
        EntryUseCase.Params(entryId, false)
    ).getOrNull()
    // A failed or empty lookup gives author id 0, so the menu is still built and emitted.
    val entryItem = entry?.authorId() ?: 0
    val menuItems = postMenuItemsProvider.getMenuItems(
        entryItem,
        PostMenuItemsProvider.defaultOptions()
    )
    val model = Menu(
        id = entryId,
        type = Menu.Type.POST,
        anchor = anchor,
        items = menuItems
    )
    _menuEvents.emit(model)
}
