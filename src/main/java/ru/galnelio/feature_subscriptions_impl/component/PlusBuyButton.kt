/*
 * Draws a full-width rounded purchase button that shows a white spinner in place of its label
 * while loading. The background is painted and clipped with the same shape before shimmerEffect,
 * so anything that modifier draws stays inside the rounded corners. Taps go through a no-ripple
 * click handler, and the isLoading check inside it keeps onClick from firing while the spinner is
 * shown. When not loading, the label sits in a Crossfade keyed on text, so a new label string
 * fades in rather than replacing the old one at once.
 */
package ru.galnelio.feature_subscriptions_impl.component

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.modifier.shimmerEffect
import ru.galnelio.core_theme.AppTheme

/**
 * Used by both background and clip so the fill and the clip share identical 12dp corners.
 */
private val buttonShape = RoundedCornerShape(12.dp)

@Composable
fun PlusBuyButton(
    text: String,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(48.dp)
            .background(
                color = AppTheme.resolveColorScheme().primary,
                shape = buttonShape
            )
            .clip(buttonShape)
            .shimmerEffect()
            // Clicks are ignored while loading
            .noRippleClickable { if (!isLoading) onClick() },
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Crossfade(text) {
                Text(
                    text = it,
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
