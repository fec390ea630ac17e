/*
 * Opens the reposts statistic screen, passing both stored ids through the model's navigation.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

class RepostsStatisticAction(
    private val firstId: Int,
    private val secondId: Int,
    private val model: ProfileVotesModel
) {
    suspend operator fun invoke() {
        // The ids go to openRepostsStatistic in constructor order.
        model.navigateTo(ScreenData.ByNavDirections(GraphsDirections.openRepostsStatistic(firstId, secondId)))
    }
}
