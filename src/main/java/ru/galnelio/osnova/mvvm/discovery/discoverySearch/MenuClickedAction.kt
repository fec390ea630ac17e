/*
 * Loads the entry by id through the entry use case and builds post menu items from its author id
 * and donation flag. It then emits a post menu anchored at the given point on the view model's
 * history updates.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import android.graphics.Point
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.entry.EntryUseCase

internal class MenuClickedAction(
    private val viewModel: DiscoverySearchViewModel,
    private val entryId: Int,
    private val anchor: Point
) {
    suspend fun run() {
        val result = viewModel.entryUseCase(EntryUseCase.Params(entryId, false))
        // A failed result or a value that is not an EntryPOJO gives null here, so the menu is
        // still built, using the defaults from intOrZero and booleanOrFalse.
        val entry = result.valueOrNull as? EntryPOJO

        val authorId: Int = entry?.authorId.intOrZero()
        val isPaywall = entry?.author?.isDonationsEnabled.booleanOrFalse()
        val items = viewModel.postMenuItemsProvider.buildMenuItems(
            authorId,
            PostMenuItemsProvider.defaultMenuTypes,
            isPaywall
        )

        val postMenu = Menu(entryId.toLong(), Menu.Type.POST, anchor, items)
        viewModel.historyUpdates.emit(postMenu)
    }
}
