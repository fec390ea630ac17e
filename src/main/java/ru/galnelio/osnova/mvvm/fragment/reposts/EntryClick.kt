/*
 * Opens an entry by wrapping entryDirections(entry) in ScreenData.ByNavDirections and passing it
 * to navigate.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryObject

internal suspend fun RepostsViewModel.navigateToEntry(entry: EntryObject) {
    navigate(ScreenData.ByNavDirections(entryDirections(entry)))
}
