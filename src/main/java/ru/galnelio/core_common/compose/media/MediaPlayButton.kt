/*
 * Shows a play icon over video media: YouTube and plain video states get different drawables,
 * while GIF and image states render nothing.
 */
package ru.galnelio.core_common.compose.media

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import ru.galnelio.core_common.R

@Composable
fun MediaPlayButton(
    modifier: Modifier,
    state: MediaTypeState
) {
    // A null result for Gif and Image returns before any Icon is emitted.
    val icon = when(state) {
        is MediaTypeState.Gif, is MediaTypeState.Image -> null
        is MediaTypeState.Youtube -> R.drawable.play_youtube
        is MediaTypeState.Video -> R.drawable.play_video
    } ?: return

    // Color.Unspecified keeps the drawable's own colors instead of tinting it.
    Icon(
        modifier = modifier,
        painter = painterResource(id = icon),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
