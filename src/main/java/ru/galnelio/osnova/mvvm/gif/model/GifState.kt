/*
 * Describes a GIF screen as either loading or showing featured items, with an optional banner made
 * of text and a button label.
 */
package ru.galnelio.osnova.mvvm.gif.model

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.text.Text

sealed interface GifState {
    data class Featured(
        val items: ImmutableList<GifItem>,
        val bannerState: BannerState?,
    ): GifState {
        data class BannerState(
            val text: Text.Plain,
            val buttonText: Text.Plain,
        )
    }

    data object Loading : GifState
}
