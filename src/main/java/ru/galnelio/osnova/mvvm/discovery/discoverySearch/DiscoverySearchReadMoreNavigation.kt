/*
 * Opens an already built entry and then logs a read-more tap, so the caller's action and comment
 * id pass through unchanged.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.modules.entries.EntryObject

internal suspend fun navigateToReadMore(
    viewModel: DiscoverySearchViewModel,
    entry: EntryObject
) {
    val direction = viewModel.buildEntryDirections(entry = entry)
    viewModel.navigationEventBus.navigate(ScreenData.ByNavDirections(direction))
    // Logging comes after navigate returns, so the tap is recorded only if the suspending navigate
    // call completes without throwing.
    viewModel.analyticsManager.logAnalyticsEvent(AnalyticsEvent.Feed.ReadMoreTap)
}
