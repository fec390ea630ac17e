/*
 * Navigates to the given entry's screen through the model, then logs a read-more tap event.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.modules.entries.EntryObject

class ReadMoreClickAction(private val model: ProfileVotesModel, private val entry: EntryObject) {
    suspend operator fun invoke() {
        model.navigateTo(ScreenData.ByNavDirections(model.buildEntryDirections(entry)))
        // Reached only if navigateTo returns without throwing.
        model.analyticsManager.trackEvent(AnalyticsEvent.Feed.ReadMoreTap)
    }
}
