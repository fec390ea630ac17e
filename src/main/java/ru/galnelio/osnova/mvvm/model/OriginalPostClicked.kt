/*
 * Navigates to the entry screen for an entry given by a Long id.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

suspend fun originalPostClicked(
    entryId: Long,
    model: SubsiteEntriesModel
) {
    // toInt keeps only the low 32 bits, so ids outside Int range wrap around.
    val entry = EntryObject(EntryKey(entryId.toInt(), ""), Action.NONE, null)
    model.navigate(ScreenData.ByNavDirections(model.buildNavDirections(entry)))
}
