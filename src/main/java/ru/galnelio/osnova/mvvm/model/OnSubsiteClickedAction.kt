/*
 * Opens the screen of a clicked subsite by sending its id through the model's navigation bus.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

class OnSubsiteClickedAction(
	private val model: SearchHashtagModel,
	private val subsiteId: Int
) {
	suspend fun run() = model.navigationEventBus.navigate(
		ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId))
	)
}
