package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_statistics.mvvm.model.BlogStatisticsParam
import ru.galnelio.osnova.GraphsDirections

internal suspend fun SubsiteViewModel.onStatsSubsiteClicked() {
    // BlogStatisticsParam takes the id as a String, hence the conversion.
    val action = GraphsDirections.blogStatistics(
        BlogStatisticsParam(subsiteId.toString())
    )

    navigate(ScreenData.ByNavDirections(action))
}
