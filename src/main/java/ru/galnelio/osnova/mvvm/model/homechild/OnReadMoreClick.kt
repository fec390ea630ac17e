/*
 * Opens the full entry from a read-more tap, then logs a feed analytics event.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.modules.entries.EntryObject

internal suspend fun HomeChildModel.onReadMoreClick(entryObject: EntryObject) {
    ScreenData.ByNavDirections(entryDirections(entryObject)).let {
        navigationEventBus.navigate(it)
    }
    // This runs only after navigate returns, so if navigate throws, the ReadMoreTap event is not
    // logged.
    analyticsManager.logAnalyticsEvent(AnalyticsEvent.Feed.ReadMoreTap)
}
