/*
 * Navigates to the subsite screen for the given subsite id via the model.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

class SubsiteClickAction(private val model: ProfileVotesModel, private val subsiteId: Int) {
    suspend operator fun invoke() {
        // Shares this destination with ReplySubsiteAction.
        model.navigateTo(ScreenData.ByNavDirections(GraphsDirections.openSubsite(subsiteId)))
    }
}
