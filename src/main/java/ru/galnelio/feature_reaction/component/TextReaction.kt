/*
 * Draws a pill-shaped, clickable chip with a plain text label, using the theme's reaction
 * background and text colors.
 */
package ru.galnelio.feature_reaction.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.ktx.resolveString

@Composable
internal fun TextReactionButton(
    modifier: Modifier,
    text: ru.galnelio.core_utils.text.Text.Plain,
    onClick: () -> Unit,
) {
    val backgroundColor = AppTheme.colors.reactionBackground()

    // Order matters: background and clip come before clickable so the ripple stays inside the 32dp
    // rounded shape. Padding comes last, so the whole pill, padding included, responds to taps.
    val buttonModifier = modifier
        .background(
            color = backgroundColor,
            shape = RoundedCornerShape(32.dp),
        )
        .clip(RoundedCornerShape(32.dp))
        .clickable(onClick = onClick)
        .padding(horizontal = 8.dp, vertical = 4.dp)

    // Centers the label when the caller's modifier makes the box larger than the text.
    Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text.resolveString(),
            style = subhead.copy(
                color = AppTheme.colors.reactionText(),
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}
