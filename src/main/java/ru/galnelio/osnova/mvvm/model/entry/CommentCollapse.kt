/*
 * Flips a thread's expanded flag, rebuilds the comment list, signals the toggle and tracks an
 * analytics event.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.feature_analytics.AnalyticsEvent

suspend fun EntryModel.toggleCommentCollapse(entityId: Long) {
    // An id with no stored entry counts as collapsed, so the first toggle expands it.
    val isExpanded = itemsManager.commentsExpanded.getOrDefault(entityId, false)
    val analyticsEvent =
        if (!isExpanded) AnalyticsEvent.Comment.More.HideThreadTap else AnalyticsEvent.Comment.More.ShowThreadTap
    itemsManager.setCommentExpanded(!isExpanded, entityId)
    updateCommentsView(showLoadMore = true)
    threadToggleFlow.emit(true)
    analyticsManager.track(analyticsEvent)
}
