/*
 * Sends the user to the full entry for an existing entry object and then records a read-more tap
 * event through the view model's analytics manager.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.modules.entries.EntryObject

internal class ReadMoreClickLaunch(
  private val viewModel: RepostsViewModel,
  private val entryObject: EntryObject
) {
  suspend fun run() {
    viewModel.navigate(ScreenData.ByNavDirections(viewModel.entryDirections(entryObject)))

    // The event is logged only after navigate returns, because navigate suspends first; if
    // navigate throws, no event is recorded.
    viewModel.analyticsManager.logAnalyticsEvent(AnalyticsEvent.Feed.ReadMoreTap)
  }
}
