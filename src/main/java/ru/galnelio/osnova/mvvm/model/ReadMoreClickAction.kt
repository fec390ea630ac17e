/*
 * Opens the entry screen for the given entry, then logs a read-more tap to analytics.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.modules.entries.EntryObject

class ReadMoreClickAction(private val model: SearchModel, private val entry: EntryObject) {
    suspend fun run() {
        model.navigateToScreen(ScreenData.ByNavDirections(model.entryScreen(entry)))
        // Runs only after navigateToScreen returns, so an exception there skips the event.
        model.analytics.logEvent(AnalyticsEvent.Feed.ReadMoreTap)
    }
}
