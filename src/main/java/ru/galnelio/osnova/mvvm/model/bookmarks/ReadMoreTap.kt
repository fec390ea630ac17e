/*
 * Navigates from a bookmarked entry to that entry's screen, then logs a read-more analytics event.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.modules.entries.EntryObject

internal suspend fun BookmarksModel.readMoreTap(
    entry: EntryObject
) {
    val screenData = ScreenData.ByNavDirections(getEntryDirections(entry))
    navigateTo(screenData)
    // The event is logged only after navigateTo returns.
    analyticsManager.logEvent(AnalyticsEvent.Feed.ReadMoreTap)
}
