/*
 * Navigates to the entry screen for an Int entry id, building the same bare EntryObject and
 * directions as postClicked.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

suspend fun replyEntry(
    entryId: Int,
    model: SubsiteEntriesModel
) {
    val entry = EntryObject(EntryKey(entryId, ""), Action.NONE, null)
    model.navigate(ScreenData.ByNavDirections(model.buildNavDirections(entry)))
}
