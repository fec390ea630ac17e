/*
 * Draws a small rounded, semi-transparent black badge with white text over media, or draws nothing
 * when the media kind has no label. The text comes from MediaTypeState: Gif shows a fixed string
 * resource, Video shows its duration string, and Youtube and Image show none.
 */
package ru.galnelio.feature_post.ui.component.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.labelTextStyle
import ru.galnelio.feature_post.R

@Composable
internal fun MediaLabel(
    modifier: Modifier = Modifier,
    state: MediaTypeState
) {
    val text = when (state) {
        is MediaTypeState.Youtube -> null
        is MediaTypeState.Image -> null
        is MediaTypeState.Gif -> stringResource(R.string.gif)
        is MediaTypeState.Video -> state.duration
    } ?: return
    Box(
        modifier = modifier
            .background(
                color = Color.Black.copy(alpha = 0.6f),
                shape = RoundedCornerShape(8.dp)
            ),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
            style = labelTextStyle.copy(
                color = Color.White
            )
        )
    }
}
