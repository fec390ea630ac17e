package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.modules.entries.EntryObject

internal suspend fun SearchHashtagModel.onReadMoreClick(entryObject: EntryObject) {
    val entryDirections = entryObject.getEntryDirections()
    navigationEventBus.navigate(ScreenData.ByNavDirections(entryDirections))
    // The tap is logged only after navigate returns, so a throwing navigate skips the event.
    analyticsManager.logEvent(AnalyticsEvent.Feed.ReadMoreTap)
}
