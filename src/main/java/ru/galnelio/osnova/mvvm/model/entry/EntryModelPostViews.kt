/*
 * Opens the post statistics screen for the current entry by sending a navigation event through
 * navigationEventBus.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.GraphsDirections

internal suspend inline fun EntryModel.openPostStatistics() {
    // The destination receives only entryId, wrapped in PostStatisticsParam.
    navigationEventBus.navigate(
        ScreenData.ByNavDirections(
            GraphsDirections.postStatistics(
                PostStatisticsParam(entryId)
            )
        )
    )
}
