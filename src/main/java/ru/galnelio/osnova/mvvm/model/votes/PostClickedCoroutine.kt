/*
 * Opens the entry screen for the given id through navigation directions, with Action.NONE and no
 * extra object.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun ProfileVotesModel.postClicked(id: Int) = navigateTo(
    ScreenData.ByNavDirections(
        buildEntryDirections(
            EntryObject(EntryKey(id, ""), Action.NONE, null)
        )
    )
)
