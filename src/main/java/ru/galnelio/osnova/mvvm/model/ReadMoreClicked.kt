/*
 * Navigates to an existing entry's screen, then logs a read-more tap analytics event.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.modules.entries.EntryObject

suspend fun readMoreClicked(
    model: SubsiteEntriesModel,
    entryObject: EntryObject
) {
    model.navigate(ScreenData.ByNavDirections(model.buildNavDirections(entryObject)))
    // Runs only after navigate returns, so if navigate throws, no event is logged.
    model.analyticsManager.logAnalyticsEvent(AnalyticsEvent.Feed.ReadMoreTap)
}
