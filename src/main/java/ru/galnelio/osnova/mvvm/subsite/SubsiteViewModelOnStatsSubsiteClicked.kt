package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam
import ru.galnelio.osnova.GraphsDirections

internal suspend fun SubsiteViewModel.onStatsSubsiteClicked() {
    // StatisticsParam takes the id as a String, hence the conversion.
    val action = GraphsDirections.statistics(
        StatisticsParam(subsiteId.toString())
    )

    navigate(ScreenData.ByNavDirections(action))
}
