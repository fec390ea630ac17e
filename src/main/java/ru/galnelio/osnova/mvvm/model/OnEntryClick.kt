/*
 * Opens an entry by building its directions through the model's companion helper and sending them
 * on the navigation bus.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryObject

public suspend fun onEntryClick(model: SearchHashtagModel, entry: EntryObject) {
    val navDirections = SearchHashtagModel.getEntryDirections(model, entry)
    val data = ScreenData.ByNavDirections(navDirections)
    model.navigationEventBus.navigate(data)
}
