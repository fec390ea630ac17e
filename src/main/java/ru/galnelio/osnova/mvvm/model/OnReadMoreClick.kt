/*
 * Navigates to the entry screen for an EntryObject the caller has already built, then logs the
 * read-more tap. The event is logged only after navigate returns.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.modules.entries.EntryObject

internal suspend fun SearchHashtagModel.onReadMoreClick(entryObject: EntryObject) {
    val entryDirections = SearchHashtagModel.getEntryDirections(this, entryObject)
    navigationEventBus.navigate(ScreenData.ByNavDirections(entryDirections))
    analyticsManager.logAnalyticsEvent(AnalyticsEvent.Feed.ReadMoreTap)
}
