/*
 * Passes each media item emitted by the view model to the fragment's media menu manager.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.media.MediaItem

internal class MediaItemCollector(private val fragment: BookmarksFragment) :
    FlowCollector<MediaItem> {
    override suspend fun emit(value: MediaItem) = handleMedia(value)

    private suspend fun handleMedia(item: MediaItem) {
        // params() is called again for each item, so the configuration current at emission time is
        // used.
        fragment.mediaMenuManager.show(item, fragment.configuration.params())
    }
}
