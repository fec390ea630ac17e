/*
 * Loads an entry by id, builds post menu items from its author and its subsite's donation setting,
 * and emits a post-type menu event anchored at the pressed point.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.graphics.Point
import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.unwrap

internal class MenuClickedAction(private val model: BookmarksViewModel, private val id: Int, private val point: Point) {
    suspend fun execute() {
        val pojo = model.entryUseCase.execute(EntryUseCase.Params(id, false)).unwrap()
        // If the entry or a field is missing, author id falls back to zero and donations to false,
        // so a menu is still built.
        val menuItems = model.postMenuItemsProvider.buildMenuItems(
            pojo?.authorId.orZero(),
            PostMenuItemsProvider.defaultTypes,
            pojo?.subsite?.isDonationsEnabled().orFalse()
        )
        val menuEvent = Menu(
            id = id,
            type = Menu.Type.POST,
            point = point,
            items = menuItems
        )
        model.menuEvents.emit(menuEvent)
    }
}
