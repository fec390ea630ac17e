/*
 * Opens the full entry for an EntryObject the caller has already built, then logs a read-more tap
 * to analytics.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.modules.entries.EntryObject

internal suspend fun BookmarksViewModel.navigateToReadMore(entry: EntryObject) {
    navigate(
        ScreenData.ByNavDirections(
            buildEntryDirectionsOf(entry)
        )
    )
    // Runs only after navigate returns, so if navigate throws, the event is not logged.
    analyticsManager.logAnalyticsEvent(AnalyticsEvent.Feed.ReadMoreTap)
}
