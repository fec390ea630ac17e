/*
 * Navigates to the subsite screen through GraphsDirections.subsite instead of the model's
 * buildNavDirections.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

suspend fun subsiteClicked(
    model: SubsiteEntriesModel,
    subsiteId: Int
) {
    model.navigate(
        ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId))
    )
}
