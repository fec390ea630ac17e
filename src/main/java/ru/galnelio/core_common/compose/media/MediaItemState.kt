/*
 * Bundles a thumbnail's id, image source, substrate and mode. The mode is either Default, which
 * carries the media type, or Loading.
 */
package ru.galnelio.core_common.compose.media

import ru.galnelio.core_common.compose.substrate.Substrate
import ru.galnelio.core_utils.file.FileSourceStable

data class MediaItemState(
    val id: String,
    val source: FileSourceStable,
    val substrate: Substrate,
    val mode: Mode
) {
    sealed interface Mode {
        data class Default(val type: MediaTypeState) : Mode
        data object Loading : Mode
    }
}
