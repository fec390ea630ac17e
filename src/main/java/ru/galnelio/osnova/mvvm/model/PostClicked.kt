/*
 * Navigates to the entry screen for an entry given by an Int id.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

suspend fun postClicked(
    entryId: Int,
    model: SubsiteEntriesModel
) {
    // The entry carries only the id, with an empty key string, Action.NONE and a null third
    // argument.
    val entry = EntryObject(EntryKey(entryId, ""), Action.NONE, null)
    model.navigate(ScreenData.ByNavDirections(model.buildNavDirections(entry)))
}
