/*
 * Opens the entry screen for an original post known only by its id, using no action and no
 * comment.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun HomeChildModel.onOriginalPostClicked(entryId: Long) {
    // toInt keeps only the low 32 bits, so the Long id must fit in an Int to point at the right
    // entry.
    val entryObject = EntryObject(
        entryKey = EntryKey(id = entryId.toInt(), section = ""),
        action = Action.NONE,
        commentId = null
    )

    val navDirections = ScreenData.ByNavDirections(entryDirections(entryObject))

    navigationEventBus.navigate(navDirections)
}
