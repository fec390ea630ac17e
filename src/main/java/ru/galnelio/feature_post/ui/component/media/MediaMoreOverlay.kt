/*
 * Layers a 50% black scrim over caller-supplied content and, when a count is given, centres large
 * bold white text formatted from that count. The content is drawn first, so the scrim sits on top
 * of it.
 */
package ru.galnelio.feature_post.ui.component.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.galnelio.core_theme.defaultLineHeightStyle
import ru.galnelio.feature_post.R

@Composable
internal fun MediaMoreOverlay(
    modifier: Modifier = Modifier,
    count: Int?,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
    ) {
        content()
        // fillMaxSize makes the scrim take the space the outer Box offers, so it covers the area
        // the content occupies.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
        ) {
            // With a null count the scrim still darkens the content, but no text is shown.
            count?.let {
                Text(
                    text = stringResource(R.string.media_more_count, it),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 52.sp,
                        lineHeightStyle = defaultLineHeightStyle
                    )
                )
            }
        }
    }
}
