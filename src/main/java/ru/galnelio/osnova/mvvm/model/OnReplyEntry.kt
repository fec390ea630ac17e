/*
 * Handles a reply on an entry by opening that entry's screen. The steps match onPostClicked, so
 * both handlers reach the same destination with Action.NONE.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun SearchHashtagModel.onReplyEntry(contentId: Int) {
    val entryKey = EntryKey(contentId, "")
    val entryObject = EntryObject(entryKey, Action.NONE, null)
    val entryDirections = SearchHashtagModel.getEntryDirections(this, entryObject)
    navigationEventBus.navigate(ScreenData.ByNavDirections(entryDirections))
}
