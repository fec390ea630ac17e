/*
 * Renders a small text badge over media. For a GIF state it shows a localized label on a
 * 60%-opaque black rounded box. For every other state it composes nothing.
 */
package ru.galnelio.core_common.compose.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.R
import ru.galnelio.core_theme.smallTitle

@Composable
fun MediaLabel(
    modifier: Modifier,
    state: MediaTypeState
) {
    // Only Gif maps to text. The elvis return leaves the composable early for the other states, so
    // no empty box is drawn.
    val text = when(state) {
        is MediaTypeState.Image -> null
        is MediaTypeState.Gif -> stringResource(id = R.string.gif)
        is MediaTypeState.Youtube -> null
        is MediaTypeState.Video -> null
    } ?: return

    // The caller's modifier sets position and size, and the background is 0.6 alpha black with 8dp
    // rounded corners.
    Box(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            text = text,
            style = smallTitle.copy(color = Color.White)
        )
    }
}
