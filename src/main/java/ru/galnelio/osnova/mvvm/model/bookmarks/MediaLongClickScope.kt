/*
 * Forwards the given media item unchanged to the model's media item events.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.osnova.view.widget.media.MediaItem

@Suppress("unused")
internal suspend fun BookmarksModel.mediaLongClickScope(item: MediaItem) {
    _mediaItemEvents.emit(item)
}
