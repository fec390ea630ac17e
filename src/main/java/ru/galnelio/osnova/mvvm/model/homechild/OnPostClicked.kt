/*
 * Opens the entry screen for a post id, using no action and no comment.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun HomeChildModel.onPostClicked(entryId: Int) {
    // This builds the same EntryObject as onOriginalPostClicked, but the id is already an Int, so
    // nothing is narrowed.
    val entryObject = EntryObject(
        entryKey = EntryKey(id = entryId, section = ""),
        action = Action.NONE,
        commentId = null
    )
    navigationEventBus.navigate(
        ScreenData.ByNavDirections(entryDirections(entryObject))
    )
}
