/*
 * Builds a post menu for an entry and emits it on eventFlow, anchored at the tapped point; the
 * entry loaded via entryUseCase supplies the author id and donations flag for
 * postMenuItemsProvider.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import android.graphics.Point
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.entry.EntryUseCase

suspend fun DiscoveryFeedViewModel.onMenuClicked(entryId: Int, anchor: Point) {
    val entry = entryUseCase(EntryUseCase.Params(entryId, false)).valueOrNull as? EntryPOJO
    // A failed load or a non-EntryPOJO result still yields a menu, built with author id 0 and
    // donations off.
    val authorId = entry?.authorId.intOrZero()
    val donationsEnabled = entry?.author?.isDonationsEnabled.booleanOrFalse()

    val items = postMenuItemsProvider.buildMenuItems(
        authorId,
        PostMenuItemsProvider.defaultMenuTypes,
        donationsEnabled
    )
    val event = Menu(entryId.toLong(), Menu.Type.POST, anchor, items)
    eventFlow.emit(event)
}
