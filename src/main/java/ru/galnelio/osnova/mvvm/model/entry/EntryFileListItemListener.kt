/*
 * Handles actions on file list items: an action logs a delete event chosen by the upload's type
 * and removes that upload, while a media click is emitted to mediaRequests.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.widget.fileitem.FileUploader

class EntryFileListItemListener(private val model: EntryModel) : FileListItem.Listener {
  override fun onAction(id: String) {
    // Null when no queued upload has this id; then no event is logged, but removeUploads still
    // runs.
    val uploadItem = model.fileUploader.queueList.firstOrNull { it.id == id }
    val analyticsEvent = when (uploadItem?.type) {
      FileUploader.Type.IMAGE, FileUploader.Type.UNKNOWN -> AnalyticsEvent.Comment.New.AttachMediaDeleteTap
      FileUploader.Type.GIF, FileUploader.Type.CAPTURED_GIF -> AnalyticsEvent.Comment.New.AttachGifDeleteTap
      FileUploader.Type.LINK -> AnalyticsEvent.Comment.New.AttachLinkDeleteTap
      else -> null
    }
    analyticsEvent?.let { model.analyticsManager.logEvent(it, null) }

    // Extended links log no event; only they reset isCommentsLoaded.
    if (uploadItem?.type == FileUploader.Type.LINK_EXTENDED) {
      model.isCommentsLoaded = false
    }

    model.fileUploader.removeUploads(listOf(id))
  }

  override fun onMediaClick(text: String) {
    model.viewModelScope.launch {
      model.mediaRequests.emit(text)
    }
  }
}
