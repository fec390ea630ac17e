/*
 * Holds the immutable UI state for one media tile: its id, image source, substrate and the mode
 * that MediaItem switches its overlays on.
 */
package ru.galnelio.feature_post.ui.component.media

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import ru.galnelio.core_common.compose.substrate.Substrate
import ru.galnelio.core_utils.file.FileSourceStable

@Stable
@Immutable
data class MediaItemState(
    val id: String,
    val source: FileSourceStable,
    val substrate: Substrate,
    val mode: Mode,
) {
    sealed interface Mode {
        @Stable
        data class Default(val type: MediaTypeState) : Mode
        /**
         * Loading carries no data, so one shared object serves every loading tile.
         */
        data object Loading : Mode
    }
}
