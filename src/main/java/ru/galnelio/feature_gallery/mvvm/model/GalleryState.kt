/*
 * Holds the gallery screen's UI state: items split into still and playable kinds keyed by id, the
 * starting index, the current playback state and the showPlayback flag.
 */
package ru.galnelio.feature_gallery.mvvm.model

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_gallery.component.PlaybackState

data class GalleryState(
    val items: ImmutableList<Item>,
    val initIndex: Int,
    val playbackState: PlaybackState,
    val showPlayback: Boolean
) {
    sealed interface Item {
        val id: String

        data class Static(
            override val id: String,
            val url: String,
            val height: Int,
            val width: Int
        ) : Item
        data class Playable(
            override val id: String,
            val height: Int,
            val width: Int,
            val previewUrl: String
        ) : Item
    }
}
