/*
 * Opens the subsite screen for the stored subsite id through the model's navigation.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal class ReplySubsiteAction(private val model: ProfileVotesModel, private val subsiteId: Int) {
    suspend operator fun invoke() {
        // Same destination as SubsiteClickAction.
        model.navigateTo(ScreenData.ByNavDirections(GraphsDirections.openSubsite(subsiteId)))
    }
}
