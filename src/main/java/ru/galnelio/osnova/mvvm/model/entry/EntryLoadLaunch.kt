/*
 * Starts showing an entry. A refresh shows the placeholder and requests the entry at once.
 * Otherwise the cached entry is read on the IO dispatcher and the item list is published. The
 * entry is then either requested again or stored and passed on to further loading. Any failure
 * during these steps falls back to a request.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.osnova.models.AdapterItems

class EntryLoadLaunch(
    private val refresh: Boolean,
    private val model: EntryModel
) {
    suspend fun run() {
        val itemsLiveData = model.itemsLiveData
        val entryId = model.entryId
        val manager = model.itemsManager

        if (refresh) {
            manager.isShowingMock = true
            itemsLiveData.value = AdapterItems(manager.getItems())
            model.requestEntry(entryId)
            return
        }

        val action = model.pendingAction

        // Scrolling to a single comment counts only when an initial comment id is known.
        val isScroll = (action == Action.SCROLL_TO_COMMENT && model.initialCommentId != null) ||
                action == Action.SCROLL_TO_COMMENTS ||
                action == Action.SCROLL_TO_NEW_COMMENT

        try {
            val pojo = withContext(Dispatchers.IO) { EntryLoadEntry(model).invoke() }

            // With a scroll pending, the placeholder stays hidden and the list opens at the
            // comments.
            manager.isShowingMock = !isScroll
            manager.hasCommentsStart = isScroll
            manager.commentsStartCount = pojo?.counters?.comments ?: 0
            itemsLiveData.value = AdapterItems(manager.getItems())

            // Audio is announced but its URL is absent, so the entry has to be requested again
            val isAudioUrlMissing = booleanOrFalse(pojo?.isAudioAvailable) && pojo?.audioUrl.isNullOrEmpty()
            if (pojo == null || model.isRefreshing || isAudioUrlMissing) {
                model.requestEntry(entryId)
                return
            }

            model.entry = pojo
            model.entryLiveData.value = model.entry

            model.loadingEntry()
        } catch (e: Throwable) {
            model.requestEntry(entryId)
        }
    }
}
