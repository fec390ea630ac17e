/*
 * Wraps the model's directions for the given entry in ScreenData and asks the model to navigate
 * there.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryObject

class EntryClickAction(private val model: SearchModel, private val entry: EntryObject) {
    suspend fun run() {
        model.navigateToScreen(ScreenData.ByNavDirections(model.entryScreen(entry)))
    }
}
