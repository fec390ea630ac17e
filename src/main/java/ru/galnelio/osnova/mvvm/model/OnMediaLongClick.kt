/*
 * Wraps the given directions as screen data and sends them on the model's navigation bus.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.navigation.NavDirections
import ru.galnelio.core_utils.navigation.ScreenData

public suspend fun onMediaLongClick(model: SearchHashtagModel, navDirections: NavDirections) {
    val data = ScreenData.ByNavDirections(navDirections)
    model.navigationEventBus.navigate(data)
}
