/*
 * Opens the tapped entry's screen and then logs a feed "Read more" analytics event.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.modules.entries.EntryObject

/**
 * User tapped an "Read more" label
 */
suspend fun DiscoveryFeedViewModel.readMoreClick(entry: EntryObject) {
    navigationEventBus.navigate(ScreenData.ByNavDirections(entry.toEntryDirections()))
    // Runs only after the navigate call returns.
    analyticsManager.logAnalyticsEvent(AnalyticsEvent.Feed.ReadMoreTap)
}
