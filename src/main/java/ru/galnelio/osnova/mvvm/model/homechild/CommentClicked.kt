/*
 * Logs a popular-comment tap, then navigates to the entry screen with an action to scroll to the
 * given comment.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun HomeChildModel.commentClicked(entryId: Int, commentId: Long) {
    analyticsManager.logAnalyticsEvent(AnalyticsEvent.Feed.PopularCommentTap)
    // The entry key carries only the id, and its second argument is an empty string.
    navigationEventBus.navigate(ScreenData.ByNavDirections(entryDirections(
        EntryObject(EntryKey(entryId, ""), Action.SCROLL_TO_COMMENT, commentId)
    )))
}
