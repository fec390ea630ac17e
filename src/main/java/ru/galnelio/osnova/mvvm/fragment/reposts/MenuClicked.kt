/*
 * Builds the post menu for an entry tapped at a screen position: it loads the entry through
 * entryUseCase and asks postMenuItemsProvider for items of all menu types.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import android.graphics.Point
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.entry.EntryUseCase

internal suspend fun RepostsViewModel.showPostMenu(entryId: Int, position: Point) {
    // With no entry, authorId and donations come from intOrZero and booleanOrFalse applied to
    // null.
    val entry = entryUseCase(EntryUseCase.Params(entryId, false)).valueOrNull as EntryPOJO?
    val authorId = entry?.authorId.intOrZero()

    val donations = entry?.author?.isDonationsEnabled.booleanOrFalse()
    val menuItems = postMenuItemsProvider.buildMenuItems(authorId, PostMenuItemsProvider.allMenuTypes, donations)
    // The entry id is widened to Long for Menu.
    viewEvents.emit(Menu(entryId.toLong(), Menu.Type.POST, position, menuItems))
}
