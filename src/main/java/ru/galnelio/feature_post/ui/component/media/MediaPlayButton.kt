/*
 * Shows a play icon over Youtube or Video media and nothing over Image or Gif.
 */
package ru.galnelio.feature_post.ui.component.media

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.galnelio.osnova.theme.R

@Composable
internal fun MediaPlayButton(
    modifier: Modifier = Modifier,
    state: MediaTypeState
) {
    val icon = when (state) {
        is MediaTypeState.Image -> null
        is MediaTypeState.Gif -> null
        is MediaTypeState.Youtube -> R.drawable.ic_youtube_play
        is MediaTypeState.Video -> R.drawable.ic_video_play
    } ?: return
    // Color.Unspecified keeps the drawable's own colours instead of tinting it, and the null
    // description leaves the icon out of accessibility announcements.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = modifier,
        tint = Color.Unspecified
    )
}
