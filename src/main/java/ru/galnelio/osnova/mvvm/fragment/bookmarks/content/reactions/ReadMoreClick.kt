/*
 * Opens the screen for an entry object passed in whole, then records a read-more tap in analytics.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.modules.entries.EntryObject

suspend fun BookmarkReactionsViewModel.readMoreClick(entryObject: EntryObject) {
    val navDirection = entryDirections(entryObject)
    navigationEventBus.navigate(ScreenData.ByNavDirections(navDirection))
    // This runs only after navigate returns, so if navigation throws, no tap is recorded.
    analyticsManager.post(AnalyticsEvent.Feed.ReadMoreTap)
}
