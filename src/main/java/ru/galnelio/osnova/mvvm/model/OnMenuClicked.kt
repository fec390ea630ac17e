/*
 * Builds the post context menu for one entry. It loads the entry through entryUseCase, takes the
 * author id and donation flag, gets items of every menu type from postMenuItemsProvider, and emits
 * a Menu anchored at the tapped point.
 */
package ru.galnelio.osnova.mvvm.model

import android.graphics.Point
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.usecase.valueOrNull

internal suspend fun SearchHashtagModel.onMenuClicked(contentId: Int, anchor: Point) {
    val result = entryUseCase(EntryUseCase.Params(contentId, false))
    // The as? cast turns a missing or non-EntryPOJO value into null, and the menu is then still
    // built and emitted from the intOrZero and booleanOrFalse values.
    val entry = result.valueOrNull as? EntryPOJO
    val authorId = entry?.authorId.intOrZero()
    val isDonationsEnabled = entry?.author?.isDonationsEnabled.booleanOrFalse()
    val menuItems = postMenuItemsProvider.buildMenuItems(authorId, PostMenuItemsProvider.allMenuTypes, isDonationsEnabled)
    val menu = Menu(
        id = contentId.toLong(),
        type = Menu.Type.POST,
        point = anchor,
        items = menuItems
    )

    subscribeEvents.emit(menu)
}
