/*
 * Navigates to the statistics screen for one post.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam

suspend fun viewsStatisticClicked(
    entryId: Int,
    model: SubsiteEntriesModel
) {
    // The Int entry id is widened to Long for PostStatisticsParam, so no value is lost.
    model.navigate(
        ScreenData.ByNavDirections(GraphsDirections.postStatistics(PostStatisticsParam(entryId.toLong())))
    )
}
