/*
 * Copies a stored comment's text to the clipboard, shows a success toast through commentSentFlow,
 * and tracks the copy tap.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.R
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal suspend fun EntryModel.onCopyCommentButtonClicked(id: Long) {
    // Returns silently, with no toast or analytics, when the comment is missing from the local DAO
    // or has no text.
    val comment = commentsRepo.commentsDao.findComment(id) ?: return
    val text = comment.text ?: return
    ShareHelper.copyText(context, text, R.string.notification_copied) {
        val toastData = InAppToastView.Data(it, R.drawable.ic_success)
        viewModelScope.launch {
            commentSentFlow.emit(toastData)
        }
    }
    analyticsManager.track(AnalyticsEvent.Comment.More.CopyTextTap)
}
