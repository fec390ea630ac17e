/*
 * Opens the views statistic screen for one entry id, handing the generated directions to the
 * model's navigation.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

class ViewsStatisticAction(private val entryId: Int, private val model: ProfileVotesModel) {
    suspend operator fun invoke() {
        model.navigateTo(ScreenData.ByNavDirections(GraphsDirections.openViewsStatistic(entryId)))
    }
}
