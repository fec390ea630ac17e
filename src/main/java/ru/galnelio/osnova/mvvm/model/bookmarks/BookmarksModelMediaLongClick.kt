/*
 * Handles a long press on a media item by emitting that same item on the model's mediaItemEvents
 * for a collector.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import kotlinx.coroutines.CoroutineScope

import ru.galnelio.osnova.view.widget.media.MediaItem

internal class BookmarksModelMediaLongClick(private val model: BookmarksModel, private val item: MediaItem) {
    suspend fun invoke(scope: CoroutineScope) {
        model.mediaItemEvents.emit(item)
    }
}
