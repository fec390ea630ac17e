/*
 * Opens the post statistics screen for an entry by wrapping its id in a statistics parameter and
 * navigating there.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.GraphsDirections

suspend fun BookmarkReactionsViewModel.viewsStatisticClicked(entryId: Int) {
    // The directions take the wrapped parameter, not the bare id, so every post statistics route
    // passes the id this way.
    val postStatisticsParam = PostStatisticsParam(entryId)
    val navDirection = GraphsDirections.postStatistics(postStatisticsParam)
    navigationEventBus.navigate(ScreenData.ByNavDirections(navDirection))
}
